package com.prilatro.main.energyTree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.banner.GlideRoundImageLoader;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.main.energyTree.energyTreePojo.ReplaceArticleCommentListPojo;
import com.prilatro.main.energyTree.energyTreePojo.ReplaceArticleMorePojo;
import com.prilatro.myview.MyLinearLayoutManager;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 能量兑换文章详情
public class ReplaceArticleMoreActivity extends BaseActivity {
    LinearLayout linBack;
    TextView kc_num_tv, wasReplaceNum, userPower;
    SmartRefreshLayout replace;
    String id;
    Dialog dialog;
    int page;
    TextView nowreplace;
    View share;
    RecyclerView recycler;
    SubsamplingScaleImageView longImage;
    Banner banner;
    boolean havebig = false;
    int nowselectnum = 1;
    TextView moretitle, seeAll;
    ReplaceArticleMoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_replace_article_more);
        Utils.setWindowStatusBarColor(this, 0xffffffff);
        // The selected count starts at 1 before any view shows it.
        nowselectnum = 1;
        getIntentDate();
        intoView();
        // loadDialog must run before intolinsener. autoRefresh there leads to getArticleMessage,
        // which writes to the d_ dialog views and binds their listeners; those fields are null
        // until loadDialogView has run.
        loadDialog();
        loadDate();
        intolinsener();
    }


    private void getIntentDate() {
        // The article id comes only from the "id" extra and is sent unchanged to every request and
        // to the started screens.
        id = getIntent().getStringExtra("id");
    }

    private void loadDate() {
        havebig = false;
        // The list, footer, header and adapter are rebuilt here. havebig is reset with them, so
        // the next article load fetches the detail image again.
        recycler.setLayoutManager(new MyLinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false, false));

        replace.setRefreshFooter(new ClassicsFooter(ReplaceArticleMoreActivity.this));
        replace.setRefreshHeader(new MaterialHeader(getContext()).setShowBezierWave(false).setSize(1));
        adapter = new ReplaceArticleMoreAdapter(getActivity(),
                R.layout.sd_home_school_detail_fragment04_item,
                new ArrayList<>(),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A click routed through the adapter starts a full refresh of the article
                        // and the first comment page.
                        replace.autoRefresh();
                    }
                }, id);
        adapter.setStadiumid(id);
        recycler.setAdapter(adapter);
    }


    private void intolinsener() {
        //购买
        nowreplace.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception from dismissing or showing is swallowed, so the tap does nothing
                // instead of crashing.
                try {
                    dialog.dismiss();
                    dialog.show();
                } catch (Exception e) {
                }
            }
        });
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //加载更多
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is advanced before the request, so pageNumber names the page being fetched.
                page++;
                getStadiumsDetail();
            }
        });
        //刷新
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts comments at page 1 and reloads the article as well. Both
                // callbacks call finishRefresh, so whichever returns first ends the indicator.
                page = 1;
                getArticleMessage();
                getStadiumsDetail();
            }
        });

        // The first data load is triggered through the refresh gesture, so the listeners above
        // must already be set.
        replace.autoRefresh();
    }

    private void intoView() {
        linBack = findViewById(R.id.lin_back);
        banner = findViewById(R.id.banner);
        recycler = findViewById(R.id.recycler);
        longImage = findViewById(R.id.longimage);
        nowreplace = findViewById(R.id.nowreplace);
        share = findViewById(R.id.share);
        moretitle = findViewById(R.id.moretitle);
        replace = findViewById(R.id.replace);
        seeAll = findViewById(R.id.seeAll);
        kc_num_tv = findViewById(R.id.kc_num_tv);
        wasReplaceNum = findViewById(R.id.wasReplaceNum);
        userPower = findViewById(R.id.userPower);
    }

    /**
     * 获取评论列表
     */
    private void getStadiumsDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // Comments are fetched 10 per page. pageNumber starts at 1.
        map.put("pageCount", "10");
        map.put("pageNumber", "" + page);
        OkGo.<String>post(API.getappgoodscommentlist)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ReplaceArticleCommentListPojo pojo = JSON.parseObject(response.body(), ReplaceArticleCommentListPojo.class);
                        if (pojo.getCode().equals("200")) {
                            // Page 1 replaces the adapter list. Later pages are appended after it.
                            if (page == 1)
                                adapter.upDate(pojo.getRes().getCommentlist());
                            else
                                adapter.addDate(pojo.getRes().getCommentlist());
                        } else {
                            if (page > 1) {
                                page--;
                            }
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        // Both finish calls are made, because this one callback serves both the
                        // load-more and the refresh gesture.
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (page > 1) {
                            page--;
                        }
                        try {
                            if (response.code() == 500)
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error),
                                        Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error),
                                        Toast.LENGTH_SHORT).show();
                            replace.finishLoadMore();
                            replace.finishRefresh();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 获取文章信息
     */
    private void getArticleMessage() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkGo.<String>post(API.getgoodsinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        ReplaceArticleMorePojo pojo = JSON.parseObject(response.body(), ReplaceArticleMorePojo.class);
                        if (pojo.getCode().equals("200")) {
                            final List<String> list = new ArrayList<>();
                            if (!MyTextUtils.isEmpty(pojo.getRes().getImgpath())) {
                                // This drops Glide's in-memory bitmaps before the banner reloads,
                                // so refreshed images are not served from the memory cache.
                                Glide.get(getContext()).clearMemory();
                                // The image paths come as one comma-separated string, for example
                                // "a.jpg,b.jpg", which gives two banner pages. The first entry is
                                // later passed on as "img".
                                String[] images = pojo.getRes().getImgpath().split(",");
                                for (String item : images) {
                                    list.add(item);
                                }
                                banner.setImages(list)
                                        .setDelayTime(Config.bannertime)
                                        .setBannerAnimation(Transformer.Stack)
                                        .setImageLoader(new GlideRoundImageLoader())
                                        .start();
                                // The long detail image is requested only while havebig is false,
                                // so a pull-to-refresh keeps the image it already has. loadDate
                                // resets the flag, and it only becomes true once Glide delivers a
                                // resource.
                                if (!havebig) {
                                    RequestOptions requestOptions = new RequestOptions();
                                    // The bitmap is decoded at the server-given detail width and
                                    // height rather than at the view's size, so the scaling view
                                    // receives the full-size picture.
                                    requestOptions.override(pojo.getRes().getImgdetailwidth(), pojo.getRes().getImgdetailheight())
                                            .placeholder(R.mipmap.loadfileimg)
                                            .fallback(R.mipmap.loadfileimg)
                                            .error(R.mipmap.loadfileimg);
                                    Glide.with(getContext()).asBitmap().load(pojo.getRes().getImgdetailpath()).apply(requestOptions).into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                                            // The picture is asked for as a Bitmap (an animated one
                                            // gives its first frame), because SubsamplingScaleImageView
                                            // is fed a plain Bitmap here.
                                            Bitmap bitmap = resource;
                                            longImage.setImage(ImageSource.bitmap(bitmap));
                                            havebig = true;
                                        }
                                    });
                                }
                            } else
                                banner.setBackground(getResources().getDrawable(R.mipmap.loadfileimg));
                            seeAll.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getContext(), ReplaceArticleAllConnectActivity.class);
                                    intent.putExtra("id",id);
                                    startActivity(intent);
                                }
                            });
                            d_needpower.setText(pojo.getRes().getIntergral()+"g");
                            mini_kc.setText(MyTextUtils.isEmpty("" + pojo.getRes().getHasnum()) ? "库存：0件" : "库存：" + pojo.getRes().getHasnum() + "件");
                            // The dialog buttons are rebound on every successful article load,
                            // so they always read the latest pojo and replace the listeners
                            // from the previous refresh.
                            d_num_add.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The selection stays within 1..hasnum. With a stock of 0
                                    // or 1 the count cannot rise above 1.
                                    if (nowselectnum < pojo.getRes().getHasnum()) {
                                        nowselectnum += 1;
                                        changerSelectNum();
                                        try {
                                            // The price shown is count times the unit integral,
                                            // for example 3 × "50" gives "150g". If the integral
                                            // is not numeric, Integer.valueOf throws, and the
                                            // old text stays.
                                            d_needpower.setText(nowselectnum*(Integer.valueOf(pojo.getRes().getIntergral()))+"g");
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                            d_num_remove.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (nowselectnum > 1) {
                                        nowselectnum -= 1;
                                        changerSelectNum();
                                        try {
                                            d_needpower.setText(nowselectnum*(Integer.valueOf(pojo.getRes().getIntergral()))+"g");
                                        } catch (Exception e) {
                                        }
                                    }
                                }
                            });
                            // The confirm screen receives the count, the unit cost as an int
                            // and the stock as maxselect. Any exception while building the
                            // intent is swallowed, and then no navigation happens.
                            d_goreplace.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    try {
                                        Intent intent = new Intent(getContext(), ConfirmReplaceArticleActivity.class);
                                        intent.putExtra("id", id);
                                        intent.putExtra("nowselect", nowselectnum);
                                        intent.putExtra("img", list.isEmpty() ? null : list.get(0));
                                        intent.putExtra("needpower",Integer.valueOf(pojo.getRes().getIntergral()));
                                        intent.putExtra("name",pojo.getRes().getName());
                                        intent.putExtra("maxselect",pojo.getRes().getHasnum());

                                        startActivityForResult(intent, 1001);
                                    } catch (Exception e) {
                                    }
                                }
                            });
                            // The article fields are written whether or not any banner images were
                            // present.
                            kc_num_tv.setText(MyTextUtils.isEmpty("" + pojo.getRes().getNum()) ? "库存：0件" : "库存：" + pojo.getRes().getHasnum() + "件");
                            wasReplaceNum.setText(MyTextUtils.isEmpty("" + pojo.getRes().getConsumednum()) ? "已兑换0件" : "已兑换" + pojo.getRes().getConsumednum() + "件");
                            // This shows the article's own integral value with a "g" suffix.
                            userPower.setText(MyTextUtils.isEmpty("" + pojo.getRes().getIntergral()) ? "0g" : pojo.getRes().getIntergral()+"g");
                            moretitle.setText(MyTextUtils.isEmpty(pojo.getRes().getName()) ? "" : pojo.getRes().getName());

                            // The share listener captures this response's pojo, so the shared name
                            // and URL follow the most recent successful load.
                            final ShareBoardlistener mShareBoardlistener = new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, String share_media) {
                                    ShareParams shareParams = new ShareParams();
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareParams.setText(pojo.getRes().getName() + "的实物详情");//分享内容
                                    shareParams.setTitle("" + pojo.getRes().getName());
                                    shareParams.setUrl(pojo.getRes().getGoodsshareurl());
                                    shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                                    JShareInterface.share(share_media, shareParams, ShareUtils.getNorLisener(getActivity()));
                                }
                            };

                            share.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ShareBoard shareBoard = new ShareBoard(getActivity());
                                    List<String> list = JShareUtils.getShareNames();
                                    // When no share names come back, the board opens without
                                    // platforms. Otherwise the list needs at least two entries,
                                    // for indexes 0 and 1.
                                    if (list != null) {
                                        SnsPlatform wsp = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", list.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                                        SnsPlatform wftp = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", list.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);

                                        shareBoard.addPlatform(wsp);
                                        shareBoard.addPlatform(wftp);
                                    }
                                    shareBoard.setShareboardclickCallback(mShareBoardlistener);
                                    ShareParams shareParams = new ShareParams();
                                    shareParams.setUrl(pojo.getRes().getGoodsshareurl() + "");
                                    shareParams.setText(pojo.getRes().getName() + "的实物详情");//分享内容
                                    shareParams.setTitle("" + pojo.getRes().getName());
                                    shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
                                    shareParams.setShareType(Platform.SHARE_WEBPAGE);
                                    shareBoard.show();
                                }
                            });

                        } else
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        replace.finishLoadMore();
                        replace.finishRefresh();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            banner.setBackground(getResources().getDrawable(R.mipmap.loadfileimg));
                            replace.finishLoadMore();
                            replace.finishRefresh();
                            if (response.code() == 500)
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error),
                                        Toast.LENGTH_SHORT).show();
                            else
                                Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error),
                                        Toast.LENGTH_SHORT).show();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    private void changerSelectNum() {
        try {
            d_selectnum.setText("" + nowselectnum);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The bottom sheet is closed whenever the activity leaves the foreground, for example when
        // the confirm screen opens.
        dialog.dismiss();
    }

    /**
     * 加载弹窗内容
     */
    private void loadDialog() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.replace_article_more_bottom, null);
        // The minimum width and the window width are both set to the display width, so the sheet
        // spans the full screen at the bottom.
        view.setMinimumWidth(((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
        dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
        dialog.setContentView(view);
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // 新位置X坐标
        lp.y = 0; // 新位置Y坐标
        dialogWindow.setAttributes(lp);
        // This fills the d_ fields, so it has to come before d_cancel_mini gets its listener and
        // before changerSelectNum.
        loadDialogView(view);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        };

        d_cancel_mini.setOnClickListener(onClickListener);
        dialogWindow.setAttributes(lp);

        WindowManager wm = this.getActivity().getWindowManager();
        Display d = wm.getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
        p.width = d.getWidth(); // 宽度设置为全屏
        dialog.getWindow().setAttributes(p); // 设置生效
        // The dialog opens showing the current selection, which starts at 1.
        changerSelectNum();
    }

    TextView mini_kc, d_goreplace, d_needpower, d_selectnum;
    ImageView d_cancel_mini, d_mini_ic, d_num_remove, d_num_add;

    private void loadDialogView(View view) {
        d_cancel_mini = view.findViewById(R.id.cancel_mini);
        d_goreplace = view.findViewById(R.id.goreplace);
        mini_kc = view.findViewById(R.id.mini_kc);
        d_mini_ic = view.findViewById(R.id.mini_ic);
        d_needpower = view.findViewById(R.id.needpower);
        d_selectnum = view.findViewById(R.id.selectnum);
        d_num_remove = view.findViewById(R.id.num_remove);
        d_num_add = view.findViewById(R.id.num_add);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a confirmed exchange, the selection goes back to 1 and both requests run again, so
        // stock and exchanged counts are fetched anew.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            nowselectnum = 1;
            changerSelectNum();
            replace.autoRefresh();
        }

    }

    @Override
    public String getActivityName() {
        return "能量兑换详情页";
    }
}
