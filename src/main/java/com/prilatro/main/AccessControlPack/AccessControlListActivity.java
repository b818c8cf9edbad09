/*
 * Hosts two fragments in a pager, with the access-area list at position 0 and InputMessageFragment
 * at position 1, switched by tapping two labels. When started, it asks the server whether the
 * user's hasbeginrecord flag is "1". If not, a dialog that cannot be cancelled either opens a web
 * questionnaire through ARouter with request code 1003 or closes the activity. Any 1003 result
 * runs the check again, so the dialog returns until the flag is set. Every activity result is also
 * passed to both fragments.
 */
package com.prilatro.main.AccessControlPack;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.component.bottomNav.NoTouchViewPager;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.AccessControlPack.Pojo.HaveReportMesssagePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.LoginPojo;

import java.util.ArrayList;
import java.util.List;

public class AccessControlListActivity extends BaseActivity {


    NoTouchViewPager vp;
    AccessControlListAdapter adapter;
    ImageView inputmessage_iv, card_iv;
    TextView inputmessage_tv, card_tv;
    LinearLayout linBack;
    /**
     * Selected tab: 1 means pager position 0, and 2 means position 1.
     */
    int type = 1;
    InputMessageFragment inputfragment;
    AccessControlFragment accessfragment;
    /**
     * Set in intoDate and cleared only after a response with code 200. Until then, every onStart
     * repeats the check.
     */
    boolean tohave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_access_control_list);
        intoView();
        intoLisener();
        intoDate();
        // Runs after intoDate has given the pager its adapter, so setCurrentItem(0) has a page to
        // show.
        selectType(1);

    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart follows onCreate, so this performs the first check. It also runs on later starts
        // while no 200 response has been received.
        if (tohave){
            canto();
        }

    }

    /**
     * Only 1 and 2 restyle anything, and any other value is stored with no visible change. The
     * chosen label gets its indicator icon and dark bold 18sp text, and the other label lighter
     * regular 15sp text.
     */
    void selectType(int type) {
        this.type = type;
        try {
            if (type == 1) {
                card_iv.setVisibility(View.VISIBLE);
                inputmessage_iv.setVisibility(View.GONE);

                card_tv.setTextColor(Color.parseColor("#333333"));
                inputmessage_tv.setTextColor(Color.parseColor("#ff585858"));

                inputmessage_tv.getPaint().setFakeBoldText(false);
                card_tv.getPaint().setFakeBoldText(true);
                inputmessage_tv.setTextSize(15F);
                card_tv.setTextSize(18F);
                vp.setCurrentItem(0);
            } else if (type == 2) {
                inputmessage_iv.setVisibility(View.VISIBLE);
                card_iv.setVisibility(View.GONE);

                inputmessage_tv.setTextColor(Color.parseColor("#333333"));
                card_tv.setTextColor(Color.parseColor("#ff585858"));

                inputmessage_tv.getPaint().setFakeBoldText(true);
                card_tv.getPaint().setFakeBoldText(false);
                inputmessage_tv.setTextSize(18F);
                card_tv.setTextSize(15F);
                vp.setCurrentItem(1);
            }
        }catch (Exception e){}
    }

    private void intoView() {
        linBack = (LinearLayout) findViewById(R.id.lin_back);
        vp = (NoTouchViewPager) findViewById(R.id.vp);
        inputmessage_iv = (ImageView) findViewById(R.id.inputmessage_iv);
        inputmessage_tv = (TextView) findViewById(R.id.inputmessage_tv);
        card_tv = (TextView) findViewById(R.id.card_tv);
        card_iv = (ImageView) findViewById(R.id.card_iv);

    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // One listener serves both labels and picks the tab from the tapped view's id.
        View.OnClickListener onClickListener=new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.card_tv) {
                    selectType(1);
                } else if (view.getId() == R.id.inputmessage_tv) {
                    selectType(2);
                }
            }
        };
        card_tv.setOnClickListener(onClickListener);
        inputmessage_tv.setOnClickListener(onClickListener);

    }

    private void intoDate() {
        List<Fragment> list = new ArrayList<>();
        accessfragment = new AccessControlFragment();
        inputfragment = new InputMessageFragment();
        list.add(accessfragment);
        list.add(inputfragment);
        // List order fixes the pager positions that selectType relies on: 0 is the list fragment,
        // and 1 is the input fragment.
        adapter = new AccessControlListAdapter(getSupportFragmentManager(), list);
        vp.setAdapter(adapter);

        String[] titles = {"门禁扫码", "信息填报"};
        tohave=true;
    }

    private void canto() {
        // onFinish dismisses this loading indicator after either success or error.
        showLoading();
        OkGo.<String>post(API.getappuserquestionbegin).tag(getContext()).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                HaveReportMesssagePojo pojo= JSON.parseObject(response.body(), HaveReportMesssagePojo.class);
                // Any code other than 200 shows the server message and leaves tohave set, so the
                // next onStart checks again.
                if (pojo.getCode().equals("200")){

                    String uid;

                    // Without a stored user, the method returns early: no dialog is shown and
                    // tohave stays true.
                    try {
                        LoginPojo.ResBean usr = Hawk.get("usr");
                         uid = usr.getId();
                    }catch (Exception e){
                        Toast.makeText(getContext(), "读写错误,请检查权限", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The dialog appears unless res exists with hasbeginrecord equal to "1". A
                    // null res also shows it, and the page address then gets empty ctype and id
                    // values.
                    if (pojo.getRes()==null ||
                            !"1".equals(MyTextUtils.getNotNullString(pojo.getRes().getHasbeginrecord()))){
                        SelectDialog.show(getContext(), "请填写新型冠状病毒疫情\n" +
                                        "\t\t排查问卷",
                                "" , "确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Built only when the user confirms. It carries the user
                                        // id, ctype and questionid as query parameters.
                                        String url="http://203.0.113.10:8009/XDfileserver/xd-question-html/xdquestion.html?uid="+ MyTextUtils.getNotNullString(uid)
                                                +"&ctype="+(pojo.getRes()==null?"":pojo.getRes().getCtype())
                                                +"&id="+ (pojo.getRes()==null?"":MyTextUtils.getNotNullString(pojo.getRes().getQuestionid()));
                                        // Request code 1003 makes onActivityResult repeat the
                                        // check when the web page closes.
                                        ARouter.getInstance().build("/home/h5").withInt("type",1).withString("url", "" + url).withString("title", "问卷调查").withString("moretitle", "").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getActivity(), 1003);
                                        dialog.dismiss();
                                    }
                                }, "取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        // The dialog cannot be dismissed any other way, so
                                        // cancelling is the only way out, and it closes this
                                        // activity.
                                        getActivity().finish();
                                    }
                                }).setCanCancel(false);
                    }
                    // Cleared even when the dialog was shown, so afterwards only a 1003 result,
                    // not onStart, repeats the check.
                    tohave=false;
                }else{
                    Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissLoading();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Repeats the check for request 1003 whatever the resultCode is.
        if (requestCode==1003){
            try {
                canto();
            }catch (Exception e){

            }
        }

        // Both fragments receive every result. AccessControlFragment acts only on 1001 with
        // RESULT_OK.
        if (null!=inputfragment)inputfragment.onActivityResult(requestCode,resultCode,data);
        if (null!=accessfragment)accessfragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public String getActivityName() {
        return "疫情防控页面";
    }
}
