/*
 * Collects a star rating and one to four tag choices for an order and posts them as a review.
 * onCreate sets up the views, reads the ids from the intent, attaches an empty grid adapter and
 * wires the listeners, then fetches the tag list with intoNet. The submit button is set visible
 * only when that fetch returns code "200". Submitting joins the selected tag names with commas and
 * posts them with the current star count, the ids and the order class. On success it sets
 * RESULT_OK and closes. Both requests are tagged with this activity and end by dismissing the
 * loading indicator in onFinish.
 */
package com.prilatro.main.orderpack.neworderpack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.SchoolCommonWordPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单的评价页面
 */

public class OrderEvaluateActivity extends BaseActivity {
    View linBack;
    RecyclerView recycler;//展示出列表
    TextView tvSubmit;
    OrderEvaluateAdapter adapter;
    String id, orderclass, contentid;
    RatingBar ratingBar;
    /**
     * start holds the current star count; the rating listener keeps it in step with the rating
     * bar.
     */
    int start;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate);
        intoView();
        intoDate();
        intoLisener();
        // intoNet runs last because it sends the id read in intoDate and fills the adapter created
        // there.
        intoNet();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        recycler = (RecyclerView) findViewById(R.id.recycler);
        ratingBar = (RatingBar) findViewById(R.id.ratingBar);
    }

    private void intoDate() {
        Intent intent = getIntent();
        // The field and the widget both start at 5, so submitting without touching the bar sends
        // score "5".
        start = 5;
        ratingBar.setStar(5);
        id = intent.getStringExtra("id");
        contentid = intent.getStringExtra("contentid");
        orderclass = intent.getStringExtra("orderclass");
        // The adapter starts empty; intoNet fills it through upDate once the tags arrive.
        adapter = new OrderEvaluateAdapter(new ArrayList<SchoolCommonWordPojo.ResBean>(), getActivity());
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 2));
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The separator goes before every element except the first; for example,
                // selections "A" and "B" become "A,B".
                StringBuffer labels = new StringBuffer();
                List<String> recordStr = adapter.getLabels();
                // With no tag selected, submit only shows a toast and sends no request.
                if (recordStr.size() > 0) {
                    //有数据
                    for (int j = 0; j < recordStr.size(); j++) {
                        labels.append((j == 0 ? "" : ",") + recordStr.get(j));
                    }
                    reportNet(labels.toString(), start);
                } else {
                    Toast.makeText(getContext(), "请选择最少1个标签", Toast.LENGTH_SHORT).show();
                }
            }
        });
        ratingBar.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float starcount) {
                // A fractional star count is truncated, so 4.5 stars is sent as 4.
                start = (int) starcount;
            }
        });
    }

    public void intoNet() {
        // The loading indicator is dismissed in onFinish, which runs after both success and error.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<String>post(API.getstadiumcommontitlerand)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The code is compared as the string "200". Any other code shows the
                        // server message and leaves submit as it was.
                        SchoolCommonWordPojo pojo = JSONObject.parseObject(response.body(), SchoolCommonWordPojo.class);
                        if (pojo.getCode().equals("200")) {
                            adapter.upDate(pojo.getRes());
                            tvSubmit.setVisibility(View.VISIBLE);
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // An HTTP 500 shows the server-error text; any other error code shows the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }

    private void reportNet(String labels, int start) {
        Map<String, String> params = new HashMap<>();
        params.put("content", labels);
        // The same id is sent under both "id" and "orderid". The score is sent as a decimal
        // string, and "anonymous" is always "0".
        params.put("id", id);
        params.put("score", start + "");
        params.put("anonymous", "0");
        params.put("contentid", contentid);
        params.put("orderid", id);
        params.put("orderclass", orderclass);
        OkGo.<String>post(API.addappstadiumordercommnet)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo pojo = JSONObject.parseObject(response.body(), AboutsReportPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // The result is set before finish() so the caller receives RESULT_OK
                            // only after a successful review.
                            setResult(RESULT_OK);
                            dismissLoading();
                            Toast.makeText(getContext(), "感谢您的评价", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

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
                        dismissLoading();
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "订单评价页面";
    }
}
