/*
 * Lets the user type a custom movement goal on an on-screen keypad and passes it on to
 * ReadyMovementActivity. The intent supplies whether decimals are allowed, the unit shown beside
 * the field and an upper bound on the value. setupView builds twelve keys from these, and the
 * click listener checks each candidate text before writing it to the disabled input field. Submit
 * starts off unclickable, is enabled once a keystroke is accepted, and for a value above zero
 * launches the next screen, sets RESULT_OK and finishes.
 */
package com.prilatro.main.movementPack.View.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.movementPack.View.Adapter.KeyBoardAdapterByRecycler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MovementGoalCustomSettingActivity extends BaseActivity {
    /**
     * Read from the intent in intoDate before setupView runs, because the key at position 9 is "."
     * only when this is true.
     */
    boolean needFloat;
    String unit;
    /**
     * Upper bound on the typed number, not on its character count; 0 or less, which is the default
     * when the extra is missing, means no limit.
     */
    int maxlength;
    View linBack;
    View cancel;
    EditText input_et;
    TextView unit_tv;
    private RecyclerView gridView;
    private ArrayList<Map<String, String>> valueList;
    View tvsubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movement_goal_custom_setting);
        needSignStartActivity = true;
        Window window = this.getWindow();
        window.setStatusBarColor(Color.parseColor("#212327"));
        View decorView = window.getDecorView();
        int option = View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
        decorView.setSystemUiVisibility(option);
        // intoView must run first because the other steps use the views, and intoDate must run
        // before setupView so that needFloat is known when the keys are built.
        intoView();
        intoDate();
        intoLisener();
        setupView();
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        cancel = findViewById(R.id.cancel);
        input_et = findViewById(R.id.input_et);
        unit_tv = findViewById(R.id.unit_tv);
        gridView = findViewById(R.id.gv_keybord);
        tvsubmit = findViewById(R.id.tv_submit);
    }

    private void intoDate() {
        // The field is display only; text reaches it only through the keypad handlers.
        input_et.setEnabled(false);
        Intent intent = getIntent();
        needFloat = intent.getBooleanExtra("needFloat", false);
        unit = intent.getStringExtra("unit");
        maxlength = intent.getIntExtra("maxlength", 0);
        unit_tv.setText(unit);
        MyTextUtils.setNormalTypeface(input_et);
        gridView.setLayoutManager(new GridLayoutManager(getContext(), 3));
    }

    private void intoLisener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        };
        linBack.setOnClickListener(onClickListener);
        cancel.setOnClickListener(onClickListener);
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Empty or unparsable text makes Float.valueOf throw, and the catch ignores
                    // the tap; a value of zero also does nothing.
                    if (Float.valueOf(input_et.getText().toString()) > 0) {
                        startActivity(new Intent(getContext(), ReadyMovementActivity.class)
                                .putExtra("unitType", unit)
                                .putExtra("targetValue", Float.valueOf(input_et.getText().toString())));
                        setResult(RESULT_OK);
                        finish();
                    }

                } catch (Exception e) {

                }
            }
        });
        // Submit stays off until a keystroke is accepted; the key handler below enables it and
        // turns it blue.
        tvsubmit.setClickable(false);
    }

    private void setupView() {
        //实例化 参数对象
        valueList = new ArrayList<>();
        //循环的添加内容，设置值和名字
        for (int i = 1; i < 13; i++) {
            // Positions 0–8 hold digits 1–9, position 9 holds "." or an empty label, position 10
            // holds 0, and position 11 is the backspace key with an empty label; the grid lays
            // them out three per row.
            Map<String, String> map = new HashMap<String, String>();
            if (i < 10) {
                map.put("name", String.valueOf(i));
            } else if (i == 10) {
                map.put("name", needFloat ? "." : "");
            } else if (i == 11) {
                map.put("name", String.valueOf(0));
            } else if (i == 12) {
                map.put("name", "");
            }
            valueList.add(map);
        }
        KeyBoardAdapterByRecycler keyBoardAdapterByRecycler = new KeyBoardAdapterByRecycler(getContext(), valueList);
        gridView.setAdapter(keyBoardAdapterByRecycler);
        keyBoardAdapterByRecycler.setmOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // A long press on backspace clears the whole field at once.
                if (position == 11) {
                    input_et.setText("");
                }
                return false;
            }
        });
        keyBoardAdapterByRecycler.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    String s = "";
                    if (position < 11) {
                        // A decimal point turns an empty field into "0." and is ignored when the
                        // text already contains one.
                        if (valueList.get(position).get("name").equals(".")) {
                            if (MyTextUtils.isEmpty(input_et.getText().toString())) {
                                s = "0.";
                            } else {
                                if (input_et.getText().toString().contains(".")) {
                                    s = input_et.getText().toString();
                                } else {
                                    s = input_et.getText().toString() + valueList.get(position).get("name");
                                }
                            }
                        } else {
                            // When only integers are allowed, a 0 typed into an empty field leaves
                            // s empty, so Float.valueOf throws below and the tap is ignored; this
                            // keeps out leading zeros.
                            if (needFloat || !MyTextUtils.isEmpty(input_et.getText().toString()) || !valueList.get(position).get("name").equals("0")) {
                                // After a lone "0" no digit is added; after "0.", the keys at
                                // positions 0–3 (digits 1–4) and at 10 (digit 0) are ignored, so
                                // only 5–9 can follow.
                                if ("0".equals(input_et.getText().toString())) {
                                    s = input_et.getText().toString();
                                } else if ("0.".equals(input_et.getText().toString()) && (position < 4 || position == 10)) {
                                    s = input_et.getText().toString();
                                } else {
                                    s = input_et.getText().toString() + valueList.get(position).get("name");
                                }
                            }
                        }
                        // split drops a trailing empty piece, so "0." gives one element and passes
                        // the decimal check.
                        String[] split = s.split("\\.");
                        Float aFloat = Float.valueOf(s);
                        // For example, with maxlength 100, "99" plus "9" gives 999, which is above
                        // the bound, so the field keeps "99".
                        if (maxlength <= 0 || aFloat <= maxlength) {
                            // at most two decimal places
                            if (split.length <= 1 || split[1].length() <= 2) {
                                // For example, "1.2" plus "5" is accepted, while "1.25" plus "3"
                                // has three decimals and was refused above.
                                input_et.setText(s);
                                if (!tvsubmit.isClickable()) {
                                    tvsubmit.setClickable(true);
                                    tvsubmit.setBackgroundColor(Color.parseColor("#4188FB"));
                                }
                            }
                        }
                    } else if (position == 11) {
                        // 回撤键
                        String content = input_et.getText().toString();
                        // Backspace on text longer than one character drops the last character; on
                        // a single character or an empty field it clears the field and disables
                        // submit, turning it grey.
                        if (content.length() > 1) {
                            input_et.setText(content.substring(0, content.length() - 1));
                            if (!tvsubmit.isClickable()) {
                                tvsubmit.setClickable(true);
                                tvsubmit.setBackgroundColor(Color.parseColor("#4188FB"));
                            }
                        } else {
                            if (tvsubmit.isClickable()) {
                                tvsubmit.setClickable(false);
                                tvsubmit.setBackgroundColor(Color.parseColor("#BBBBBB"));
                            }
                            input_et.setText("");
                        }
                    }
                    // Keeps the cursor at the end after each change; an exception thrown earlier
                    // skips this step as well.
                    input_et.setSelection(input_et.getText().length());
                } catch (Exception e) {
                }
            }
        });
    }

    @Override
    public String getActivityName() {
        return "自定义跑步目标页面";
    }
}
