/*
 * Connects the views of a PersonalInfo screen to that object's fields and sends clicks on eleven
 * of them to its onViewClicked method. The two-argument constructor looks up each view by id under
 * a root view and casts it to the field's type. For each clickable view, it keeps the view in a
 * private field and attaches a debouncing listener that passes the clicked view on. unbind undoes
 * this once: it nulls the target's view fields, then strips and drops each kept listener. It must
 * therefore follow construction and cannot be called twice.
 */
package com.prilatro.main.my;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bhxdty.prilatro.R;
import com.selbetia.MyViews.CircleImageView;

public class PersonalInfo_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as released and
   * makes a second unbind throw.
   */
  private PersonalInfo target;

  /**
   * Each view* field holds one clickable view only so that unbind can remove the listener attached
   * in the constructor; the target's own field is nulled separately.
   */
  private View viewLinBack;

  private View viewIvtx;

  private View viewRlnc;

  private View viewRlxb;

  private View viewRlsg;

  private View viewRltz;

  private View viewRlsr;

  private View viewRlqm;

  private View viewRlxq;

  private View viewRlqy;

  private View viewTvSubmit;

  /**
   * Uses the activity window's decor view as the search root, so every required id must already be
   * in the content set on that window, or the lookups below throw.
   */
  public PersonalInfo_ViewBinding(PersonalInfo target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id makes Utils.findRequiredView throw, with the quoted text naming the field and
   * method in the message, and a view of another class makes castView throw, so binding stops at
   * the first mismatch.
   */
  public PersonalInfo_ViewBinding(final PersonalInfo target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending, so rapid taps reach onViewClicked once; every clickable view below forwards
    // to that same method with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views bound with findRequiredViewAsType only fill a target field and get no listener, so
    // they have no view* field and unbind only nulls them.
    target.tvwdtx = Utils.findRequiredViewAsType(source, R.id.tvwdtx, "field 'tvwdtx'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivtx, "field 'ivtx' and method 'onViewClicked'");
    target.ivtx = Utils.castView(view, R.id.ivtx, "field 'ivtx'", CircleImageView.class);
    viewIvtx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvjbxx = Utils.findRequiredViewAsType(source, R.id.tvjbxx, "field 'tvjbxx'", TextView.class);
    target.tvnc = Utils.findRequiredViewAsType(source, R.id.tvnc, "field 'tvnc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlnc, "field 'rlnc' and method 'onViewClicked'");
    target.rlnc = Utils.castView(view, R.id.rlnc, "field 'rlnc'", RelativeLayout.class);
    viewRlnc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvxb = Utils.findRequiredViewAsType(source, R.id.tvxb, "field 'tvxb'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlxb, "field 'rlxb' and method 'onViewClicked'");
    target.rlxb = Utils.castView(view, R.id.rlxb, "field 'rlxb'", RelativeLayout.class);
    viewRlxb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvsg = Utils.findRequiredViewAsType(source, R.id.tvsg, "field 'tvsg'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlsg, "field 'rlsg' and method 'onViewClicked'");
    target.rlsg = Utils.castView(view, R.id.rlsg, "field 'rlsg'", RelativeLayout.class);
    viewRlsg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rltz, "field 'rltz' and method 'onViewClicked'");
    target.rltz = Utils.castView(view, R.id.rltz, "field 'rltz'", RelativeLayout.class);
    viewRltz = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvtz = Utils.findRequiredViewAsType(source, R.id.tvtz, "field 'tvtz'", TextView.class);
    target.tvsr = Utils.findRequiredViewAsType(source, R.id.tvsr, "field 'tvsr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlsr, "field 'rlsr' and method 'onViewClicked'");
    target.rlsr = Utils.castView(view, R.id.rlsr, "field 'rlsr'", RelativeLayout.class);
    viewRlsr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlqm, "field 'rlqm' and method 'onViewClicked'");
    target.rlqm = Utils.castView(view, R.id.rlqm, "field 'rlqm'", RelativeLayout.class);
    viewRlqm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvxq = Utils.findRequiredViewAsType(source, R.id.tvxq, "field 'tvxq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlxq, "field 'rlxq' and method 'onViewClicked'");
    target.rlxq = Utils.castView(view, R.id.rlxq, "field 'rlxq'", RelativeLayout.class);
    viewRlxq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvqy = Utils.findRequiredViewAsType(source, R.id.tvqy, "field 'tvqy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlqy, "field 'rlqy' and method 'onViewClicked'");
    target.rlqy = Utils.castView(view, R.id.rlqy, "field 'rlqy'", RelativeLayout.class);
    viewRlqy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.card = Utils.findRequiredViewAsType(source, R.id.card, "field 'card'", CardView.class);
    view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvqm = Utils.findRequiredViewAsType(source, R.id.tvqm, "field 'tvqm'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInfo target = this.target;
    // The first call nulls target, so any later call ends here with an exception instead of
    // touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields drops the activity's references to its view tree; listener removal
    // below uses the locally kept views, which do not depend on the target.
    target.linBack = null;
    target.tvwdtx = null;
    target.ivtx = null;
    target.tvjbxx = null;
    target.tvnc = null;
    target.rlnc = null;
    target.tvxb = null;
    target.rlxb = null;
    target.tvsg = null;
    target.rlsg = null;
    target.rltz = null;
    target.tvtz = null;
    target.tvsr = null;
    target.rlsr = null;
    target.rlqm = null;
    target.tvxq = null;
    target.rlxq = null;
    target.tvqy = null;
    target.rlqy = null;
    target.card = null;
    target.tvSubmit = null;
    target.tvqm = null;

    // Clearing each listener cuts the link from the view to the anonymous listener, which captures
    // target.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewIvtx.setOnClickListener(null);
    viewIvtx = null;
    viewRlnc.setOnClickListener(null);
    viewRlnc = null;
    viewRlxb.setOnClickListener(null);
    viewRlxb = null;
    viewRlsg.setOnClickListener(null);
    viewRlsg = null;
    viewRltz.setOnClickListener(null);
    viewRltz = null;
    viewRlsr.setOnClickListener(null);
    viewRlsr = null;
    viewRlqm.setOnClickListener(null);
    viewRlqm = null;
    viewRlxq.setOnClickListener(null);
    viewRlxq = null;
    viewRlqy.setOnClickListener(null);
    viewRlqy = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
