/*
 * Shows a match certificate as a background image from the server with a two-column grid of rows
 * over it, and saves it as a picture on request. onCreate runs four steps in order: find views,
 * read the "id" extra and attach the adapter, wire listeners, then post the id. On a "200" reply
 * the image URL goes through Glide, and only when it arrives are the rows filled, the drawing
 * cache rebuilt and errorMsg cleared. errorMsg is the state the network callbacks and the download
 * button share: while it is non-empty a tap shows its text instead of saving.
 */
package com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchCertificatePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 赛事查看成绩单
 */
public class MatchCertificateActivity extends BaseActivity {
    View linBack;
    View down_btn;
    /**
     * The container whose rendered pixels are saved as the certificate image; it also receives the
     * downloaded background.
     */
    View certificate_f;
    RecyclerView recycler;
    /**
     * Empty means the certificate is ready to save; any other value is the text shown when
     * download is tapped.
     */
    String errorMsg;
    String id;
    //适配器
    CertificateItemAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_certificate);
        // The order is required: intoDate and intoLiener use views found here, and intoNet sends
        // the id read in intoDate.
        intoView();
        intoDate();
        intoLiener();
        intoNet();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        down_btn = findViewById(R.id.down_btn);
        certificate_f = findViewById(R.id.certificate_f);
        recycler = findViewById(R.id.recycler);
    }

    private void intoDate() {
        id = getIntent().getStringExtra("id");
        //适配器
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter = new CertificateItemAdapter();
        recycler.setAdapter(adapter);
        // Starts non-empty so a download tap before the background arrives shows this text instead
        // of saving a blank view.
        errorMsg = "奖状加载中";
    }

    private void intoLiener() {
        //只有布局加载完成后，才能保存图片，所以此处应监听
        certificate_f.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // The listener removes itself so the drawing cache is built once, after
                        // the first layout pass, and not on every later pass.
                        certificate_f.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        certificate_f.setDrawingCacheEnabled(true);
                        certificate_f.buildDrawingCache();
                    }
                });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        down_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving requires a login; when the check fails nothing else happens.
                if (!LoginUtils.haveLogin(getActivity(), true)) {
                    return;
                }
                // An empty errorMsg is only reached after the background image loaded.
                if(MyTextUtils.isEmpty(errorMsg)){
                    // Any exception while turning the view into a bitmap or saving it ends in a
                    // retry toast rather than a crash.
                    try {
                        //保存图片
                        PicUtils.saveBitmap(PicUtils.view2Bitmap(certificate_f), "matchCertificate", getActivity(), true);
                    } catch (Exception e) {
                        Toast.makeText(getActivity(), "请稍后再试", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void intoNet() {
        // Paired with dismissLoading in onFinish, which runs after both success and error.
        showLoading();
        Map<String, String> params = new HashMap<>();
        params.put("id", id);
        OkGo.<String>post(API.appgetmatchachievementpicture).tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchCertificatePojo pojo = JSON.parseObject(response.body(), MatchCertificatePojo.class);
                        // The reply code is compared as the string "200".
                        if ("200".equals(pojo.getCode())) {
                            //背景
                            Glide.with(getContext()).load(pojo.getRes().getImgpath()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    // Rows are filled only once the background arrives, so a
                                    // failed image load leaves the grid empty.
                                    adapter.update(pojo.getRes().getData());
                                    certificate_f.setBackgroundDrawable(drawable);
                                    // The cache is rebuilt after the new background is set so the
                                    // saved bitmap includes it.
                                    certificate_f.setDrawingCacheEnabled(true);
                                    certificate_f.buildDrawingCache();
                                    errorMsg = "";
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // The grid stays empty and a download tap now shows this
                                    // failure text.
                                    errorMsg = "资源加载失败";
                                }
                            });
                        } else {
                            // The server message becomes the text shown on download; in the toast,
                            // "" + null would display "null".
                            errorMsg = pojo.getMsg();
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 shows the server-error string; every other failure code shows the
                        // network-error string.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        // A failed request leaves download showing this text.
                        errorMsg = "奖状加载失败";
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
        return "赛事查看成绩单页面";
    }

    //单项适配器
    public class CertificateItemAdapter extends RecyclerView.Adapter<BaseViewHolder>{
        List<MatchCertificatePojo.ResBean.DataBean> list = new ArrayList<>();

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_match_certificate,parent,false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TextView name_tv = holder.getView(R.id.name_tv);
            TextView name_en_tv = holder.getView(R.id.name_en_tv);
            TextView rank_tv = holder.getView(R.id.rank_tv);
            name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getChname()));
            name_en_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEnname()));
            rank_tv.setText(MyTextUtils.getNotNullString(list.get(position).getValue()));
            // The rank line is hidden when the row has no value.
            rank_tv.setVisibility(MyTextUtils.isEmpty(list.get(position).getValue())?View.GONE:View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return list==null?0:list.size();
        }

        /**
         * Clears and refills the list, then redraws every row; a null argument makes addAll throw
         * after the old rows are already cleared.
         */
        public void update(List<MatchCertificatePojo.ResBean.DataBean> datas){
            list.clear();
            list.addAll(datas);
            notifyDataSetChanged();
        }
    }
}
