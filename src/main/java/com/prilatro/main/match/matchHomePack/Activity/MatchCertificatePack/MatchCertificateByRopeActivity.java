/*
 * Shows a single match certificate: a background image from the server with four text fields over
 * it (name, number, time, group name), and saves it as a picture on request. onCreate finds views,
 * reads the "id" extra, wires listeners and posts the id. On a "200" reply Glide loads the image
 * URL, and its callback sets the background, fills the texts, clears errorMsg and calls
 * reloadViewSize. reloadViewSize scales the certificate and its text to the screen width, both at
 * once and again after the next layout pass. errorMsg gates the download button as the shared
 * state: a tap saves only while it is empty.
 */
package com.prilatro.main.match.matchHomePack.Activity.MatchCertificatePack;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.MatchCertificateByRopePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.utils.LoginUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 赛事查看成绩单(绳索)
 */
public class MatchCertificateByRopeActivity extends BaseActivity {
    View linBack;
    View down_btn;
    View certificate_f;
    /**
     * The four text views overlaid on the certificate; reloadText rescales each of them.
     */
    TextView number_tv;
    TextView name_tv;
    TextView distance_tv;
    TextView time_tv;
    /**
     * Empty means ready to save; otherwise it is the text a download tap shows.
     */
    String errorMsg;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_certificate_by_rope);
        intoView();
        intoDate();
        intoLiener();
        intoNet();
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        down_btn = findViewById(R.id.down_btn);
        certificate_f = findViewById(R.id.certificate_f);
        number_tv=findViewById(R.id.number_tv);
        name_tv=findViewById(R.id.name_tv);
        distance_tv=findViewById(R.id.distance_tv);
        time_tv=findViewById(R.id.time_tv);
    }

    private void intoDate() {
        id = getIntent().getStringExtra("id");
        // Non-empty from the start so download is refused until the background has loaded.
        errorMsg = "奖状加载中";
    }

    /**
     * 图片需要重新计算尺寸及文字尺寸
     */
    private void reloadViewSize(){
        try{
            // The factor is screen width over the view's measured width, e.g. a 1080-pixel screen
            // and a 720-pixel view give 1.5.
            float new_size = (float)getWindowManager().getDefaultDisplay().getWidth()/certificate_f.getMeasuredWidth();
            if(new_size>0){
                ViewGroup.LayoutParams params = certificate_f.getLayoutParams();
                // Width and height are multiplied by the factor, e.g. 300 by 1.5 gives 450; (int)
                // truncates fractions.
                params.width = (int)(params.width*new_size);
                params.height = (int)(params.height*new_size);
                certificate_f.setLayoutParams(params);
                reloadText(number_tv,new_size);
                reloadText(name_tv,new_size);
                reloadText(time_tv,new_size);
                reloadText(distance_tv,new_size);
            }
        }catch (Exception e){

        }
    }
    private void reloadText(TextView textView,float new_size){
        // Text size is set from the fixed base 15 (in sp), not the current size, so repeated calls
        // do not compound it.
        textView.setTextSize(15*new_size);
        // The cast requires each text view to sit directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams params1 = (ConstraintLayout.LayoutParams) textView.getLayoutParams();
        // Margins are multiplied from their current values, so each call with a factor other than
        // 1 scales them again.
        params1.setMargins((int)(params1.leftMargin*new_size)
                ,(int)(params1.topMargin*new_size)
                ,(int)(params1.rightMargin*new_size)
                ,(int)(params1.bottomMargin*new_size));
        textView.setLayoutParams(params1);
    }

    private void intoLiener() {
        //只有布局加载完成后，才能保存图片，所以此处应监听
        certificate_f.getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        // The listener removes itself so the drawing cache is built once, after
                        // the first layout.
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
                if(MyTextUtils.isEmpty(errorMsg)){
                    // Any exception while capturing or saving ends in a retry toast.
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
        OkGo.<String>post(API.appgetmatchachievementpicture2).tag(this)
                .params(params)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchCertificateByRopePojo pojo = JSON.parseObject(response.body(), MatchCertificateByRopePojo.class);
                        // The reply code is compared as the string "200".
                        if ("200".equals(pojo.getCode())) {
                            //背景
                            Glide.with(getContext()).load(pojo.getRes().getImgpath()).into(new SimpleTarget<Drawable>() {
                                @Override
                                public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                                    certificate_f.setBackgroundDrawable(drawable);
                                    // A new background and texts trigger a fresh layout, so this
                                    // one-shot listener rescales again once the real measured
                                    // width is known.
                                    certificate_f.getViewTreeObserver().
                                            addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                                public void onGlobalLayout() {
                                                    certificate_f.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                                    reloadViewSize();
                                                }
                                            });
                                    // The cache is rebuilt after the background is set so the
                                    // saved picture includes it.
                                    certificate_f.setDrawingCacheEnabled(true);
                                    certificate_f.buildDrawingCache();
                                    errorMsg = "";
                                    //文字
                                    name_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getName()));
                                    number_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getNo()));
                                    time_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getHour()));
                                    distance_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getGroupname()));

                                    // Scales at once with the current measured width; after the
                                    // first scaling makes the view as wide as the screen, the
                                    // listener's later call gets a factor near 1.
                                    reloadViewSize();
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A download tap now shows this failure text.
                                    errorMsg = "资源加载失败";
                                }
                            });
                        } else {
                            // An empty server message falls back to a fixed failure text, so
                            // errorMsg stays non-empty and download stays blocked.
                            errorMsg = MyTextUtils.isEmpty(pojo.getMsg()) ? "奖状加载失败" : pojo.getMsg();
                            // The toast shows the raw message; "" + null would display "null".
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
                        // After a failed request a download tap shows this text.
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
}
