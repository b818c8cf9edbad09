/*
 * Connects SettingConceal to its layout: the constructor finds the back view and three switches by
 * id, stores them in the activity's fields and forwards back clicks to onViewClicked, and unbind
 * clears them again.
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

public class SettingConceal_ViewBinding implements Unbinder {
  private SettingConceal target;

  private View linBackView;

  @UiThread
  public SettingConceal_ViewBinding(SettingConceal target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingConceal_ViewBinding(final SettingConceal target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the text names the field and
    // method for that error.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.switch_autosj = Utils.findRequiredViewAsType(source, R.id.switch_autosj, "field 'switch_autosj'", SwitchView.class);
    target.switch_autojl = Utils.findRequiredViewAsType(source, R.id.switch_autojl, "field 'switch_autojl'", SwitchView.class);
    target.switch_loca = Utils.findRequiredViewAsType(source, R.id.switch_loca, "field 'switch_loca'", SwitchView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingConceal target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.switch_autosj = null;
    target.switch_autojl = null;
    target.switch_loca = null;

    // Removing the listener drops the view's reference to the activity captured by the anonymous
    // class.
    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
