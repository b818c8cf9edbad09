package com.prilatro.main.aboutsports;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsp.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Assigns the fragment's view fields from the inflated layout; it adds no listeners.
 */
public class MyAboutsMoreFragment_ViewBinding implements Unbinder {
  private MyAboutsMoreFragment target;

  /**
   * Each findRequired call throws if its id is missing or the view has another type. The field
   * name in quotes appears in the message.
   */
  public MyAboutsMoreFragment_ViewBinding(MyAboutsMoreFragment target, View source) {
    this.target = target;

    // title resolves its id through com.lsp.R; every other field uses com.bhxdty.prilatro.R.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.oruser = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.oruser, "field 'oruser'", RecyclerView.class);
    // call_phone is found as a plain View, so any widget type with this id fits.
    target.call_phone = Utils.findRequiredView(source, com.bhxdty.prilatro.R.id.call_phone, "field 'call_phone'");
    target.seeMoreUser = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.seeMoreUser, "field 'seeMoreUser'", RelativeLayout.class);
    // Field replacce is bound to id replace.
    target.replacce = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.replace, "field 'replacce'", SmartRefreshLayout.class);
    target.nameandphone = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.nameandphone, "field 'nameandphone'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.address, "field 'address'", TextView.class);
    target.money = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.money, "field 'money'", TextView.class);
    target.endReporttime = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.endReporttime, "field 'endReporttime'", TextView.class);
    target.openActTime = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.openActTime, "field 'openActTime'", TextView.class);
    target.addressName = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.addressName, "field 'addressName'", TextView.class);
    target.shareabouts = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.shareabouts, "field 'shareabouts'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.ivLocation, "field 'ivLocation'", ImageView.class);
    target.money1 = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.money1, "field 'money1'", TextView.class);
    // linBack is bound to id lin_back and must be a LinearLayout.
    target.linBack = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.lin_back, "field 'linBack'", LinearLayout.class);
    target.ybmyh = Utils.findRequiredViewAsType(source, com.bhxdty.prilatro.R.id.ybmyh, "field 'ybmyh'", TextView.class);
  }

  @Override
  public void unbind() {
    MyAboutsMoreFragment target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on, any fragment code that reads these fields gets null.
    target.title = null;
    target.oruser = null;
    target.call_phone = null;
    target.seeMoreUser = null;
    target.replacce = null;
    target.nameandphone = null;
    target.address = null;
    target.money = null;
    target.endReporttime = null;
    target.openActTime = null;
    target.addressName = null;
    target.shareabouts = null;
    target.ivLocation = null;
    target.money1 = null;
    target.linBack = null;
    target.ybmyh = null;
  }
}
