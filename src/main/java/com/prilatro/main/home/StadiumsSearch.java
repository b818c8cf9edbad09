/*
 * Venue search screen. When the keyboard's search action fires, the typed keyword is posted to
 * API.apiSchool together with the stored coordinates and region id, and the returned venues
 * replace the rows shown by RVAdapter. Tapping a row opens SchoolDetail with the venue id.
 * cantMore acts as a one-shot gate: a tap clears it and onResume re-arms it, so repeated taps
 * before the screen comes back start only one detail screen. The empty view stays hidden until the
 * first response or error.
 */
package com.prilatro.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SchoolPojo;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StadiumsSearch extends BaseActivity {


    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.tvSearch)
    TextView tvSearch;

    RVAdapter mAdapter;
    /**
     * Incremented after each successful response, so only the first one takes the page-1 branch in
     * getSchool.
     */
    int pageindex = 1;
    ArrayList<SchoolPojo.ResBean> list = new ArrayList<>();
    /**
     * True means a row tap may open a detail screen.
     */
    boolean cantMore = true;

    @Override
    public String getActivityName() {
        return "场馆搜索页";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_stadium_search);
        ButterKnife.bind(this);
        // The adapter shares list, so getSchool edits list in place and then calls
        // notifyDataSetChanged.
        mAdapter = new RVAdapter(R.layout.sd_home_stadiums_items, list);
        View view = getLayoutInflater().inflate(R.layout.common_nodata, null, false);
        mAdapter.setEmptyView(view);
        // Hidden so the no-data view does not appear before any search has run.
        mAdapter.getEmptyView().setVisibility(View.GONE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(mAdapter);

        etSearch.setSingleLine(true);
        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this fires on the search action or on any key event
                // with ACTION_UP, for example a hardware Enter. Returning true consumes every
                // editor action, including ones that start no search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || null != event && KeyEvent.ACTION_UP == event.getAction()) {
                    getSchool();
                }
                return true;
            }
        });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-arms the tap gate when the user returns, for example from SchoolDetail.
        cantMore = true;
    }

    public void onViewClicked() {
    }

    /**
     * Only linBack is handled here; any other id falls through the switch with no effect.
     */
    @OnClick(R.id.linBack)
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.linBack:
                finish();
                break;

        }
    }

    public class RVAdapter extends BaseQuickAdapter<SchoolPojo.ResBean, BaseViewHolder> {

        public RVAdapter(int layoutResId, ArrayList<SchoolPojo.ResBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SchoolPojo.ResBean item) {
            // Formats to one decimal place, so a score of 5 shows as "5.0" and 3.46 as "3.5".
            DecimalFormat decimalFormat = new DecimalFormat("0.0");
            String score = decimalFormat.format(item.getScore());
            View vNoPublic = helper.getView(R.id.no_public);
            // Status "0" shows the no_public marker and any other value hides it. Both branches
            // set visibility because recycled rows keep their previous state.
            if (item.getStatus().equals("0")) {
                vNoPublic.setVisibility(View.VISIBLE);

            } else {
                vNoPublic.setVisibility(View.GONE);
            }
            helper.setText(R.id.tvName, item.getName())
                    .setText(R.id.tvAddress, item.getAddress())
                    .setText(R.id.tvScore, score + "分")
                    .setText(R.id.tvDistance, item.getDistance());

            RatingBar ratingBar_school = (RatingBar) helper.getView(R.id.ratingBar_school);
            // Display only: the bar shows the score but cannot be changed by touch.
            ratingBar_school.setmClickable(false);

            ratingBar_school.setStar(item.getScore());

            ImageView mImageView;
            mImageView = (ImageView) helper.getView(R.id.ivNews);
            // Corners are rounded with a radius of 20 and the image is resized to 300x300.
            // sd_default is shown while loading, for a null path (fallback) and when loading
            // fails.
            RequestOptions options =
                    RequestOptions.bitmapTransform(new RoundedCorners(20))
                            .override(300, 300)
                            .placeholder(R.drawable.sd_default)
                            .fallback(R.drawable.sd_default)
                            .error(R.drawable.sd_default);
            Glide.with(StadiumsSearch.this)
                    .load(item.getStadiumfacepath()).
                    apply(options).into(mImageView);
            TextView tvFlag = (TextView) helper.getView(R.id.tvFlag);
            // The flag appears on the first row only, and only when there is more than one result,
            // so a single result shows no flag.
            if (helper.getAdapterPosition() == 0&&mData.size()>1) {
                tvFlag.setVisibility(View.VISIBLE);
            } else {
                tvFlag.setVisibility(View.GONE);
            }

            // Set on every bind so the listener captures the item currently bound to this recycled
            // row.
            helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cantMore) {
                        cantMore = false;
                        Intent mIntent = new Intent(getContext(), SchoolDetail.class);
                        mIntent.putExtra("id", item.getId());
                        startActivity(mIntent);
                    }
                }
            });


        }

    }

    /**
     * Shows loading and posts the current search text. Hawk supplies the stored lng, lat and
     * region id, or the given defaults when none are stored.
     */
    private void getSchool() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        map.put("keyword", etSearch.getText().toString());
        map.put("regionid", Hawk.get("addressloc", "13"));
        PostRequest<String> postRequest = OkGo.<String>post(API.apiSchool).tag(this);
        postRequest.params(map);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                SchoolPojo pojo = JSON.parseObject(response.body(), SchoolPojo.class);
                // Only code "200" changes the list. Any other code leaves the rows as they were
                // but still reveals the empty view below.
                if (pojo.getCode().equals("200")) {
                    if (pageindex == 1) {
                        list.clear();

                    }
                    // An empty result marks load-more as ended, and anything else marks the
                    // current load as complete.
                    if (pojo.getRes().size() == 0) {
                        mAdapter.loadMoreEnd();
                    } else {
                        mAdapter.loadMoreComplete();
                    }
                    // Runs whatever pageindex is, so each successful response replaces the results
                    // rather than appending to them.
                    list.clear();
                    list.addAll(pojo.getRes());
                    pageindex++;
                    mAdapter.notifyDataSetChanged();
                }
                // Revealed after every response, successful or not.
                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                mAdapter.getEmptyView().setVisibility(View.VISIBLE);
            }
        });
    }
}
