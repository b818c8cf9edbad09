/*
 * Shows the details of one sign-up, chosen by the "id" argument, and lets the user reload it, open
 * the full sign-up list, navigate to the venue or dial the organizer. onCreateView binds the views
 * and wires the refresh layout. It then calls update, which posts the id to the server. A
 * successful reply is handed to intoView, which fills the texts and the horizontal user list and
 * re-attaches the click handlers. Every reply or error ends the refresh and load-more animations.
 */
package com.prilatro.main.aboutsports;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MapNavigationUtil;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsMessagePojo;

import java.util.HashMap;

/**
 * 我的组局更多fragment
 */
public class MyAboutsMoreFragment extends BaseFragmentByAll {
    Unbinder unbinder;
    /**
     * Record id read from the fragment arguments; it is sent with every request and passed on to
     * the user adapter and the full-list screen.
     */
    String id;
    View call_phone;
    TextView title;
    RecyclerView oruser;
    RelativeLayout seeMoreUser;
    SmartRefreshLayout replacce;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_abouts_more_fragment, null, false);
        unbinder = ButterKnife.bind(this, view);
        // getArguments must carry a Bundle with "id", because the id is read straight from it
        // below.
        Bundle bundle = getArguments();
        title.setText("我的报名");
        id = bundle.getString("id");
        // The share entry is hidden on this screen; the other bound views stay as laid out.
        shareabouts.setVisibility(View.GONE);
        intolisten();
        // The views are bound and the listeners attached before the first request, so the reply
        // can always call finishRefresh on replacce.
        update();
        return view;
    }

    private void intolisten() {
        replacce.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replacce.setRefreshFooter(new ClassicsFooter(getContext()));
        // Both load-more and pull-to-refresh call update with the same single id, so either
        // gesture reloads the same record rather than fetching a further page.
        replacce.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                update();
            }
        });
        replacce.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                update();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the views set by the binding; calling it a second time would throw.
        unbinder.unbind();
    }

    /**
     * 获取数据
     */
    private void update() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // tag(this) marks the request with the fragment, which OkGo can use to cancel the
        // fragment's requests as a group.
        OkGo.<String>post(API.appteamsportuserreportinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsMessagePojo aboutsMessagePojo = new Gson().fromJson(response.body(), AboutsMessagePojo.class);
                        // The reply's code is compared as the string "200"; any other value shows
                        // the server's msg and leaves the current views unchanged.
                        if (aboutsMessagePojo.getCode().equals("200")) {
                            intoView(aboutsMessagePojo.getRes());
                        } else {
                            Toast.makeText(getActivity(), "" + aboutsMessagePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Runs after both branches so the refresh header or footer always stops
                        // spinning.
                        replacce.finishLoadMore();
                        replacce.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        replacce.finishLoadMore();
                        replacce.finishRefresh();
                        // An HTTP 500 shows the server-error text; any other failure, such as a
                        // timeout with no status, shows the network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    TextView nameandphone;
    TextView address;
    TextView money;
    TextView endReporttime;
    TextView openActTime;
    TextView addressName;
    TextView shareabouts;
    ImageView ivLocation;
    TextView money1;
    LinearLayout linBack;
    TextView ybmyh;

    /**
     * 设置数据
     */
    private void intoView(AboutsMessagePojo.ResBean resBean) {
        nameandphone.setText(resBean.getNickname());//昵称
        address.setText(resBean.getAddress());//地址
        // The same cost fills two labels: one reads as a price per person, the other as a plain
        // amount, e.g. a cost of 30 gives "30元/人" and "30元".
        money.setText(MyTextUtils.getNotNullString(resBean.getCoast()) + "元/人");
        money1.setText(MyTextUtils.getNotNullString(resBean.getCoast()) + "元");
        endReporttime.setText(resBean.getReporttimeend());
        openActTime.setText(resBean.getReporttimebegin());
        oruser.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter receives the record id along with the list of users who signed up.
        oruser.setAdapter(new AboutsOruserAdapter(getContext(), resBean.getReportuserlist(), id));
        // Listeners are set again on every load and capture the newest resBean, so after a
        // refresh, clicks use the latest data.
        seeMoreUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AboutsHaveUser.class);
                intent.putExtra("id", id);
                // SINGLE_TOP makes Android reuse AboutsHaveUser if it is already on top, instead
                // of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
            }
        });
        ivLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the venue's latitude, longitude and address to MapNavigationUtil, using
                // the host activity's support fragment manager.
                MapNavigationUtil.goNav((AppCompatActivity) getActivity(), getActivity().getSupportFragmentManager(), resBean.getLat(), resBean.getLng(), resBean.getAddress());
            }
        });
        addressName.setText(resBean.getTitle());
        // Shows the signed-up count against the limit, e.g. 3 users in the list and usernum 10
        // give "已报名用户\t3/10".
        ybmyh.setText("已报名用户\t" + resBean.getReportuserlist().size() + "/" + resBean.getUsernum());//已报名人数/人数上限
        call_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user still has
                // to press call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                Uri data = Uri.parse("tel:" + resBean.getPhone());
                intent.setData(data);
                startActivity(intent);
            }
        });
    }
}
