/*
 * Shows one product comment with its replies in a refreshable, paged list. onCreate binds the
 * views, reads id and contentid from the intent, builds the reply adapter and listeners, then
 * calls autoRefresh. autoRefresh triggers onRefresh, which resets the page to 1 and calls intoNet.
 * A page-1 response fills the header (avatar, content, time, score, like state and count, image
 * grid) and replaces the replies. Later pages only append replies. zan sends the opposite of the
 * stored like state. On success it flips the state and count in the cached pojo and updates the
 * icon, so the header stays in step without reloading.
 */
package com.prilatro.main.commentPack;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.commentPack.Pojo.ShopRportCommentPojo;
import com.prilatro.main.home.CommentPhotosAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.ResultPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 评论详情
 */
public class ShopReportCommentActivity extends BaseActivity {


    View linBack;
    RecyclerView recycler;
    SmartRefreshLayout replace;
    /**
     * Reply list adapter. It receives the comment id and a click listener that re-runs the
     * refresh, so actions inside a reply row can reload the whole page.
     */
    ShopReportCommentAdapter adapter;


    /**
     * Comment id, used both for loading details and for the like request.
     */
    String id;
    /**
     * Sent as the countid request parameter.
     */
    String contentid;

    CircleImageView ivtx;
    TextView tvPhone;
    TextView tvTime;
    TextView tvComment;
    RatingBar ratingBar;

    ImageView ivzan;
    TextView tvzan;
    LinearLayout lintop;
    RecyclerView photosshow;


