/*
 * Shows one match certificate: the id from the launching intent is posted to the server, the
 * returned image becomes the background of certificate_f, and the returned rows fill a two-column
 * grid drawn over it. A logged-in user can save the composed view as a gallery image. errorMsg is
 * the state shared by the network callbacks and the save button: it is non-empty while loading, is
 * cleared only when the image arrives, and holds a failure text otherwise. onCreate runs view
 * lookup, setup, listeners and then the request, so each callback finds the adapter and the id
 * already set.
 */
package com.prilatro.main.match.matchHomePack.Activity;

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
import com.selbetia.utils.FileUtils;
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

public class MatchCertificateActivity extends BaseActivity {
    View linBack;
    View down_btn;
    View certificate_f;
    RecyclerView recycler;
    CertificateItemAdapter adapter;
    /**
     * Empty means the certificate is ready to save; any other text is shown as a toast in place of
     * saving.
     */
    String errorMsg;
    /**
     * Read from the intent extra "id" in intoDate and sent as the only request parameter.
     */
    String id;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_certificate);
        // Views must be found before intoDate gives the recycler its layout manager and intoLiener
        // attaches listeners; intoNet goes last because its callbacks use the adapter and the id.
        intoView();
        intoDate();
        intoLiener();
        intoNet();
    }

    private void intoView() {
        linBack=findViewById(R.id.linBack);
        down_btn=findViewById(R.id.down_btn);
        certificate_f=findViewById(R.id.certificate_f);
        recycler=(RecyclerView) findViewById(R.id.recycler);
    }

    private void intoDate() {
        id=getIntent().getStringExtra("id");
        // Two columns, so items 0 and 1 share the first row, 2 and 3 the second, and so on.
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));
        adapter=new CertificateItemAdapter();
        recycler.setAdapter(adapter);
        // A non-empty placeholder, so tapping save before the load ends shows this text instead of
        // capturing an unfinished certificate.
        errorMsg="奖状加载中";
    }
    private void intoLiener() {
        // Runs once on the first layout, when the view has a size, and removes itself; the cache
        // is built again after the background image arrives.
        certificate_f.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                certificate_f.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                certificate_f.setDrawingCacheEnabled(true);
                certificate_f.buildDrawingCache();
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        down_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving is attempted only when LoginUtils.haveLogin returns true.
                if (LoginUtils.haveLogin(getActivity(),true)) {
                    if (MyTextUtils.isEmpty(errorMsg)) {
                        try {
                            // The bitmap is taken from certificate_f, so it includes the grid rows
                            // drawn over the background; an empty returned path counts as a failed
                            // save.
                            String downFilePath = FileUtils.saveImageToGallery(getActivity(), PicUtils.view2Bitmap(certificate_f));
                            if (MyTextUtils.isEmpty(downFilePath)) {
                                Toast.makeText(getActivity(), "保存失败，请检查权限", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), "已将图片保存到" + downFilePath, Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){
                            Toast.makeText(getActivity(), "请稍后再试", Toast.LENGTH_SHORT).show();

                        }
                    }else{
                        Toast.makeText(getContext(), errorMsg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }
    private void intoNet() {
        showLoading();
        Map<String,String> map=new HashMap<String,String>();
        map.put("id",id);
        // The request is tagged with this activity; the response is parsed with fastjson into
        // MatchCertificatePojo.
        OkGo.<String>post(API.appgetmatchachievementpicture).tag(this).params(map).execute(new MyStringCallback(getActivity()){
            @Override
            public void onloadonSuccess(Response<String> response) {
                MatchCertificatePojo  pojo=JSON.parseObject(response.body(),MatchCertificatePojo.class);
                // The code is compared as the string "200"; any other code keeps saving blocked
                // with the server message or a fallback text.
                if("200".equals(pojo.getCode())){
                    Glide.with(getContext())
                            .load(pojo.getRes().getImgpath())
                            .into(new SimpleTarget<Drawable>(){
                                @Override
                                public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                    // Rows are filled only once the image is ready, so text and
                                    // background appear together; if the image fails, the grid
                                    // stays empty.
                                    adapter.update(pojo.getRes().getData());
                                    certificate_f.setBackgroundDrawable(resource);
                                    // The drawing cache is rebuilt now that the background is set,
                                    // so the capture reflects the loaded image.
                                    certificate_f.setDrawingCacheEnabled(true);
                                    certificate_f.buildDrawingCache();
                                    // The only place errorMsg is cleared, and so the only path
                                    // that enables saving.
                                    errorMsg="";
                                }
                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    super.onLoadFailed(errorDrawable);
                                    // A failed image load keeps saving blocked even though the
                                    // request itself succeeded.
                                    errorMsg="资源加载失败";
                                }
                            });
                }else{
                    errorMsg=MyTextUtils.isEmpty(pojo.getMsg())?"奖状加载失败":pojo.getMsg();
                    Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 gets the server-error text and any other failure the network-error
                // text; both leave saving blocked.
                if( response.code()==500){
                    Toast.makeText(getContext(),""+getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(),""+getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
                errorMsg="奖状加载失败";
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Called after either outcome, so the loading indicator opened in intoNet is
                // closed on success and on error.
                dismissLoading();
            }
        });
    }


    /**
     * Inner class so it can inflate rows with the activity's context; its list starts empty until
     * update is called.
     */
    public class CertificateItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        List<MatchCertificatePojo.ResBean.DataBean>  list=new ArrayList<MatchCertificatePojo.ResBean.DataBean>();
        public CertificateItemAdapter() {
        }

        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
           return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_match_certificate,parent,false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            TextView name_tv=(TextView) holder.getView(R.id.name_tv);
            TextView name_en_tv=(TextView) holder.getView(R.id.name_en_tv);
            TextView message_tv=(TextView) holder.getView(R.id.message_tv);
            // getNotNullString keeps a null field from reaching setText.
            name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getChname()));
            name_en_tv.setText(MyTextUtils.getNotNullString(list.get(position).getEnname()));
            message_tv.setText(MyTextUtils.getNotNullString(list.get(position).getValue()));
            // A row whose value is empty collapses to just its two name lines.
            message_tv.setVisibility(MyTextUtils.isEmpty(list.get(position).getValue())?View.GONE:View.VISIBLE);
        }

        @Override
        public int getItemCount() {
            return list==null?0:list.size();
        }

            /**
             * Replaces the contents instead of appending, copying into the adapter's own list,
             * then redraws every row.
             */
            public void update(List<MatchCertificatePojo.ResBean.DataBean> list) {
            this.list.clear();
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public String getActivityName() {
        return "赛事查看成绩单页面";
    }
}
