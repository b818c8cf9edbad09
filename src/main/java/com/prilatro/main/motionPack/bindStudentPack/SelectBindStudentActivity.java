/*
 * Shows a parent-side home screen for one bound student, with homework and check-in entry points,
 * homework statistics, school and class names and an optional banner. onCreate finds the views and
 * builds the student-switch popup and its adapter. intoNet then fetches the bound-student list,
 * fills the popup and selects the first entry, and loadStudent fetches that student's details.
 * studentid, schoolid and classid hold the shared selection: the list response, a popup pick and a
 * non-200 detail response all write them, and the two entry buttons read them. Every request path
 * ends in finshload, which clears the loading dialog and the pull-to-refresh spinner.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity.StudentMovementSignListActivity;
import com.prilatro.main.motionPack.Student.StudentClassMainActivity2;
import com.prilatro.main.motionPack.bindStudentPack.Pojo.StudentMessagePojo;
import com.prilatro.main.my.Authentication2;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.LoginUtils;
import com.yanzhenjie.album.util.SystemBar;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 选择绑定学生
 */
public class SelectBindStudentActivity extends BaseActivity {
    View linBack;//返回按钮
    View motion_work_btn;//作业
    View motion_sign_btn;//打卡
    TextView count_tv;//作业总数
    TextView complete_tv;//完成率
    TextView qualified_tv;//合格率

    TextView name_tv;//学生名字
    /**
     * Tapping it toggles the student popup (popWnd) open or closed.
     */
    View switch_student;
    /**
     * Pull-to-refresh container; a pull reruns intoNet, which reloads the whole list and reselects
     * its first student, replacing any earlier pick.
     */
    SmartRefreshLayout replace;

    TextView class_name_tv;//班级名字
    TextView school_name_tv;