    /**
     * 1-based page of replies. It is reset by refresh, raised by load-more, and lowered again when
     * a later page fails.
     */
    int page = 1;
    /**
     * Number of replies requested per page.
     */
    int size = 10;
    /**
     * The most recently parsed detail response, from any page. zan reads and updates the like
     * state and count stored in it.
     */
    ShopRportCommentPojo pojo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_report_comment);
        intoView();
        intoDate();
        intoLisener();
        // autoRefresh drives onRefresh, so the first load takes the same path as a manual pull:
        // page 1, then intoNet.
        replace.autoRefresh();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        recycler = findViewById(R.id.recycler);
        replace = findViewById(R.id.replace);

        ivtx = findViewById(R.id.ivtx);
        tvPhone = findViewById(R.id.tvPhone);
        tvTime = findViewById(R.id.tvTime);

        tvzan = findViewById(R.id.tvzan);

        lintop = findViewById(R.id.lintop);
        photosshow = findViewById(R.id.photosshow);

        ivzan = findViewById(R.id.ivzan);

        ratingBar = findViewById(R.id.ratingBar);
        tvComment= findViewById(R.id.tvComment);

        // The star rating only displays the score and cannot be changed by the user.
        ratingBar.setmClickable(false);


    }

    private void intoLisener() {

        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh always restarts from page 1, so the callback rebuilds the header and
                // replaces the replies.
                page = 1;
                intoNet();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raises the page before requesting. For example, page 1 becomes 2, and only
                // replies are appended.
                page++;
                intoNet();
            }
        });


        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    private void intoDate() {
        // The refresh header is a material-style spinner with the bezier wave turned off. The
        // footer handles load-more.
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        contentid = intent.getStringExtra("contentid");
        adapter = new ShopReportCommentAdapter(getActivity(), new ArrayList<>(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any click reported by the adapter reloads from page 1 through the same refresh
                // path.
                replace.autoRefresh();
            }
        }, id);
        recycler.setAdapter(adapter);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    void intoNet() {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        // The key is countid while the value comes from the contentid extra. The server receives
        // it under that key.
        map.put("countid", contentid);

        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");

        OkGo.<String>post(API.getappgoodscommentinfo).tag(this).params(map).execute(new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                // Assigned on every response, including failed and later-page ones, so pojo always
                // reflects the latest reply.
                pojo = JSON.parseObject(response.body(), ShopRportCommentPojo.class);


                if (pojo.getCode().equals("200")) {
                    // Only page 1 rebuilds the header and replaces the reply list. Later pages go
                    // straight to addDate.
                    if (page == 1) {
                        adapter.upDate(pojo.getRes().getChildcommentlist());
                        // An islike value of 1 shows the blue like icon. Any other value shows the
                        // gray one.
                        if (pojo.getRes().getIslike() == 1) {
                            Glide.with(getContext()).load(R.mipmap.sd_zan_blue).into(ivzan);
                        } else {
                            Glide.with(getContext()).load(R.mipmap.sd_zan_gray).into(ivzan);
                        }
                        // The avatar is cropped to a circle. The same default head image covers
                        // loading, a null path and a load failure.
                        RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_null).fallback(R.mipmap.head_null).error(R.mipmap.head_null);
                        Glide.with(getContext()).load(pojo.getRes().getHeadimgpath()).apply(options).into(ivtx);
                        tvzan.setText(pojo.getRes().getIslikecount() + "");

                        tvComment.setText((MyTextUtils.isEmpty(pojo.getRes().getContent()) ? "" : pojo.getRes().getContent()) + "");

                        // The like click is attached only after a successful page-1 load, so zan
                        // always finds a parsed pojo.
                        lintop.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                zan();
                            }
                        });

                        try {
                            // The score arrives as a string. If it cannot be parsed, the exception
                            // is caught and the stars keep their previous value.
                            ratingBar.setStar(Float.valueOf(pojo.getRes().getScore()));
                        } catch (Exception e) {
                        }
                        tvTime.setText(pojo.getRes().getCreatetime());
                        if (MyTextUtils.isEmpty(pojo.getRes().getImglist())) {
                            photosshow.setVisibility(View.GONE);
                        } else {
                            List<String> ls = new ArrayList<>();
                            // The image list is comma-separated. A value made only of commas
                            // splits into zero elements, because split drops trailing empty
                            // strings, and the grid is then hidden.
                            String[] s = pojo.getRes().getImglist().split(",");
                            for (String string : s) {
                                ls.add(string);
                            }
                            if (ls.size() > 0) {
                                photosshow.setAdapter(new CommentPhotosAdapter(getActivity(), ls));

                                // Grid column count: one image uses 1 column, two or four use 2 so
                                // they form a row or a square, and any other count uses 3. For
                                // example, 5 images show in 3 columns.
                                int x = 1;
                                if (ls.size() > 1) {
                                    if (ls.size() == 2 || ls.size() == 4) {
                                        x = 2;
                                    } else {
                                        x = 3;
                                    }
                                }
                                photosshow.setLayoutManager(new GridLayoutManager(getActivity(), x));

                                photosshow.setVisibility(View.VISIBLE);
                            } else {
                                photosshow.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        adapter.addDate(pojo.getRes().getChildcommentlist());
                    }
                } else {
                    // Keeps page from passing a page that failed, so the next load-more asks for
                    // it again. Page 1 stays at 1.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(ShopReportCommentActivity.this, pojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
                // Stops both the refresh and load-more indicators whether the server code was 200
                // or not.
                finishload();
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Clears the indicators before showing the error. A 500 status maps to the
                // server-error text, and anything else maps to the network-error text.
                finishload();
                if (page > 1) {
                    page--;
                }
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    private void finishload() {
        try {
            // Both indicators are finished because this is called after a refresh as well as after
            // a load-more.
            replace.finishRefresh();
            replace.finishLoadMore();
        } catch (Exception e) {
        }
    }


    /**
     * Toggles the like. It sends islike 1 when the stored state is 0, and 0 otherwise. Only after
     * the server returns 200 does it flip the cached state, the icon and the count. Example: count
     * 5, not liked, then count 6, liked. Exceptions while building or handling the request are
     * caught and ignored.
     */
    private void zan() {
        Map<String, String> map = new HashMap<>();
        try {

            map.put("id", id);
            map.put("islike", pojo.getRes().getIslike() == 0 ? 1 + "" : 0 + "");
            // The loading indicator is shown before the request. Both the success and error
            // callbacks dismiss it.
            showLoading();
            OkGo.<String>post(API.addappgoodscommentlike).tag(this).params(map).execute(new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {

                    try {

                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        dismissLoading();

                        if (resultPojo.getCode().equals("200")) {


                            // The cached state is checked again here to choose the new icon, and
                            // the count is adjusted by exactly one in the matching direction.
                            if (pojo.getRes().getIslike() == 0) {
                                Glide.with(getContext()).load(R.mipmap.sd_zan_blue).into(ivzan);
                                pojo.getRes().setIslikecount(pojo.getRes().getIslikecount() + 1);

                                pojo.getRes().setIslike(1);
                            } else {
                                Glide.with(getContext()).load(R.mipmap.sd_zan_gray).into(ivzan);
                                pojo.getRes().setIslikecount(pojo.getRes().getIslikecount() - 1);

                                pojo.getRes().setIslike(0);
                            }
                            tvzan.setText(pojo.getRes().getIslikecount() + "");

                        } else {

                            // A non-200 code shows the server message, after passing it through
                            // MyTextUtils.getNotNullString.
                            Toast.makeText(getContext(), MyTextUtils.getNotNullString(resultPojo.getMsg()), Toast.LENGTH_SHORT).show();

                        }
                    } catch (Exception e) {


                    }


                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    // On error the indicator is dismissed, and the like state and count stay as
                    // they were.
                    dismissLoading();

                }
            });

        } catch (Exception e) {
        }
    }

    @Override
    public String getActivityName() {
        // Fixed Chinese label returned for this comment-detail screen.
        return "评论详情页面";
    }
}
