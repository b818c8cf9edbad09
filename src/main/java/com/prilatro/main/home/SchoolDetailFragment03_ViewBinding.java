/*
 * ButterKnife binding: the constructor sets the fragment's recyclerView from the source view, and
 * unbind clears that field along with the held target.
 */
package com.prilatro.main.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;

/**
 * Binds the views of SchoolDetailFragment03 from a given root.
 */
public class SchoolDetailFragment03_ViewBinding implements Unbinder {
  private SchoolDetailFragment03 target;

  public SchoolDetailFragment03_ViewBinding(SchoolDetailFragment03 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at bind time if the view is missing or of the wrong type,
    // rather than leaving the field null.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SchoolDetailFragment03 target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
