/*
 * Runs circular reveal animations on a view of an activity. revealActivity shows the view as a
 * circle growing from the given point. unRevealActivity shrinks the circle back to that point,
 * then hides the view and finishes the activity with no transition. Both read the view's size when
 * called, so the view must already be laid out.
 */
package com.prilatro.myview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewAnimationUtils;

/**
 * Opens a screen as a circle growing from (x, y) and closes it by shrinking back there; the
 * caller's listener hears both animations (500 ms to open, 300 ms to close). Closing finishes the
 * activity.
 */
public class RevealAnimation {
    private final View view;
    private final Activity activity;
    private final Animator.AnimatorListener listener;

    public RevealAnimation(View view, Intent intent, Activity activity, Animator.AnimatorListener listener) {
        this.view = view;
        this.activity = activity;
        this.listener = listener;
    }

    public void revealActivity(int x, int y) {
        // The diagonal of the view, so a circle from any point inside it covers the whole view.
        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(view, x, y, 0, radius);
        anim.setDuration(500);
        // The caller's listener is added before start so it also hears the animation's start
        // event.
        if (listener != null) anim.addListener(listener);
        view.setVisibility(View.VISIBLE);
        anim.start();
    }

    public void unRevealActivity(int x, int y) {
        float radius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator anim = ViewAnimationUtils.createCircularReveal(view, x, y, radius, 0);
        anim.setDuration(300);
        if (listener != null) anim.addListener(listener);
        anim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.INVISIBLE);
                activity.finish();
                // Zero animations for the exit, so the shrinking circle is the only closing
                // effect.
                activity.overridePendingTransition(0, 0);
            }
        });
        anim.start();
    }
}
