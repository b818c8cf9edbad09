/*
 * Shows a horizontal strip of bookable days for a stadium and class, and loads the grounds for
 * whichever day is checked into an embedded fragment. Creation reads the stadium id, class id and
 * preferred day index from the launching intent and attaches the fragment. intoNet then waits for
 * the fragment to finish loading before it fetches the day list. Each fetched day becomes a radio
 * button, and checking one calls intoWeekNet, which fetches that day's ground info and passes it
 * to the fragment's upDate, or calls clearDate on empty or failed results.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.stadiumsPack.PojoPack.YardDatePojo;
import com.prilatro.main.stadiumsPack.PojoPack.YardStadiumsPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StadiumsPackageYardActivity extends BaseActivity {

    RadioGroup date_select_f;

    /**
     * Parallel to the day buttons: entry i holds the display text and the request parameters of
     * button i, and both are cleared before each day-list request.
     */
    ArrayList<String> title;
    ArrayList<Bundle> list;

    TextView title_tv;

    View linBack;

    HorizontalScrollView hsv;
    /**
     * Index of the day to check after the day list loads, from the "selectDay" extra (default 0);
     * it is clamped to the last day when it is out of range.
     */
    int selectDay;
    String stadiumid, classid;

    StadiumsPackgeYardFragment fragment;
    /**
     * Counter of week-info requests; each intoWeekNet call takes the next value, so only the
     * newest response may update the fragment.
     */
    int weekNetSeq;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stadiums_package_yard);
        // Order matters: views must be found before intoNet uses them, and intoDate attaches the
        // fragment that intoNet polls.
        intoView();
        intoDate();
        intoLisener();
        intoNet();


    }


    private void intoView() {
        date_select_f = findViewById(R.id.date_select_f);
        title_tv = findViewById(R.id.title_tv);
        linBack = findViewById(R.id.linBack);
        hsv = findViewById(R.id.hsv);
    }


    private void intoDate() {
        Intent intent = getIntent();
        stadiumid = intent.getStringExtra("stadiumid");
        classid = intent.getStringExtra("classid");
        selectDay = intent.getIntExtra("selectDay", 0);
        title = new ArrayList<>();
        list = new ArrayList<>();
        // If the fragment transaction throws, fragment is reset to null so that intoNet tries to
        // attach a new one.
        if (fragment == null) {
            fragment = new StadiumsPackgeYardFragment();
            try {
                getSupportFragmentManager().beginTransaction().add(R.id.ll, fragment).commit();
            } catch (Exception e) {
                fragment = null;
                Toast.makeText(getContext(), "发生了一些错误。。", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void intoLisener() {

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    public void intoNet() {
        // Repeats the attach from intoDate for the case where it failed there; each polling retry
        // tries the attach again.
        if (fragment == null) {
            fragment = new StadiumsPackgeYardFragment();
            try {
                getSupportFragmentManager().beginTransaction().add(R.id.ll, fragment).commit();
            } catch (Exception e) {
                fragment = null;
                Toast.makeText(getContext(), "发生了一些错误。。", Toast.LENGTH_SHORT).show();
            }
        }
        // Retry until the fragment reports that it has finished loading
        if (fragment == null || !fragment.loadSurcess) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    intoNet();
                }
            }, 50);

            return;
        }
        showLoading();
        Map map = new HashMap();
        map.put("classid", classid);
        map.put("stadiumid", stadiumid);
        // Cleared before the request so that index i in both lists matches the i-th button built
        // from the response.
        title.clear();
        list.clear();

        OkGo.<String>post(API.appgetbookweekday)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        YardDatePojo pojo = JSON.parseObject(response.body(), YardDatePojo.class);
                        // Codes are compared as strings; any code other than "200" clears the
                        // fragment and shows the server message.
                        if (pojo.getCode().equals("200")) {
                            date_select_f.removeAllViews();
                            List<YardDatePojo.ResBean> res = pojo.getRes();
                            if (res != null && res.size() > 0) {
                                // Example: with 3 days returned and selectDay 5, day index 2 is
                                // checked instead.
                                if (selectDay >= res.size()) {
                                    selectDay = res.size() - 1;
                                }
                                for (int i = 0; i < res.size(); i++) {

                                    RadioButton button = new RadioButton(getContext());
                                    // The width is the dp_55 dimension.
                                    button.setLayoutParams(new RadioGroup.LayoutParams((int) getContext().getResources().getDimension(com.selbetia.R.dimen.dp_55), RadioGroup.LayoutParams.MATCH_PARENT));
                                    button.setBackgroundResource(R.drawable.package_yard_back);
                                    button.setButtonDrawable(null);
                                    button.setGravity(Gravity.CENTER);
                                    // Copied to a final local so the listener can look up this
                                    // button's bundle and date.
                                    final int finalI = i;
                                    button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                        @Override
                                        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                            // The group unchecks the old button when another is
                                            // checked, so only the newly checked one fetches data;
                                            // lookup failures are swallowed.
                                            if (isChecked) {
                                                try {
                                                    intoWeekNet(list.get(finalI), pojo.getRes().get(finalI).getDate());
                                                } catch (Exception e) {

                                                }
                                            }


                                        }
                                    });
                                    // Weekday numbers 1 to 7 map to fixed labels, and any other
                                    // value gets a fallback label.
                                    String weekString = "";

                                    if (res.get(i).getWeekday() == 1) {
                                        weekString = "周一";
                                    } else if (res.get(i).getWeekday() == 2) {
                                        weekString = "周二";
                                    } else if (res.get(i).getWeekday() == 3) {
                                        weekString = "周三";
                                    } else if (res.get(i).getWeekday() == 4) {
                                        weekString = "周四";
                                    } else if (res.get(i).getWeekday() == 5) {
                                        weekString = "周五";
                                    } else if (res.get(i).getWeekday() == 6) {
                                        weekString = "周六";
                                    } else if (res.get(i).getWeekday() == 7) {
                                        weekString = "周日";
                                    } else {
                                        weekString = "暂无";
                                    }

                                    // Date text, weekday label and remaining-count text are joined
                                    // by commas so the label can be split into three lines below.
                                    title.add(MyTextUtils.getNotNullString(res.get(i).getDate1(), "暂无") + "," + weekString + ",剩余" + res.get(i).getNum());

                                    Bundle bundle = new Bundle();
                                    bundle.putString("date", MyTextUtils.getNotNullString(res.get(i).getDate()));
                                    bundle.putString("weekday", res.get(i).getWeekday() + "");

                                    bundle.putString("classid", MyTextUtils.getNotNullString(classid));
                                    bundle.putString("stadiumid", MyTextUtils.getNotNullString(stadiumid));


                                    // Added before the button can be checked, so list.get(finalI)
                                    // in the listener finds this entry.
                                    list.add(bundle);

                                    // If the split gives fewer than three parts, the text falls
                                    // back to the first part alone.
                                    String[] sourceStrArray = title.get(i).split(",");
                                    SpannableString spannableString = null;
                                    try {
                                        spannableString = new SpannableString(sourceStrArray[0] + "\n" + sourceStrArray[1] + "\n" + sourceStrArray[2]);
                                    } catch (Exception e) {
                                        spannableString = new SpannableString(sourceStrArray[0]);

                                    }
                                    try {
                                        // Example: with a first part of 5 characters and a
                                        // 2-character label, the first span covers 0–5, the second
                                        // 6–8 (skipping the newline at 5), and the third runs from
                                        // 9 to the end; the first two use package_yard_text_2 and
                                        // the rest package_yard_text_1.
                                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.package_yard_text_2), 0, sourceStrArray[0].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.package_yard_text_2), sourceStrArray[0].length() + 1, sourceStrArray[0].length() + 1 + sourceStrArray[1].length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.package_yard_text_1), sourceStrArray[0].length() + sourceStrArray[1].length() + 2, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } catch (Exception e) {
                                        spannableString.setSpan(new TextAppearanceSpan(getContext(), R.style.package_yard_text_1), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }

                                    button.setText(spannableString, TextView.BufferType.SPANNABLE);
                                    date_select_f.addView(button);
                                    // Checking here fires the listener above, so the chosen day's
                                    // grounds are requested; the loading shown before the day-list
                                    // request is left for intoWeekNet's onFinish to hide, since
                                    // this branch does not hide it.
                                    if (i == selectDay) {

                                        button.setChecked(true);
                                    }

                                }
                            } else {
                                dismissLoading();
                                fragment.clearDate();
                            }

                        } else {
                            fragment.clearDate();
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error text and every other failure shows the
                        // network-error text; both then hide loading and clear the fragment.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        try {
                            dismissLoading();
                        } catch (Exception e) {

                        }
                        try {
                            fragment.clearDate();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();


                    }
                });


    }


    /**
     * Fetches the grounds for one day using the bundle built for its button; date is passed to the
     * fragment unchanged.
     */
    public void intoWeekNet(Bundle bundle, String date) {
        try {
            getActivity().showLoading();
        } catch (Exception e) {

        }
        // Taken before the request so the callbacks can tell whether a newer request has started
        // since.
        final int seq = ++weekNetSeq;
        Map map = new HashMap();

        map.put("date", bundle.getString("date", ""));
        map.put("weekday", bundle.getString("weekday", ""));

        map.put("classid", bundle.getString("classid", ""));
        map.put("stadiumid", bundle.getString("stadiumid", ""));

        OkGo.<String>post(API.appgetbookgroundinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // Example: checking day A (seq 1) and then day B (seq 2) means a late
                        // reply for A is dropped, so B's grounds stay shown.
                        if (seq != weekNetSeq) {
                            return;
                        }
                        YardStadiumsPojo pojo = JSON.parseObject(response.body(), YardStadiumsPojo.class);
                        if (pojo.getCode().equals("200")) {


                            if (pojo.getRes().getResult() != null && pojo.getRes().getResult().size() > 0) {

                                // The ground name and id of the first result are passed along with
                                // the full result list.
                                fragment.upDate(pojo.getRes().getResult(), MyTextUtils.getNotNullString(pojo.getRes().getResult().get(0).getGroundname()), MyTextUtils.getNotNullString(pojo.getRes().getResult().get(0).getGroundid()), date);
                            } else {
                                fragment.clearDate();
                            }


                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            fragment.clearDate();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        try {
                            // Same staleness check as on success, so an old failure cannot clear a
                            // newer day's grounds.
                            if (seq == weekNetSeq) {
                                fragment.clearDate();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error of every request, including superseded
                        // ones, so loading is hidden even when the response was ignored.
                        dismissLoading();
                    }
                });


    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode, @Nullable Bundle options) {
        super.startActivityForResult(intent, requestCode, options);

    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {

        super.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This screen closes when the child started with request code 5001 reports success.
        if (requestCode == 5001 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public String getActivityName() {
        return "场馆包场页面";
    }
}
