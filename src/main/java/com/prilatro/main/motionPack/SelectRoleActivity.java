/*
 * Shows a four-row role picker (student, teacher, school leader, education bureau). When a row is
 * tapped, it asks the server whether the current user holds that role before opening the matching
 * screen. onCreate binds the views, wires the back button and installs SelectAdapter, which maps
 * each fixed position to an icon, two labels and one of four request methods. Each request method
 * shows a loading indicator, posts to its own API endpoint and parses the body with fastjson. It
 * then either starts the next activity or toasts the server's message, and every success and error
 * branch ends in dismissLoading so the indicator is cleared.
 */
package com.prilatro.main.motionPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.GovernmentPack.GovernmentMoreMessageActivity;
import com.prilatro.main.motionPack.Leader.TeacherMessageStatisticsActivity;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherMessagePojo;
import com.prilatro.main.motionPack.Teacher.TeacherMoreActivity;
import com.prilatro.main.motionPack.bindStudentPack.AddBindStudentActivity;
import com.prilatro.main.motionPack.bindStudentPack.BindStudentLIstPojo;
import com.prilatro.main.motionPack.bindStudentPack.SelectBindStudentActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.LoginUtils;

/**
 * Screen hosting the role list; linBack and select_rv are assigned in intoView and adapter in
 * intoDate, so all three stay null until onCreate has run those steps.
 */
public class SelectRoleActivity extends BaseActivity {
    TextView under_tv;
    LinearLayout linBack;
    RecyclerView select_rv;
    SelectAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_role);
        // Views must be looked up first, because goneTitle and intoLisener use linBack and
        // intoDate attaches the adapter to select_rv; calling them earlier would pass null views.
        intoView();
        goneTitle(linBack, 2);
        // The shared login helper runs once when the screen opens, while the student row repeats
        // its own stored-user check each time it is tapped.
        Utils.islogin(getActivity());
        intoDate();
        intoLisener();
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes only this screen, returning to whichever one started it; pending requests
                // are not touched here.
                finish();
            }
        });
    }

