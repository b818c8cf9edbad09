/*
 * Drives a match broadcast screen: it loads the match's title data (banner image, banner colour,
 * class tree) from the greenDao cache or the network, then builds a three-level group / event /
 * sub-item picker in a SelectTopView and loads pages of videos for the chosen class into a
 * RecyclerView adapter. upDate is the single entry point, and it branches on whether level-one
 * options exist yet: if not, it fetches title data; if so, it fetches videos through
 * MajorBroadcastMainVideoModel. The selection lists and indices are changed on background threads
 * and read on the UI thread, so those accesses lock on the presenter instance. setScreenBtn must
 * be called before title data arrives, because loadTitlePojo uses screen_btn_mode without a null
 * check.
 */
package com.prilatro.main.majorMatchPack.Boradcast.Orther;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.MajorBroadcastTitlePojoDao;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.MajorBroadcastVideoPojoDao;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseApplication;
import com.prilatro.base.BaseCacheTimePojo;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastVideoBasePresenter;
import com.prilatro.main.majorMatchPack.Boradcast.Activity.MajorBroadcastRankActivity;
import com.prilatro.main.majorMatchPack.Boradcast.Activity.MajorBroadcastSearchActivity;
import com.prilatro.main.majorMatchPack.Boradcast.Adapter.MajorBroadcastMainVideoAdapter;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastClassPojo;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastTitlePojo;
import com.prilatro.main.majorMatchPack.Boradcast.Pojo.MajorBroadcastVideoPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.SelectPack.SelectTopView;
import com.prilatro.utils.CacheUtils;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MajorBroadcastMainPresenter extends BroadcastVideoBasePresenter {
    /**
     * Host screen, used for intents, resources, loading-dialog dismissal and runOnUiThread posts.
     */
    BaseActivity activity;
    /**
     * Replaced in the constructor by the "majormatchid" intent extra, which is the key for every
     * request and cache query here.
     */
    String majormatchid = "";
    String shareTitle = "";
    /**
     * Names for the level-one column; index-aligned with item1Select, and item1index is -1 while
     * nothing is chosen.
     */
    List<String> item1names = new ArrayList<>();
    List<MajorBroadcastClassPojo.ChildnodeBeanXXX> item1Select = new ArrayList<>();
    int item1index = -1;
    /**
     * Level-two names, index-aligned with item2Select; both are refilled whenever a level-one
     * entry is picked.
     */
    List<String> item2names = new ArrayList<>();
    List<MajorBroadcastClassPojo.ChildnodeBeanXXX.ChildnodeBeanXX> item2Select = new ArrayList<>();
    int item2index = -1;

    /**
     * Level-three names and ids are kept as two parallel lists, and getClassId reads the id at
     * item3index.
     */
    List<String> item3names = new ArrayList<>();
    List<String> item3ids = new ArrayList<>();
    int item3index = -1;
    SelectTopView screen_btn_mode;
    /**
     * Holds the paging state for the video list; getPage() decides whether a response replaces or
     * extends the adapter data.
     */
    MajorBroadcastMainVideoModel mainVideoModel;

    SmartRefreshLayout replace;
    View empty, top_white, top_mode;
    ImageView bg_iv;
    MajorBroadcastMainVideoAdapter adapter;
    /**
     * url is opened in the h5 page when under_tv is tapped and is set only through setUrl; itemid
     * filters the cached video rows.
     */
    String url, itemid;
    /**
     * A single callback instance is built lazily and shared by refresh and load-more requests.
     */
    MyStringCallback myStringCallback;
    /**
     * Taken from the title response and passed to the rank screen.
     */
    String rankBannerImg;
    View.OnClickListener clickListener;
    /**
     * The full class tree parsed from the title response; only one branch of it feeds the picker.
     */
    List<MajorBroadcastClassPojo> majorBroadcastClassPojo;

    /**
     * Builds the listener on first use, so every view that gets it shares one instance.
     */
    public View.OnClickListener getClickListener() {
        if (clickListener == null) {
            loadClickLisener();
        }
        return clickListener;
    }

    private void loadClickLisener() {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                switch (view.getId()) {
                    case R.id.see_list_btn:
                        // Reuses the host's own Intent object, so putExtra adds these extras to
                        // that intent and they stay on it after the rank screen opens.
                        Intent intent = activity.getIntent();
                        intent.putExtra("majormatchid", majormatchid);
                        intent.putExtra("rankBannerImg", rankBannerImg);
                        intent.setClass(activity, MajorBroadcastRankActivity.class);
                        activity.startActivity(intent);
                        break;
                    case R.id.under_tv:
                        // Without a url the tap does nothing.
                        if (!MyTextUtils.isEmpty(url))
                            ARouter.getInstance().build("/home/h5")
                                    .withInt("type", 1)
                                    .withString("url", "" + url)
                                    .withString("title", "")
                                    .withString("moretitle", "")
                                    .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
                        break;
                    // Both the image background and the back row act as the system back key.
                    case R.id.image_bg:
                    case R.id.linBack:
                        activity.onBackPressed();
                        break;
                   case R.id.search_bg:
                       // Same reuse of the host intent as the rank case, with the title text added
                       // for the search screen.
                       intent = getActivity().getIntent();
                       intent.putExtra("title", shareTitle);
                       intent.putExtra("majormatchid", majormatchid);
                       intent.setClass(activity, MajorBroadcastSearchActivity.class);
                       activity.startActivity(intent);
                   break;
                }
            }
        };

    }

    /**
     * majormatchid is read once here, so a later change to the intent extra does not reach this
     * presenter.
     */
    public MajorBroadcastMainPresenter(BaseActivity activity) {
        this.activity = activity;
        majormatchid = activity.getIntent().getStringExtra("majormatchid");
        mainVideoModel = new MajorBroadcastMainVideoModel(majormatchid, "");
    }

    /**
     * Shows placeholder colours and image until loadTitlePojo replaces them with the match's
     * banner data.
     */
    public void loadTitleMode(ImageView bg_iv, View top_white, View top_mode) {

        this.bg_iv = bg_iv;
        this.top_white = top_white;
        this.top_mode = top_mode;
        top_white.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
        top_mode.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
        bg_iv.setImageResource(R.mipmap.bigimage_nul);
    }

    /**
     * A label tap gives the tapped index, and the view's current column gives the level.
     */
    public void setScreenBtn(final SelectTopView screen_btn_mode, RecyclerView view) {
        this.screen_btn_mode = screen_btn_mode;
        screen_btn_mode.bindRecyclerView(view, new OnLabelClickListener() {
            @Override
            public void onClick(final int index, View v, final String data) {
                // The work runs off the UI thread because changerSelect may wait for the presenter
                // lock, which the title-loading thread can hold while rebuilding the lists.
                new Thread() {
                    @Override
                    public void run() {
                        super.run();
                        changerSelect(screen_btn_mode.getNowSelectItemIndex(), index);
                        reloadSelectView();
                    }
                }.start();
            }
        }, false, true, -1);
    }

    /**
     * Joins the chosen ids with commas, e.g. "g1,e4,s9", once all three levels are picked; until
     * then it returns "", which upDate still sends as the class id.
     */
    public synchronized String getClassId() {
        if (item1index >= 0 && item2index >= 0 && item3index >= 0) {
            return item1Select.get(item1index).getId() + "," + item2Select.get(item2index).getId() + "," + item3ids.get(item3index);
        }
        return "";
    }

    /**
     * The first call (no level-one options yet) loads title data; every later call reloads page
     * one of the videos for the current class id.
     */
    public void upDate(boolean cache) {
        if (isSelectEmpty()) {
            HashMap<String, String> data = new HashMap<>();
            data.put("majormatchid", majormatchid);
            List<MajorBroadcastTitlePojo> dbList = BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao()
                    .queryBuilder().where(MajorBroadcastTitlePojoDao.Properties.MajorMatchId.eq(majormatchid))
                    .list();

            // Goes to the network when cache is false, when no row exists for this match, when the
            // row has no cache time, or when CacheUtils.isClearHourCacheDao judges the stored time
            // too old.
            if (!cache || dbList == null || dbList.size() <= 0 || dbList.get(0).getCacheTimePojo() == null
                    || CacheUtils.isClearHourCacheDao(BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao(),
                    dbList.get(0).getCacheTimePojo().getCacheTime(), dbList.get(0))) {
                OkGo.<String>post(API.appGetMajorMatchInfo)
                        .tag(activity)
                        .params(data)
                        .execute(getMyTitleStringCallback());
            } else {
                // fromInternet is false, so cached data is not written back to the database.
                loadTitlePojo(dbList.get(0), false);
            }

        } else {
            if (empty != null)
                empty.setVisibility(View.GONE);
            // Reached only after level-one options exist; if the class id is still "", the request
            // is sent with an empty id.
            mainVideoModel.upDate(getMyStringCallback(), getClassId());
        }
    }

    /**
     * Each call returns a fresh callback instance, unlike getMyStringCallback.
     */
    public MyStringCallback getMyTitleStringCallback() {
        return new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                MajorBroadcastTitlePojo majorMatchMorePojo = JSON.parseObject(response.body(), MajorBroadcastTitlePojo.class);
                // The response code is compared as the string "200"; any other code shows the
                // server message and stops the loading indicators.
                if (majorMatchMorePojo.getCode().equals("200")) {
                    loadTitlePojo(majorMatchMorePojo, true);
                } else {
                    finishLoading();
                    Toast.makeText(getActivity(), "" + majorMatchMorePojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Toast and finishLoading failures are swallowed here, so a missing view or a
                // finished activity does not crash the error path.
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                    finishLoading();
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        };
    }

    /**
     * Applies banner image and colours on the calling thread, then rebuilds the level-one options
     * on a background thread, and finally stops the refresh indicators without waiting for that
     * thread.
     */
    public void loadTitlePojo(final MajorBroadcastTitlePojo majorMatchMorePojo, final boolean fromInternet) {

        rankBannerImg = majorMatchMorePojo.getRes().getMajormatchinfo().getOrderimgpath();
        if (bg_iv != null)
            Glide.with(activity).load(majorMatchMorePojo.getRes().getBannerpath())
                    .apply(GlideUtil.getVideoImage(0, R.mipmap.bigimage_nul)).into(bg_iv);

        if (top_white != null) {
            try {
                // A colour string that Color.parseColor rejects, such as an empty one, makes the
                // header fall back to colorPrimary.
                top_white.setBackgroundColor(Color.parseColor(MyTextUtils.getNotNullString(majorMatchMorePojo.getRes().getMajormatchinfo().getBannercolor())));
            } catch (Exception e) {
                top_white.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
            }
        }
        if (top_mode != null) {
            try {
                top_mode.setBackgroundColor(Color.parseColor(MyTextUtils.getNotNullString(majorMatchMorePojo.getRes().getMajormatchinfo().getBannercolor())));
            } catch (Exception e) {
                top_mode.setBackgroundColor(activity.getResources().getColor(com.baidu.ocr.ui.R.color.colorPrimary));
            }
        }
        synchronized (this) {
        // Header text is three comma-joined labels; each level shows its chosen name, or a prompt
        // to pick a group, event or sub-item while its index is -1.
        screen_btn_mode.setItems(new StringBuffer().append(item1index == -1 ? "请选组别" : item1names.get(item1index)).append(",")
                .append(item2index == -1 ? "请选项目" : item2names.get(item2index)).append(",")
                .append(item3index == -1 ? "请选分项" : item3names.get(item3index)).toString(), 3);
        }
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Holding the presenter lock for the whole rebuild makes changerSelect, getClassId
                // and reloadSelectView wait until the lists and indices are consistent again.
                synchronized (MajorBroadcastMainPresenter.this) {

                clearItems();
                // Resets the widget to three empty columns before new options exist.
                screen_btn_mode.getSllItems().clear();
                screen_btn_mode.getSllItems().add(new String[]{});
                screen_btn_mode.getSllItems().add(new String[]{});
                screen_btn_mode.getSllItems().add(new String[]{});
                try {
                    // Only the top-level node whose id equals the match's classid is expanded;
                    // e.g. with classid "7" and top nodes "5" and "7", only the children of "7"
                    // become level-one options.
                    if (!MyTextUtils.isEmpty(majorMatchMorePojo.getRes().getMajormatchclass())) {
                        String classidStr = majorMatchMorePojo.getRes().getMajormatchinfo().getClassid();

                        majorBroadcastClassPojo = JSON.parseArray(
                                majorMatchMorePojo.getRes().getMajormatchclass()
                                        .replaceAll("\"", "\""),
                                MajorBroadcastClassPojo.class);
                        for (int i = 0; i < majorBroadcastClassPojo.size(); i++) {
                            if (classidStr.equals(majorBroadcastClassPojo.get(i).getId()) && majorBroadcastClassPojo.get(i).getChildnode() != null) {
                                for (int j = 0; j < majorBroadcastClassPojo.get(i).getChildnode().size(); j++) {
                                    MajorBroadcastClassPojo.ChildnodeBeanXXX leverTwo = majorBroadcastClassPojo.get(i).getChildnode().get(j);
                                    item1Select.add(leverTwo);
                                    item1names.add(MyTextUtils.getNotNullString(leverTwo.getName()));
                                }

                            }
                        }

                    }
                } catch (Exception e) {

                }
                // Drops whatever selection the widget had bound to each of the three columns.
                screen_btn_mode.getBindItemSelect().put(0, null);
                screen_btn_mode.getBindItemSelect().put(1, null);
                screen_btn_mode.getBindItemSelect().put(2, null);

                // Only network data is cached, which also refreshes the stored cache time.
                if (fromInternet) {
                    saveToDao(majorMatchMorePojo);
                }
                // Indices are reset after the lists are rebuilt, because old indices may point
                // past the new lists.
                item1index = -1;
                item2index = -1;
                item3index = -1;

                reloadSelectView();

                // When options were found, a video load starts on the UI thread; no level is
                // picked yet, so the class id is "".
                if (!isSelectEmpty()) {
                    inMainThreadUpdate();
                }
                }

            }
        }.start();

        // Runs right after the thread starts, not after it finishes; the try covers a null replace
        // before loadReplace is called.
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
            activity.dismissLoading();
        } catch (Exception e) {
        }

    }

    /**
     * Replaces every cached title row for this match with the new one and stamps it with the
     * current time; any database error is ignored.
     */
    private void saveToDao(MajorBroadcastTitlePojo majorMatchMorePojo) {
        try {
            List<MajorBroadcastTitlePojo> olds = BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao().queryBuilder()
                    .where(MajorBroadcastTitlePojoDao.Properties.MajorMatchId.eq(majormatchid)).list();
            if (olds != null) {
                for (
                        int i = 0;
                        i < olds.size(); i++) {
                    BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao().delete(olds.get(i));
                }

            }
            majorMatchMorePojo.setMajorMatchId(majormatchid);
            BaseCacheTimePojo cacheTimePojo = new BaseCacheTimePojo();
            cacheTimePojo.setCacheTime(System.currentTimeMillis());
            majorMatchMorePojo.setCacheTimePojo(cacheTimePojo);
            BaseApplication.getmDaoSession().getMajorBroadcastTitlePojoDao().insert(majorMatchMorePojo);
        } catch (Exception e) {
        }
    }


    /**
     * The adapter is created once and reused, so binding a new RecyclerView keeps the loaded
     * items.
     */
    public void loadAdapter(RecyclerView videoList) {
        if (adapter == null)
            adapter = new MajorBroadcastMainVideoAdapter(new ArrayList<MajorBroadcastVideoPojo.ResBean>(), activity);
        videoList.setAdapter(adapter);

        videoList.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
    }

    /**
     * Pull-to-refresh calls upDate(false), which skips the title cache; load-more asks the model
     * for the next page with the current class id.
     */
    public void loadReplace(SmartRefreshLayout replace, View empty) {
        this.replace = replace;
        this.empty = empty;
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setRefreshHeader(new ClassicsHeader(getActivity()));
        replace.setRefreshFooter(new ClassicsFooter(getActivity()));
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                upDate(false);
            }
        });
        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                mainVideoModel.addDate(getMyStringCallback(), getClassId());
            }
        });
    }

    /**
     * True until loadTitlePojo has found level-one options; it stays true if the class tree fails
     * to parse or has no matching node.
     */
    public boolean isSelectEmpty() {
        return !(item1Select.size() > 0);
    }

    /**
     * Same condition under which getClassId returns a non-empty id.
     */
    public boolean isSelect() {
        return item1index != -1 && item2index != -1 && item3index != -1;
    }

    public MyStringCallback getMyStringCallback() {
        if (myStringCallback == null) {
            myStringCallback = new MyStringCallback() {
                @Override
                public void onloadonSuccess(Response<String> response) {
                    final MajorBroadcastVideoPojo updatePojo = JSON.parseObject(response.body(), MajorBroadcastVideoPojo.class);
                    if (updatePojo.getCode().equals("200")) {
                        try {
                            // Only a first-page response replaces the cached video rows, matched
                            // on both itemid and majormatchid; later pages are not stored.
                            if (mainVideoModel.getPage() == 1) {
                                List<MajorBroadcastVideoPojo> list = BaseApplication.getmDaoSession().getMajorBroadcastVideoPojoDao().queryBuilder()
                                        .where(MajorBroadcastVideoPojoDao.Properties.Schooltype.eq(itemid))
                                        .where(MajorBroadcastVideoPojoDao.Properties.Majormatchid.eq(majormatchid)).list();
                                if (list != null && list.size() > 0) {
                                    for (int i = 0; i < list.size(); i++) {
                                        BaseApplication.getmDaoSession().getMajorBroadcastVideoPojoDao().delete(list.get(i));
                                    }
                                }
                                updatePojo.setMajormatchid(majormatchid);
                                BaseApplication.getmDaoSession().insert(updatePojo);
                            }
                        } catch (Exception e) {

                        }

                        // Runs even if caching failed, because the try above swallows database
                        // errors.
                        loadPojo(updatePojo);
                    } else {
                        Toast.makeText(getActivity(), "" + updatePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        finishLoading();
                    }
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    try {
                        if (response.code() == 500) {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {
                    }
                    // Called outside the try, so indicators stop even if showing the toast fails.
                    finishLoading();
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            };
        }
        return myStringCallback;
    }

    /**
     * Stops both indicators and shows the empty view only when the adapter holds no items; a null
     * view or adapter is caught and ignored.
     */
    private void finishLoading() {
        try {
            replace.finishRefresh();
            replace.finishLoadMore();
            empty.setVisibility(getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
            activity.dismissLoading();
        } catch (Exception e) {

        }
    }

    /**
     * Builds the athlete name strings on a background thread, then hands the list to the adapter
     * on the UI thread.
     */
    private void loadPojo(final MajorBroadcastVideoPojo updatePojo) {
        if (updatePojo.getRes() != null) {
            new Thread() {
                @Override
                public void run() {
                    super.run();

                    try {

                        for (int i = 0; i < updatePojo.getRes().size(); i++) {
                            // Every incoming item starts with like set to 0.
                            updatePojo.getRes().get(i).setLike(0);
                            StringBuffer zhu = new StringBuffer();
                            StringBuffer chao = new StringBuffer();
                            if (updatePojo.getRes().get(i).getSporteridsarr() != null)
                                for (int j = 0; j < updatePojo.getRes().get(i).getSporteridsarr().size(); j++) {
                                    // The short name keeps the first three athletes and the long
                                    // one keeps all; e.g. A..E gives "A,B,C..." and "A,B,C,D,E",
                                    // while exactly three gives "A,B,C" with no ellipsis.
                                    if (j < 3) {
                                        zhu.append((zhu.length() == 0 ? "" : ",") + MyTextUtils.getNotNullString(updatePojo.getRes().get(i).getSporteridsarr().get(j).getName()));

                                    }
                                    chao.append((chao.length() == 0 ? "" : ",") + MyTextUtils.getNotNullString(updatePojo.getRes().get(i).getSporteridsarr().get(j).getName()));
                                }
                            if (updatePojo.getRes().get(i).getSporteridsarr() != null && updatePojo.getRes().get(i).getSporteridsarr().size() > 3)
                                zhu.append("...");
                            updatePojo.getRes().get(i).setPeopleName(zhu.toString());
                            updatePojo.getRes().get(i).setMorePeopleName(chao.toString());
                        }
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Page one replaces the adapter data; any other page appends.
                                    if (mainVideoModel.getPage() == 1) {
                                        adapter.upDate(updatePojo.getRes());
                                    } else {
                                        adapter.addDate(updatePojo.getRes());
                                    }
                                    finishLoading();
                                } catch (Exception e) {
                                    finishLoading();
                                }
                            }
                        });
                    } catch (Exception e) {
                        // Any failure while building names still stops the indicators, posted to
                        // the UI thread.
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    finishLoading();
                                }
                            });
                        } catch (Exception e2) {

                        }
                    }
                }
            }.start();

        } else {
            // A response without res still stops the indicators.
            finishLoading();
        }
    }

    /**
     * Clears the option lists but leaves the indices alone, so callers reset them; loadTitlePojo
     * does this right after clearing.
     */
    public void clearItems() {
        item1Select.clear();
        item1names.clear();
        item2Select.clear();
        item2names.clear();
        item3ids.clear();
        item3names.clear();
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same as onItemLike(index, 1).
     */
    public void onItemLike(int index) {
        onItemLike(index, 1);
    }

    public void onItemLike(int index, int isLike) {
        // Indices at or past the adapter's item count are ignored.
        if (adapter != null)
            if (adapter.getItemCount() > index)
                adapter.likeItem(index, isLike);
    }

    /**
     * Applies the adapter's play-count increment only when the index is below the item count.
     */
    public void onPlayAdd(int index) {
        if (adapter != null)
            if (adapter.getItemCount() > index)
                adapter.addPlay(index);
    }

    public MajorBroadcastMainVideoAdapter getAdapter() {
        return adapter;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<MajorBroadcastClassPojo> getMajorBroadcastClassPojo() {
        return majorBroadcastClassPojo;
    }

    // Applies a label click at the given level of the group / event / sub-item selection.
    private synchronized void changerSelect(int selectIndex, int index) {


        // The first switch falls through on purpose: a level-zero pick clears levels two and
        // three, a level-one pick clears only level three, and a level-two pick clears nothing.
        try {
            switch (selectIndex) {
                case 0:
                    item2Select.clear();
                    item2names.clear();
                    item2index = -1;
                    if (screen_btn_mode.getBindItemSelect().get(1) != null) {
                        screen_btn_mode.getBindItemSelect().get(1).setIndex(-1);
                    }
                case 1:
                    item3index = -1;
                    item3ids.clear();
                    item3names.clear();
                    if (screen_btn_mode.getBindItemSelect().get(2) != null) {
                        screen_btn_mode.getBindItemSelect().get(2).setIndex(-1);
                    }

            }

            switch (selectIndex) {
                case 0:
                    // Math.max maps -1 to 0, so a call with index -1 selects the first group; e.g.
                    // index -1 gives item1index 0.
                    item1index = Math.max(0, index);
                    MajorBroadcastClassPojo.ChildnodeBeanXXX data = item1Select.get(item1index);
                    if (data != null && data.getChildnode() != null && data.getChildnode().size() > 0) {
                        for (int col = 0; col < data.getChildnode().size(); col++) {
                            item2Select.add(data.getChildnode().get(col));
                            item2names.add(MyTextUtils.getNotNullString(data.getChildnode().get(col).getName()));
                        }
                    } else {
                        // A group with no children leaves level two empty; with index -1 the
                        // videos reload straight away.
                        if (index == -1)
                            inMainThreadUpdate();
                    }
                    break;
                case 1:
                    item2index = Math.max(0, index);
                    // Reads the event from item1Select's child list, which holds the same entries
                    // just copied into item2Select.
                    MajorBroadcastClassPojo.ChildnodeBeanXXX.ChildnodeBeanXX item = item1Select.get(item1index).getChildnode().get(item2index);
                    if (item != null && item.getChildnode() != null && item.getChildnode().size() > 0) {
                        for (int col = 0; col < item.getChildnode().size(); col++) {
                            item3ids.add(item.getChildnode().get(col).getId());
                            item3names.add(item.getChildnode().get(col).getName());
                        }
                    } else {
                        if (index == -1)
                            inMainThreadUpdate();
                    }
                    break;
            }
            switch (selectIndex) {

                // The level-three index is stored as given, -1 included, and the videos reload
                // right away.
                case 2:
                    item3index = index;
                    inMainThreadUpdate();
                    break;

            }
            // After a real pick at level zero or one, the next column opens on the UI thread; e.g.
            // picking group 2 calls clickTitleItem(1).
            if (selectIndex != 2 && index != -1 && activity != null && screen_btn_mode != null)
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        screen_btn_mode.clickTitleItem(selectIndex + 1);
                    }
                });
        } catch (Exception e) {

        }
    }

    /**
     * Lets background threads trigger upDate(false) on the UI thread; the empty view is hidden
     * first so it does not show while loading.
     */
    private void inMainThreadUpdate() {
        if (activity != null)
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (empty != null)
                        empty.setVisibility(View.GONE);
                    upDate(false);
                }
            });
    }

    /**
     * Rebuilds the three columns and the header text from the current lists; called from
     * background threads, runOnUiThread only queues the work, so the caller's lock is released
     * before this block takes it.
     */
    public void reloadSelectView() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                synchronized (MajorBroadcastMainPresenter.this) {
                try {
                    screen_btn_mode.getSllItems().clear();
                    // Copies each list into an array, so the widget keeps a snapshot that later
                    // list changes do not alter.
                    screen_btn_mode.getSllItems().add(item1names.toArray(new String[item1names.size()]));
                    screen_btn_mode.getSllItems().add(item2names.toArray(new String[item2names.size()]));
                    screen_btn_mode.getSllItems().add(item3names.toArray(new String[item3names.size()]));
                    screen_btn_mode.setItems(new StringBuffer().append(item1index == -1 ? "请选组别" : item1names.get(item1index)).append(",")
                            .append(item2index == -1 ? "请选项目" : item2names.get(item2index)).append(",")
                            .append(item3index == -1 ? "请选分项" : item3names.get(item3index)).toString(), 3);
                } catch (Exception e) {
                }
                }
            }
        });
    }

    public String getMajormatchid() {
        return majormatchid;
    }
}
