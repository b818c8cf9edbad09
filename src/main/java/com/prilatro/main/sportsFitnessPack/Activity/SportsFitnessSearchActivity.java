/*
 * Search screen whose recent terms are kept in a greenDAO table and shown as clickable labels. On
 * creation a worker thread reads and sorts the saved entries and hands them to upSll, which keeps
 * the first ten non-empty names as labels and deletes the rest. Typing a term or tapping a label
 * runs upLoadDate on a worker thread, which records or refreshes the entry and then calls upSll.
 * upSll updates the labels on the UI thread and opens SportsFitnessSearchSurcessActivity with
 * searchName and addressId. The delete button asks for confirmation, clears the table and reloads
 * the labels without navigating.
 */
package com.prilatro.main.sportsFitnessPack.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.evrarex.aserbaosandroid.functions.database.greenDao.db.SportsFitnessSearchPojoDao;
import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.chatPack.chat.utils.CommonUtils;
import com.prilatro.main.sportsFitnessPack.PojoPack.SportsFitnessSearchPojo;
import com.prilatro.myview.iosDialog.AlertDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SportsFitnessSearchActivity extends BaseActivity {
    /**
     * Read from the intent in intoLisener and forwarded unchanged to the results activity.
     */
    String addressId;
    EditText input_et;
    StackLabel sll;
    TextView tvSublimt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sports_fitness_search);
        intoView();
        intoLisener();
        // The database is read off the main thread. upSll moves the label update back to the UI
        // thread itself.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    SportsFitnessSearchPojoDao childPojoDao = BaseApplication.getmDaoSession().getSportsFitnessSearchPojoDao();
                    List<SportsFitnessSearchPojo> list = childPojoDao.queryBuilder().list();
                    // Entries are sorted by SportsFitnessSearchPojo's own ordering, and upSll
                    // builds the labels in that order.
                    Collections.sort(list);
                    // The empty string means upSll only refreshes the labels and does not open the
                    // results screen.
                    upSll(list, "");
                } catch (Exception e) {

                }
            }
        }.start();
    }

    /**
     * 寻找控件
     */
    private void intoView() {
        input_et = findViewById(R.id.input_et);
        sll = findViewById(R.id.sll);
        tvSublimt = findViewById(R.id.tvSublimt);
    }

    @Override
    public String getActivityName() {
        return "培训课程场馆教练选择页面搜索页面";
    }

    /**
     * 加载事件监听器
     */
    private void intoLisener() {
        addressId = getIntent().getStringExtra("addressId");
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.waitClick(500L, v);
                switch (v.getId()) {
                    case R.id.rlSearch:
                        input_et.performClick();
                        break;
                    case R.id.delete_btn:
                        final AlertDialog alertDialog = AlertDialog.getAlertDialog(getContext(),
                                "请确认",
                                "确定要删除保存的历史记录吗？",
                                true,
                                "确认",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The loading indicator shown here is dismissed inside
                                        // upSll's UI-thread block once the labels are reset.
                                        showLoading();
                                        // Every saved entry is removed on the UI thread before the
                                        // label refresh starts.
                                        BaseApplication.getmDaoSession().getSportsFitnessSearchPojoDao().deleteAll();
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    super.run();
                                                    // A null list makes upSll query the now-empty table
                                                    // again, so the labels are cleared. The empty string
                                                    // prevents navigation.
                                                    upSll(null, "");
                                                }
                                            }.start();
                                    }
                                },
                                "取消",
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }
                        );
                        alertDialog.show();
                        break;
                    case R.id.tvSublimt:
                        // Empty input shows a prompt and records nothing.
                        if (MyTextUtils.isEmpty(input_et.getText().toString())) {
                            Toast.makeText(
                                    getContext(),
                                    "请输入搜索内容",
                                    Toast.LENGTH_SHORT
                            ).show();
                            return;
                        }
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                // Index 0 tells upLoadDate to compare the text with the first
                                // sorted entry. If the names match, only that entry's time is
                                // refreshed; otherwise a new entry is inserted.
                                upLoadDate(input_et.getText().toString(), 0);
                            }
                        }.start();
                        CommonUtils.closeSoftKeyboard(input_et);
                        break;
                    case R.id.goBack_iv:
                        onBackPressed();
                        break;
                    default:
                        break;
                }

            }
        };
        // A tapped label passes its position and text, so upLoadDate can refresh the matching
        // stored entry rather than insert a duplicate.
        sll.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(final int index, View v, final String s) {
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        upLoadDate(s, index);
                    }
                }.start();
            }
        });
        findViewById(R.id.goBack_iv).setOnClickListener(onClick);
        tvSublimt.setOnClickListener(onClick);
        findViewById(R.id.delete_btn).setOnClickListener(onClick);
        findViewById(R.id.rlSearch).setOnClickListener(onClick);
        // The keyboard shows a search action, which is handled by the listener below.
        input_et.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input_et.setOnEditorActionListener(
                new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        // A hardware Enter delivers a key-down event before the action. Consuming
                        // the key-down without searching means the search starts once, from the
                        // later call.
                        if (event != null && event.getAction() == KeyEvent.ACTION_DOWN) {
                            return true;
                        }
                        if (MyTextUtils.isEmpty(input_et.getText().toString())) {
                            Toast.makeText(
                                    getContext(),
                                    "请输入搜索内容",
                                    Toast.LENGTH_SHORT
                            ).show();
                            return true;
                        }
                        new Thread() {
                            @Override
                            public void run() {
                                super.run();
                                upLoadDate(input_et.getText().toString(), 0);
                            }
                        }.start();
                        CommonUtils.closeSoftKeyboard(input_et);
                        return true;
                    }
                }
        );

    }

    /**
     * For a non-empty term, this reloads and sorts all entries. If the entry at index has the same
     * name, its time is refreshed and updated; otherwise a new timestamped entry is inserted and
     * added to the list. Example: the sorted list is [a, b] and label 1 "b" is tapped, so b's time
     * is updated. If "c" is typed with index 0, a does not match, so c is inserted. An empty term
     * instead deletes the entry at index.
     */
    private void upLoadDate(String str, int index) {
        try {
            if (!MyTextUtils.isEmpty(str)) {
                SportsFitnessSearchPojoDao childPojoDao = BaseApplication.getmDaoSession().getSportsFitnessSearchPojoDao();
                try {
                    List<SportsFitnessSearchPojo> mList = childPojoDao.queryBuilder().list();
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }
                    // The same sort as upSll is used, so index refers to the position the user
                    // saw.
                    Collections.sort(mList);
                    if (index != -1 &&
                            mList != null &&
                            mList.size() > index &&
                            mList.get(index).getSearchName().equals(str)) {
                        mList.get(index).setTime(System.currentTimeMillis());
                        childPojoDao.update(mList.get(index));
                    } else {
                        SportsFitnessSearchPojo childPojo = new SportsFitnessSearchPojo();
                        childPojo.setTime(System.currentTimeMillis());
                        childPojo.setSearchName(str);
                        childPojoDao.insertOrReplace(childPojo);
                        mList.add(childPojo);
                    }
                    // Sorting again places the new or refreshed entry before upSll trims the list
                    // to ten.
                    Collections.sort(mList);
                    upSll(mList, str);
                } catch (Exception e) {
                    // If the read or update above throws, this falls back to inserting the term
                    // and re-reading the whole table.
                    SportsFitnessSearchPojo childPojo = new SportsFitnessSearchPojo();
                    childPojo.setTime(System.currentTimeMillis());
                    childPojo.setSearchName(str);
                    childPojoDao.insertOrReplace(childPojo);
                    List<SportsFitnessSearchPojo> mList = childPojoDao.queryBuilder().list();
                    if (mList == null) {
                        mList = new ArrayList<>();
                    }
                    Collections.sort(mList);
                    upSll(mList, str);
                }
            } else {
                SportsFitnessSearchPojoDao childPojoDao = BaseApplication.getmDaoSession().getSportsFitnessSearchPojoDao();
                List<SportsFitnessSearchPojo> mList = childPojoDao.queryBuilder().list();
                if (mList == null) {
                    mList = new ArrayList<>();
                }
                Collections.sort(mList);
                // With an empty term, index selects a stored row to delete.
                if (
                        index != -1 &&
                                mList != null &&
                                mList.size() > index
                ) {
                    childPojoDao.delete(mList.get(index));
                }
                upSll(mList, str);
            }
        } catch (Exception e) {

        }

    }

    /**
     * A null list is re-read from the table and sorted. The loop then walks the sorted entries:
     * the first ten with non-empty names become labels, and every later or empty-named entry is
     * deleted from the table. Callers run this on worker threads, so all view work is posted to
     * the UI thread.
     */
    private void upSll(List<SportsFitnessSearchPojo> mList, final String str) {
        try {
            SportsFitnessSearchPojoDao childPojoDao = BaseApplication.getmDaoSession().getSportsFitnessSearchPojoDao();
            if (mList == null) {
                mList = childPojoDao.queryBuilder().list();
                Collections.sort(mList);
            }
            final List<String> labels = new ArrayList<>();

            // keep at most 10 non-empty entries, delete the rest
            if (mList != null && mList.size() > 0) {
                // Example: 12 sorted entries with all names filled give labels from entries 0 to
                // 9, and entries 10 and 11 are deleted. If entry 3 has an empty name, it is
                // deleted and entry 10 becomes the tenth label.
                for (int i = 0; i < mList.size(); i++) {
                    if (
                            labels.size() >= 10 ||
                                    MyTextUtils.isEmpty(mList.get(i).getSearchName())
                    ) {
                        childPojoDao.delete(mList.get(i));
                    } else {
                        labels.add(mList.get(i).getSearchName());
                    }
                }
            }

            // Labels, the loading state and navigation are changed on the main thread because this
            // method runs on a worker thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        sll.setLabels(labels);
                        dismissLoading();
                        // Only a non-empty term is put back into the input field and opens the
                        // results screen with searchName and addressId. A refresh with an empty
                        // term just updates the labels.
                        if (!MyTextUtils.isEmpty(str)) {
                            input_et.setText(str);
                            Intent intent = new Intent(
                                    getContext(),
                                    SportsFitnessSearchSurcessActivity.class
                            );
                            intent.putExtra("searchName", str);
                            intent.putExtra("addressId", addressId);
                            startActivity(intent);
                        }

                    } catch (Exception e) {

                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * Each time the activity starts, including when the user returns from the results screen, the
     * soft keyboard is opened for the input field 300 ms later instead of at once. Exceptions from
     * that call are ignored.
     */
    @Override
    protected void onStart() {
        super.onStart();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    CommonUtils.openSoftKeyboard(input_et);
                } catch (Exception e) {

                }
            }
        }, 300);

    }
}
