package com.prilatro.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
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
import com.lsp.RulerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.PersonxmPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.push.ExampleUtil;
import com.prilatro.utils.GlideUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

//个人信息设置
public class PersonalInfo extends BaseActivity {


    @BindView(R.id.ivtx)
    CircleImageView ivtx;
    @BindView(R.id.tvwdtx)
    TextView tvwdtx;
    @BindView(R.id.rlnc)
    RelativeLayout rlnc;
    @BindView(R.id.rlxb)
    RelativeLayout rlxb;
    @BindView(R.id.rlsg)
    RelativeLayout rlsg;
    @BindView(R.id.rltz)
    RelativeLayout rltz;
    @BindView(R.id.rlsr)
    RelativeLayout rlsr;
    @BindView(R.id.rlxq)
    RelativeLayout rlxq;
    @BindView(R.id.rlqy)
    RelativeLayout rlqy;
    @BindView(R.id.rlqm)
    RelativeLayout rlqm;
    @BindView(R.id.tvnc)
    TextView tvnc;
    @BindView(R.id.tvxb)
    TextView tvxb;
    @BindView(R.id.tvsg)
    TextView tvsg;
    @BindView(R.id.tvtz)
    TextView tvtz;
    @BindView(R.id.tvsr)
    TextView tvsr;
    @BindView(R.id.tvxq)
    TextView tvxq;
    @BindView(R.id.tvqy)
    TextView tvqy;
    @BindView(R.id.tvqm)
    TextView tvqm;

    String headimgid;
    String gender;
    String height;
    String weight;
    String bri;
    String fav;
    String la = "";
    String lo = "";
    String loc = "";

    String locaName;
    @BindView(R.id.tvjbxx)
    TextView tvjbxx;
    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;
    @BindView(R.id.card)
    CardView card;
    View customView3;
    List<String> list3 = null;
    MyBottomMenu bottomMenu1;
    MyBottomMenu bottomMenu2;
    PersonxmPojo personxmPojo;
    boolean replacehead = true;
    String filePath = "";

    @Override
    public String getActivityName() {
        return "个人资料设置页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_setting_person);
        ButterKnife.bind(this);
        filePath = "";
        // The date view is inflated once and reused every time the birthday menu opens, so the
        // picker keeps the last date scrolled to.
        customView3 = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_date, null, false);
        final DatePicker datePicker = (DatePicker) customView3.findViewById(R.id.date_pick);
        getxm();
        getUsr();


