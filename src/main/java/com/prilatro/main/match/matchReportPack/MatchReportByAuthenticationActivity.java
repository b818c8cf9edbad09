/*
 * Android screen that collects one competitor's details for an individual match entry: name,
 * phone, document type and number, age, sex, team name and document photos. onCreate binds the
 * views, prefills them from the logged-in user stored in Hawk under "usr", builds the
 * document-type picker and then wires the listeners. On submit, tonext checks the fields and the
 * age and sex limits passed in the launching Intent, then asks for confirmation. It uploads the
 * photos one at a time through submitPic and forwards the launching Intent, with extras added, to
 * PayReportMoneyActivity. A RESULT_OK for request 1001 from that screen closes this one with
 * RESULT_OK as well.
 */
package com.prilatro.main.match.matchReportPack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.stacklabelview.StackLabel;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.LoginUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class MatchReportByAuthenticationActivity extends BaseActivity {


    View linBack;
    EditText et_name,et_phone,et_rcode,et_age,et_team_name;
    /**
     * The four fields that tonext requires to be non-empty, checked in insertion order; the team
     * name is not in it, so it may be left blank.
     */
    List<EditText> list=new ArrayList<>();
    RadioButton rb_man,rb_woman;
    TextView tv_man,tv_woman,tv_team_name,tvSublimt;
    ZzImageBox imageBox;
    View btn_select_rcode;
    View rcode_view;
    TextView tv_rcode_type;
    MyBottomMenu bottom;
    /**
     * documenttype is index+1 of the picked label, as a string, and stays null until a label is
     * clicked; agechecktime is passed to the ID-card age calculation and shown in the age error
     * toasts.
     */
    String documenttype,classid,agechecktime;  //1表示身份证，2表示护照，3表示港澳通行证
    /**
     * The bounds default to 0 and 1000 when the Intent lacks them; sextype 0 means no restriction,
     * 1 requires the male button to be checked and 2 requires it to be unchecked.
     */
    int maxage,minage,sextype;
    /**
     * Set true whenever the image set changes and false only after every image has uploaded, so a
     * repeated confirm skips re-uploading and reuses list_id.
     */
    boolean needReportPic;  //是否需要上传
    /**
     * Local files kept in the same order as the thumbnails in imageBox, so a delete position
     * removes the matching entry from both.
     */
    ArrayList<File> imagelist;
    /**
     * Number of images currently in the box; the picker is asked for at most 2-boxsize more.
     */
    int boxsize=0;
    /**
     * Server file paths in upload order, joined with commas into the "idcardimg" extra.
     */
    ArrayList<String> list_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report_by_authentication);
        // The order matters: intoDate writes into the views bound here, and the default label
        // click in loadBottomDialog reads et_rcode after intoDate has filled it, overriding the
        // age and sex it set.
        intoView();
        intoDate();
        loadBottomDialog();
        intoLisener();
    }







    /**
     * Inflates the picker content once; the same view is attached to the bottom menu each time it
     * opens, so the chosen label persists between openings.
     */
    private void loadBottomDialog() {
        rcode_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);

        StackLabel stackLabelView =  rcode_view.findViewById(R.id.stackLabelView);
        stackLabelView.setMaxSelectNum(1);
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String label) {
                tv_rcode_type.setText(label);
                // Label index 0, 1, 2 becomes "1" ID card, "2" passport, "3" Hong Kong/Macao pass,
                // as the field comment states; the label order below defines this mapping.
                documenttype = (index+1)+"";
                // For an ID card, sex and age are locked and derived from the number, but only
                // when it already has 18 characters; any exception leaves the previous values in
                // place.
                if("1".equals(documenttype)){
                    tv_man.setEnabled(false);
                    tv_woman.setEnabled(false);
                    rb_man.setEnabled(false);
                    rb_woman.setEnabled(false);
                    et_age.setEnabled(false);
                    String trim = et_rcode.getText().toString().trim();
                    if (trim.length() == 18) {
                        try {
                        et_age.setText( IdCardUtils.getAgeByIdCard(trim,false)+"");
                        String gender = IdCardUtils.getGenderByIdCard(trim);
                        if("M".equals(gender)){
                            rb_man.setChecked(true);
                        }else if("F".equals(gender)){
                            rb_woman.setChecked(true);
                        }
                        } catch (Exception e) {
                        }
                    }
                }else{
                    tv_man.setEnabled(true);
                    tv_woman.setEnabled(true);
                    rb_man.setEnabled(true);
                    rb_woman.setEnabled(true);
                    et_age.setEnabled(true);
                }
                // On the programmatic first click no menu has been shown yet, so bottom is null
                // and the NullPointerException is swallowed here.
                try {
                    bottom.doDismiss();
                }catch (Exception e){
                }
            }
        });
        stackLabelView.setLabels(new String[]{"身份证", "护照","港澳通行证"});
        // Taps the first label so the screen starts with documenttype "1" and the ID-card locking
        // applied; this relies on the StackLabel child layout, and if the casts fail documenttype
        // stays null, which tonext reports.
        try {
            ((LinearLayout)((RelativeLayout)stackLabelView.getChildAt(0)).getChildAt(0)).performClick();
        }catch (Exception e){

        }
    }

    private void intoView() {
        linBack=findViewById(R.id.linBack);
        et_name=findViewById(R.id.et_name);
        et_phone=findViewById(R.id.et_phone);
        et_rcode=findViewById(R.id.et_rcode);
        et_age=findViewById(R.id.et_age);
        et_team_name=findViewById(R.id.et_team_name);
        // The order here is the order of the empty-field check, so the hint of the first blank
        // field is what the user sees.
        list.add(et_name);
        list.add(et_phone);
        list.add(et_rcode);
        list.add(et_age);
        rb_man=findViewById(R.id.rb_man);
        // Male is the default until the prefill or an ID number sets sex.
        rb_man.setChecked(true);
        rb_woman=findViewById(R.id.rb_woman);
        tv_man=findViewById(R.id.tv_man);
        tv_woman=findViewById(R.id.tv_woman);
        tv_team_name=findViewById(R.id.tv_team_name);
        btn_select_rcode=findViewById(R.id.btn_select_rcode);
        tv_rcode_type=findViewById(R.id.tv_rcode_type);
        imageBox=findViewById(R.id.zz_image_box);
        tvSublimt=findViewById(R.id.tvSublimt);
    }

    private void intoDate() {
        Intent intent=getIntent();
        sextype=intent.getIntExtra("sextype",0);
        minage=intent.getIntExtra("minage",0);
        // With the defaults min 0 and max 1000 the bounds differ, so dateOk applies the range
        // check, which accepts any age from 0 to 1000.
        maxage=intent.getIntExtra("maxage",1000);
        classid=intent.getStringExtra("classid");
        agechecktime=intent.getStringExtra("agechecktime");


        // Leaves immediately when no user is logged in; the return keeps the code below from
        // reading a missing "usr".
        if(LoginUtils.haveLogin(getActivity(),true,true)==false){
            finish();
            return;
        }
        LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");

        // A masked name, one containing '*', is not copied into the field, so the user must type
        // it.
        if(!MyTextUtils.getNotNullString(usr.getAuthrealnametrue()).contains("*")) {
            et_name.setText(MyTextUtils.getNotNullString(usr.getAuthrealnametrue()));
        }

        et_phone.setText(MyTextUtils.getNotNullString(usr.getUsername()));
        // Age from the stored ID number; if it can't be parsed the field is left blank for manual
        // entry.
        try {
            et_age.setText(""+IdCardUtils.getAgeByIdCard(usr.getAuthcode(),false));
        }catch (Exception e){
                et_age.setText("");
        }


        et_rcode.setText(MyTextUtils.getNotNullString(usr.getAuthcode()));
        // Sex from the ID number; on failure it falls back to the stored gender, treating a
        // missing value as "男" (male).
        try {
            String gender = IdCardUtils.getGenderByIdCard(et_rcode.getText().toString());
            if("M".equals(gender)){
                rb_man.setChecked(true);
            }else if("F".equals(gender)){
                rb_woman.setChecked(true);
            }
        }catch (Exception e){
            if(MyTextUtils.getNotNullString(usr.getGender(),"男").equals("女")){
                rb_woman.setChecked(true);
            }else {
                rb_man.setChecked(true);
            }
        }


        // The lists are created here, before intoLisener wires the image callbacks that write to
        // them.
        needReportPic=true;
        imagelist=new ArrayList<>();
        list_id=new ArrayList<>();


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Thumbnails are shown by loading the stored path with Glide.
        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String path) {
                Glide.with(getActivity()).load(path).into(imageView);

            }
        });
    }

    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Returning true marks every keyboard action as handled, so the IME action key does
        // nothing on these fields.
        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        };
        et_name.setOnEditorActionListener(onEditorActionListener);
        et_phone.setOnEditorActionListener(onEditorActionListener);
        et_rcode.setOnEditorActionListener(onEditorActionListener);
        et_age.setOnEditorActionListener(onEditorActionListener);
        et_team_name.setOnEditorActionListener(onEditorActionListener);

        btn_select_rcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    // The single "取消" (cancel) item only dismisses; the shared rcode_view supplies
                    // the label picker, and any exception while showing is swallowed.
                    bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"},
                            new OnMenuItemClickListener() {
                                @Override
                                public void onClick(String text, int index) {

                                    bottom.doDismiss();

                                }
                            }, false)
                            .setCustomView(rcode_view);
                    bottom.setCandis(false);
                }catch (Exception e){
                }
            }
        });

        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int i, String s, String s1, int i1, ImageView imageView, String s2) {

            }

            @Override
            public void onDeleteClick(int position, String url, String realPath, int realType, String tag) {
                // Removes from the box and from imagelist at the same position and lowers the
                // count, keeping the three in step; the changed set must be uploaded again.
                imageBox.removeImage(position);
                boxsize--;
                imagelist.remove(position);
                needReportPic=true;
            }

            @Override
            public void onAddClick() {

                // Gathers the missing storage and camera permissions; if any are missing it shows
                // the permission dialog and stops before the picker opens.
                ArrayList<String> list = getWritePerssionArr();
                list.addAll(getCameraPerssionArr());
                if(list.size()>0){
                    new PermissionDialog(MatchReportByAuthenticationActivity.this, list).builder().show();
                    Toast.makeText(getActivity(),"请先授权",Toast.LENGTH_SHORT).show();
                    return;
                }


                // For example, with one image already in the box the picker allows one more, and
                // with two it asks for zero.
                Album.image(getContext())
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(2-boxsize)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // Each chosen file and its thumbnail are appended in the same
                                // order, so positions keep matching.
                                int size = result.size();
                                for (AlbumFile s : result) {
                                    imagelist.add(new File(s.getPath()));
                                    imageBox.addImageOnline(s.getThumbPath());
                                }
                                boxsize+=size;
                                needReportPic=true;
                            }
                        })
                        .onCancel(
                                new Action<String>() {
                                    @Override
                                    public void onAction(String result) {
                                    }
                                })
                        .start();


            }
        });

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping either text label clicks the matching radio button.
                if(v.getId()==tv_man.getId()){
                    rb_man.performClick();
                }else {
                    rb_woman.performClick();
                }
            }
        };
        tv_man.setOnClickListener(onClickListener);
        tv_woman.setOnClickListener(onClickListener);
        et_rcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Recomputes age and sex on every edit, but only for an ID card and only at
                    // lengths 15 or 18; exceptions from partial or invalid numbers are ignored.
                    if("1".equals(documenttype)) {
                        int length = s.toString().length();
                        if(length==15||length==18) {
                            et_age.setText("" + IdCardUtils.getAgeByIdCard(s.toString(), false));
                            String gender = IdCardUtils.getGenderByIdCard(s.toString());
                            if ("M".equals(gender)) {
                                rb_man.setChecked(true);
                            } else if ("F".equals(gender)) {
                                rb_woman.setChecked(true);
                            }
                        }
                    }
                }catch (Exception e){}
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tonext();
            }
        });

    }

    /**
     * Checks run in order: non-empty fields, an 11-digit phone length, a chosen document type,
     * then dateOk; the first failure shows a toast and stops.
     */
    public void tonext() {
        for (int i = 0; i < list.size(); i++) {
            if (MyTextUtils.isEmpty(list.get(i).getText().toString())) {
                Toast.makeText(this, ""+list.get(i).getHint(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if(et_phone.getText().toString().length()!=11){
            Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (MyTextUtils.isEmpty(documenttype)) {
            Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
            return;
        }



        if(!dateOk()){
            return;
        }

        SelectDialog.show(getContext(),"请确认信息无误后点击确认","","确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(needReportPic){  //需要上传图片
                   // Cleared first so a retry after a failed upload does not repeat paths from the
                   // earlier attempt.
                   list_id.clear();
                   if(imagelist.size()>0){

                       showLoading();
                       submitPic(0);
                   }else {
                       // With no images the entry proceeds and "idcardimg" is sent as an empty
                       // string.
                       toIntent();
                   }
                }else {
                    toIntent();
                }
            }
        },"取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }



    private void toIntent() {
        // Reuses the launching Intent, so its extras, such as classid, the age and sex limits and
        // any "teamflag", travel on to the payment screen with the new ones.
        Intent intent = getIntent();
        intent.putExtra("classtype","个人");

        // The name is checked again here because this method is also reached from the upload
        // callback.
        if (MyTextUtils.isEmpty(et_name.getText().toString())) {
            Toast.makeText(getContext(), "请填写参赛人员姓名", Toast.LENGTH_SHORT).show();
            return;
        }

        LoginPojo.ResBean resBean= (LoginPojo.ResBean) Hawk.get("usr");
        if(resBean!=null){
            intent.putExtra("name", et_name.getText().toString());
        }else {
            intent.putExtra("name", et_name.getText().toString());
        }
        intent.putExtra("sex", rb_man.isChecked()?"男":"女");
        intent.putExtra("phone", et_phone.getText().toString());
        intent.putExtra("documenttype", documenttype);  //1表示身份证，2表示护照，3表示港澳通行证
        intent.putExtra("authcode", et_rcode.getText().toString());
        intent.putExtra("age",  ""+et_age.getText().toString());
        intent.putExtra("teamname",  ""+et_team_name.getText().toString());

        // "2" is used only when the caller supplied no team flag.
        if(MyTextUtils.isEmpty(intent.getStringExtra("teamflag"))){
            intent.putExtra("teamflag","2");
        }

        StringBuffer sb=new StringBuffer();
        for (int i = 0; i <list_id.size() ; i++) {
            // For paths ["a","b"] the loop builds "a,b": no comma goes before the first entry.
            sb.append((MyTextUtils.isEmpty(sb.toString())?"":",")+list_id.get(i));
        }
        intent.putExtra("idcardimg",sb.toString());

        intent.setClass(getContext(),PayReportMoneyActivity.class);
        // The request code 1001 is the one onActivityResult matches.
        startActivityForResult(intent,1001);

    }


    /**
     * Validates the document number, age and sex for the chosen document type, shows a toast on
     * the first problem and returns false; any other exception shows the ID-card failure toast.
     */
    public boolean dateOk(){
        try {
            if(imagelist==null) {
                imagelist = new ArrayList<>();
            }

            // ID cards and Hong Kong/Macao passes get format checks; a passport number ("2") is
            // not checked.
            if("1".equals(documenttype)){  //如果是身份证检验
                if(!IdCardUtils.validateCard(et_rcode.getText().toString())){
                    Toast.makeText(getContext(), "请检查输入的身份证号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }else if("3".equals(documenttype)){ //如果是港澳通行证
                if(!IdCardUtils.isPassCard(et_rcode.getText().toString())){
                    Toast.makeText(getContext(), "请检查输入的证件号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }


            //检测年龄问题
            int age;
            try {
                // For an ID card the age is computed from the number against agechecktime and the
                // age field is ignored; otherwise the typed age must parse as an integer.
                if("1".equals(documenttype)) {
                    age = IdCardUtils.getAgeByIdCard(et_rcode.getText().toString().trim(),agechecktime,false);
                }else {
                    age= Integer.valueOf(et_age.getText().toString());
                }
            }catch (Exception e){
                Toast.makeText(this, "请检查输入的年龄", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Example: with min 18 and max 35, 40 and 17 are rejected and 18 to 35 pass; with min
            // and max both 12, only 12 passes.
            if(maxage!=minage){     //最大与最小年龄不同时判断年龄范围
                if(age>maxage){
                    // The check date is added to the message only for an ID card with a non-empty
                    // agechecktime.
                    if("1".equals(documenttype)&&!agechecktime.isEmpty()) {
                        Toast.makeText(getContext(), "要求小于等于" + maxage + "(核算时间:" + agechecktime + ")", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), "要求小于等于" + maxage, Toast.LENGTH_SHORT).show();
                    }

                    return false;
                }
                if(age<minage){
                    if("1".equals(documenttype)&&!agechecktime.isEmpty()) {
                        Toast.makeText(getContext(), "要求大于等于" + minage + "(核算时间:" + agechecktime + ")", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), "要求大于等于" + minage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }else {     //最大与最小年龄相同时要求年龄恰好相等
                if(age!=minage){
                    if("1".equals(documenttype)&&!agechecktime.isEmpty()) {
                        Toast.makeText(getContext(), "要求等于" + minage + "(核算时间:" + agechecktime + ")", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(getContext(), "要求等于" + minage, Toast.LENGTH_SHORT).show();
                    }

                    return false;
                }
            }



            // Sex is judged only by the male button: 1 needs it checked, 2 needs it unchecked.
            if(sextype!=0) {
                if (sextype == 1 && !rb_man.isChecked()) {
                    Toast.makeText(getContext(), "您与所选项目的性别不符", Toast.LENGTH_SHORT).show();
                    return false;
                }
                if (sextype == 2 && rb_man.isChecked()) {
                    Toast.makeText(getContext(), "您与所选项目的性别不符", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        }catch (Exception e){
            Toast.makeText(getContext(), "身份证号认证失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * Uploads imagelist[index] as the multipart part "file" and, on success, starts the next
     * index, so requests run one after another and paths arrive in image order.
     */
    void submitPic(int index){      //图片上传
        List<File> list=new ArrayList<>();
        list.add(imagelist.get(index));
        OkGo.<String>post(API.apiSubmitPic+"?status=1&title=MatchUpload").tag(this)
                .isMultipart(true)
                .addFileParams("file", list)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        // A code other than "200" stops the chain and shows the server message;
                        // the already collected paths stay until the next confirm clears them.
                        if(submitPicPojo.getCode().equals("200")){
                            list_id.add(submitPicPojo.getRes().getFilepath());
                            // With two images the first success gives size 1, so index 1 is sent;
                            // the second gives size 2 and the entry proceeds.
                            if(list_id.size()==imagelist.size()){
                                dismissLoading();
                                toIntent();
                                // Cleared after the hand-off so a later confirm without image
                                // changes reuses list_id and skips uploading.
                                needReportPic=false;
                            }else {
                                submitPic(index+1);
                            }
                        }else {
                            dismissLoading();
                            Toast.makeText(getContext(), ""+submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A network failure also stops the chain and hides the loading indicator,
                        // so the user can confirm again to retry.
                        dismissLoading();
                        Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }


                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When the payment screen finishes with RESULT_OK, this screen passes the same result back
        // to its caller and closes.
        if(resultCode==RESULT_OK&&requestCode==1001){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public String getActivityName() {
        // A fixed descriptive name, "个人赛事报名页面，需要上传证件信息" (individual match registration page,
        // document details must be uploaded).
        return "个人赛事报名页面，需要上传证件信息";
    }
}
