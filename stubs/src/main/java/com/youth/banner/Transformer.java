// Stand-in for youth banner 1.x (com.youth.banner), written from the app's calls.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stand-in for youth banner 1.x Transformer: page animations for Banner.setBannerAnimation.
 */
public class Transformer {

    public static Class<? extends ViewPager.PageTransformer> Stack = StackTransformer.class;

    /** The incoming page stays put while the current one slides off it. */
    public static class StackTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setTranslationX(position < 0 ? 0f : -page.getWidth() * position);
        }
    }
}
