/*
 * Lets the user pick a region from a list the server sends and saves the choice in Hawk, the name
 * under "address" and the id under "addressloc". onCreate shows the saved name at once, starts the
 * asynchronous list load, and opens a dialog if any location permission is missing. When the list
 * arrives, getLocation fills the StackLabel and taps the label that matches the saved name. The
 * shared canfinish flag then lets the next label tap save the choice and leave through
 * onBackPressed.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class ChooseLocation extends BaseActivity {


    @BindView(R.id.tvNowLocation)
    TextView tvNowLocation;

    @BindView(R.id.stackLabelView)
    StackLabel stackLabelView;
    @BindView(R.id.tvBack)
    TextView tvBack;
    @BindView(R.id.rlTop)
    RelativeLayout rlTop;

    /**
     * Stays false until the labels have loaded and the saved one has been pre-selected. While it
     * is false, a label tap only saves the choice and flips the flag, so the screen does not
     * close.
     */
    boolean canfinish = false;
    /**
     * Last parsed server response. The label listener looks up ids in it by label position, so the
     * labels and getRes() must stay in the same order.
     */
    LocationPojo locationPojo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_chooselocation);

        ButterKnife.bind(this);

        // Mode 1 builds the labels. The request is asynchronous, so the next line shows the stored
        // name (or the default) before the list arrives.
        getLocation(1);
        tvNowLocation.setText("当前定位-" + Hawk.get("address", "滨海新区"));
        //判断权限
        ArrayList<String> LocationPerssionArr = getLocationByPermission();
        // A missing location permission shows the dialog and a toast, but the screen still goes on
        // loading.
        if (LocationPerssionArr.size() > 0) {
            PermissionDialog dialog = new PermissionDialog(ChooseLocation.this, LocationPerssionArr);
            dialog.builder().show();
            Toast.makeText(this.getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
        }

        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(final int position, View v, String labelText) {

                Hawk.put("address", labelText + "");
                // position indexes getRes() directly. This holds because the labels were built
                // from getRes() in the same order.
                Hawk.put("addressloc",locationPojo.getRes().get(position).getId() + "");
                if (canfinish) {
                    ChooseLocation.this.onBackPressed();
                } else {
                    canfinish = !canfinish;
                }
            }
        });


    }

    private void getLocation(int i) {


        HashMap<String, String> params = new HashMap<>();

        BaseApiPostUtils.getLocation(getContext(), params, new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {

                try {

                    // An empty body leaves the labels and locationPojo unchanged.
                    if (MyTextUtils.isEmpty(response.body())) {

                    } else {

                        locationPojo = JSON.parseObject(response.body(), LocationPojo.class);

                        // Only code "200" changes anything; any other code is ignored without a
                        // message.
                        if (locationPojo.getCode().equals("200")) {
                            //初始化，
                            if (i == 1) {
                                final ArrayList<String> options2Items = new ArrayList<>();
                                for (LocationPojo.ResBean bean : locationPojo.getRes()) {
                                    options2Items.add(bean.getName());
                                }
                                stackLabelView.setLabels(options2Items);
                                // Each label is compared with the saved name, using the default
                                // when none is saved. A match is tapped in code through the
                                // label's inner layout.
                                for (int j = 0; j < options2Items.size(); j++) {
                                    if (options2Items.get(j).equals(Hawk.get("address", "滨海新区"))) {
                                        // Assumes each StackLabel child is a RelativeLayout whose
                                        // first child is a LinearLayout. Any other structure
                                        // throws and ends in the server-error toast below.
                                        LinearLayout  linearLayout = (LinearLayout) ((RelativeLayout) stackLabelView.getChildAt(j)).getChildAt(0);

                                        linearLayout.performClick();
                                    }
                                }
                                // Set after the pre-selection, so the simulated tap, which saw the
                                // flag as false, cannot close the screen. From here on, one real
                                // tap saves the choice and returns.
                                canfinish = true;
                            } else if (i == 2) {
                                //按已保存的地区名同步地区id
                                for (int c = 0; c < locationPojo.getRes().size(); c++) {
                                    if (locationPojo.getRes().get(c).getName().equals(Hawk.get("address", "滨海新区"))) {

                                        Hawk.put("addressloc", locationPojo.getRes().get(c).getId() + "");
                                        Hawk.put("address", locationPojo.getRes().get(c).getName());
                                        break;
                                    }
                                }
                            }
                        }
                    }

                } catch (Exception e) {
                    // Parse failures, a null code and the view cast above all end here.
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<String> response) {

                // Exceptions from the base error handling are swallowed, so a failed load leaves
                // the label list empty.
                try {
                    super.onError(response);
                } catch (Exception e) {

                }


            }
        });


    }


    @OnClick(R.id.tvBack)
    public void onViewClicked() {

        finish();
    }

    @Override
    public String getActivityName() {
        return "地区选择页面";
    }


}