    TextView tv_motion_work;//老师布置了多少作业
    TextView tv_motion_sign;//进行中的打卡活动数
    CircleImageView head_iv;//头像
    Banner banner;//广告
    View banner_f;//广告大布局
    View cancel_advertisement;//关闭广告按钮
    TextView work_count_tv;
    TextView motion_count_tv;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_bind_student);
        SystemBar.setStatusBarColor(getActivity(), Color.parseColor("#FFF8F9FC"));
        // The order matters. loadPopWindow must create itemadapter before intoNet, because the
        // list callback writes into it. intoLisener must run after intoView, because it attaches
        // listeners to the views found there.
        intoView();
        intoDate();
        loadPopWindow();
        intoLisener();
        intoNet();
        showAdvertisementDialog("12");
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);

        motion_work_btn = findViewById(R.id.motion_work_btn);
        motion_sign_btn = findViewById(R.id.motion_sign_btn);
        count_tv = findViewById(R.id.count_tv);
        complete_tv = findViewById(R.id.complete_tv);
        qualified_tv = findViewById(R.id.qualified_tv);

        replace = findViewById(R.id.replace);
        switch_student = findViewById(R.id.switch_student);
        school_name_tv = findViewById(R.id.school_name_tv);
        class_name_tv = findViewById(R.id.class_name_tv);
        tv_motion_work = findViewById(R.id.tv_motion_work);
        tv_motion_sign = findViewById(R.id.tv_motion_sign);
        head_iv = findViewById(R.id.head_iv);
        name_tv = findViewById(R.id.name_tv);
        banner = findViewById(R.id.banner);
        banner_f = findViewById(R.id.banner_f);
        cancel_advertisement = findViewById(R.id.cancel_advertisement);
        work_count_tv = findViewById(R.id.work_count_tv);
        motion_count_tv = findViewById(R.id.motion_count_tv);
    }

    private void intoLisener() {
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Check-in needs a class, so it is blocked until classid is set by a list response
                // or a popup pick; it passes both classid and studentid on.
                if(v.getId()==motion_sign_btn.getId()){//打卡
                    if(MyTextUtils.isEmpty(classid)){
                        Toast.makeText(getContext(),"请选择学生",Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent=new Intent(getContext(), StudentMovementSignListActivity.class);
                        intent.putExtra("classid",classid);
                        intent.putExtra("studentid",studentid);
                        startActivity(intent);
                    }
                }else if(v.getId()==motion_work_btn.getId()){//作业
                    // Homework checks schoolid instead. loadStudent() failures clear schoolid as
                    // well, so this button does not open with an empty studentid.
                    if(MyTextUtils.isEmpty(schoolid)){
                        Toast.makeText(getContext(),"请选择学生",Toast.LENGTH_SHORT).show();
                    }else{
                        Intent intent=new Intent(getContext(), StudentClassMainActivity2.class);
                        intent.putExtra("studentid",studentid);
                        intent.putExtra("schoolid",schoolid);
                        startActivity(intent);
                    }
                }else if(v.getId()==linBack.getId()){
                    onBackPressed();
                }else if(v.getId()==switch_student.getId()){
                    // The popup is anchored under the switch button when hidden and dismissed when
                    // shown; any exception from either call is swallowed here.
                    try {
                        if(!popWnd.isShowing()){
                            popWnd.showAsDropDown(switch_student);
                        }else{
                            popWnd.dismiss();
                        }
                    }catch (Exception e){
                    }
                }
            }
        };
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                intoNet();
            }
        });
        linBack.setOnClickListener(onClickListener);
        motion_work_btn.setOnClickListener(onClickListener);
        motion_sign_btn.setOnClickListener(onClickListener);
        switch_student.setOnClickListener(onClickListener);
        // Closing the banner only hides it until the next successful loadStudent, which sets
        // banner_f visible again when there are images.
        cancel_advertisement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                banner_f.setVisibility(View.GONE);
            }
        });
    }
    private void intoDate() {
        replace.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        // The cached login user is read from Hawk under "usr"; when it is absent no avatar is
        // loaded and head_iv keeps what the layout gives it.
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
        if (usr != null) {
            Glide.with(getActivity()).load(MyTextUtils.getNotNullString(usr.getHeadimgpath())).apply(GlideUtil.getVideoImage(0,R.mipmap.head_null)).into(head_iv);
        }
    }
    RecyclerView itemnlist;
    PopupWindow popWnd;
    /**
     * Builds the drop-down student picker once: a wrap-content PopupWindow holding a vertical
     * RecyclerView backed by StudentListAdapter. The adapter starts with an empty ArrayList so
     * later upDate calls can fill it in place.
     */
    void loadPopWindow(){
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.select_item_layout, null);
        popWnd = new PopupWindow(getContext());
        popWnd.setContentView(mView);
        popWnd.setBackgroundDrawable(null);
        popWnd.setOutsideTouchable(true);
        popWnd.setFocusable(true);
        popWnd.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popWnd.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        itemnlist = mView.findViewById(R.id.itemnlist);
        itemnlist.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        itemadapter = new StudentListAdapter(getActivity(), new ArrayList<BindStudentLIstPojo.ResBean>(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The adapter's trailing add row reports position list.size(). With two
                    // students, a tap on the add row arrives as position 2 and is skipped here,
                    // but the popup is still dismissed below.
                    if(itemadapter.getList()==null||position>=itemadapter.getList().size()){
                    }else{
                        studentid=itemadapter.getList().get(position).getStudentid();
                        schoolid=itemadapter.getList().get(position).getSchoolid();
                        classid=itemadapter.getList().get(position).getClassid();
                        // The loading dialog shown here is dismissed by finshload in loadStudent's
                        // onFinish.
                        showLoading();
                        loadStudent();
                    }
                try {
                    popWnd.dismiss();
                }catch (Exception e){

                }
            }
        });
        itemnlist.setAdapter(itemadapter);
    }
    /**
     * Current selection. All three start null, so the first intoNet puts null values for studentid
     * and schoolid into its params map.
     */
    String studentid;
    String schoolid;
    String classid;
    StudentListAdapter itemadapter;

    /**
     * Fetches the bound students. On code 200 with a non-empty list, the popup is filled, the
     * first student becomes the selection and loadStudent runs, and its onFinish ends the loading
     * state. Every other outcome calls finshload directly.
     */
    private void intoNet() {
        Map params = new HashMap();
        params.put("studentid",studentid);
        params.put("schoolid",schoolid);
        // Tagging with the context groups this request under that tag for OkGo cancellation.
        PostRequest<String> s = OkGo.<String>post(API.getappuserstudentlist).tag(getContext());
        s.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                    BindStudentLIstPojo s=JSON.parseObject(response.body(), BindStudentLIstPojo.class);
                    // The response code is a string and is compared against "200" and "101".
                    if(s.getCode().equals("200")){
                       if(s.getRes()!=null&&s.getRes().size()>0){
                           itemadapter.upDate(s.getRes());
                           studentid=s.getRes().get(0).getStudentid();
                           schoolid=s.getRes().get(0).getSchoolid();
                           classid=s.getRes().get(0).getClassid();
                           loadStudent();
                       }else{
                           finshload();
                           android.widget.Toast.makeText(getActivity(),"暂无已绑定学生",android.widget.Toast.LENGTH_SHORT).show();
                           // The adapter is emptied so the popup shows only the add row; the
                           // selection fields keep their previous values.
                           itemadapter.upDate(new ArrayList<BindStudentLIstPojo.ResBean>());
                       }
                    }else if(s.getCode().equals("101")){//实名认证
                        finshload();
                        // Code 101 opens a real-name prompt whose confirm button starts
                        // Authentication2; its cancel button does nothing.
                        AlertDialog.getAlertDialog(getContext(), "提示", "为保证学生信息安全，加入学校和班级信息前需要进行实名认证", true, "确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Intent intent=new Intent(getContext(), Authentication2.class);
                                startActivity(intent);
                            }
                        }, "取消", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).show();
                    } else{
                        finshload();
                        Toast.makeText(getActivity(),""+s.getMsg(),Toast.LENGTH_SHORT).show();
                    }
            }
                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // HTTP 500 gets the server-error message, and any other failure gets the
                    // network-error one.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                    finshload();
                }
        });
    }
    /**
     * Fetches details for the selected student by studentid, schoolid and classid. On success it
     * fills the banner, the three statistic blocks, the school and class names and the homework
     * and check-in counters; a non-200 code clears the selection instead.
     */
    public void loadStudent(){
        Map params = new HashMap();
        params.put("studentid",studentid);
        params.put("schoolid",schoolid);
        params.put("classid",classid);
        PostRequest<String> s = OkGo.<String>post(API.getappuserstudent_v_1_9_5).tag(getContext());
        s.params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                StudentMessagePojo s=JSON.parseObject(response.body(), StudentMessagePojo.class);
                if(s.getCode().equals("200")){
                    // The banner area is hidden when the response has no banner list or an empty
                    // one.
                    if(s.getRes().getBannerlist()==null||s.getRes().getBannerlist().size()<=0){
                        banner_f.setVisibility(View.GONE);
                    }else{
                        // The list is replaced by what LoginUtils.getStudentModeBanner returns,
                        // and only its image paths feed the banner; if that leaves no entries, the
                        // area is hidden as well.
                        s.getRes().setBannerlist(LoginUtils.getStudentModeBanner(s.getRes().getBannerlist()));
                        List<String> bn=new ArrayList<>();
                        for (HomeMainBannerPojo b:s.getRes().getBannerlist()){
                            bn.add(b.getImgpath());
                        }
                        if(bn.size()>0){
                            banner_f.setVisibility(View.VISIBLE);
                            banner
                                    .setImages(bn)
                                    .setDelayTime(Config.bannertime)
                                    .setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul,R.mipmap.bigimage_nul))
                                    .setOnBannerListener(new OnBannerListener() {
                                        @Override
                                        public void OnBannerClick(int position) {
                                            // The list is read again at click time from the same
                                            // response, and a position outside it is ignored.
                                            List<HomeMainBannerPojo> bannerlist = s.getRes().getBannerlist();
                                            if (bannerlist == null || position >= bannerlist.size())
                                                return;
                                            BaseActivity.getAdvertisementIntent(getContext(), bannerlist.get(position),true,true);
                                        }
                                    })
                                    .start();
                        }else{
                            banner_f.setVisibility(View.GONE);
                        }
                    }

                    // Each block is "number\nlabel". With 12 homeworks, "12\n作业统计" gets
                    // my_fragment_num_1 on characters 0 to 2 and my_fragment_num_2 from 2 to the
                    // end, newline included. If setting the spans throws, the whole string gets
                    // my_fragment_num_1.
                    String       wrapped = s.getRes().getHomeWorkAllCount()+"";
                    SpannableString spannableTitle = new SpannableString(wrapped+"\n作业统计");
                    try {
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, wrapped.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_2), wrapped.length(), spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    count_tv.setText(spannableTitle);
                    // The rates arrive as strings, with "--" given as the fallback for a missing
                    // value, and get the same two-style layout as the count block above.
                    wrapped = MyTextUtils.getNotNullString(s.getRes().getCompltetPercent(),"--");
                     spannableTitle = new SpannableString(wrapped+"\n完成率");
                    try {
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, wrapped.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_2), wrapped.length(), spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    complete_tv.setText(spannableTitle);
                    wrapped = MyTextUtils.getNotNullString(s.getRes().getPassPercent(),"--");
                    spannableTitle = new SpannableString(wrapped+"\n合格率");
                    try {
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, wrapped.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_2), wrapped.length(), spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } catch (Exception e) {
                        spannableTitle.setSpan(new TextAppearanceSpan(getContext(), R.style.my_fragment_num_1), 0, spannableTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                    qualified_tv.setText(spannableTitle);
                    school_name_tv.setText(MyTextUtils.getNotNullString(s.getRes().getSchoolname(),"暂无"));
                    class_name_tv.setText(MyTextUtils.getNotNullString(s.getRes().getClassname(),"暂无"));
                    // The same two counts feed these sentence lines and the badges below.
                    tv_motion_work.setText("老师布置了 "+s.getRes().getHomeWorkSize()+" 份新的作业");
                    tv_motion_sign.setText("当前正在进行的打卡活动有 "+s.getRes().getStudentPunchSize()+" 项");
                    work_count_tv.setText(""+s.getRes().getHomeWorkSize());
                    // A badge is shown only for a count above zero, so a count of 0 hides it.
                    work_count_tv.setVisibility(s.getRes().getHomeWorkSize()>0?View.VISIBLE:View.GONE);
                    motion_count_tv.setText(""+s.getRes().getStudentPunchSize());
                    motion_count_tv.setVisibility(s.getRes().getStudentPunchSize()>0?View.VISIBLE:View.GONE);
                    name_tv.setText(MyTextUtils.getNotNullString(s.getRes().getName()));
                }else{
                    // After this clear, both entry buttons show the pick-a-student toast until
                    // another list response or popup pick sets the fields again.
                    Toast.makeText(getActivity(),""+s.getMsg(),Toast.LENGTH_SHORT).show();
                    // studentid, schoolid and classid are all cleared here.
                    studentid="";
                    schoolid="";
                    classid="";
                    }
                }
            // Unlike a non-200 code, a transport error leaves the selection fields unchanged.
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFinish() {
                super.onFinish();
               finshload();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1005 is the request code StudentListAdapter uses when it opens AddBindStudentActivity; a
        // RESULT_OK for it closes this screen.
        if(requestCode==1005&&resultCode==RESULT_OK){
            finish();
        }
    }

    /**
     * Dismisses the loading dialog and stops the refresh header; any exception from either call is
     * swallowed.
     */
    private void finshload() {
        try{
            dismissLoading();
            replace.finishRefresh();
        }catch (Exception e){
        }
    }
    @Override
    public String getActivityName() {
        return "学生作业首页";
    }
}