//    校领导
    private void isLeader() {
        // Shown before the request is sent; both the success and error callbacks below hide it
        // again.
        showLoading();
        // Tagging the request with this activity lets OkGo find requests by that tag, for example
        // to cancel them together.
        PostRequest<String> stringPostRequest = OkGo.<String>post(API.validateappschoolleaderauth).tag(this);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                // Only the exact code string "200" opens the statistics screen; any other code
                // leaves the user here and shows the server's message instead.
                if (pojo.getCode().equals("200")) {
                    Intent intent = new Intent(getContext(), TeacherMessageStatisticsActivity.class);
                    startActivity(intent);
                } else {
                    // Concatenating "" means a null message is shown as the text "null" rather
                    // than passing null to makeText.
                    Toast.makeText(SelectRoleActivity.this, pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error string; any other failure code, for example 404,
                // falls through to the network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

    private void intoView() {
        linBack = findViewById(R.id.back_lin);
        select_rv = findViewById(R.id.select_rv);
    }

    private void intoDate() {
        adapter = new SelectAdapter();
        // Vertical, non-reversed layout, so the four roles stack top to bottom in adapter position
        // order 0 to 3.
        select_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        select_rv.setAdapter(adapter);
    }

//    学生
    void isStudent() {
        // With no stored user the request is never sent: the stored user is overwritten with null
        // and the token with an empty string, the login flow starts and this screen finishes, and
        // the return skips the loading indicator and network call.
        if (Hawk.get("usr") == null) {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
            LoginUtils.toLogin(getActivity(), LoginUtils.getPublicLoginCallBack(getActivity(), false));
            finish();
            return;
        }
        showLoading();
        PostRequest<String> stringPostRequest = OkGo.<String>post(API.getappuserstudentlist).tag(this);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                BindStudentLIstPojo pojo = JSON.parseObject(response.body(), BindStudentLIstPojo.class);
                // A bound-student list counts only when the code is "200" and the list is non-null
                // and non-empty; a "200" reply with an empty list falls through to the message
                // checks below.
                if (pojo.getCode().equals("200") && pojo.getRes() != null && pojo.getRes().size() > 0) {
                    Intent intent = new Intent(getContext(), SelectBindStudentActivity.class);
                    startActivity(intent);
                } else if ("暂无绑定学生".equals(pojo.getMsg())) {
                    Intent intent = new Intent(getContext(), AddBindStudentActivity.class);
                    // The needtohome extra is passed as false to the add-student screen opened
                    // from this branch.
                    intent.putExtra("needtohome", false);
                    startActivity(intent);
                } else {
                    Toast.makeText(getContext(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

//    老师
    void isTeacher() {
        showLoading();
        PostRequest<String> stringPostRequest = OkGo.<String>post(API.validateappteacherauth).tag(this);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                TeacherMessagePojo pojo = JSON.parseObject(response.body(), TeacherMessagePojo.class);
                if (pojo.getCode().equals("200")) {
                    // The teacher id from the response is saved under "teacherid" in Hawk before
                    // the teacher screen is started, so the stored value is already written when
                    // that activity begins.
                    Hawk.put("teacherid", pojo.getRes().getTeacher().getId());
                    Intent intent = new Intent(getContext(), TeacherMoreActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(SelectRoleActivity.this, pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

//    教体局
    private void isGovernment() {
        showLoading();
        PostRequest<String> stringPostRequest = OkGo.<String>post(API.validateAppBureauAuth).tag(this);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (pojo.getCode().equals("200")) {
                    Intent intent = new Intent(getContext(), GovernmentMoreMessageActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(SelectRoleActivity.this, pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

    @Override
    public String getActivityName() {
        // Fixed display name returned for this screen through the base activity's getActivityName
        // override.
        return "学生课堂选择身份页面";
    }

    /**
     * Holds no list data: row content and click targets come only from the position argument, so
     * the same four rows are produced every time.
     */
    private class SelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Rows are inflated with attachToRoot false because RecyclerView attaches each row
            // view itself.
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_select_role, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            View icon_view = holder.getView(R.id.icon_view);
            TextView title_tv = holder.getView(R.id.title_tv);
            TextView des_tv = holder.getView(R.id.des_tv);
            // -3 is the marker for an unmatched position; only positions 0 to 3 assign a real
            // drawable, and the check below leaves the row views untouched when the marker
            // remains.
            int didid = -3;
            String str = "";
            String strc = "";
            // Example: position 2 sets the school-leader icon, the title 校领导 and the description
            // 督查落实.
            switch (position) {
                case 0:
                    didid = R.mipmap.select_student;
                    str = "学生";
                    strc = "作业提交";
                    break;
                case 1:
                    didid = R.mipmap.select_teacher;
                    str = "教师";
                    strc = "指导评价";
                    break;
                case 2:
                    didid = R.mipmap.select_leader_school;
                    str = "校领导";
                    strc = "督查落实";
                    break;
                case 3:
                    didid = R.mipmap.select_leader;
                    str = "教体局";
                    strc = "监督管理";
                    break;
            }

            if (didid != -3) {
                title_tv.setText(str);
                des_tv.setText(strc);
                icon_view.setBackgroundResource(didid);
            }
            // Copied into a final local so the anonymous click listener can capture the position
            // bound at this time.
            final int finalPosition = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same position order as the labels above: 0 student, 1 teacher, 2 school
                    // leader, 3 bureau; for example, tapping row 1 calls isTeacher.
                    switch (finalPosition) {
                        case 0:
                            isStudent();
                            break;
                        case 1:
                            isTeacher();
                            break;
                        case 2:
                            isLeader();
                            break;
                        case 3:
                            isGovernment();
                            break;
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // Fixed at four, matching the four cases in onBindViewHolder; a larger count would
            // bind rows that keep the marker value and do nothing on click.
            return 4;
        }
    }
}
