/*
 * Shows a school's overall score and a paginated list of user comments, and lets the user post a
 * comment built from preset phrases plus a star rating. onCreate reads the school id from the
 * arguments. onCreateView binds the views, builds the comment adapter and refresh layout, prepares
 * the bottom-sheet dialog and wires the comment button. onStart starts one automatic refresh,
 * which resets pageindex to 1 so getComment replaces the list. Each load-more appends the next
 * page, and pageindex advances only after a successful response. Submitting posts the chosen
 * phrases with the score and the anonymous flag and refreshes on success; all requests are tagged
 * with the fragment and cancelled in onDestroyView.
 */
package com.prilatro.main.home;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.pojo.SchoolCommentsPojo;
import com.prilatro.pojo.SchoolCommonWordPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SchoolDetailFragment04 extends BaseFragmentByAll {

    @BindView(R.id.tvzfbjx)
    TextView tvzfbjx;
    @BindView(R.id.tvyhpj)
    TextView tvyhpj;
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    Unbinder unbinder;
    SchoolCommentAdapter schoolCommentAdapter;
    /**
     * Shared by reference with the comment adapter and cleared on every view creation.
     */
    List<CommentlistBean> list = new ArrayList<>();
    /**
     * One-based number of the next page to request; the refresh listener resets it to 1 and each
     * successful response increments it.
     */
    int pageindex = 1;
    @BindView(R.id.ivComment)
    ImageView ivComment;
    Dialog dialog;
    /**
     * While true, the next onStart starts an automatic refresh and clears the flag. onCreateView
     * and the adapter's callback set it back to true.
     */
    boolean canreplace = true;
    static SchoolDetailFragment04 fragment;
    /**
     * Star rating chosen in the dialog, sent by submit; it starts at 5 to match the dialog's
     * initial star count.
     */
    float score = 5;
    /**
     * The empty string means not set. A value given before the view exists is stored here and
     * passed to the adapter in onCreateView.
     */
    String stadiumid = "";
    /**
     * School id sent as "id" by both getComment and submit; it comes from the arguments or from
     * setId.
     */
    String id;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires an arguments bundle; a fragment created without one fails here.
        id = getArguments().getString("id");
        real = false;
    }

    /**
     * True from the end of onCreateView until onCreate or onDestroy. getComment runs when this is
     * true or when id is non-null.
     */
    boolean real = false;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_home_school_detail_fragment04, null, false);
        // These resets are needed because the fragment can outlive its views: each new view starts
        // with a default score of 5, an empty list and a pending automatic refresh.
        score = 5;
        unbinder = ButterKnife.bind(this, view);
        canreplace = true;
        list.clear();
        // The overall rating bar only displays the school score and cannot be changed by touch.
        ratingBar.setmClickable(false);
        // The adapter's callback re-arms the refresh for the next onStart, and a null view
        // argument starts a refresh right away.
        schoolCommentAdapter = new SchoolCommentAdapter(((BaseActivity) getActivity()), R.layout.sd_home_school_detail_fragment04_item, list, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                canreplace = true;
                if (v == null) {
                    refreshLayout.autoRefresh();
                }
            }
        });
        if (!stadiumid.equals(""))
            schoolCommentAdapter.setStadiumid(stadiumid);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(schoolCommentAdapter);
        refreshLayout.setRefreshHeader(new MaterialHeader(getActivity()).setShowBezierWave(false).setSize(1));
        refreshLayout.setRefreshFooter(new ClassicsFooter(getContext()));
        // A pull-to-refresh resets to page 1, so the response replaces the list instead of
        // appending to it.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                pageindex = 1;
                getComment();
            }
        });
        // Load-more leaves pageindex alone; it already points past the last page loaded
        // successfully.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                getComment();
            }
        });
        // loadMessage creates the dialog field that the comment button shows, and starts the
        // request for the preset phrases.
        loadMessage();
        loadImComing();
        real = true;
        MyTextUtils.isEmpty(id);

        return view;
    }

    private void loadImComing() {
        ivComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // If the real-name check returns false the dialog stays hidden. An exception
                    // from the cast or the check is swallowed, and the dialog is then still shown.
                    if (!((BaseActivity) getActivity()).Isrealauth(true, "热心评论行为好，实名认证要做到")) {
                        return;
                    }
                } catch (Exception e) {

                }
                dialog.show();
            }
        });
    }

    /**
     * 初始化常用评语
     */
    void intoMessageAdapter(SchoolDetailFragment04_CommAdapter schoolDetailFragment04_commAdapter) {
        // Fetches the preset phrases. On code "200", upDate replaces the adapter's items and
        // clears any selection; otherwise the server message is shown in a toast.
        OkGo.<String>post(API.appschoolcommonword)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SchoolCommonWordPojo schoolCommonWordPojo = JSONObject.parseObject(response.body(), SchoolCommonWordPojo.class);
                        if (schoolCommonWordPojo.getCode().equals("200")) {
                            schoolDetailFragment04_commAdapter.upDate(schoolCommonWordPojo.getRes());
                        } else {
                            Toast.makeText(getActivity(), "" + schoolCommonWordPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 shows the server-error string; any other failure shows the
                        // network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * 常用评语
     */
    private void loadMessage() {
        // Builds the bottom-sheet comment dialog once per view creation from school_comlayout.
        RelativeLayout layout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.school_comlayout, null);
        TextView no_name = layout.findViewById(R.id.no_name);
        CheckBox no_name_check = layout.findViewById(R.id.no_name_check);
        // Tapping the label toggles the anonymous checkbox, so the label works as part of the
        // checkbox.
        no_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                no_name_check.setChecked(!no_name_check.isChecked());
            }
        });
        // The selection is capped at 4 phrases, and the 2-column grid below lays them out.
        SchoolDetailFragment04_CommAdapter schoolDetailFragment04_commAdapter = new SchoolDetailFragment04_CommAdapter(new ArrayList<SchoolCommonWordPojo.ResBean>(), getContext(), 4);
        intoMessageAdapter(schoolDetailFragment04_commAdapter);
        RecyclerView recycler = layout.findViewById(R.id.recycler);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recycler.setLayoutManager(gridLayoutManager);
        recycler.setAdapter(schoolDetailFragment04_commAdapter);
        layout.setMinimumWidth(getActivity().getWindowManager().getDefaultDisplay().getWidth());
        // The integer division runs first: for a 1920-pixel-high display, 1920 / 5 = 384, and 384
        // * 2 = 768 pixels minimum height.
        recycler.setMinimumHeight(getActivity().getWindowManager().getDefaultDisplay().getHeight() / 5 * 2);
        dialog = new Dialog(getActivity(), R.style.ActionSheetDialogStyle);
        dialog.setContentView(layout);
        Window window = dialog.getWindow();
        // Anchors the dialog to the bottom edge with zero x and y offsets.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        params.x = 0;
        params.y = 0;
        window.setAttributes(params);
        View cancel = layout.findViewById(R.id.cancel);
        View tvSubmit = layout.findViewById(R.id.tvSubmit);
        View.OnClickListener click1 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };
        window.setAttributes(params);
        WindowManager m = getActivity().getWindowManager();
        Display d = m.getDefaultDisplay();
        // Sets the dialog window width to the display width so the sheet spans the full screen.
        WindowManager.LayoutParams d1 = dialog.getWindow().getAttributes();
        d1.width = d.getWidth();
        dialog.getWindow().setAttributes(d1);
        RatingBar star = layout.findViewById(R.id.star);
        cancel.setOnClickListener(click1);
        star.setStar(5);
        // Each star change is written to the score field, which the submit click reads when it
        // posts.
        star.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float ratingCount) {
                score = ratingCount;
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posting needs at least one selected phrase. The labels are read before the
                // dialog is dismissed, and then they are joined and sent.
                if (schoolDetailFragment04_commAdapter.getNow() > 0) {
                    List<String> labels = schoolDetailFragment04_commAdapter.getLabels();
                    click1.onClick(v);
                    ReportComming(no_name_check.isChecked(), labels);
                } else {
                    Toast.makeText(getContext(), "请至少选择一个", Toast.LENGTH_SHORT).show();
                }
            }
        });
    };

    /**
     * Joins the labels with commas, with no leading comma: ["A", "B", "C"] becomes "A,B,C". It
     * then submits them with the current score and the anonymous flag.
     */
    private void ReportComming(boolean no_name, List<String> list) {
        StringBuffer stringBuffer = new StringBuffer();
        for (int i = 0; i < list.size(); i++) {
            if (i == 0)
                stringBuffer.append(list.get(i));
            else
                stringBuffer.append("," + list.get(i));
        }
        submit(stringBuffer.toString(), score, no_name);
    }

    /**
     * Forwards the id to the adapter if it exists and stores it for adapters built later;
     * onDestroyView clears the stored value.
     */
    public void setStadiumid(String stadiumid) {
        if (schoolCommentAdapter != null)
            schoolCommentAdapter.setStadiumid(stadiumid);
        this.stadiumid = stadiumid;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshes at most once per arming of canreplace. autoRefresh fires the refresh listener,
        // which resets the page to 1 and calls getComment.
        if (canreplace) {
            canreplace = false;
            refreshLayout.autoRefresh();
        }
    }

    /**
     * Stores the id and loads the comments at once, using whatever page pageindex currently holds.
     */
    public void setId(String id) {
        this.id = id;
        getComment();
    }

    private void getComment() {
        if (id != null || real) {
            Map<String, String> stringStringMap = new HashMap<>();
            // Requests pages of 10 comments, numbered from 1.
            stringStringMap.put("pageNumber", pageindex + "");
            stringStringMap.put("pageCount", "10");
            stringStringMap.put("id", id);
            OkGo.<String>post(API.apiSchoolComments2)
                    .tag(this)
                    .params(stringStringMap)
                    .execute(new MyStringCallback() {
                        @Override
                        public void onloadonSuccess(Response<String> response) {
                            try {
                                // Ends whichever refresh or load-more animation is running. The
                                // try covers the case where the layout is already unbound.
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            } catch (Exception e) {
                            }
                            SchoolCommentsPojo schoolCommentsPojo = JSON.parseObject(response.body(), SchoolCommentsPojo.class);
                            if (schoolCommentsPojo.getCode().equals("200")) {
                                try {
                                    // The score arrives as a string. If it does not parse as a
                                    // float, the exception is caught and the list update and the
                                    // page increment are both skipped.
                                    ratingBar.setStar(Float.parseFloat(schoolCommentsPojo.getRes().getSchoolscre()));
                                    tvzfbjx.setText(schoolCommentsPojo.getRes().getSchoolscre() + "分");
                                    tvyhpj.setText("用户评价（" + schoolCommentsPojo.getSize() + ")");
                                    // Page 1 replaces the adapter's data and later pages append to
                                    // it. pageindex advances only here, so a failed load-more asks
                                    // for the same page again.
                                    if (pageindex == 1) {
                                        schoolCommentAdapter.upDate(schoolCommentsPojo.getRes().getCommentlist());
                                    } else {
                                        schoolCommentAdapter.addDate(schoolCommentsPojo.getRes().getCommentlist());
                                    }
                                    pageindex++;
                                } catch (Exception e) {

                                }
                            }
                        }

                        @Override
                        public void onError(Response<String> response) {
                            super.onError(response);
                            try {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                            } catch (Exception e) {

                            }
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels in-flight requests tagged with this fragment so their callbacks do not touch
        // views that are about to be unbound.
        OkGo.getInstance().cancelTag(this);
        unbinder.unbind();
        stadiumid = "";
    }

    /**
     * The score is sent as the float's string form (for example 4.0 becomes "4.0"), and anonymous
     * is sent as "1" or "0".
     */
    private void submit(String content, float score, boolean anonymous) {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("id", id);
        params.put("score", score + "");
        if (anonymous) {
            params.put("anonymous", "1");
        } else {
            params.put("anonymous", "0");
        }
        OkGo.<String>post(API.addappschoolcommnet2)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (resultPojo.getCode().equals("200")) {
                            // A successful post refreshes from page 1, so the new comment appears.
                            refreshLayout.autoRefresh();
                        } else {
                            Toast.makeText(getActivity(), "" + resultPojo.getMsg(), Toast.LENGTH_SHORT).show();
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
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        real = false;

    }
}
