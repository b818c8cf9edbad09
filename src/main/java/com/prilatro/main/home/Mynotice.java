/*
 * Shows the user's messages in two tabbed pages, one for system messages and one for likes and
 * replies. Its "read all" button posts a clear request to the server. On a "200" reply it tells
 * both message fragments to refresh through onNoti() and shows the server's message. onCreate must
 * bind the views before it uses them. The loading indicator turns on before the request and turns
 * off in both the success and error callbacks.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.ArrayList;

/**
 * 我的消息
 */

public class Mynotice extends BaseActivity {

    /**
     * These fields are filled when ButterKnife.bind(this) runs in onCreate. Before that call they
     * are null.
     */
    @BindView(com.bhxdty.prilatro.R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(com.bhxdty.prilatro.R.id.allRead)
    TextView allRead;

    @BindView(com.bhxdty.prilatro.R.id.lin_back)
    LinearLayout linBack;
    @BindView(R.id.vp_main)
    ViewPager mViewPager;
    private ArrayList<Fragment> mFragments;
    /**
     * The fragments are kept as fields so the request callback can call onNoti() on the same
     * instances the pager shows.
     */
    NoticeFragment01 noticeFragment01;
    NoticeFragment02 noticeFragment02;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_mynotice);
        ButterKnife.bind(this);
        noticeFragment01 = new NoticeFragment01();
        noticeFragment02 = new NoticeFragment02();
        mFragments = new ArrayList<>();
        mFragments.add(noticeFragment01);
        mFragments.add(noticeFragment02);
        allRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readAllMessage();
            }
        });
        // This overload gets the titles, the activity and the fragment list, and builds the
        // pager's adapter from them, so the titles must match the two fragments in count and
        // order.
        slidingTabLayout.setViewPager(mViewPager, new String[]{"系统消息", "点赞与回复"}, this, mFragments);
    }
    //------------------------------------我的数据请求----------------------------------------
    private void readAllMessage() {
        showLoading();
        // The request is tagged with this activity.
        OkGo.<String>post(API.appnoticeuserclear)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo aboutsReportPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // The status code is compared as the string "200". Any other value only
                        // shows the server's message.
                        if (aboutsReportPojo.getCode().equals("200")) {
                            // Each fragment refresh has its own try block, so a failure in the
                            // first still lets the second refresh and the toast appear.
                            try {
                                noticeFragment01.onNoti();
                            } catch (Exception e) {

                            }
                            try {
                                noticeFragment02.onNoti();
                            } catch (Exception e) {

                            }
                            // Concatenating with "" turns a null message into the text "null"
                            // instead of throwing.
                            Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        } else {
                            try {
                                Toast.makeText(getContext(), "" + aboutsReportPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            }catch (Exception e){

                            }
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // An HTTP 500 shows the server-error string, and any other failure
                            // shows the network-error string. Both paths then close the loading
                            // indicator.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }

                        dismissLoading();
                    }
                });
    }

    /**
     * The back view's click reaches this method through the binding class's debouncing listener.
     */
    @OnClick(R.id.lin_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public String getActivityName() {
        return "我的消息页";
    }
}
