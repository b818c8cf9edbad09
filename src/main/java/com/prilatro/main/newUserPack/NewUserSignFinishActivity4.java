/*
 * Loads a list of locations, shows their names as selectable stack labels, and posts the chosen
 * city as "usercity" before opening NewUserSignFinishActivity5. A label click stores the index and
 * makes next look active. The next button reads the chosen entry's name and coordinates from the
 * loaded response. After a "200" answer, the city is saved in Hawk when coordinates are present.
 * The 1001 result chain and skip behave as on the earlier screens.
 */
package com.prilatro.main.newUserPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LocationPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewUserSignFinishActivity4 extends BaseActivity {
    ImageView back;
    TextView jump;
    Button next;
    StackLabel stackLabelView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_sign_finish4);
        // Resets the selection and location fields before the views are wired, so each new
        // instance starts with nothing chosen.
        haveselect = 0;
        address = "";
        locaName = "";
        latitude = "";
        longitude = "";
        intoView();
    }

    private void intoView() {
        jump = findViewById(R.id.jump);
        back = findViewById(com.selbetia.R.id.back);
        next = findViewById(R.id.next);
        stackLabelView = findViewById(R.id.stackLabelView);

        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), NewUserSignFinishActivity5.class);
                startActivityForResult(intent, 1001);
                setResult(RESULT_OK);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The first label click switches next to its active drawable. cityIndex is one-based, so
        // the third label (index 2) sends "3". cityIndex follows the most recently clicked label.
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String s) {
                if (haveselect == 0) {
                    haveselect = 1;
                    //按钮可点击
                    next.setBackground(getResources().getDrawable(R.drawable.btn_click_light_blue));
                }
                cityIndex=index+1;
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The location entry is taken from the first element of the label view's selection
                // list. Labels are built only from locationPojo, so a selection means the response
                // has already loaded.
                if (stackLabelView.getSelectIndexArray().length > 0) {
                    LocationPojo.ResBean resBean = locationPojo.getRes().get(stackLabelView.getSelectIndexList().get(0));
                    address = resBean.getName();
                    locaName = resBean.getName();
                    latitude = resBean.getLat();
                    longitude = resBean.getLng();
                    submitUserinfo();
                } else {
                    Toast.makeText(NewUserSignFinishActivity4.this, "请选择一个位置", Toast.LENGTH_SHORT).show();
                }
            }
        });
        getLocation(1);
        try {
            ((TextView) findViewById(R.id.no_message_tv)).setText(getResources().getString(com.lsp.R.string.app_name) + "将为您提供附近更多的体育服务");
        } catch (Exception e) {
        }
    }

    LocationPojo locationPojo;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Filled from the chosen location when next is pressed. submitUserinfo checks latitude and
     * longitude to decide whether to store the city locally.
     */
    int haveselect = 0;
    String address = "";
    String locaName = "";
    String latitude = "";
    String longitude = "";
    int cityIndex=0;

    /**
     * type 1 turns every returned location name into a label. type 2 looks for the entry whose
     * name matches the stored "address" (or the given default) and saves that entry's id under
     * "addressloc", stopping at the first match. This screen calls it with 1.
     */
    private void getLocation(final int type) {//1为获取全部定位信息，2为获取当前存储定位信息
        HashMap<String, String> params = new HashMap<>();
        BaseApiPostUtils.getLocation(getContext(), params, new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                try {
                    // An empty body is ignored, and a parse error shows the server-error message.
                    // In both cases the labels stay empty.
                    if (MyTextUtils.isEmpty(response.body())) {
                        return;
                    }
                    locationPojo = JSON.parseObject(response.body(), LocationPojo.class);
                    // Anything other than code "200" leaves the labels unset, so no selection is
                    // possible and next keeps showing the prompt toast.
                    if (locationPojo.getCode().equals("200")) {
                        if (type == 1) {
                            ArrayList<String> mList = new ArrayList<>();
                            for (LocationPojo.ResBean resBean : locationPojo.getRes()) {
                                mList.add(resBean.getName());
                            }
                            stackLabelView.setLabels(mList);
                        } else if (type == 2) {
                            for (int index = 0; index < locationPojo.getRes().size(); index++) {
                                if (locationPojo.getRes().get(index).getName().equals(Hawk.get("address","滨海新区"))) {
                                    Hawk.put("addressloc","" + locationPojo.getRes().get(index).getId());
                                    return;
                                }
                            }
                        }

                    }
                } catch (Exception e) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // Any exception thrown by the base error handling is swallowed, so a failed
                // location request leaves the screen with no labels.
                try {
                    super.onError(response);
                } catch (Exception ignored) {
                }
            }
        });
    }

    /**
     * Posts only the one-based city index. The name and coordinates stay on the device.
     */
    void submitUserinfo() {
        Map<String, String> params = new HashMap<>();
        params.put("usercity", ""+cityIndex);
        showLoading();
        PostRequest postRequest = OkGo.post(API.apiSubmitusr).tag(this);
        postRequest.params(params);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                if (pojo.getCode().equals("200")) {
                    // Hawk is updated only when both coordinates came back non-empty for the
                    // chosen entry. The index and name are written so later reads of "addressloc"
                    // and "address" see this choice.
                    if (!latitude.equals("") && !longitude.equals("")){
                        Hawk.put("addressloc", ""+cityIndex);
                        Hawk.put("address", MyTextUtils.getNotNullString(locaName));
                    }
                    Intent intent = new Intent(NewUserSignFinishActivity4.this, NewUserSignFinishActivity5.class);
                    dismissLoading();
                    startActivityForResult(intent, 1001);
                } else {
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error text, and any other failure shows the
                // network-error text. The loading indicator is dismissed afterwards in both cases.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "用户引导页选择地区部分";
    }
}
