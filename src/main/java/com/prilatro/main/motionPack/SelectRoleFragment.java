/*
 * Fragment form of the role picker. It offers the same four rows, but the labels are longer and
 * there is no back button. onViewCreated inflates the shared layout, runs the login helper and
 * installs SelectAdapter, whose rows call one of four request methods by position. Each method
 * shows a loading indicator, posts to a role-check endpoint, parses the reply with fastjson and
 * either opens the matching activity or toasts the server message. Every branch then hides the
 * indicator. Methods that need an Activity cast getActivity() to BaseActivity, so the fragment
 * must be hosted by a BaseActivity.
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
import com.prilatro.base.BaseFragmentByAll;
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
 * Fragment hosting the role list; select_rv and adapter are set in onViewCreated, so they are null
 * before the view has been created.
 */
public  class SelectRoleFragment  extends BaseFragmentByAll {
    RecyclerView select_rv;
    SelectAdapter adapter;
    TextView under_tv;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without attaching it to the container, since the fragment manager
        // adds the returned view itself.
        View view=LayoutInflater.from(getContext()).inflate(R.layout.activity_select_role,container,false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        intoView(view);
        // The host activity is cast to BaseActivity here; a host of any other type would throw a
        // ClassCastException at this line.
        Utils.islogin((BaseActivity) getActivity());
        // Runs after intoView, because intoDate sets the layout manager and adapter on select_rv
        // and would fail on a null view.
        intoDate();
    }

    //    校领导
    private void isLeader() {
        // Shown before the request is sent; both callbacks below hide it again.
        showLoading();
        // The request is tagged with this fragment, so requests can be found by that tag, for
        // example to cancel them.
        PostRequest<String> stringPostRequest = OkGo.<String>post(API.validateappschoolleaderauth).tag(this);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                // Only the exact code string "200" opens the statistics screen; any other code
                // shows the server's message and stays on this fragment.
                if (pojo.getCode().equals("200")) {
                    Intent intent = new Intent(getContext(), TeacherMessageStatisticsActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error string; any other failure code, for example 404,
                // shows the network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }

    private void intoView(View view) {
        select_rv = view.findViewById(R.id.select_rv);
    }

    private void intoDate() {
        adapter = new SelectAdapter();
        // Vertical, non-reversed layout, so rows appear top to bottom in position order 0 to 3.
        select_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        select_rv.setAdapter(adapter);
    }

    //    学生
    void isStudent() {
        // With no stored user the request is skipped: the stored user is overwritten with null and
        // the token with an empty string, login starts, and the whole host activity finishes
        // rather than just this fragment.
        if (Hawk.get("usr") == null) {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            Toast.makeText(getContext(), "未登录", Toast.LENGTH_SHORT).show();
            // Both login calls need a BaseActivity, so the host is cast twice; this relies on the
            // same host type assumed in onViewCreated.
            LoginUtils.toLogin(((BaseActivity) getActivity()), LoginUtils.getPublicLoginCallBack(((BaseActivity) getActivity()), false));
            getActivity().finish();
            return;
        }
        showLoading();
        PostRequest<String> stringPostRequest = OkGo.<String>post(API.getappuserstudentlist).tag(this);
        stringPostRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                BindStudentLIstPojo pojo = JSON.parseObject(response.body(), BindStudentLIstPojo.class);
                // A bound-student list counts only when the code is "200" and the list is non-null
                // and non-empty; otherwise the message decides the next step.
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
                    // TeacherMoreActivity is started.
                    Hawk.put("teacherid", pojo.getRes().getTeacher().getId());
                    Intent intent = new Intent(getContext(), TeacherMoreActivity.class);
                    startActivity(intent);
                } else {
                    Toast.makeText(getActivity(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(getActivity(), pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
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

    /**
     * Holds no list data: each row's icon, texts and click target are chosen from its position
     * alone.
     */
    private class SelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_select_role, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            View icon_view = holder.getView(R.id.icon_view);
            TextView title_tv = holder.getView(R.id.title_tv);
            TextView des_tv = holder.getView(R.id.des_tv);
            // -3 marks an unmatched position; only positions 0 to 3 set a real drawable, and the
            // check below skips filling views otherwise.
            int didid = -3;
            String str = "";
            String strc = "";
            // Example: position 1 sets the teacher icon with the title 体育教师 and a two-part
            // description separated by a space.
            switch (position) {
                case 0:
                    didid = R.mipmap.select_student;
                    str = "学生";
                    strc = "作业提交 运动打卡";
                    break;
                case 1:
                    didid = R.mipmap.select_teacher;
                    str = "体育教师";
                    strc = "指导评价 作业布置";
                    break;
                case 2:
                    didid = R.mipmap.select_leader_school;
                    str = "校领导";
                    strc = "督查落实 数据指导";
                    break;
                case 3:
                    didid = R.mipmap.select_leader;
                    str = "教体委";
                    strc = "监督管理 宏观把控";
                    break;
            }

            if (didid != -3) {
                title_tv.setText(str);
                des_tv.setText(strc);
                icon_view.setBackgroundResource(didid);
            }
            // Copied into a final local so the anonymous listener captures the position bound at
            // this time.
            final int finalPosition = position;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Order matches the labels above: 0 student, 1 teacher, 2 school leader, 3
                    // bureau; for example, tapping row 3 calls isGovernment.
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
            // Fixed at four to match the four handled positions; a larger count would show
            // unfilled rows that do nothing when tapped.
            return 4;
        }
    }
}