        new Thread(new Runnable() {
            @Override
            public void run() {
                String[] split;
                // An empty birthday label falls back to today's date formatted the same way, so
                // the split always yields three numeric parts in that branch.
                if (MyTextUtils.isEmpty(tvsr.getText().toString())) {
                    String sf = DateTime.now().toString("yyyy-MM-dd");
                    split = sf.split("-");
                } else {
                    split = tvsr.getText().toString().split("-");

                }


                // bri starts as the shown birthday, or today's date when none is shown, so an
                // untouched picker still submits a full date. The birthday text must have at least
                // three dash-separated parts, or the index here throws.
                bri = split[0] + "-" + split[1] + "-" + split[2];

                // DatePicker months are zero-based, so the month from the yyyy-MM-dd text is
                // lowered by one. For example, "1990-05-17" opens on year 1990, month index 4, day
                // 17.
                datePicker.init(Integer.parseInt(split[0]), Integer.parseInt(split[1]) - 1, Integer.parseInt(split[2]), new DatePicker.OnDateChangedListener() {
                    @Override
                    public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        // The month is turned back to one-based and month and day are zero-padded,
                        // so bri keeps the yyyy-MM-dd form. For example, year 2001, monthOfYear 0,
                        // day 9 gives "2001-01-09".
                        int month = monthOfYear + 1;
                        bri = year + "-" + (month < 10 ? "0" : "") + month + "-" + (dayOfMonth < 10 ? "0" : "")
                                + dayOfMonth;
                    }

                });

                // list3 is assigned only after the picker has been initialised. The birthday row
                // checks it for null, so taps before this point do nothing.
                list3 = new ArrayList<String>();
                list3.add("确定");
                list3.add("取消");
            }
        }).start();


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void getUsr() {
        Map<String, String> map = new HashMap<>();
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");

        // With no cached user, the stored login is cleared and no request is made, so every label
        // stays empty.
        if (usr == null) {
            Hawk.put("usr", null);
            Hawk.put("token", "");
            return;
        }
        // The birthday label is filled from the stored user at once, since the setup thread
        // started in onCreate reads it before this request's answer arrives.
        tvsr.setText(MyTextUtils.getNotNullString(usr.getBirthday()));
        map.put("username", usr.getPhone());
        map.put("userpassword", usr.getUserpassword());
        OkGo.<String>post(API.appgetuserinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            LoginPojo loginPojo = JSON.parseObject(response.body(), LoginPojo.class);
                            if (loginPojo.getCode().equals("200")) {//获取用户信息成功
                                // replacehead is cleared after the first successful load, so the
                                // server avatar is loaded into ivtx at most once per activity
                                // instance.
                                if (replacehead) {
                                    // The avatar is decoded at 300x300 with 20px rounded corners,
                                    // the same options used after an upload. The default image
                                    // covers loading, a null path and failure.
                                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.mipmap.sd_default_tx).fallback(R.mipmap.sd_default_tx).error(R.mipmap.sd_default_tx);
                                    Glide.with(PersonalInfo.this).load(loginPojo.getRes().getHeadimgpath()).apply(options).into(ivtx);
                                    replacehead = false;
                                }
                                tvnc.setText(loginPojo.getRes().getNickname());
                                tvxb.setText(loginPojo.getRes().getGender());
                                tvsg.setText(loginPojo.getRes().getHeigh());
                                tvtz.setText(loginPojo.getRes().getWeight());
                                tvsr.setText(loginPojo.getRes().getBirthday());
                                tvxq.setText(loginPojo.getRes().getUserhobbyname());
                                tvqy.setText(loginPojo.getRes().getRegionname());
                                tvqm.setText(loginPojo.getRes().getSinglemark());
                                // After a successful load locaName is never null; a null region
                                // name becomes the text "null".
                                locaName = "" + loginPojo.getRes().getRegionname();
                                LoginPojo.ResBean res = loginPojo.getRes();
                                Hawk.put("usr", res);
                                Hawk.put("username", loginPojo.getRes().getNickname());
                                // Every later OkGo request carries this user's id as the uid
                                // header.
                                HttpHeaders headers = new HttpHeaders();
                                headers.put("uid", res.getId());
                                OkGo.getInstance().addCommonHeaders(headers);
                                ExampleUtil.addAlise(PersonalInfo.this, res.getPhone());
                            }
                        } catch (Exception e) {
                            Toast.makeText(PersonalInfo.this, "出现异常了", Toast.LENGTH_SHORT).show();

                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Status 500 is reported as a server error; every other failure is
                        // reported as a network error.
                        if (response.code() == 500) {
                            Toast.makeText(PersonalInfo.this.getContext(), PersonalInfo.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(PersonalInfo.this.getContext(), PersonalInfo.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }


    void submitPic() {

        showLoading();

        List<File> files = new ArrayList<>();
        files.add(new File(filePath));
        GlideUtil.putLubanPicToNet(this, filePath, "UserHead", new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {

                // On success the returned id is kept in headimgid for submitUserinfo. The avatar
                // is then shown from the local file, not from a server URL.
                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                if (submitPicPojo.getCode().equals("200")) {
                    headimgid = submitPicPojo.getRes().getId();
                    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).override(300, 300).placeholder(R.mipmap.sd_default_tx).fallback(R.mipmap.sd_default_tx).error(R.mipmap.sd_default_tx);
                    Glide.with(PersonalInfo.this).load(filePath).apply(options).into(ivtx);
                    PersonalInfo.this.dismissLoading();

                } else {
                    PersonalInfo.this.dismissLoading();
                    Toast.makeText(PersonalInfo.this, "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                WaitDialog.dismiss();
                PersonalInfo.this.dismissLoading();
                Toast.makeText(PersonalInfo.this, "网络不佳", Toast.LENGTH_SHORT).show();
            }

        });

    }


    /**
     * personxmPojo stays null until this request succeeds. The hobby and region rows check for
     * null and ask the user to wait.
     */
    private void getxm() {
        Map<String, String> map = new HashMap<>();

        OkGo.<String>post(API.apipersionxm)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        personxmPojo = JSON.parseObject(response.body(), PersonxmPojo.class);

                    }
                });

    }


    @OnClick({R.id.linBack, R.id.ivtx, R.id.rlnc, R.id.rlxb, R.id.rlsg, R.id.rltz, R.id.rlsr, R.id.rlxq, R.id.rlqy, R.id.tvSubmit, R.id.rlqm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlqm:
                Intent intent = new Intent(getContext(), ModifyQM.class);
                intent.putExtra("singlemark", tvqm.getText().toString());
                startActivityForResult(intent, 1001);
                break;
            case R.id.rlnc://昵称
                Intent intent1 = new Intent(getContext(), ModifyNickName.class);
                intent1.putExtra("nickname", "" + tvnc.getText().toString());
                startActivityForResult(intent1, 1002);
                break;
            case R.id.ivtx://选择头像
                ArrayList<String> writePerssionArr = getWritePerssionArr();
                writePerssionArr.addAll(getCameraPerssionArr());
                // The picker opens only when no storage-write or camera permission is missing.
                // Otherwise a permission dialog is shown and the click ends.
                if (writePerssionArr.size() > 0) {
                    new PermissionDialog(PersonalInfo.this, writePerssionArr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                Album.image(PersonalInfo.this) // Image selection.
                        .singleChoice()
                        .camera(true)
                        .columnCount(3)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(@NonNull ArrayList<AlbumFile> result) {
                                WaitDialog.show(PersonalInfo.this, "上传中，请稍等");
                                // singleChoice guarantees exactly one result at index 0. Its
                                // thumbnail path, not the original image, is the file that gets
                                // uploaded.
                                filePath = result.get(0).getThumbPath();
                                submitPic();

                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(@NonNull String result) {
                            }
                        })
                        .start();


                break;
            case R.id.linBack:
                finish();
                break;
            case R.id.rlsg:
                View customView2 = LayoutInflater.from(PersonalInfo.this).inflate(R.layout.sd_custon_sg, null);

                RulerView rulerView = customView2.findViewById(R.id.ruler_sg);
                // The height label must be a number with an optional "cm" suffix; for example,
                // "175cm" scrolls the ruler to 175. Any other text throws when parsed.
                if (!MyTextUtils.isEmpty(tvsg.getText().toString())) {
                    rulerView.computeScrollTo(Float.parseFloat(tvsg.getText().toString().replace("cm", "")));
                }

                rulerView.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
                    @Override
                    public void onEndResult(String result) {
                        // height keeps its "cm" suffix and is sent unchanged under "heigh".
                        height = result.toString() + "cm";
                    }

                    @Override
                    public void onScrollResult(String result) {
                    }
                });
                List<String> list2 = new ArrayList<String>();
                list2.add("确定");
                list2.add("取消");
                BottomMenu bottomMenu = BottomMenu.show(PersonalInfo.this, list2, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            // Confirm takes the ruler's current scale, not the last end result,
                            // and only confirm updates the label.
                            height = rulerView.currentScale + "cm";
                            tvsg.setText(rulerView.currentScale + "cm");
                        } else {
                            if (index == 1) {
                                height = tvsg.getText().toString();
                            }
                        }
                    }
                }, false);
                bottomMenu.setCustomView(customView2);
                break;
            case R.id.rltz:
                View weightView = LayoutInflater.from(PersonalInfo.this).inflate(R.layout.sd_custon_tz, null);
                RulerView rulerView2 = weightView.findViewById(R.id.ruler_tz);
                if (!MyTextUtils.isEmpty(tvtz.getText().toString())) {
                    // The weight label is parsed the same way as height, but with the "kg" suffix
                    // removed, for example "60kg" becomes 60.
                    rulerView2.computeScrollTo(Float.parseFloat(tvtz.getText().toString().replace("kg", "")));
                }
                rulerView2.setOnChooseResulterListener(new RulerView.OnChooseResulterListener() {
                    @Override
                    public void onEndResult(String result) {
                        weight = result.toString() + "kg";

                    }

                    @Override
                    public void onScrollResult(String result) {

                    }
                });
                List<String> weightItems = new ArrayList<String>();
                weightItems.add("确定");
                weightItems.add("取消");


                BottomMenu weightMenu = BottomMenu.show(PersonalInfo.this, weightItems, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {
                            weight = rulerView2.currentScale + "kg";
                            tvtz.setText(weight);
                        } else {
                            if (index == 1) {
                                weight = tvtz.getText().toString();
                            }
                        }
                    }
                }, false);
                weightMenu.setCustomView(weightView);
                break;
            case R.id.rlxb:
                String[] strs = {"男", "女"};
                BottomMenu bottomMenu3 = BottomMenu.show(this, strs, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        // The chosen label text is stored and sent as the gender value unchanged.
                        gender = text;
                        tvxb.setText(text);
                    }
                });

                break;
            case R.id.rlsr:
                try {
                    // list3 is filled at the end of the setup thread started in onCreate. Until
                    // then a tap here simply returns.
                    if (list3 == null) {
                        return;
                    }
                    BottomMenu bottomMenu5 = BottomMenu.show(this, list3, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {
                                // Only the confirm item copies bri to the label. bri itself is
                                // already updated by the picker listener while scrolling, and that
                                // value is what submitUserinfo sends.
                                tvsr.setText(bri);
                            }
                        }
                    }, false);
                    bottomMenu5.setCustomView(customView3);
                } catch (Exception e) {
                }
                break;


            //爱好选择
            case R.id.rlxq:
                if (personxmPojo == null || personxmPojo.getRes() == null) {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                try {
                    View customView = LayoutInflater.from(PersonalInfo.this).inflate(R.layout.sd_custon_tip, null);
                    StackLabel stackLabel = (StackLabel) customView.findViewById(R.id.stackLabelView);

                    ArrayList<String> list = new ArrayList<>();
                    // This local fav hides the field of the same name. The field, which holds
                    // hobby ids for submission, is set only on confirm.
                    String fav;
                    try {
                        if (!("" + tvxq.getText().toString()).equals("")) {
                            fav = tvxq.getText().toString();
                        } else {
                            fav = "-1";
                        }
                    } catch (Exception e) {
                        fav = "-1";
                    }

                    List<Integer> indexs = new ArrayList<Integer>();
                    for (int i = 0; i < personxmPojo.getRes().getHobby().size(); i++) {
                        try {
                            // Preselection tests whether the label text contains each hobby name,
                            // rather than comparing names one by one. The "-1" marker skips the
                            // test when no hobbies are shown.
                            if (!fav.equals("-1") && fav.contains(personxmPojo.getRes().getHobby().get(i).getName())) {

                                indexs.add(i);
                            }
                        } catch (Exception e) {
                        }
                        list.add(personxmPojo.getRes().getHobby().get(i).getName());
                    }
                    stackLabel.setLabels(list);

                    List<String> list5 = new ArrayList<String>();
                    list5.add("确定");
                    list5.add("取消");


                    bottomMenu2 = MyBottomMenu.show(this, list5, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            if (index == 0) {

                                // Confirm requires at least one hobby. Without one, only a toast
                                // is shown and the menu stays open, because only confirm with a
                                // selection, or cancel, dismisses it.
                                if (stackLabel.getSelectIndexArray().length > 0) {
                                    StringBuffer typeid = new StringBuffer();
                                    StringBuffer typename = new StringBuffer();
                                    List<Integer> selectIndexList = stackLabel.getSelectIndexList();
                                    for (int i = 0; i < selectIndexList.size(); i++) {
                                        typeid.append(personxmPojo.getRes().getHobby().get(selectIndexList.get(i)).getId());
                                        typeid.append(",");

                                        typename.append(personxmPojo.getRes().getHobby().get(selectIndexList.get(i)).getName());
                                        typename.append(",");
                                    }
                                    // The trailing comma is removed from both lists. For example,
                                    // ids 3 and 7 build "3,7," and become "3,7". The length check
                                    // keeps an empty buffer from being cut.
                                    if (typeid.length() > 0) {
                                        typeid.replace(typeid.length() - 1, typeid.length(), "");
                                        typename.replace(typename.length() - 1, typename.length(), "");
                                    }

                                    // The field holds the comma-joined ids for submission, while
                                    // the label shows the comma-joined names in the same order.
                                    PersonalInfo.this.fav = typeid.toString();
                                    tvxq.setText(typename.toString());
                                    bottomMenu2.doDismiss();
                                } else {
                                    Toast.makeText(PersonalInfo.this, "请选择一个爱好", Toast.LENGTH_SHORT).show();

                                }


                            } else {
                                if (index == 1) {
                                    bottomMenu2.doDismiss();
                                }
                            }
                        }
                    }, false).setCustomView(customView);
                    // 预选已有的爱好
                    for (int i = 0; i < indexs.size(); i++) {
                        try {
                            ((LinearLayout) ((RelativeLayout) stackLabel.getChildAt(indexs.get(i))).getChildAt(0)).performClick();
                        } catch (Exception e) {
                        }
                    }

                    bottomMenu2.setCandis(false);

                } catch (Exception e) {

                }
                break;
            //区域选择
            case R.id.rlqy:
                if (personxmPojo == null || personxmPojo.getRes() == null) {
                    Toast.makeText(getContext(), "请稍等", Toast.LENGTH_SHORT).show();
                    return;
                }
                View customView = LayoutInflater.from(this).inflate(R.layout.sd_custon_tip, null);
                StackLabel stackLabel2 = (StackLabel) customView.findViewById(R.id.stackLabelView);

                ArrayList<String> list = new ArrayList<>();
                int index = -1;
                for (int i = 0; i < personxmPojo.getRes().getRegion().size(); i++) {
                    // The current region is matched by exact name against locaName. If several
                    // regions share that name, the last one wins because index is overwritten. The
                    // "" + prefix turns a null region name into the text "null" instead of
                    // throwing.
                    if (locaName != null && ("" + personxmPojo.getRes().getRegion().get(i).getName()).equals(locaName)) {

                        index = i;
                    }
                    list.add(personxmPojo.getRes().getRegion().get(i).getName());
                }

                // Only one region can be selected at a time, which keeps loc pointing at a single
                // region.
                stackLabel2.setMaxSelectNum(1);
                stackLabel2.setLabels(list);
                stackLabel2.setOnLabelClickListener(new OnLabelClickListener() {
                    @Override
                    public void onClick(int i, View view, String s) {
                        // Label indexes are zero-based, and loc stores them one-based as text,
                        // which is also sent as usercity. The confirm handler subtracts one again;
                        // for example, the third label gives "3" and then region index 2.
                        loc = i + 1 + "";

                    }

                });
                List<String> list4 = new ArrayList<String>();
                list4.add("确定");
                list4.add("取消");

                // 预选当前区域
                if (index != -1) {
                    try {
                        ((LinearLayout) ((RelativeLayout) stackLabel2.getChildAt(index)).getChildAt(0)).performClick();
                    } catch (Exception e) {
                    }
                }

                bottomMenu1 = MyBottomMenu.show(this, list4, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        if (index == 0) {

                            if (stackLabel2.getSelectIndexArray().length > 0) {
                                // loc is parsed back to a region index here, so it must hold a
                                // label number set by the click listener above.
                                tvqy.setText(personxmPojo.getRes().getRegion().get(Integer.parseInt(loc) - 1).getName());
                                locaName = tvqy.getText().toString();
                                la = personxmPojo.getRes().getRegion().get(Integer.parseInt(loc) - 1).getLat();
                                lo = personxmPojo.getRes().getRegion().get(Integer.parseInt(loc) - 1).getLng();
                                bottomMenu1.doDismiss();
                            } else {
                                Toast.makeText(PersonalInfo.this, "请选择一个位置", Toast.LENGTH_SHORT).show();

                            }


                        } else {
                            if (index == 1) {
                                bottomMenu1.doDismiss();
                            }
                        }
                    }
                }, false).setCustomView(customView);
                bottomMenu1.setCandis(false);

                break;
            case R.id.tvSubmit:
                submitUserinfo();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Request 1001 returns the signature under "singlemark", and 1002 returns the nickname
            // under "name". Both only change labels, because submitUserinfo sends neither.
            if (requestCode == 1001 && data != null) {
                if (resultCode == RESULT_OK) {
                    String singlemark = data.getStringExtra("singlemark");
                    tvqm.setText(singlemark);
                }
            } else {
                if (requestCode == 1002 && data != null) {
                    if (resultCode == RESULT_OK) {
                        String name = data.getStringExtra("name");
                        tvnc.setText(name);
                    }
                }

            }
        } catch (Exception e) {
        }
    }


    /**
     * bri is always set by onCreate and loc defaults to "". gender, height, weight, fav and
     * headimgid stay null unless they were chosen on this screen, except that cancel in the
     * height or weight menu takes the value shown.
     */
    void submitUserinfo() {
        Map<String, String> map = new HashMap<>();
        map.put("birthday", bri);
        map.put("gender", gender);
        map.put("headimgid", headimgid);
        map.put("heigh", height);

        map.put("weight", weight);

        map.put("hobby", fav);

        map.put("usercity", loc);

        OkGo.<String>post(API.apiSubmitusr)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        PersonalInfo.this.dismissLoading();

                        SubmitPicPojo loginPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        if (loginPojo.getCode().equals("200")) {

                            // The region is cached locally only when one was confirmed on this
                            // screen, because la and lo are non-empty only after that.
                            if (!la.equals("") && !lo.equals("")) {
                                Hawk.put("addressloc", loc);

                                Hawk.put("address", MyTextUtils.getNotNullString(locaName));
                            }
                            PersonalInfo.this.finish();
                        } else {
                            Toast.makeText(PersonalInfo.this, "" + loginPojo.getMsg(), Toast.LENGTH_SHORT).show();

                        }


                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        PersonalInfo.this.dismissLoading();
                        if (response.code() == 500) {
                            Toast.makeText(PersonalInfo.this.getContext(), PersonalInfo.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();

                        } else {
                            Toast.makeText(PersonalInfo.this.getContext(), PersonalInfo.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        filePath = "";
    }
}
