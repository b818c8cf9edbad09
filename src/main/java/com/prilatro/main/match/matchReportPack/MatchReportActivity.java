/*
 * Collects one person's registration details for a match, checks them, uploads any attached
 * images, and hands everything to PayReportMoneyActivity. onCreate calls five steps in order: bind
 * views, read the intent limits and prefill from the cached logged-in user, wire the listeners,
 * build the pickers for document type, blood type and clothes size, then fetch the region list.
 * The pickers write their choices into shared string fields, and tonext reads those fields when it
 * validates. On confirm, images are uploaded one at a time and their returned paths are collected.
 * The form is then forwarded with request code 1001, and a RESULT_OK reply finishes this screen
 * too.
 */
package com.prilatro.main.match.matchReportPack;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.SelectLocalPojo;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.LoginUtils;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class MatchReportActivity extends BaseActivity {
    EditText et_name,et_phone,et_rcode,et_parent_name,et_parent_phone,et_contacts_name,et_contacts_phone,et_team_name,et_age;
    EditText et_bestdate;
    TextView tv_man,tv_woman,tv_rcode_type,tv_blood_type,tv_dress_Size,tv_country,tv_bestdate;
    RadioButton rb_man,rb_woman;
    View btn_select_rcode,btn_select_blood,btn_select_country,btn_dress_Size;
    /**
     * country_view stays null until getLocal gets a successful region response, and the country
     * button treats null as a cue to fetch again rather than show a menu.
     */
    View size_view,rcode_view,blood_view,country_view = null;
    TextView  tvSublimt;
    MyBottomMenu bottom;
    /**
     * documenttype and bloodtype hold the 1-based index of the picked label as a string, country
     * holds the region id from the server rather than its name, and clothessize holds the label
     * text itself.
     */
    String documenttype,country,bloodtype,clothessize,classid,agechecktime;
    /**
     * imagelist keeps the chosen local files in order, and list_id receives the uploaded file
     * paths in the same order because uploads run one after another.
     */
    ArrayList<File > imagelist;
    ArrayList<String > list_id;

    /**
     * Set to true whenever the image set changes, and cleared only after every image has uploaded,
     * so a later confirm can reuse list_id without uploading again.
     */
    boolean needReportPic;
    /**
     * Fields that tonext requires to be non-empty; intoDate replaces this list, and its order
     * decides which empty field is reported first.
     */
    List<TextView> list= new ArrayList<>();
    ProjectDialog projectDialog;
    ZzImageBox imageBox;
    View linBack;
    /**
     * Read from the intent with defaults 0 and 1000; when the two are equal, dateOk demands that
     * exact age instead of a range.
     */
    int minage,maxage;//下限,上限
    /**
     * Counts images currently in the box, so the picker can offer only the remaining slots out of
     * two.
     */
    int boxsize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report);
        // Views must be bound first, because intoDate writes prefilled values into them.
        intoView();
        intoDate();
        intoLisener();
        // Runs after intoDate has filled the ID number, so the automatic first-label click can
        // derive age and sex from it when the type is the first one.
        loadBottomDialog();
        // Loads regions in the background; the country picker stays unavailable until this
        // succeeds.
        getLocal();
    }

    private void intoView(){
        linBack = findViewById(R.id.linBack);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_rcode = findViewById(R.id.et_rcode);
        et_parent_name = findViewById(R.id.et_parent_name);
        et_parent_phone = findViewById(R.id.et_parent_phone);
        et_contacts_name = findViewById(R.id.et_contacts_name);
        et_contacts_phone = findViewById(R.id.et_contacts_phone);
        et_age = findViewById(R.id.et_age);

        et_team_name = findViewById(R.id.et_team_name);
        rb_man = findViewById(R.id.rb_man);
        // Male is checked up front so one radio is selected even if no gender can be derived
        // later.
        rb_man.setChecked(true);
        rb_woman = findViewById(R.id.rb_woman);
        tv_man = findViewById(R.id.tv_man);
        tv_woman = findViewById(R.id.tv_woman);
        imageBox = findViewById(R.id.zz_image_box);


        btn_select_rcode = findViewById(R.id.btn_select_rcode);
        tv_blood_type = findViewById(R.id.tv_blood_type);
        tv_country = findViewById(R.id.tv_country);
        tv_dress_Size = findViewById(R.id.tv_dress_Size);
        btn_select_blood = findViewById(R.id.btn_select_blood);
        btn_select_country = findViewById(R.id.btn_select_country);
        btn_dress_Size = findViewById(R.id.btn_dress_Size);

        tv_rcode_type = findViewById(R.id.tv_rcode_type);
        tvSublimt = findViewById(R.id.tvSublimt);


        tv_bestdate = findViewById(R.id.tv_bestdate);
        et_bestdate = findViewById(R.id.et_bestdate);
    }

    private void intoDate(){
        Intent intent = getIntent();
        // 0 means no restriction; dateOk treats 1 as male-only and 2 as female-only.
        sextype = intent.getIntExtra("sextype", 0);
        minage = intent.getIntExtra("minage", 0);
        maxage = intent.getIntExtra("maxage", 1000);
        classid = intent.getStringExtra("classid");
        agechecktime = intent.getStringExtra("agechecktime");

        // Holds the edit texts in the order tonext checks them, so name is reported before age,
        // and so on.
        list = new ArrayList<>();
        list.add(et_name);
        list.add(et_age);
        list.add(et_phone);
        list.add(et_rcode);
        list.add(et_contacts_name);
        list.add(et_bestdate);
        list.add(et_contacts_phone);


        // If the user is not logged in the screen finishes, and returning here skips the prefill
        // that reads the cached user.
        if(!LoginUtils.haveLogin(getActivity(),true,true)){
            finish();
            return;
        }
        //初始化数据

        LoginPojo.ResBean usrpojo = Hawk.get("usr");
        // The stored real name is copied only when it contains no '*', so a masked name leaves the
        // field for the user to type.
        if(!MyTextUtils.getNotNullString(usrpojo.getAuthrealnametrue()).contains("*")){
            et_name.setText(MyTextUtils.getNotNullString(usrpojo.getAuthrealnametrue()));
        }



        et_phone.setText(MyTextUtils.getNotNullString(usrpojo.getUsername()));
        // Age comes from the ID number; any parse failure leaves the field empty, and tonext then
        // reports it through the field's hint.
        try {
            et_age.setText(""+ IdCardUtils.getAgeByIdCard(usrpojo.getAuthcode(),false));
        } catch (Exception e) {
            et_age.setText("");
        }
        et_rcode.setText(MyTextUtils.getNotNullString(usrpojo.getAuthcode()));
        // Sex from the ID number: "M" and "F" set the matching radio, any other result leaves the
        // default, and an exception falls back to the stored gender, which is treated as "男" when
        // absent.
        try {
            String sex = IdCardUtils.getGenderByIdCard(et_rcode.getText().toString());
            if("M".equals(sex)){
                rb_man.setChecked(true);
            }else if("F".equals(sex)){
                rb_woman.setChecked(true);
            }
        } catch (Exception e) {
            if((MyTextUtils.getNotNullString(usrpojo.getGender(),"男")).equals("女")){
                rb_woman.setChecked(true);
            }else {
                rb_man.setChecked(true);
            }
        }


        //设置默认证件类型
        documenttype = "";

        country = "";//所属ID
        bloodtype = "";
        clothessize = "";

        needReportPic = true;
        imagelist = new ArrayList<>();
        list_id = new ArrayList<>();


        // Splits one string on the full-width comma into seven time bands; the same list is given
        // to the dialog as both labels and codes.
        List<String> list_time = MyTextUtils.arry2List("1小时15分以内，1小时15分-1小时30分，1小时30分-1小时45分，1小时45分-2小时，2小时-2小时15分，2小时15分-2小时30分，2小时30分以外".split("，"));
        // The chosen band goes to tv_bestdate, which is shown and clicked, and to et_bestdate,
        // which tonext validates and toIntent sends.
        projectDialog = new ProjectDialog().Build(getActivity(), "请选择半马最好的成绩", new ProjectDialog.PorjectChanger() {
            @Override
            public void onProjectSuccess(Dialog dialog, String message, String code) {
                tv_bestdate.setText(message);
                et_bestdate.setText(message);
            }

            @Override
            public void onPorjectChanger(String s, String s1, String type) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String response, String message) {

            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }
        });
        projectDialog.update(list_time,list_time);

    }
    private void intoLisener(){
        // The box shows thumbnails through Glide, with the local thumbnail path passed in as the
        // url.
        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                Glide.with(getActivity()).load(url).into(imageView);
            }
        });

        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onDeleteClick(int index, String localPath, String url, int type, String name) {
                // The box, boxsize and imagelist are all changed by the same index so they stay
                // aligned; marking needReportPic makes the next confirm upload the whole set
                // again.
                imageBox.removeImage(index);
                boxsize--;
                imagelist.remove(index);
                needReportPic = true;
            }

            @Override
            public void onAddClick() {


                // Collects the missing storage and camera permissions; if any are missing, a
                // permission dialog is shown and the picker is not opened.
                ArrayList<String> arrayList = getWritePerssionArr();
                arrayList.addAll(getCameraPerssionArr());
                if(arrayList.size()>0){
                    new PermissionDialog(MatchReportActivity.this, arrayList).builder().show();
                    Toast.makeText(getActivity(),"请先授权",Toast.LENGTH_SHORT).show();
                    return;
                }

                // selectCount(2-boxsize) caps the total at two; with one image already added, the
                // picker allows one more.
                Album.image(getContext()) // Image selection.
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(2-boxsize)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // After user finish select, do something.
                                int ii = result.size();
                                for (AlbumFile albumFile : result) {
                                    imagelist.add(new File(albumFile.getPath()));
                                    imageBox.addImageOnline(albumFile.getThumbPath());
                                }
                                // Adds the number of files returned, so boxsize tracks what
                                // addImageOnline put into the box.
                                boxsize = boxsize+ii;
                                needReportPic = true;
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                            }
                        })
                        .start();
            }

            @Override
            public void onImageClick(int index, String localPath, String url, int type, ImageView view, String name) {

            }
        });


        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Returning true consumes every editor action on these fields, so the keyboard's own
        // action handling does not run.
        TextView.OnEditorActionListener listener =  new TextView.OnEditorActionListener(){

            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                return true;
            }
        };
        et_name.setOnEditorActionListener(listener);
        et_phone.setOnEditorActionListener(listener);
        et_rcode.setOnEditorActionListener(listener);
        et_parent_name.setOnEditorActionListener(listener);
        et_parent_phone.setOnEditorActionListener(listener);
        et_contacts_name.setOnEditorActionListener(listener);
        et_contacts_phone.setOnEditorActionListener(listener);
        et_team_name.setOnEditorActionListener(listener);

        et_age.setOnEditorActionListener(listener);
        // Recomputes age and sex only while the document type is "1" and the text is exactly 18
        // characters long; with 17 characters nothing changes. Parse errors are ignored and leave
        // the earlier values.
        et_rcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                try {
                    if("1".equals(documenttype)&&charSequence.toString().length()==18){
                        et_age.setText(""+ IdCardUtils.getAgeByIdCard(charSequence.toString(),false));
                        String sex = IdCardUtils.getGenderByIdCard(charSequence.toString());
                        if("M".equals(sex)){
                            rb_man.setChecked(true);
                        }else if("F".equals(sex)){
                            rb_woman.setChecked(true);
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Lets the text labels toggle the radios; any view other than tv_man counts as a click on
        // the woman option.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(view.getId()==tv_man.getId()){
                    rb_man.performClick();
                }else{
                    rb_woman.performClick();
                }
            }
        };
        tv_man.setOnClickListener(onClickListener);
        tv_woman.setOnClickListener(onClickListener);
        btn_select_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null view means the region list never loaded, so the request is sent again
                // instead of opening an empty menu.
                if(country_view==null){ //重新获取数据，判断网络
                    getLocal();
                }else {
                    try {
                        // Opens a bottom menu whose only button is cancel and whose body is the
                        // region picker; the menu is kept in bottom so the label listener can
                        // dismiss it after a choice.
                        bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                            @Override
                            public void onClick(String text, int index) {
                                bottom.doDismiss();
                            }
                        }, false).setCustomView(country_view);
                        bottom.setCandis(false);
                    } catch (Exception e) {

                    }
                }
            }
        });
        btn_select_rcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same bottom menu pattern, with the document-type picker as its body.
                    bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            bottom.doDismiss();
                        }
                    }, false).setCustomView(rcode_view);
                    bottom.setCandis(false);
                } catch (Exception e) {

                }
            }
        });
        btn_select_blood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same bottom menu pattern, with the blood-type picker as its body.
                    bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            bottom.doDismiss();
                        }
                    }, false).setCustomView(blood_view);
                    bottom.setCandis(false);
                } catch (Exception e) {
                }
            }
        });
        btn_dress_Size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Same bottom menu pattern, with the clothes-size picker as its body.
                    bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            bottom.doDismiss();
                        }
                    }, false).setCustomView(size_view);
                    bottom.setCandis(false);
                } catch (Exception e) {
                }
            }
        });
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tonext();
            }
        });
        tv_bestdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The dialog is built in intoDate; any error while showing it is ignored.
                    projectDialog.show();
                } catch (Exception e) {
                }
            }
        });

    }

    private void loadBottomDialog(){
        country_view = null;
        // Each picker inflates its own copy of the same layout, so the three label views are
        // independent.
        rcode_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip,null);
        blood_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip,null);
        size_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip,null);

        StackLabel stackLabelView = rcode_view.findViewById(R.id.stackLabelView);
        // Single selection, so each click reports exactly one label.
        stackLabelView.setMaxSelectNum(1);
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String message) {
                tv_rcode_type.setText(message);
                // The label index becomes a 1-based code: the first label gives "1" and the third
                // gives "3", which dateOk checks as the Hong Kong and Macau pass type.
                documenttype = (index+1) +"";
                // For type "1", sex and age come from the ID number, so their controls are
                // disabled; the other types re-enable manual entry.
                if("1".equals(documenttype)){
                    tv_man.setEnabled(false);
                    tv_woman.setEnabled(false);
                    rb_man.setEnabled(false);
                    rb_woman.setEnabled(false);
                    et_age.setEnabled(false);
                    String rcode =  et_rcode.getText().toString().trim();
                    if(rcode.length()==18){
                        try {
                        et_age.setText(""+ IdCardUtils.getAgeByIdCard(rcode,false));
                        String sex = IdCardUtils.getGenderByIdCard(rcode);
                        if("M".equals(sex)){
                            rb_man.setChecked(true);
                        }else if("F".equals(sex)){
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

                try {
                    // This guard matters during setup: the automatic first click runs before any
                    // menu exists, so bottom is still null there.
                    bottom.doDismiss();
                } catch (Exception e) {
                }
            }
        });
        stackLabelView.setLabels(new String[] {"身份证","护照","港澳通行证"});

        try {
            // Selects the first label in code by reaching into the label view's children, a
            // RelativeLayout holding a LinearLayout; if that cast fails, nothing is preselected
            // and tonext later asks for a choice.
            LinearLayout v =(LinearLayout)  ((RelativeLayout) stackLabelView.getChildAt(0)).getChildAt(0);
            v.performClick();
        } catch (Exception e) {
        }


        StackLabel bloodLabelView = blood_view.findViewById(R.id.stackLabelView);
        bloodLabelView.setMaxSelectNum(1);
        bloodLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String message) {
                tv_blood_type.setText(message);
                // Stored as a 1-based index: "A型" gives "1" and "O型" gives "4".
                bloodtype = (index+1) +"";
                try {
                    bottom.doDismiss();
                } catch (Exception e) {

                }
            }
        });
        bloodLabelView.setLabels(new String[] {"A型","B型","AB型","O型","其他"});
        try {
            LinearLayout v =(LinearLayout)  ((RelativeLayout) bloodLabelView.getChildAt(0)).getChildAt(0);
            v.performClick();
        } catch (Exception e) {
        }

        StackLabel sizeLabelView = size_view.findViewById(R.id.stackLabelView);
        sizeLabelView.setMaxSelectNum(1);
        sizeLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String message) {
                tv_dress_Size.setText(message);
                // Unlike the other pickers, the size field stores the label text, so picking "XL"
                // sends "XL".
                clothessize = message;
                try {
                    bottom.doDismiss();
                } catch (Exception e) {

                }
            }
        });
        sizeLabelView.setLabels(new String[] {"S","M","L","XL","XXL","XXXL","XXXXL"});
        try {
            LinearLayout v =(LinearLayout)  ((RelativeLayout) sizeLabelView.getChildAt(0)).getChildAt(0);
            v.performClick();
        } catch (Exception e) {
        }
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
    //请求地区列表
    private void getLocal(){
        // The loading indicator is removed in onFinish, which handles both success and error.
        showLoading();
        HashMap<String,String > maps = new HashMap<>();
        PostRequest<String>   pp =  OkGo.<String>post(API.getappmatchcity).tag(this);
        pp.params(maps);
        pp.execute(new MyStringCallback(){
            @Override
            public void onloadonSuccess(Response<String> response) {
                SelectLocalPojo  pojo = JSON.parseObject(response.body(),SelectLocalPojo.class);
                // A server code of "200" counts as success; any other code shows the server
                // message and leaves country_view null.
                if("200".equals(pojo.getCode())) {
                    country_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip,null);
                    StackLabel countryLabelView = country_view.findViewById(R.id.stackLabelView);
                    countryLabelView.setMaxSelectNum(1);
                    countryLabelView.setOnLabelClickListener(new OnLabelClickListener() {
                        @Override
                        public void onClick(int index, View v, String message) {
                            // The labels are built in the same order as pojo.getRes(), so the
                            // clicked index selects the matching entry: its id is stored and its
                            // name is shown.
                            country = pojo.getRes().get(index).getId();
                            tv_country.setText(pojo.getRes().get(index).getName());
                            try {
                                bottom.doDismiss();
                            } catch (Exception e) {

                            }
                        }
                    });
                    ArrayList<String> list1 =new ArrayList<>();
                    for (int i = 0; i < pojo.getRes().size(); i++) {
                        list1.add(pojo.getRes().get(i).getName());
                    }
                    countryLabelView.setLabels(list1);
                    try {
                        // Preselects the first region, so country is filled as soon as the list
                        // loads.
                        LinearLayout v =(LinearLayout)  ((RelativeLayout) countryLabelView.getChildAt(0)).getChildAt(0);
                        v.performClick();
                    } catch (Exception e) {
                    }
                }else{
                    Toast.makeText(getContext(), ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                try {
                    super.onError(response);
                    // HTTP 500 shows the server-error text; every other error status shows the
                    // network-error text.
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }
                }catch (Exception e ){
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                dismissLoading();
            }
        });
    }

     /**
      * Sex restriction from the intent; see its use in dateOk.
      */
     int sextype ;

    public void tonext() {
        // Checks the fields in list order; the first empty one shows its hint as the message, and
        // the method stops.
        for(int i=0;i<list.size();i++){
            if(MyTextUtils.isEmpty(list.get(i).getText().toString())){
                Toast.makeText(this,list.get(i).getHint()+"",Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Only class "57" requires a clothes size, a region and a blood type; for other classes
        // these may stay empty.
        if("57".equals(classid)){
            if(MyTextUtils.isEmpty(clothessize)){
                Toast.makeText(this,"请选择衣服大小",Toast.LENGTH_SHORT).show();
                return;
            }
            if(MyTextUtils.isEmpty(country)){
                Toast.makeText(this,"请选择所在区域",Toast.LENGTH_SHORT).show();
                return;
            }

            if(MyTextUtils.isEmpty(bloodtype)){
                Toast.makeText(this,"请选择血型",Toast.LENGTH_SHORT).show();
                return;
            }
        }


        // The phone check is on length only: exactly 11 characters, with no check that they are
        // digits.
        if(et_phone.getText().toString().length()!=11){
            Toast.makeText(this,"请检查手机号",Toast.LENGTH_SHORT).show();
            return;
        }
        if(MyTextUtils.isEmpty(documenttype)){
            Toast.makeText(this,"请选择证件类型",Toast.LENGTH_SHORT).show();
            return;
        }

        if(!dateOk()){
            return;
        }
        // The guardian phone is optional, but if one is entered it must also be 11 characters
        // long.
        if(!MyTextUtils.isEmpty(et_parent_phone.getText().toString())){
            if(et_parent_phone.getText().toString().length()!=11){
                Toast.makeText(this,"请检查监护人手机号",Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if(et_contacts_phone.getText().toString().length()!=11){
            Toast.makeText(this,"请检查紧急联系人手机号",Toast.LENGTH_SHORT).show();
            return;
        }

        SelectDialog.show(this.getContext(),"请确认信息无误后点击确认","","确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // On confirm, clear list_id and start uploading at index 0, or go straight on when
                // there are no images. When needReportPic is false, the paths from the earlier
                // successful upload are reused.
                if(needReportPic) {//判断是否需要上传图片
                    list_id.clear();
                    if (imagelist.size() > 0) {
                        showLoading();
                        submitPic(0);
                    } else {
                        toIntent();
                    }
                }else{
                    toIntent();
                }
            }
        }, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
    }
    private void toIntent() {
        // Reuses the incoming intent, so the extras this screen was started with, such as classid
        // and the age limits, travel on with the new ones.
        Intent intent = getIntent();
        intent.putExtra("classtype", "个人");
        intent.putExtra("name", et_name.getText().toString());
        intent.putExtra("sex", rb_man.isChecked() ? "男" : "女");
        intent.putExtra("phone", et_phone.getText().toString());
        intent.putExtra("documenttype", documenttype);
        intent.putExtra("authcode", et_rcode.getText().toString());
        intent.putExtra("custodyname", et_parent_name.getText().toString());
        intent.putExtra("custodyphone", et_parent_phone.getText().toString());
        intent.putExtra("contactname", et_contacts_name.getText().toString());
        intent.putExtra("contactphone", et_contacts_phone.getText().toString());
        intent.putExtra("bloodtype", bloodtype);
        intent.putExtra("bestresults", et_bestdate.getText().toString());
        intent.putExtra("region", country);
        intent.putExtra("clothessize", clothessize);

        intent.putExtra("age", ""+et_age.getText().toString());
        intent.putExtra("teamname", ""+et_team_name.getText().toString());

        // The team flag is always "2" on this individual form.
        intent.putExtra("teamflag", "2");
        {
            // Joins the uploaded paths with commas, adding a separator only once the buffer is
            // non-empty; for example ["a","b"] becomes "a,b".
            StringBuffer stringBuffer = new StringBuffer();
            for (int i = 0; i < list_id.size(); i++) {
                stringBuffer.append((MyTextUtils.isEmpty(stringBuffer.toString()) ? "" : ",") + list_id.get(i));
            }
            intent.putExtra("idcardimg", stringBuffer.toString());
        }
        intent.setClass(getContext(), PayReportMoneyActivity.class);
        // The request code 1001 is matched in onActivityResult.
        startActivityForResult(intent, 1001);
    }


    public boolean dateOk(){
        try {
            // Checks the document number first, then the age against the limits, then the sex
            // against sextype; the first failure shows a toast and returns false.
            if("1".equals(documenttype)){//如果是中国身份证 检查身份证号是否正确
                if(!IdCardUtils.validateCard(et_rcode.getText().toString())){
                    Toast.makeText(getContext(),"请检查输入的身份证号码",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            else if("3".equals(documenttype)){//港澳通行证检查
                if(!IdCardUtils.isPassCard(et_rcode.getText().toString())){
                    Toast.makeText(getContext(),"请检查输入的证件号码",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
            // For type "1", age is computed from the ID number relative to agechecktime; other
            // types parse the typed age, and text that is not a number fails here.
            int  newage = 0;
            try {
                if("1".equals(documenttype)) {
                    newage = IdCardUtils.getAgeByIdCard(et_rcode.getText().toString().trim(),agechecktime, false);
                }else{
                    newage = Integer.valueOf(et_age.getText().toString());
                }
            } catch (Exception e) {
                Toast.makeText(this,"请检查输入的年龄",Toast.LENGTH_SHORT).show();
                return false;
            }

            // Different limits form an inclusive range: with min 18 and max 60, 17 fails and 60
            // passes. Equal limits require that exact age: with 12 and 12, only 12 passes.
            if(maxage!=minage){
                if(newage>maxage){
                    if("1".equals(documenttype)){
                        // The age check time is added to the message only for type "1", where that
                        // time was used in the calculation.
                        if(!agechecktime.isEmpty()) {
                            Toast.makeText(getContext(),"要求小于等于"+maxage+"(核算时间:"+agechecktime+")",Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(),"要求小于等于"+maxage,Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(getContext(),"要求小于等于"+maxage,Toast.LENGTH_SHORT).show();
                    }

                    return false;
                }
                if(newage<minage){
                    if("1".equals(documenttype)) {
                        if (!agechecktime.isEmpty()) {
                            Toast.makeText(getContext(), "要求大于等于" + minage+ "(核算时间:"+agechecktime+")", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "要求大于等于" + minage, Toast.LENGTH_SHORT).show();
                        }

                    }else{
                        Toast.makeText(getContext(), "要求大于等于"+minage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }else if(newage!=minage){
                if("1".equals(documenttype)) {
                    if (!agechecktime.isEmpty()) {
                        Toast.makeText(getContext(), "要求等于" + minage+ "(核算时间:"+agechecktime+")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求等于" + minage, Toast.LENGTH_SHORT).show();
                    }
                }else{
                    Toast.makeText(getContext(), "要求等于"+minage, Toast.LENGTH_SHORT).show();
                }
                return false;
            }
            int tt =  sextype;
            // With sextype 1 the man radio must be checked; with 2 it must not be.
            if(tt!=0){
                if(sextype==1&&!rb_man.isChecked()){
                    Toast.makeText(getContext(),"您与所选项目的性别不符",Toast.LENGTH_SHORT).show();
                    return false;
                }
                if(sextype==2&&rb_man.isChecked()){
                    Toast.makeText(getContext(),"您与所选项目的性别不符",Toast.LENGTH_SHORT).show();
                    return false;
                }
            }

        } catch (Exception e) {
            // Any exception raised during these checks is reported with the ID-card verification
            // failure message.
            Toast.makeText(getContext(),"身份证号认证失败",Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }


    void submitPic(int index){
        // Uploads imagelist[index] alone as a multipart "file" part; each success starts the next
        // index, so only one request runs at a time.
        List<File> files = new ArrayList<File>();
        files.add(imagelist.get(index));

        PostRequest<String>   pp = OkGo.<String>post(API.apiSubmitPic+"?status=1&title=MatchUpload").tag(this);

        pp.isMultipart(true).addFileParams("file",files);
        pp.execute(new MyStringCallback(getActivity(),true){
            @Override
            public void onloadonSuccess(Response<String> response) {
                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                if(pojo.getCode().equals("200")){
                    list_id.add(pojo.getRes().getFilepath());
                    // With two images, the first success leaves list_id at size 1, so index 1 is
                    // uploaded; the second success brings it to 2, and the form moves on.
                    if(list_id.size()==imagelist.size()){
                        dismissLoading();
                        toIntent();
                        // Cleared after forwarding, so confirming again after coming back from
                        // payment does not upload the same images again.
                        needReportPic = false;
                    }else{
                        submitPic(index+1);
                    }
                }else{
                    // A non-"200" reply stops the chain with list_id partly filled; needReportPic
                    // is still true, so the next confirm clears it and starts over.
                    dismissLoading();
                    Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // A failed request also stops the chain; the next confirm restarts it from index
                // 0.
                dismissLoading();
                Toast.makeText(getContext(),"图片上传失败",Toast.LENGTH_SHORT).show();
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
        // Only an OK result from the payment screen (request 1001) is passed back to the caller
        // and closes this screen; any other result leaves the form open.
        if(resultCode==Activity.RESULT_OK) {
            if (requestCode == 1001) {
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public String getActivityName() {
        // Fixed display name that this screen returns for the base class.
        return "个人赛事报名页面";
    }
}
