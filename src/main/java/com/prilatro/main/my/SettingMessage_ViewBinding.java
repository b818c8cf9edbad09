/*
 * Connects SettingMessage to its layout: the constructor finds the back view and four switches by
 * id and assigns them to the activity's fields, forwards back clicks to onViewClicked, and unbind
 * clears all of it.
 */
package com.prilatro.main.my;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ch.ielse.view.SwitchView;

import com.bhxdty.prilatro.R;

public class SettingMessage_ViewBinding implements Unbinder {
  private SettingMessage target;

  private View linBackView;

  @UiThread
  public SettingMessage_ViewBinding(SettingMessage target) {
    // The one-argument form searches the whole window decor view of the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingMessage_ViewBinding(final SettingMessage target, View source) {
    this.target = target;

    View view;
    // Throws if no view has this id; the text names the field and method in the error.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Debounced, so repeated taps are dropped until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // Switch clicks are not wired here; SettingMessage sets those listeners itself in onCreate.
    target.switchDz = Utils.findRequiredViewAsType(source, R.id.switch_dz, "field 'switchDz'", SwitchView.class);
    target.switchXt = Utils.findRequiredViewAsType(source, R.id.switch_xt, "field 'switchXt'", SwitchView.class);
    target.switchTs = Utils.findRequiredViewAsType(source, R.id.switch_ts, "field 'switchTs'", SwitchView.class);
    target.switchAd = Utils.findRequiredViewAsType(source, R.id.switch_ad, "field 'switchAd'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingMessage target = this.target;
    // Guards against a second unbind, since the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.switchDz = null;
    target.switchXt = null;
    target.switchTs = null;
    target.switchAd = null;

    // Removing the listener drops the view's reference to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
