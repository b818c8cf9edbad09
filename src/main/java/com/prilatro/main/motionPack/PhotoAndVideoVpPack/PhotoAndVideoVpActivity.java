/*
 * Shows a swipeable pager of videos followed by images, with one fragment per item, built from the
 * two string lists and the start index passed in the launching Intent. onCreate binds the views,
 * reads the extras, attaches the listeners and then builds the fragments and adapter, in that
 * order because each step uses fields the step before it set. A title shows position/total and is
 * refreshed on every page change, which also releases any playing video. On destroy, video
 * playback, Glide's memory cache and OkGo requests tagged with this activity are released.
 */
package com.prilatro.main.motionPack.PhotoAndVideoVpPack;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.prilatro.myview.MyJzvdStd;

import java.util.ArrayList;
import java.util.List;

public class PhotoAndVideoVpActivity extends FragmentActivity {

    ViewPager vp;
    LinearLayout linBack;
    List<Fragment> list;
    List<String> imgs, videourl;
    int index;

    TextView title_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_and_video);
        intoView();
        intoDate();
        intoLisener();
        intoFragment();
    }

    private void intoFragment() {
        // Videos are added before images, so pages 0 to videourl.size()-1 are videos and the
        // intent's index counts across both lists: with 2 videos and 3 images, index 2 opens the
        // first image and the title reads 3/5.
        for (int i = 0; i < videourl.size(); i++) {
            PhotoAndVideoVpFragment photoAndVideoVpFragment = new PhotoAndVideoVpFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("type", 1);
            // Each video entry is split on a full-width comma: for "u，p" the URL is u and the
            // poster is p, and with no comma the poster is an empty string.
            final String[] temp=videourl.get(i).split("，");
            bundle.putString("videoUrl",temp[0]);
            bundle.putString("videopic",temp.length>1?temp[1]:"");
            photoAndVideoVpFragment.setArguments(bundle);
            list.add(photoAndVideoVpFragment);
        }

        for (int i = 0; i < imgs.size(); i++) {
            PhotoAndVideoVpFragment photoAndVideoVpFragment = new PhotoAndVideoVpFragment();
            Bundle bundle = new Bundle();
            bundle.putString("imgUrl", imgs.get(i));
            bundle.putInt("type", 0);
            photoAndVideoVpFragment.setArguments(bundle);
            list.add(photoAndVideoVpFragment);
        }
        vp.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                return list.size();
            }
        });
        // The label is set here because selecting the page already shown (index 0) fires no page
        // change, so the listener would not set it.
        title_tv.setText((index+1) + "/" + list.size());
        vp.setCurrentItem(index);
    }

    private void intoView() {
        vp = findViewById(R.id.vp);
        linBack = findViewById(R.id.lin_top_back);
        title_tv = findViewById(R.id.title_tv);
    }

    private void intoDate() {
        list = new ArrayList<>();
        // Both lists are sized in intoFragment without a null check, so the launcher must supply
        // both extras, even if they are empty.
        imgs = getIntent().getStringArrayListExtra("imgs");
        videourl = getIntent().getStringArrayListExtra("videourl");
        index = getIntent().getIntExtra("index", 0);
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                if (title_tv != null) {
                    title_tv.setText((i + 1) + "/" + list.size());
                }
                // Stops any video left playing on the page just swiped away from.
                MyJzvdStd.releaseAllVideos();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        MyJzvdStd.releaseAllVideos();
        Glide.get(this).clearMemory();
        try {
            OkGo.getInstance().cancelTag(this);
        }catch (Exception ex){}
        super.onDestroy();
    }
}
