/*
 * Binds the Comment screen's views by id into its fields and sends clicks on the back and submit
 * views to Comment.onViewClicked through debouncing listeners. The two clickable views are also
 * kept here so unbind can remove their listeners. unbind nulls every bound field and may run only
 * once.
 */
package com.prilatro.main.home;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.hedgehog.ratingbar.RatingBar;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class Comment_ViewBinding implements Unbinder {
  private Comment target;

  private View view2131231949;

  private View view2131233344;

  public Comment_ViewBinding(Comment target) {
    // The window's decor view is the root, so ids are searched across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public Comment_ViewBinding(final Comment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent, and the given description names the field and
    // method in the error.
    view = Utils.findRequiredView(source, R.id.linBack, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.linBack, "field 'linBack'", LinearLayout.class);
    view2131231949 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etComment = Utils.findRequiredViewAsType(source, R.id.etComment, "field 'etComment'", EditText.class);
    target.ratTest = Utils.findRequiredViewAsType(source, R.id.rat_test, "field 'ratTest'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    view2131233344 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // title is looked up with the com.lsp R class, not the app's own R.
    target.title = Utils.findRequiredViewAsType(source, com.lsp.R.id.title, "field 'title'", TextView.class);
    target.zz_image_num = Utils.findRequiredViewAsType(source, R.id.zz_image_num, "field 'zz_image_num'", TextView.class);
    // photos is bound as a plain View, with no type cast.
    target.photos = Utils.findRequiredView(source, R.id.photos, "field 'photos'");
    target.imageBox = Utils.findRequiredViewAsType(source, R.id.zz_image_box, "field 'imageBox'", ZzImageBox.class);
  }

  @Override
  public void unbind() {
    Comment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.etComment = null;
    target.ratTest = null;
    target.tvSubmit = null;
    target.title = null;
    target.zz_image_num = null;
    target.photos = null;
    target.imageBox = null;

    view2131231949.setOnClickListener(null);
    view2131231949 = null;
    view2131233344.setOnClickListener(null);
    view2131233344 = null;
  }
}
