/*
 * Drives the home-list banner row: a carousel of images from HomeMainBannerPojo items, plus a card
 * container and a top spacer that show only while images remain. upBannerDate filters the incoming
 * list through LoginUtils.getStudentModeBanner and stores it in res. It configures the Banner only
 * after intoView has captured the views, and intoView replays the stored res so data supplied
 * before binding still shows. Clicks look up the tapped position in res, with extra routing for
 * banners shown on the home screen.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.banner.GlideImageLoader;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.Config;
import com.prilatro.main.majorMatchPack.Activity.MajorMatchMoreActivity;
import com.prilatro.main.majorMatchPack.Boradcast.Activity.MajorBroadcastMainActivity;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainBannerPojo;
import com.prilatro.utils.LoginUtils;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class BannerBinderView extends BinderView {
    Banner banner;
    View banner_f, banner_card, top_view;
    /**
     * Filtered banner list shared by upBannerDate, intoView and the click listener; carousel
     * position n maps to res.get(n).
     */
    List<HomeMainBannerPojo> res;

    boolean bannerReportNet = false;

    /**
     * Passed negated as the second argument of getStudentModeBanner, and enables module-specific
     * routing for type "1" banners.
     */
    boolean fromHome = false;

    public boolean isFromHome() {
        return fromHome;
    }

    public void setFromHome(boolean fromHome) {
        this.fromHome = fromHome;
    }

    @Override
    public String getType() {
        return "BannerBinderView";
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_banner;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public void intoView(int position, BaseViewHolder holder, Activity activity) {
        banner = holder.getView(R.id.banner);
        banner_f = holder.getView(R.id.banner_f);
        banner_card = holder.getView(R.id.banner_card);
        top_view = holder.getView(R.id.top_view);
        bannerReportNet = false;
        // Replays data that arrived before the views existed; when no data has arrived, res is
        // still null and this is skipped.
        if(res!=null){
            upBannerDate(activity, res);
        }
        // && binds tighter than ||, so the card hides in student mode or when res is non-null and
        // empty; with res null, that is no data yet, it stays visible.
        banner_card.setVisibility(LoginUtils.isStudentMode() || res != null && res.isEmpty() ? View.GONE : View.VISIBLE);
    }

    public void upBannerDate(final Context context, final List<HomeMainBannerPojo> resres) {
        // A null input becomes an empty list before filtering, so res is never null after this
        // call.
        res = LoginUtils.getStudentModeBanner(resres == null ? new ArrayList<HomeMainBannerPojo>() : resres,!isFromHome());
        // Before the first bind the views are null, so the data is only stored and intoView
        // applies it later.
        if (banner == null)
            return;
        List<String> dataList = new ArrayList<>();
        // Paths are added in res order so a carousel index matches the res index used on click.
        for (HomeMainBannerPojo pojo : res) {
            dataList.add(pojo.getImgpath());
        }

        // With no images the card and spacer are hidden. banner_f is changed only in the branch
        // that shows images.
        if (dataList.size() > 0) {
            banner.setImages(dataList).setDelayTime(Config.bannertime).setImageLoader(new GlideImageLoader(false, R.mipmap.bigimage_nul, R.mipmap.bigimage_nul)).setBannerStyle(BannerConfig.CIRCLE_INDICATOR).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (res != null) {
                        // Guards against a click position outside the current res.
                        if (position < res.size()) {
                            // On home, type "1" with moduletype "11" opens MajorMatchMoreActivity,
                            // and "12" opens MajorBroadcastMainActivity with flag "1"; both pass
                            // contentid and then report the click with the banner id. Every other
                            // case is handed to getAdvertisementIntent.
                            if (isFromHome() && "1".equals(res.get(position).getType())) {
                                if ("11".equals(res.get(position).getModuletype())) {
                                    Intent intent = new Intent();
                                    intent.setClass(context, MajorMatchMoreActivity.class);
                                    intent.putExtra("id", res.get(position).getContentid());
                                    context.startActivity(intent);
                                    BaseActivity.advertisementBannerClick(context, res.get(position).getId(), true);
                                } else if ("12".equals(res.get(position).getModuletype())) {
                                    Intent intent = new Intent(context, MajorBroadcastMainActivity.class);
                                    intent.putExtra("majormatchid", res.get(position).getContentid());
                                    intent.putExtra("flag", "1");
                                    context.startActivity(intent);
                                    BaseActivity.advertisementBannerClick(context, res.get(position).getId(), true);
                                } else {
                                    BaseActivity.getAdvertisementIntent(context, res.get(position), true, true);
                                }
                            } else {
                                BaseActivity.getAdvertisementIntent(context, res.get(position), true, true);
                            }
                        }
                    }
                }
            }).start();
            banner_f.setVisibility(View.GONE);
            banner_card.setVisibility(View.VISIBLE);
            top_view.setVisibility(View.VISIBLE);
        } else {
            banner_card.setVisibility(View.GONE);
            top_view.setVisibility(View.GONE);
        }
    }
}
