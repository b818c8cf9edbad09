/*
 * Renders one pager page as either a video player or a large-image view, chosen by the type
 * argument; any value other than 1, including a missing one, shows an image. Views are looked up
 * in onCreateView and filled in onViewCreated from the arguments, so the Bundle must be set before
 * the fragment is attached. Stopping the fragment releases every video player and clears the
 * shared playing flag.
 */
package com.prilatro.main.motionPack.PhotoAndVideoVpPack;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.github.piasy.biv.view.BigImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.utils.cache.PreloadManager;

public class PhotoAndVideoVpFragment extends BaseFragmentByAll {

    View rootView;
    BigImageView iv;
    MyJzvdStd jzv;
    /**
     * type 0=img,1=video
     */
    int type;
    String imgUrl, videoUrl,videopic;
    private PreloadManager mPreloadManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.item_photo_and_video, null, false);
        iv = rootView.findViewById(R.id.iv);
        jzv = rootView.findViewById(R.id.jzv);
        // Makes the player's bottom_mode control visible on every page, including image pages
        // where the player is then hidden.
        jzv.findViewById(cn.jzvd.R.id.bottom_mode).setVisibility(View.VISIBLE);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        imgUrl = getArguments().getString("imgUrl");
        videopic= getArguments().getString("videopic");
        videoUrl = getArguments().getString("videoUrl");
        type = getArguments().getInt("type", 0);
        if (type == 1) {
            Glide.with(getContext()).load(videopic).into(jzv.posterImageView);
            //设置本地预加载
            mPreloadManager = PreloadManager.getInstance(getContext());
            // The player is set up with the URL PreloadManager returns for the video address
            // rather than the raw address, and with an empty title.
            String proxyUrl=mPreloadManager.getPlayUrl(MyTextUtils.getNotNullString(MyTextUtils.getNotNullString(videoUrl)));
            jzv.setUp(proxyUrl,"");
            jzv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
        } else {
            //设置加载失败显示的图片
            iv.setFailureImage(getResources().getDrawable(R.mipmap.loadfileimg_gray));
            iv.showImage(Uri.parse(MyTextUtils.getNotNullString(imgUrl)));
            jzv.setVisibility(View.GONE);
            iv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            MyJzvdStd.releaseAllVideos();
            MyJzvdStd.isplay = false;
        }catch (Exception ex){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
