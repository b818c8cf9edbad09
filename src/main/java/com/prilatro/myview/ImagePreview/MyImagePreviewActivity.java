/*
 * Builds its whole view in code: a black FrameLayout holding a ViewPager with a white counter on
 * top of it. The image list is read once from the ImagePreview singleton and shared by the adapter
 * and the page listener. Each page is an ImageView that Glide fills from the image's origin URL
 * and that is removed when the pager destroys it. The first page is the stored index clamped to
 * the list.
 */
package com.prilatro.myview.ImagePreview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.List;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.bean.ImageInfo;

/**
 * Full-screen preview of the images set on the shared ImagePreview, opened at its index. A tap
 * on an image closes the screen; the top line shows "position/count".
 */
public class MyImagePreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list is read once here; the adapter and the listener both use this same reference
        // afterward.
        final List<ImageInfo> images = ImagePreview.getInstance().getImageInfoList();
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(this);
        final TextView indexTv = new TextView(this);
        indexTv.setTextColor(Color.WHITE);
        indexTv.setTextSize(16);
        // The 40 is in pixels, not dp, so the gap above the counter varies with screen density.
        indexTv.setPadding(0, 40, 0, 0);
        root.addView(pager);
        // Adding the counter after the pager draws it on top of the images.
        root.addView(indexTv, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.TOP));
        setContentView(root);

        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own ImageView, so an identity check is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView iv = new ImageView(MyImagePreviewActivity.this);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
                // Glide is tied to this activity, so its requests follow the activity's lifecycle.
                Glide.with(MyImagePreviewActivity.this).load(images.get(position).getOriginUrl()).into(iv);
                // The pager expects instantiateItem to add the view itself; destroyItem removes it
                // again.
                container.addView(iv);
                return iv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Positions start at 0, so the counter adds 1; position 2 of 5 shows "3/5".
                indexTv.setText((position + 1) + "/" + images.size());
            }
        });
        // Example: a stored index of 7 with 5 images becomes 4; an empty list gives min(index,
        // -1), which then rises to 0.
        int index = Math.max(0, Math.min(ImagePreview.getInstance().getIndex(), images.size() - 1));
        pager.setCurrentItem(index, false);
        // The counter is set directly because the pager reports a selection only when the item
        // changes, so index 0 would otherwise leave it blank; an empty list shows nothing.
        indexTv.setText(images.isEmpty() ? "" : (index + 1) + "/" + images.size());
    }
}
