// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for youth banner 1.x Banner: a pager of images shown through the given ImageLoader. It
 * turns every delayTime ms while on screen, shows a row of dots or the "n/total" TextView
 * R.id.numIndicator (in a RelativeLayout) and reports taps to the OnBannerListener. The app's
 * banner also had a total-count TextView R.id.numIndicatorMax that callers fill; here it is kept
 * hidden, since numIndicator already shows the total.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final TextView dots;
    private final TextView numIndicator;
    private List<?> imageUrls;
    private List<Object> images = new ArrayList<>();
    private ImageLoaderInterface imageLoader;
    private OnBannerListener listener;
    private int delayTime = 2000;
    private int bannerStyle = BannerConfig.CIRCLE_INDICATOR;

    /**
     * Keeps turning while the user touches the pager; the library stops auto-play on touch down
     * and resumes it on release.
     */
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (images.size() > 1) {
                // From the last page this scrolls smoothly back across every page to the first;
                // the library instead loops forward through extra edge pages.
                pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
                postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        RelativeLayout indicators = new RelativeLayout(context);
        addView(indicators, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        dots = new TextView(context);
        dots.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams dotsParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dotsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        dotsParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        indicators.addView(dots, dotsParams);
        numIndicator = new TextView(context);
        numIndicator.setId(R.id.numIndicator);
        numIndicator.setTextColor(Color.WHITE);
        RelativeLayout.LayoutParams numParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        numParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        numParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        indicators.addView(numIndicator, numParams);
        TextView numIndicatorMax = new TextView(context);
        numIndicatorMax.setId(R.id.numIndicatorMax);
        numIndicatorMax.setVisibility(GONE);
        indicators.addView(numIndicatorMax);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public Banner setImages(List<?> imageUrls) {
        this.imageUrls = imageUrls;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        // A transformer class that cannot be created is dropped silently here, where the library
        // logs an error.
        try {
            pager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
        }
        return this;
    }

    /** Shows the images set so far from the first one and starts turning. */
    public Banner start() {
        images = imageUrls == null ? new ArrayList<>() : new ArrayList<Object>(imageUrls);
        pager.setAdapter(new ImagesAdapter());
        showIndicator(0);
        removeCallbacks(turn);
        if (isAttachedToWindow()) {
            postDelayed(turn, delayTime);
        }
        return this;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        removeCallbacks(turn);
        postDelayed(turn, delayTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void showIndicator(int position) {
        int count = images.size();
        numIndicator.setVisibility(bannerStyle == BannerConfig.NUM_INDICATOR && count > 0 ? VISIBLE : GONE);
        numIndicator.setText((position + 1) + "/" + count);
        dots.setVisibility(bannerStyle == BannerConfig.CIRCLE_INDICATOR && count > 1 ? VISIBLE : GONE);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < count; i++) {
            // Dots are drawn as characters in one TextView, where the library uses a row of
            // indicator ImageViews.
            text.append(i == position ? '\u25cf' : '\u25cb');
        }
        dots.setText(text);
    }

    private class ImagesAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            View view = imageLoader == null ? null : imageLoader.createImageView(getContext());
            if (view == null) {
                view = new View(getContext());
            }
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), view);
            }
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
