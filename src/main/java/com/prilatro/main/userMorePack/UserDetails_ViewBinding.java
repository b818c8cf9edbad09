/*
 * Connects UserDetails's view fields to their views by id, searching from the window's decor view
 * or from a given root. linback gets a debounced click listener that calls onViewClicked. unbind
 * clears every bound field, removes that listener, and throws if called a second time.
 */
package com.prilatro.main.userMorePack;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.selbetia.MyViews.CircleImageView;

public class UserDetails_ViewBinding implements Unbinder {
  private UserDetails target;

  private View linbackView;

  public UserDetails_ViewBinding(UserDetails target) {
    // Uses the window's decor view as the root, so every lookup searches the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public UserDetails_ViewBinding(final UserDetails target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, so every id listed here must exist in the
    // layout that is searched.
    view = Utils.findRequiredView(source, R.id.linback, "field 'linback' and method 'onViewClicked'");
    target.linback = Utils.castView(view, R.id.linback, "field 'linback'", LinearLayout.class);
    linbackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession and passes the tapped
    // view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.stackLabelView = Utils.findRequiredViewAsType(source, R.id.stackLabelView, "field 'stackLabelView'", StackLabel.class);
    target.head_pic = Utils.findRequiredViewAsType(source, R.id.head_pic, "field 'head_pic'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // The sex_icon field is bound to the id sex_ic, not to an id with the same name.
    target.sex_icon = Utils.findRequiredViewAsType(source, R.id.sex_ic, "field 'sex_icon'", ImageView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.qmxx = Utils.findRequiredViewAsType(source, R.id.qmxx, "field 'qmxx'", TextView.class);
    target.scuser = Utils.findRequiredViewAsType(source, R.id.scuser, "field 'scuser'", ImageView.class);
    target.toblack = Utils.findRequiredViewAsType(source, R.id.toblack, "field 'toblack'", ImageView.class);
    target.GoIm = Utils.findRequiredView(source, R.id.GoIm, "field 'GoIm'");
    target.lines = Utils.findRequiredView(source, R.id.lines, "field 'lines'");
  }

  @Override
  public void unbind() {
    UserDetails target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linback = null;
    target.stackLabelView = null;
    target.head_pic = null;
    target.name = null;
    target.sex_icon = null;
    target.address = null;
    target.qmxx = null;
    target.scuser = null;
    target.toblack = null;
    target.GoIm = null;
    target.lines = null;

    // The listener is removed so the view no longer calls back into the released activity.
    linbackView.setOnClickListener(null);
    linbackView = null;
  }
}
