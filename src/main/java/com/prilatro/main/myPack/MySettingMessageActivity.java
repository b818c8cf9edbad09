package com.prilatro.main.myPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.kongzue.dialog.v2.WaitDialog;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.my.ModifyNickName;
import com.prilatro.main.my.ModifyQM;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyRulerView;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.PersonxmPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**修改用户信息页面*/
public class MySettingMessageActivity extends BaseActivity {
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.ivtx)
    CircleImageView ivtx;
    @BindView(R.id.tvnc)
    TextView tvnc;
    @BindView(R.id.tvxq)
    TextView tvxq;
    @BindView(R.id.tvxb)
    TextView tvxb;
    @BindView(R.id.tvsr)
    TextView tvsr;
    @BindView(R.id.tvqy)
    TextView tvqy;
    @BindView(R.id.tvsg)
    TextView tvsg;
    @BindView(R.id.tvtz)
    TextView tvtz;
    @BindView(R.id.tvqm)
    TextView tvqm;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    PersonxmPojo personxmPojo;
    String headimgid;
    MyBottomMenu bottomMenu1, bottomMenu2;
    String gender, height, weight, fav, bri;
    String loc = "";
    List<String> list3 = null;
    @BindView(R.id.rlxb)
    RelativeLayout rlxb;
    @BindView(R.id.rlsr)
    RelativeLayout rlsr;
    @BindView(R.id.rlqy)
    RelativeLayout rlqy;
    @BindView(R.id.rlsg)
    RelativeLayout rlsg;
    @BindView(R.id.rltz)
    RelativeLayout rltz;
    @BindView(R.id.rlnc)
    RelativeLayout rlnc;
    @BindView(R.id.rlxq)
    RelativeLayout rlxq;
    @BindView(R.id.rlqm)
    RelativeLayout rlqm;
    boolean replacehead = true;
    String filePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_message);
        ButterKnife.bind(this);
        filePath = "";
        // The date picker view is created once and reused every time the birthday menu opens. It
        // therefore shows the last date scrolled to, not the one in tvsr.
        customView3 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_date, null, false);
        datePicker = customView3.findViewById(R.id.date_pick);
        getxm();
        getUsr();
        //生辰：
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The birthday text must split on "-" into three numeric parts: year, month and
                // day. getUsr() has already filled tvsr before this thread starts. When no
                // birthday is stored, today's date is used.
                String[] yuan=null;
                if (MyTextUtils.isEmpty(tvsr.getText().toString())) {
                    yuan = DateTime.now().toString("yyyy-MM-dd").split("-");
                }else {
                    yuan = tvsr.getText().toString().split("-");
                }
                // Single-digit months and days are padded so that bri is always in yyyy-MM-dd
                // form. For example, "1990-3-7" becomes "1990-03-07".
                if (yuan[1].length()==1) {
                    yuan[1]="0"+yuan[1];
                }
                if (yuan[2].length()==1) {
                    yuan[2]="0"+yuan[2];
                }
                bri = yuan[0]+"-"+yuan[1]+"-"+yuan[2];
                // DatePicker months are zero-based, so the month is reduced by one here. For
                // example, "1990-03-07" becomes init(1990, 2, 7).
                datePicker.init(Integer.parseInt(yuan[0]), Integer.parseInt(yuan[1])-1, Integer.parseInt(yuan[2]), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        //日期变化时记录选中的生日
                        bri = String.valueOf(year) + "-" + (monthOfYear + 1<10?"0":"") + (monthOfYear + 1)+"-" + (dayOfMonth<10?"0":"")+dayOfMonth;
                    }
                });
                // list3 is assigned only here. The birthday click returns early while it is still
                // null, so the birthday menu cannot open before this thread has run.
                list3 = new ArrayList<>();
                list3.add("确定");
                list3.add("取消");
                // An empty birthday is left empty. A stored birthday that is not padded is
                // rewritten in tvsr to its padded form, on the UI thread.
                if (MyTextUtils.isEmpty(tvsr.getText().toString()) || bri.equals(tvsr.getText().toString())) {
                    return;
                }else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            tvsr.setText(bri);
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public String getActivityName() {
        return "个人资料页面";
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getUsr() {

        Map<String, String> maps = new HashMap<>();
        // This is the cached login user. If it is missing, the cache and token are cleared and
        // every field stays empty. loc also stays "".
        LoginPojo.ResBean usr = Hawk.get("usr");
        if (usr == null) {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            return;
        }
        // The avatar is loaded from the cached user only once. Later calls leave the image in ivtx
        // alone.
        if (replacehead) {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                    .override(300, 300).placeholder(R.mipmap.sd_default_tx)
                    .fallback(R.mipmap.sd_default_tx).error(R.mipmap.sd_default_tx);
            Glide.with(getContext()).load(usr.getHeadimgpath()).apply(options).into(ivtx);
            replacehead = false;
        }
        tvnc.setText(MyTextUtils.getNotNullString(usr.getNickname()));
        tvxb.setText(MyTextUtils.getNotNullString(usr.getGender()));
        tvsg.setText(MyTextUtils.getNotNullString(usr.getHeigh()));
        tvtz.setText(MyTextUtils.getNotNullString(usr.getWeight()));
        tvsr.setText(MyTextUtils.getNotNullString(usr.getBirthday()));
        tvxq.setText(MyTextUtils.getNotNullString(usr.getUserhobbyname()));
        // Without a stored region, the default region name is shown. It is also kept in locaName,
        // which the region menu uses for preselection.
        tvqy.setText(MyTextUtils.getNotNullString(usr.getRegionname(), "滨海新区"));
        tvqm.setText(MyTextUtils.getNotNullString(usr.getSinglemark()));
        locaName = MyTextUtils.getNotNullString(usr.getRegionname(), "滨海新区");
        // loc holds a 1-based position in the region list, not a name. See the region click
        // handler.
        loc =  MyTextUtils.getNotNullString(usr.getUsercity(),"13") ;
    }

    void submitPic() {
        showLoading();
        // This uploads the picked image. headimgid only changes when the reply code is "200". The
        // server profile takes the new avatar only when submitUserinfo() sends headimgid.
        GlideUtil.putLubanPicToNet(getActivity(), filePath, "UserHead", new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(com.lzy.okgo.model.Response<String> response) {
                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                if (submitPicPojo.getCode().equals("200")) {
                    headimgid = submitPicPojo.getRes().getId();
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
                            .override(300, 300).placeholder(R.mipmap.sd_default_tx)
                            .fallback(R.mipmap.sd_default_tx).error(R.mipmap.sd_default_tx);
                    Glide.with(getContext()).load(filePath).apply(options).into(ivtx);
                    dismissLoading();
                } else {
                    dismissLoading();
                    Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();  }

            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                dismissLoading();
                Toast.makeText(MySettingMessageActivity.this, "网络不佳", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * This fetches the region and hobby lists. personxmPojo stays null until the reply arrives,
     * and both pickers show "请稍等" while it is null.
     */
    private void getxm() {
        Map<String, String> maps = new HashMap<>();
        OkGo.<String>post(API.apipersionxm)
                .tag(this)
                .params(maps)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(com.lzy.okgo.model.Response<String> response) {
                        personxmPojo = JSON.parseObject(response.body(), PersonxmPojo.class);
                    }
                });

    }

    View customView3;
    DatePicker datePicker;
    @OnClick({R.id.linBack, R.id.rlxb, R.id.rlsr, R.id.rlqy, R.id.rlsg
            , R.id.rltz, R.id.tvSubmit, R.id.rltx, R.id.rlnc, R.id.rlxq, R.id.rlqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.rlxb:
                String[] genders = {"男", "女"};
                BottomMenu.show(getActivity(), genders, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        gender = text;
                        tvxb.setText(text);
                    }
                });
                break;
            case R.id.rlsg:
                View customView2 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_sg, null);
                MyRulerView rulerView = customView2.findViewById(R.id.ruler_sg);
                // An empty height leaves the ruler at its own start value. Text that fails to
                // parse after removing "cm" starts the ruler at 160.
                if (!MyTextUtils.isEmpty(tvsg.getText().toString())) {
                    try {
                        rulerView.setFirstScale(Float.parseFloat(tvsg.getText().toString().replace("cm", "")));
                    } catch (Exception e) {
                        rulerView.setFirstScale(160f);
                    }
                }
                rulerView.setOnChooseResulterListener(new MyRulerView.OnChooseResulterListener() {
                    @Override
                    public void onScrollResult(String result) {
                    }

                    @Override
                    public void onEndResult(String result) {

                    }

                });
                List<String> strings2 = new ArrayList<>();
                strings2.add("确定");
                strings2.add("取消");
                BottomMenu.show(getActivity(), strings2, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Index 1 (cancel) keeps the height shown in tvsg.
                        if (index == 0) {
                            height = rulerView.currentScale + "cm";
                            tvsg.setText(rulerView.currentScale + "cm");
                        } else if (index == 1) {
                            height = tvsg.getText().toString();
                        }
                    }
                }, false).setCustomView(customView2);
                break;
            case R.id.rlsr:
                try {
                    if (list3 == null) {
                        return;
                    }
                    BottomMenu.show(getActivity(), list3,
                            new OnMenuItemClickListener() {
                                @Override
                                public void onClick(String text, int index) {
                                    if (index == 0) {
                                        tvsr.setText(bri);
                                    }
                                }
                            }, false).setCustomView(customView3);
                } catch (Exception e) {

                }
                break;
            case R.id.rlqy:
                if (personxmPojo == null || personxmPojo.getRes() == null) {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                View customView = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);
                StackLabel stackLabel2 = customView.findViewById(R.id.stackLabelView);
                List<String> labels3 = new ArrayList<>();
                // mi ends as the last region whose name equals locaName, or -1 when there is no
                // match.
                int mi = -1;
                for (int i = 0; i < personxmPojo.getRes().getRegion().size(); i++) {
                    if (locaName!=null && ("" + personxmPojo.getRes().getRegion().get(i).getName()).equals(locaName)) {
                        mi = i;
                    }
                    labels3.add(personxmPojo.getRes().getRegion().get(i).getName());
                }
                stackLabel2.setMaxSelectNum(1);
                stackLabel2.setLabels(labels3);
                stackLabel2.setOnLabelClickListener(new OnLabelClickListener() {
                    @Override
                    public void onClick(int index, View v, String s) {
                        // loc is 1-based. For example, the first label (index 0) gives "1", and
                        // line 348 subtracts 1 to get back to the list index.
                        loc = "" + (index + 1);
                    }
                });
                List<String> strings = new ArrayList<>();
                strings.add("确定");
                strings.add("取消");
                // The current region is preselected by clicking the label's inner LinearLayout.
                // This also fires the listener above and sets loc. It relies on each StackLabel
                // child being a RelativeLayout that wraps a LinearLayout. On any exception, the
                // menu opens with nothing selected.
                if (mi != -1) {
                    try{
                        ((LinearLayout) ((RelativeLayout)stackLabel2.getChildAt(mi)).getChildAt(0)).performClick();
                    }catch (Exception e){

                    }
                }
                bottomMenu1 = MyBottomMenu.show(getActivity(), strings, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            // Confirm is accepted only with a selection. Without one, a toast is
                            // shown and the menu stays open.
                            if (stackLabel2.getSelectIndexArray().length > 0) {
                                tvqy.setText(personxmPojo.getRes().getRegion().get(Integer.parseInt(loc) - 1).getName());
                                locaName = tvqy.getText().toString();
                                // la and lo are set only when a region is confirmed in this
                                // screen. submitUserinfo() saves the region to Hawk only when both
                                // are non-empty.
                                la = personxmPojo.getRes().getRegion().get(Integer.parseInt(loc) - 1).getLat();
                                lo = personxmPojo.getRes().getRegion().get(Integer.parseInt(loc) - 1).getLng();
                                bottomMenu1.doDismiss();
                            } else {
                                Toast.makeText(getContext(), "请选择一个位置", Toast.LENGTH_SHORT).show();
                            }
                        } else if (index == 1) {
                            bottomMenu1.doDismiss();
                        }
                    }
                }, false).setCustomView(customView);
                bottomMenu1.setCandis(false);
                break;
            case R.id.rltz:
                View customView4 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tz, null);
                // An empty weight leaves the ruler at its own start value. Text that fails to
                // parse after removing "kg" starts the ruler at 80.
                MyRulerView rulerView2 = customView4.findViewById(R.id.ruler_tz);
                if (!MyTextUtils.isEmpty(tvtz.getText().toString())) {
                    try {
                        rulerView2.setFirstScale(Float.parseFloat(tvtz.getText().toString().replace("kg", "")));
                    } catch (Exception e) {
                        rulerView2.setFirstScale(80f);
                    }
                }
                rulerView2.setOnChooseResulterListener(new MyRulerView.OnChooseResulterListener() {
                    @Override
                    public void onScrollResult(String result) {
                    }

                    @Override
                    public void onEndResult(String result) {

                    }

                });


                List<String> strings3 = new ArrayList<>();
                strings3.add("确定");
                strings3.add("取消");

                BottomMenu.show(getActivity(), strings3, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // Confirm stores the ruler value in weight and tvtz. Cancel keeps the weight shown.
                        if (index == 0) {
                            weight = rulerView2.currentScale + "kg";
                            tvtz.setText(weight);
                        } else if (index == 1) {
                            weight = tvtz.getText().toString();
                        }
                    }
                }, false).setCustomView(customView4);
                break;
            case R.id.rltx:
                // The picker opens only when no write or camera permission is still missing.
                // Otherwise a permission dialog is shown and the click ends.
                ArrayList<String> perssions = getWritePerssionArr();
                perssions.addAll(getCameraPerssionArr());
                if (perssions.size() > 0) {
                    PermissionDialog permissionDialog = new PermissionDialog(this, perssions);
                    permissionDialog.builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                Album.image(this)
                        .singleChoice()
                        .camera(true)
                        .columnCount(3)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                WaitDialog.show(getContext(), "上传中，请稍等");
                                // Single choice yields one file. The thumbnail path, not the
                                // original path, is what gets uploaded.
                                filePath = result.get(0).getThumbPath();
                                submitPic();
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {

                            }
                        })
                        .start();
                break;
            case R.id.rlnc:
                Intent intent=new Intent(getContext(),ModifyNickName.class);
                intent.putExtra("nickname",""+tvnc.getText().toString());
                // Request code 1002 is for the nickname. onActivityResult reads it back under the
                // key "name".
                startActivityForResult(intent,1002);
                break;
            case R.id.rlxq:
                if (personxmPojo == null || personxmPojo.getRes() == null) {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    View customView5 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);
                    StackLabel stackLabel = customView5.findViewById(R.id.stackLabelView);
                    List<String> labels = new ArrayList<>();
                    // "-1" marks that no hobbies are shown yet, which skips preselection.
                    String myhobs = "-1";
                    try {
                        if (!("" + tvxq.getText().toString()).equals("")) {
                            myhobs = tvxq.getText().toString();
                        }
                    } catch (Exception e) {

                    }
                    List<Integer> mm = new ArrayList<>();
                    for (int i = 0; i < personxmPojo.getRes().getHobby().size(); i++) {
                        try {
                            if (!myhobs.equals("-1")) {
                                // Matching uses contains() on the comma-joined names. A hobby
                                // whose name appears inside another shown name is also
                                // preselected.
                                if (myhobs.contains(personxmPojo.getRes().getHobby().get(i).getName())) {
                                    mm.add(i);
                                }
                            }
                        } catch (Exception e) {

                        }
                        labels.add(personxmPojo.getRes().getHobby().get(i).getName());
                    }
                    stackLabel.setLabels(labels);
                    List<String> strings11 = new ArrayList<>();
                    strings11.add("确定");
                    strings11.add("取消");
                    bottomMenu2 = MyBottomMenu.show(getActivity(), strings11, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                if (stackLabel.getSelectIndexArray().length > 0) {
                                    // tag collects hobby ids for submission and tag2 collects
                                    // names for display. For example, ids 3 and 7 give "3,7" once
                                    // the trailing comma is removed below.
                                    StringBuffer tag = new StringBuffer();
                                    StringBuffer tag2 = new StringBuffer();
                                    List<Integer> list = stackLabel.getSelectIndexList();
                                    for (int i = 0; i < list.size(); i++) {
                                        tag.append(personxmPojo.getRes().getHobby().get(list.get(i)).getId());
                                        tag.append(",");
                                        tag2.append(personxmPojo.getRes().getHobby().get(list.get(i)).getName());
                                        tag2.append(",");
                                    }
                                    // The selection is non-empty here, so this always strips
                                    // exactly one trailing comma from each buffer.
                                    if (tag.length()>0) {
                                        tag.replace((tag.length() - 1), tag.length(), "");
                                        tag2.replace((tag2.length() - 1), tag2.length(), "");
                                    }
                                    fav = tag.toString();
                                    tvxq.setText(tag2.toString());
                                    bottomMenu2.doDismiss();
                                } else {
                                    Toast.makeText(getContext(), "请选择一个爱好", Toast.LENGTH_SHORT).show();
                                }
                            } else if (index == 1) {
                                bottomMenu2.doDismiss();
                            }
                        }
                    }, false).setCustomView(customView5);
                    // The labels are clicked only after the custom view is attached, so the
                    // current hobbies show as selected.
                    for (int i=0;i<mm.size();i++){
                        try{

                            ((LinearLayout) ((RelativeLayout)stackLabel.getChildAt(mm.get(i))).getChildAt(0)).performClick();
                        }catch (Exception e){

                        }
                    }
                    bottomMenu2.setCandis(false);

                } catch (Exception e) {

                }
                break;
            case R.id.rlqm:
                Intent intent2=new Intent(getContext(),ModifyQM.class);
                intent2.putExtra("singlemark",tvqm.getText().toString());
                // Request code 1001 is for the signature. onActivityResult reads it back under the
                // key "singlemark".
                startActivityForResult(intent2,1001);
                break;
            case R.id.tvSubmit:
                submitUserinfo();

                break;
        }
    }
    String locaName,la="",lo="";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        try{
            // Results are applied only for RESULT_OK with data. Anything else leaves the text
            // views unchanged.
            if(requestCode==1001&&data!=null&&resultCode==RESULT_OK){
                String singlemark=data.getStringExtra("singlemark");
                tvqm.setText(singlemark);    //这里获取到返回来的值
            }else if(requestCode==1002&&data!=null&&resultCode==RESULT_OK){
                String singlemark=data.getStringExtra("name");
                tvnc.setText(singlemark);    //这里获取到返回来的值
            }
        }catch (Exception e){

        }
    }

    /**
     * Birthday is taken from the displayed text. gender, height, weight, fav and headimgid stay
     * null unless their pickers or the avatar upload ran in this screen. loc is always sent. The
     * map carries no nickname or signature.
     */
    void submitUserinfo() {
        Map<String, String> maps = new HashMap<>();
        maps.put("birthday", tvsr.getText().toString());
        maps.put("gender", gender);
        maps.put("headimgid", headimgid);
        maps.put("heigh", height);
        maps.put("weight", weight);
        maps.put("hobby", fav);
        maps.put("usercity", loc);
        OkGo.<String>post(API.apiSubmitusr)
                .tag(this)
                .params(maps)
                .execute(new MyStringCallback(getActivity(), true) {

                    @Override
                    public void onloadonSuccess(com.lzy.okgo.model.Response<String> response) {
                        dismissLoading();
                        SubmitPicPojo submitLoginPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        // On success, the region is saved to Hawk only if it was confirmed here,
                        // and then the screen closes. Other codes show the server message and keep
                        // the screen open.
                        if (submitLoginPojo.getCode().equals("200")) {
                            if (!la.equals("") && !lo.equals("")) {
                                Hawk.put("addressloc", loc);
                                Hawk.put("address", MyTextUtils.getNotNullString(locaName));
                            }
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + submitLoginPojo.getMsg(), Toast.LENGTH_SHORT).show();}
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // HTTP 500 shows the server error text. Every other failure shows the
                        // network error text.
                        if(response.code()==500){
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();}
                        else{
                        Toast.makeText(getContext(),getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();}
                    }
                });
    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Clears the picked image path when the screen is destroyed.
        filePath = "";
    }
}
