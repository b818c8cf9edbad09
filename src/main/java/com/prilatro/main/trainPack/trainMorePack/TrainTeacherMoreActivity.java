/*
 * Shows one coach's profile: an image banner, avatar, name, book names, description, years of
 * work, sport tags and a list of trainings. onCreate binds the views with ButterKnife and lets the
 * layout draw under the status bar. It then reads the coach id from the Intent, sets up the list
 * and listeners, and requests the details directly; pull-to-refresh repeats the same request. A
 * successful response goes through initUI, which rebuilds each part of the screen from the parsed
 * object. Scrolling past the banner height swaps the top bar between a transparent and a white
 * style.
 */
package com.prilatro.main.trainPack.trainMorePack;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.banner.GlideImageLoader;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.home.TeacherStadiusAdapter;
import com.prilatro.main.trainPack.PojoPack.TrainTeacherMorePojo;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TrainTeacherMoreActivity extends BaseActivity {


    @BindView(R.id.navback_iv)
    ImageView navback_iv;
    @BindView(R.id.arryback_iv)
    ImageView arryback_iv;
    @BindView(R.id.lin_back)
    RelativeLayout linBack;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    TeacherStadiusAdapter teacherStadiusAdapter;
    @BindView(R.id.rl_top)
    RelativeLayout rlTop;
    @BindView(R.id.nsv)
    NestedScrollView nsv;
    @BindView(R.id.replace)
    SmartRefreshLayout replace;
    @BindView(R.id.iv_tx)
    CircleImageView ivtx;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tag_f)
    LinearLayout tag_f;
    /**
     * Banner height in pixels, used as the scroll offset at which the top bar changes style.
     */
    int bannerheight;
    @BindView(R.id.work_time_tv)
    TextView work_time_tv;
    @BindView(R.id.message_tv)
    TextView message_tv;
    @BindView(R.id.mini_message_tv)
    TextView mini_message_tv;
    @BindView(R.id.banner)
    Banner banner;
    /**
     * Assigned each time a response body is parsed, whatever its code.
     */
    TrainTeacherMorePojo teacherDetailPojo;
    String id;
    int pageindex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_teacher_detail);
        // The views must be bound before goneTitle and the listeners use them.
        ButterKnife.bind(this);
        goneTitle(rlTop, 1);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // From Android 6.0 the layout is made full screen and stable, so the content extends
        // behind the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        }
        id = getIntent().getStringExtra("id");
        intoDate();
        intoLisener();
        // The first load calls the request directly instead of starting a refresh.
        getTeacherDetail();
    }

    private void intoDate() {
        teacherStadiusAdapter = new TeacherStadiusAdapter(new ArrayList<>(), getContext());
        bannerheight = getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_200);
        recycler.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recycler.setAdapter(teacherStadiusAdapter);

    }

    private void intoLisener() {
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getTeacherDetail();
            }
        });
        //监听滑动Y的距离处理事件
        nsv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Past bannerheight the plain back icon is hidden, the arrow icon is shown and the
                // bar turns white; a scrollY of bannerheight or less restores the transparent bar.
                // The visibility checks make each change happen once per crossing. For example,
                // with bannerheight 600, scrolling from 590 to 610 switches once, and scrolling on
                // to 700 changes nothing.
                if (scrollY > bannerheight) {
                    if (navback_iv.getVisibility() == View.VISIBLE) {
                        navback_iv.setVisibility(View.GONE);
                        arryback_iv.setVisibility(View.VISIBLE);
                        rlTop.setBackgroundResource(com.selbetia.R.color.white);
                    }
                } else {
                    if (navback_iv.getVisibility() == View.GONE) {
                        navback_iv.setVisibility(View.VISIBLE);
                        arryback_iv.setVisibility(View.GONE);
                        rlTop.setBackground(null);
                    }
                }
            }
        });
    }


    private void getTeacherDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("teacherId", id);
        // Location and region come from values stored in Hawk, each falling back to a fixed
        // default when nothing is stored.
        map.put("lng", Hawk.get("lng", "117.719731"));
        map.put("lat", Hawk.get("lat", "39.011042"));
        map.put("regionid", Hawk.get("addressloc", "13"));
        OkGo.<String>post(API.appTeacherDetails)
                .tag(this)//
                .params(map)//
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body is dropped without parsing or a message.
                        if (MyTextUtils.isEmpty(response.body())) return;
                        teacherDetailPojo =
                                JSON.parseObject(response.body(), TrainTeacherMorePojo.class);
                        // Only code "200" fills the screen; any other code shows the server's msg
                        // as a toast.
                        if (teacherDetailPojo.getCode().equals("200")) {

                            initUI(teacherDetailPojo);
                        } else {
                            Toast.makeText(getContext(), "" + teacherDetailPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // HTTP 500 maps to the server-error text and everything else to the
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
                        try {
                            // Only the refresh indicator is closed, since no load-more listener is
                            // set here; any exception from it is ignored.
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }


    void initUI(TrainTeacherMorePojo teacherDetailPojo) {
        // A missing image list becomes empty so setImages always gets a list; the same list is
        // later handed to the preview.
        List<String> imgurls = teacherDetailPojo.getRes().getImgPathList() == null ? (new ArrayList<>()) : (teacherDetailPojo.getRes().getImgPathList());
        banner.setImages(imgurls)//设置轮播图
                .setDelayTime(Config.bannertime)//间隔时间
                .setBannerAnimation(Transformer.Stack)
                .setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul))
                .setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Tapping the banner opens a preview only when Utils.needBigBanner is set;
                        // otherwise the tap does nothing.
                        if (!Utils.needBigBanner) return;
                        // The preview is set up on the shared ImagePreview instance with the
                        // tapped index and all banner images before MyImagePreviewActivity starts.
                        // The folder name is the download picture path with the external storage
                        // root and its slash removed, so "<root>/a/b" becomes "a/b".
                        ImagePreview
                                .getInstance()
                                .setContext(getContext())
                                .setIndex(position)
                                .setFolderName(FileUtils.getDownPicPath(getContext()).replace(Environment.getExternalStorageDirectory() + "/", ""))
                                .setImageList(imgurls);
                        Intent intent = new Intent();
                        intent.setClass(getContext(), MyImagePreviewActivity.class);
                        startActivity(intent);
                    }
                })
                .start();
        mini_message_tv.setText(MyTextUtils.getNotNullString(teacherDetailPojo.getRes().getBooknames(), "暂无"));
        message_tv.setText(MyTextUtils.getNotNullString(teacherDetailPojo.getRes().getDescs(), "暂无"));
        // The avatar is cropped to 20-pixel rounded corners at 300 by 300 and uses the same image
        // for loading, a null URL and a failed load.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(20))
                .override(300, 300)
                .placeholder(R.mipmap.head_null)
                .fallback(R.mipmap.head_null)
                .error(R.mipmap.head_null);
        Glide.with(getContext())
                .load(teacherDetailPojo.getRes().getHeadimgpath())
                .apply(requestOptions)
                .into(ivtx);

        tvName.setText(teacherDetailPojo.getRes().getName());

        // Old tags are removed first so that a refresh does not add them a second time.
        tag_f.removeAllViews();
        if (teacherDetailPojo.getRes().getBetweenYM() != null) {
            // Here the unit, not the time string, gets the "暂无" fallback, the reverse of the coach
            // list rows.
            work_time_tv.setText("从业" + MyTextUtils.getNotNullString(teacherDetailPojo.getRes().getBetweenYM().getTimestr()) +
                    MyTextUtils.getNotNullString(teacherDetailPojo.getRes().getBetweenYM().getUnit(), "暂无"));
        } else {
            work_time_tv.setText("暂无");
        }
        //处理标签
        String tags = MyTextUtils.getNotNullString(teacherDetailPojo.getRes().getSportname());
        // A comma-separated value becomes one tag view per piece, with a spacer between the
        // pieces. String.split drops trailing empty pieces but keeps leading and middle ones. So
        // "a,,b" gives a, spacer, "暂无", spacer, b, while "a," gives just a.
        if (tags.contains(",")) {
            String[] taglist = tags.split(",");
            for (String tag : taglist) {
                TextView tv1 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.teacher_tag_tv, null);
                //插入一个空的view占位
                if (tag_f.getChildCount() > 0) {
                    View view = new View(getContext());
                    // The spacer is added before its layout params are read because addView gives
                    // it default params, while a new View has none. It ends up 10 pixels high and
                    // dp_6 wide.
                    tag_f.addView(view);
                    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                    layoutParams.height = 10;
                    layoutParams.width = getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_6);
                    view.setLayoutParams(layoutParams);
                }
                if (!tag.isEmpty()) {
                    tv1.setText(tag);
                    tag_f.addView(tv1);
                } else {
                    tv1.setText("暂无");
                    tag_f.addView(tv1);
                }
            }
        } else {
            // Without a comma the whole value becomes one tag, or "暂无" when it is empty.
            TextView tv1 = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.teacher_tag_tv, null);
            if (!tags.isEmpty()) {
                tv1.setText(tags);
                tag_f.addView(tv1);
            } else {
                tv1.setText("暂无");
                tag_f.addView(tv1);
            }
        }


        teacherStadiusAdapter.upDate(teacherDetailPojo.getRes().getTrainList());
    }


    @OnClick(R.id.lin_back)
    public void onViewClicked(View view) {
        // Only the back area is bound, and it closes the screen.
        switch (view.getId()) {
            case R.id.lin_back:
                finish();
                break;
        }
    }


    @Override
    public String getActivityName() {
        return "培训中查看教练详情页";
    }


}
