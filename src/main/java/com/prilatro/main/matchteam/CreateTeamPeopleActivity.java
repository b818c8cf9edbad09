/*
 * Collects one team member's details (name, age, phone numbers, identity document, guardian,
 * emergency contact, best result, blood type, clothing size, region and up to two photos), checks
 * them against the age and sex limits passed in the launching Intent, uploads the photos, and
 * returns every value as extras on that same Intent through setResult. onCreate finds the views,
 * reads the extras and optionally prefills the form, attaches listeners, builds the bottom-sheet
 * label pickers, then fetches the region list. Picker choices live in the string fields
 * documenttype, bloodtype, clothessize and country; local photo paths sit in imagelist, and
 * uploaded server paths sit in list_id at matching indices. The needReportPic flag decides whether
 * confirming uploads again or reuses list_id.
 */
package com.prilatro.main.matchteam;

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
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.baseclass.L;
import com.prilatro.constant.API;
import com.prilatro.main.match.Pojo.SelectLocalPojo;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.myview.iosDialog.ProjectDialog;
import com.prilatro.pojo.SubmitPicPojo;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class CreateTeamPeopleActivity extends BaseActivity {


    /**
     * Stays null until getLocal succeeds; the region button uses the null check to decide whether
     * to retry the request or open the picker.
     */
    View country_view = null;
    View rcode_view;
    View blood_view;
    View size_view;
    /**
     * Number of photos currently in the image box; the album picker may add only 2 - boxsize more,
     * so the box holds at most two.
     */
    int boxsize = 0;
    TextView tv_rcode_type;
    View btn_select_rcode;

    //上传进度
    ArrayList<String> list_id = new ArrayList<>();
    //文件地址
    ArrayList<String> imagelist = new ArrayList<>();


    TextView tv_blood_type;
    View btn_select_blood;
    TextView tv_country;
    TextView tv_dress_Size;
    View btn_select_country;
    View btn_dress_Size;

    EditText et_name, et_phone, et_rcode,
            et_parent_name, et_parent_phone,
            et_contacts_name, et_contacts_phone, et_team_name, et_bestdate;
    TextView tv_team_name;
    RadioButton rb_man, rb_woman;

    TextView tv_man, tv_woman;
    EditText et_age;

    /**
     * Shows thumbnails of newly picked photos and local paths of prefilled ones; its indices line
     * up with imagelist so a delete can remove the same index from both.
     */
    ZzImageBox imageBox;
    /**
     * 输入框列表
     */
    List<EditText> list = new ArrayList<>();
    TextView tv_bestdate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report);

        // The later steps use the views looked up here, so this must run first.
        intoView();

        intoDate();
        intoLisener();

        // Runs after intoDate so that codes restored by loadBuildDate are already in the fields
        // and the matching labels get preselected.
        loadBottomDialog();
        // Asynchronous; country_view stays null until the response arrives, and the region picker
        // preselects the restored country id if one exists.
        getLocal();


    }


    View linBack;

    private void intoView() {
        // 初始化view


        linBack = findViewById(R.id.linBack);
        et_name = findViewById(R.id.et_name);
        et_phone = findViewById(R.id.et_phone);
        et_rcode = findViewById(R.id.et_rcode);
        et_parent_name = findViewById(R.id.et_parent_name);
        et_parent_phone = findViewById(R.id.et_parent_phone);
        et_contacts_name = findViewById(R.id.et_contacts_name);
        et_contacts_phone = findViewById(R.id.et_contacts_phone);
        et_team_name = findViewById(R.id.et_team_name);
        // The team name is not typed here; it comes from the "teamname" extra and is shown
        // read-only in tv_team_name.
        et_team_name.setVisibility(View.GONE);
        tv_team_name = findViewById(R.id.tv_team_name);
        et_bestdate = findViewById(R.id.et_bestdate);
        tv_bestdate = findViewById(R.id.tv_bestdate);
        et_age = findViewById(R.id.et_age);
        rb_man = findViewById(R.id.rb_man);
        rb_woman = findViewById(R.id.rb_woman);
        tv_man = findViewById(R.id.tv_man);
        tv_woman = findViewById(R.id.tv_woman);
        btn_select_rcode = findViewById(R.id.btn_select_rcode);
        tv_blood_type = findViewById(R.id.tv_blood_type);
        tv_country = findViewById(R.id.tv_country);
        tv_dress_Size = findViewById(R.id.tv_dress_Size);
        btn_select_blood = findViewById(R.id.btn_select_blood);
        btn_select_country = findViewById(R.id.btn_select_country);
        btn_dress_Size = findViewById(R.id.btn_dress_Size);
        tv_rcode_type = findViewById(R.id.tv_rcode_type);
        tvSublimt = findViewById(R.id.tvSublimt);
        imageBox = findViewById(R.id.zz_image_box);

    }

    private void intoDate() {


        // 初始化数据


        Intent intent = getIntent();
        // Missing extras fall back to sextype 0 (no sex rule), minage 0 and maxage 1000, which
        // lets any age from 0 to 1000 pass dateOk.
        classid = intent.getStringExtra("classid");
        sextype = intent.getIntExtra("sextype", 0);
        minage = intent.getIntExtra("minage", 0);
        maxage = intent.getIntExtra("maxage", 1000);
        teamname = intent.getStringExtra("teamname");
        agechecktime = intent.getStringExtra("agechecktime");


        // Required fields for tonext, checked in this order; the first empty one shows its own
        // hint as the toast. Guardian name and phone are left out, so they are optional.
        list = new ArrayList<>();
        list.add(et_name);
        list.add(et_age);
        list.add(et_phone);
        list.add(et_rcode);
        list.add(et_bestdate);
        list.add(et_contacts_name);
        list.add(et_contacts_phone);

        ((TextView) findViewById(com.selbetia.R.id.tv_title)).setText("添加成员");
        tvSublimt.setText("保存");

        // Picker codes start empty so the preselection in loadBottomDialog falls back to each
        // picker's first label unless loadBuildDate overwrites them.
        sex = "男";
        documenttype = "";
        country = "";
        bloodtype = "";
        clothessize = "";

        // Set when editing an existing member: prefills fields, codes and photos from the same
        // extra keys that toIntent writes.
        if (getIntent().getBooleanExtra("build", false)) {

            loadBuildDate();
        }
        // If the caller passed uploaded ids, they are reused on confirm until the photo set
        // changes; with none, confirming uploads whatever is in imagelist.
        needReportPic = list_id.size() == 0;
        tv_team_name.setText(MyTextUtils.getNotNullString(teamname, "暂无"));


        // This local list shadows the field of the same name; the fixed text is split on the
        // full-width comma into seven time-range options.
        List<String> list = MyTextUtils.arry2List("1小时15分以内，1小时15分-1小时30分，1小时30分-1小时45分，1小时45分-2小时，2小时-2小时15分，2小时15分-2小时30分，2小时30分以外".split("，"));
        // Only onProjectSuccess acts: the chosen option is written both to the visible tv_bestdate
        // and to et_bestdate, which is the field that is validated and submitted.
        projectDialog = new ProjectDialog().Build(getActivity(), "请选择半马最好的成绩", new ProjectDialog.PorjectChanger() {
            @Override
            public void onPorjectChanger(String project, String name, String projectjson) {

            }

            @Override
            public void onProjectLoadSuccess(Dialog dialog, String project, String name) {

            }

            @Override
            public void onProjectDismess(Dialog dialog) {

            }

            @Override
            public void onProjectSuccess(Dialog dialog, String project, String name) {
                tv_bestdate.setText(project);
                et_bestdate.setText(project);

            }
        });
        projectDialog.update(list, list);
    }


    ProjectDialog projectDialog;


    private void intoLisener() {

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Returning true consumes every keyboard action, so the action key on these fields does
        // not move focus or run any default behaviour.
        TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                return true;
            }
        };


        // Fills in age and sex while the user types an identity card number, so the locked age and
        // sex fields stay in sync with it.
        et_rcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // Only runs for document type "1" at exactly 18 characters, so 17 characters
                    // change nothing and the 18th triggers the lookup; any parsing exception is
                    // swallowed and leaves age and sex as they were.
                    if ("1".equals(documenttype) && s.toString().length() == 18) {
                        // Age comes from the card number alone here; dateOk computes it again
                        // against agechecktime.
                        et_age.setText(IdCardUtils.getAgeByIdCard(s.toString(), false) + "");
                        String sex = IdCardUtils.getGenderByIdCard(s.toString());
                        if ("M".equals(sex)) {
                            rb_man.setChecked(true);
                        } else if ("F".equals(sex)) {
                            rb_woman.setChecked(true);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // 监听事件
        et_name.setOnEditorActionListener(onEditorActionListener);
        et_phone.setOnEditorActionListener(onEditorActionListener);
        et_rcode.setOnEditorActionListener(onEditorActionListener);
        et_parent_name.setOnEditorActionListener(onEditorActionListener);
        et_parent_phone.setOnEditorActionListener(onEditorActionListener);
        et_contacts_name.setOnEditorActionListener(onEditorActionListener);
        et_contacts_phone.setOnEditorActionListener(onEditorActionListener);
        et_team_name.setOnEditorActionListener(onEditorActionListener);
        // Opens the best-result chooser; its selection comes back through onProjectSuccess.
        tv_bestdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    projectDialog.show();
                } catch (Exception e) {

                }
            }
        });
        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String path) {
                // Only photos added with addImageOnline (new thumbnails) are loaded through Glide.
                Glide.with(getActivity()).load(path).into(imageView);
            }
        });
        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int i, String s, String s1, int i1, ImageView imageView, String s2) {

            }

            @Override
            public void onAddClick() {

                // Collects the storage and camera permissions still missing; if any are missing,
                // the permission dialog is shown and the picker is not opened.
                ArrayList<String> listArr = getWritePerssionArr();
                listArr.addAll(getCameraPerssionArr());
                if (listArr.size() > 0) {
                    new PermissionDialog(CreateTeamPeopleActivity.this, listArr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With one photo already in the box, selectCount is 1; with two it is 0.
                Album.image(getContext())
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(2 - boxsize)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                int addnum = result.size();
                                for (AlbumFile s : result) {
                                    // The full path goes into imagelist for upload, while the box
                                    // shows the thumbnail, at the same index.
                                    imagelist.add(s.getPath());

                                    imageBox.addImageOnline(s.getThumbPath());
                                }
                                // boxsize grows by the number actually picked, which may be below
                                // the allowed count.
                                boxsize += addnum;

                                // Any change to the photo set means list_id is stale, so the next
                                // confirm clears it and uploads every image again.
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
            public void onDeleteClick(int i, String s, String s1, int i1, String s2) {
                // Removes the same index from the box and from imagelist to keep them aligned.
                imageBox.removeImage(i);

                // Lowers the count so the next add may pick one more photo.
                boxsize--;
                imagelist.remove(i);
                needReportPic = true;

            }
        });


        // Lets a tap on the text label toggle the matching radio button; while document type "1"
        // disables the labels and buttons, sex cannot be changed by hand.
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == tv_man.getId()) {
                    rb_man.performClick();
                } else {
                    rb_woman.performClick();
                }
            }
        };
        tv_man.setOnClickListener(onClickListener);
        tv_woman.setOnClickListener(onClickListener);
        btn_select_country.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the region list has not loaded, the tap only sends the request again; the
                // user must tap once more after it succeeds.
                if (country_view == null) {
                    //没请求到
                    getLocal();
                } else {
                    // The menu is kept in bottom so the label handlers can dismiss it once a
                    // choice is made.
                    bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            bottom.doDismiss();

                        }
                    }, false).setCustomView(country_view);
                    bottom.setCandis(false);
                }
            }
        });

        // Each picker button shows its pre-inflated view again, so the label selected earlier is
        // still marked.
        btn_select_rcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        bottom.doDismiss();

                    }
                }, false).setCustomView(rcode_view);
                bottom.setCandis(false);

            }
        });
        btn_select_blood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        bottom.doDismiss();

                    }
                }, false).setCustomView(blood_view);
                bottom.setCandis(false);

            }
        });
        btn_dress_Size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                bottom = MyBottomMenu.show(getActivity(), new String[]{"取消"}, new OnMenuItemClickListener() {
                    @Override
                    public void onClick(String text, int index) {
                        bottom.doDismiss();

                    }
                }, false).setCustomView(size_view);
                bottom.setCandis(false);

            }
        });
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All validation, upload and returning of the result start from tonext.
                CreateTeamPeopleActivity.this.tonext();

            }
        });
    }


    /**
     * Builds three single-choice label pickers from the same layout. Each label handler stores a
     * code in a field, shows the label text and then dismisses bottom. During the programmatic
     * preselection below, bottom may still be null, so the dismiss is wrapped in a try and the
     * exception is ignored.
     */
    private void loadBottomDialog() {
        country_view = null;
        rcode_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);
        blood_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);
        size_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);

        StackLabel stackLabel = rcode_view.findViewById(R.id.stackLabelView);
        stackLabel.setMaxSelectNum(1);

        stackLabel.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String data) {
                tv_rcode_type.setText(data);
                // The label index becomes a one-based code: the first label gives "1" and the
                // third gives "3". tonext and dateOk compare against these strings.
                documenttype = String.valueOf(index + 1);
                // Document type "1" locks age and sex because they are derived from the number;
                // any other type unlocks them for manual entry.
                if ("1".equals(documenttype)) {
                    tv_man.setEnabled(false);
                    tv_woman.setEnabled(false);
                    rb_man.setEnabled(false);
                    rb_woman.setEnabled(false);
                    et_age.setEnabled(false);
                    String idcardNum = et_rcode.getText().toString().trim();
                    // The derivation only runs if a full 18-character number is already present;
                    // otherwise the text watcher does it once the number is complete.
                    if (idcardNum.length() == 18) {
                        try {
                        et_age.setText(IdCardUtils.getAgeByIdCard(idcardNum, false) + "");
                        String sex = IdCardUtils.getGenderByIdCard(idcardNum);
                        if ("M".equals(sex)) {
                            rb_man.setChecked(true);
                        } else if ("F".equals(sex)) {
                            rb_woman.setChecked(true);
                        }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    tv_man.setEnabled(true);
                    tv_woman.setEnabled(true);
                    rb_man.setEnabled(true);
                    rb_woman.setEnabled(true);
                    et_age.setEnabled(true);
                }
                try {
                    bottom.doDismiss();
                } catch (Exception e) {

                }
            }
        });

        stackLabel.setLabels(new String[]{"身份证", "护照", "港澳通行证"});
        // Restores the selection by clicking the label at code minus one; for example, "2" clicks
        // index 1. A non-numeric code is cleared. An empty code clicks the first label, which sets
        // documenttype to "1", so a fresh form defaults to the first document type.
        try {
            int check = 0;
            if (!MyTextUtils.isEmpty(documenttype)) {
                try {
                    check = Integer.valueOf(documenttype) - 1;
                    try {
                        ((LinearLayout) (((RelativeLayout) stackLabel.getChildAt(check)).getChildAt(0))).performClick();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    documenttype = "";
                }
            } else {
                try {
                    ((LinearLayout) (((RelativeLayout) stackLabel.getChildAt(0)).getChildAt(0))).performClick();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }


        // Same pattern as the document picker: bloodtype becomes "1" to "5" by label position, and
        // an empty code preselects the first label.
        StackLabel blood_label = blood_view.findViewById(R.id.stackLabelView);
        blood_label.setMaxSelectNum(1);
        blood_label.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String data) {
                tv_blood_type.setText(data);
                bloodtype = String.valueOf(index + 1);
                try {
                    bottom.doDismiss();
                } catch (Exception e) {

                }
            }
        });
        blood_label.setLabels(new String[]{"A型", "B型", "AB型", "O型", "其他"});
        try {
            int check = 0;
            if (!MyTextUtils.isEmpty(bloodtype)) {
                try {
                    check = Integer.valueOf(bloodtype) - 1;
                    try {
                        ((LinearLayout) (((RelativeLayout) blood_label.getChildAt(check)).getChildAt(0))).performClick();
                    } catch (Exception e) {
                    }
                } catch (Exception e) {
                    bloodtype = "";
                }
            } else {
                try {
                    ((LinearLayout) (((RelativeLayout) blood_label.getChildAt(0)).getChildAt(0))).performClick();
                } catch (Exception e) {
                }
            }
        } catch (Exception e) {

        }


        StackLabel size_label = size_view.findViewById(R.id.stackLabelView);
        size_label.setMaxSelectNum(1);
        size_label.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String data) {
                tv_dress_Size.setText(data);
                // Unlike the other pickers, the size is stored as the label text itself, not as an
                // index code.
                clothessize = data;
                try {
                    bottom.doDismiss();
                } catch (Exception e) {

                }
            }
        });

        size_label.setLabels(new String[]{"S", "M", "L", "XL", "XXL", "XXXL", "XXXXL"});
        // Maps the stored text back to its label position; for example, "XL" gives 3. Unknown text
        // leaves -1, and that case, like an empty value, preselects the first label.
        if (!MyTextUtils.isEmpty(clothessize)) {
            int sizeindex = -1;
            switch (clothessize) {
                case "S":
                    sizeindex = 0;
                    break;
                case "M":
                    sizeindex = 1;
                    break;
                case "L":
                    sizeindex = 2;
                    break;
                case "XL":
                    sizeindex = 3;
                    break;
                case "XXL":
                    sizeindex = 4;
                    break;
                case "XXXL":
                    sizeindex = 5;
                    break;
                case "XXXXL":
                    sizeindex = 6;
                    break;

            }
            // The casts assume each StackLabel child is a RelativeLayout that wraps a clickable
            // LinearLayout; if that fails, the exception is only logged.
            if (sizeindex != -1) {
                try {
                    ((LinearLayout) (((RelativeLayout) size_label.getChildAt(sizeindex)).getChildAt(0))).performClick();
                } catch (Exception e) {
                    L.e("sizeindex != -1" + sizeindex);
                }
            } else {
                try {
                    ((LinearLayout) (((RelativeLayout) size_label.getChildAt(0)).getChildAt(0))).performClick();
                } catch (Exception e) {
                    L.e("sizeindex :" + sizeindex);
                }
            }
        } else {
            try {
                ((LinearLayout) (((RelativeLayout) size_label.getChildAt(0)).getChildAt(0))).performClick();
            } catch (Exception e) {

            }
        }
    }


    /**
     * Posts an empty parameter map to the region endpoint; the request is tagged with this
     * activity. The loading indicator shown here is hidden in onFinish, whether the call succeeds
     * or fails.
     */
    private void getLocal() {
        showLoading();

        Map<String, String> map = new HashMap<>();


        OkGo.<String>post(API.getappmatchcity)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The parsed pojo is captured by the label handler below, so a label index
                        // maps to the same entry in getRes() that produced its name.
                        SelectLocalPojo pojo = JSON.parseObject(response.body(), SelectLocalPojo.class);

                        if ("200".equals(pojo.getCode())) {

                            country_view = LayoutInflater.from(getContext()).inflate(R.layout.sd_custon_tip, null);

                            StackLabel stackLabel = country_view.findViewById(R.id.stackLabelView);
                            stackLabel.setMaxSelectNum(1);

                            stackLabel.setOnLabelClickListener(new OnLabelClickListener() {
                                @Override
                                public void onClick(int index, View v, String data) {
                                    // The region id, not its display name, goes into country and
                                    // is what toIntent returns.
                                    country = pojo.getRes().get(index).getId();
                                    tv_country.setText(pojo.getRes().get(index).getName());
                                    try {
                                        bottom.doDismiss();
                                    } catch (Exception e) {

                                    }
                                }
                            });

                            ArrayList<String> strings = new ArrayList<>();
                            // Stays -1 unless the restored country id matches an entry; in that
                            // case the first region is preselected, which also sets country.
                            int check = -1;
                            for (int i = 0; i < pojo.getRes().size(); i++) {
                                strings.add(pojo.getRes().get(i).getName());
                                if (!MyTextUtils.isEmpty(country) && pojo.getRes().get(i).getId().equals(country)) {
                                    check = i;
                                }

                            }
                            stackLabel.setLabels(strings);
                            try {
                                if (check != -1) {
                                    ((LinearLayout) (((RelativeLayout) stackLabel.getChildAt(check)).getChildAt(0))).performClick();
                                } else {
                                    ((LinearLayout) (((RelativeLayout) stackLabel.getChildAt(0)).getChildAt(0))).performClick();
                                }
                            } catch (Exception e) {

                            }

                        } else {

                            // A non-"200" code shows the server's message and leaves country_view
                            // null, so the next tap on the region button retries.
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            super.onError(response);
                            // HTTP 500 shows the server-error string; any other failure code shows
                            // the network-error string.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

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
     * Reads back the extras under the same keys toIntent writes, so a member returned earlier can
     * be edited round-trip.
     */
    private void loadBuildDate() {


        Intent intent = getIntent();

        et_name.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        sex = intent.getStringExtra("sex");
        // Only the exact value "男" checks the man button; any other value checks the woman button.
        if (sex.equals("男")) {
            rb_man.setChecked(true);
        } else {
            rb_woman.setChecked(true);
        }

        et_phone.setText(MyTextUtils.getNotNullString(intent.getStringExtra("phone")));
        et_rcode.setText(MyTextUtils.getNotNullString(intent.getStringExtra("authcode")));
        et_parent_name.setText(MyTextUtils.getNotNullString(intent.getStringExtra("custodyname")));
        et_parent_phone.setText(MyTextUtils.getNotNullString(intent.getStringExtra("custodyphone")));
        et_contacts_name.setText(MyTextUtils.getNotNullString(intent.getStringExtra("contactname")));
        et_contacts_phone.setText(MyTextUtils.getNotNullString(intent.getStringExtra("contactphone")));
        et_bestdate.setText(MyTextUtils.getNotNullString(intent.getStringExtra("bestresults")));
        tv_bestdate.setText(MyTextUtils.getNotNullString(intent.getStringExtra("bestresults")));
        et_age.setText(MyTextUtils.getNotNullString(intent.getStringExtra("age")));
        // These raw codes are restored before loadBottomDialog and getLocal run, so those steps
        // can preselect the matching labels.
        country = intent.getStringExtra("region");
        clothessize = intent.getStringExtra("clothessize");
        bloodtype = intent.getStringExtra("bloodtype");
        documenttype = intent.getStringExtra("documenttype");

        // A missing list becomes empty so the size checks and loops below never see null.
        imagelist = intent.getStringArrayListExtra("imagelist");
        if (imagelist == null) {
            imagelist = new ArrayList<>();
        }
        list_id = intent.getStringArrayListExtra("list_id");
        if (list_id == null) {
            list_id = new ArrayList<>();
        }

        for (int i = 0; i < imagelist.size(); i++) {
            // Prefilled photos use addImage rather than addImageOnline, so Glide does not load
            // them.
            imageBox.addImage(imagelist.get(i));
        }
        // Counts the restored photos so the picker allows only 2 minus this many more.
        boxsize = imagelist.size();


    }

    /**
     * Checks run in this order and stop at the first failure, shown as a toast: required fields,
     * sex, document type, the optional guardian phone, the member and emergency phones, the
     * classid "57" extras, then dateOk. Only after all pass is the confirmation dialog shown.
     */
    public void tonext() {

        // 做非空验证
        for (int i = 0; i < list.size(); i++) {
            if (MyTextUtils.isEmpty(list.get(i).getText().toString())) {
                Toast.makeText(this, "" + list.get(i).getHint(), Toast.LENGTH_SHORT).show();
                return;
            }
        }
        if (!rb_man.isChecked() && !rb_woman.isChecked()) {
            Toast.makeText(this, "请选择性别", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(documenttype)) {
            Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
            return;
        }


        // A blank guardian phone passes; a non-blank one must be exactly 11 characters long. The
        // digits themselves are not checked.
        if (!MyTextUtils.isEmpty(et_parent_phone.getText().toString()) && et_parent_phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请检查监护人手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et_phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (et_contacts_phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请检查紧急联系人手机号", Toast.LENGTH_SHORT).show();
            return;
        }


        // Only when classid equals "57" must size, region and blood type be non-empty.
        if ("57".equals(classid)) {
            if (MyTextUtils.isEmpty(clothessize)) {
                Toast.makeText(this, "请选择服装尺寸", Toast.LENGTH_SHORT).show();
                return;
            }
            if (MyTextUtils.isEmpty(country)) {
                Toast.makeText(this, "请选择所在区域", Toast.LENGTH_SHORT).show();
                return;
            }
            if (MyTextUtils.isEmpty(bloodtype)) {
                Toast.makeText(this, "请选择血型", Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (!dateOk()) return;


        SelectDialog.show(getContext(), "请确认信息无误后点击确认", "", "确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // A stale photo set clears list_id and uploads from index 0, or returns at once
                // when there are no photos. Otherwise the list_id passed in is returned unchanged.
                if (needReportPic) {
                    list_id.clear();
                    if (imagelist.size() > 0) {
                        showLoading();
                        submitPic(0);
                    } else {
                        // 提交
                        toIntent();
                    }
                } else {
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

    boolean needReportPic;

    /**
     * Returns false after showing a toast for the first failed rule. Any unexpected exception is
     * caught by the outer try, which shows the identity-card failure toast.
     */
    public boolean dateOk() {
        // 判断年纪
        try {
            if (imagelist == null) {
                imagelist = new ArrayList<>();
            }
            // Type "1" must pass identity-card validation and type "3" must pass the pass-card
            // check; type "2" has no format check.
            if ("1".equals(documenttype)) {
                if (!IdCardUtils.validateCard(et_rcode.getText().toString())) {
                    Toast.makeText(getContext(), "请检查输入的身份证号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            } else if ("3".equals(documenttype)) {
                if (!IdCardUtils.isPassCard(et_rcode.getText().toString())) {
                    Toast.makeText(getContext(), "请检查输入的证件号码", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }


            int age = 0;
            try {
                // For an identity card, age is computed against agechecktime; for other types it
                // is parsed from et_age, and a non-number fails here.
                if ("1".equals(documenttype)) {
                    age = IdCardUtils.getAgeByIdCard(et_rcode.getText().toString().trim(), agechecktime, false);
                } else {
                    age = Integer.valueOf(et_age.getText().toString());
                }
            } catch (Exception e) {
                Toast.makeText(this, "请检查输入的年龄", Toast.LENGTH_SHORT).show();
                return false;
            }

            // Distinct bounds form an inclusive range; for example, minage 18 and maxage 60 reject
            // 17 and 61 and accept 18 and 60. Equal bounds require that exact age.
            if (maxage != minage) {
                if (age > maxage) {
                    // The reference time is added to the message only when the age was derived
                    // from an identity card and agechecktime is set.
                    if ("1".equals(documenttype) && !MyTextUtils.isEmpty(agechecktime)) {
                        Toast.makeText(getContext(), "要求小于等于" + maxage+"(核算时间:" +agechecktime+")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求小于等于" + maxage, Toast.LENGTH_SHORT).show();
                    }

                    return false;
                }

                if (age < minage) {
                    if ("1".equals(documenttype) && !MyTextUtils.isEmpty(agechecktime)) {
                        Toast.makeText(getContext(), "要求大于等于" + minage+"(核算时间:" +agechecktime+")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求大于等于" + minage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            } else {
                if (age != minage) {
                    if ("1".equals(documenttype) && !MyTextUtils.isEmpty(agechecktime)) {
                        Toast.makeText(getContext(), "要求等于" + minage+"(核算时间:" +agechecktime+")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求等于" + minage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }
            // sextype 1 requires the man button to be checked, 2 requires it to be unchecked, and
            // 0 allows either.
            if (sextype != 0) {
                if (sextype == 1) {
                    if (!rb_man.isChecked()) {
                        Toast.makeText(getContext(), "您与所选项目的性别不符", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
                if (sextype == 2) {
                    if (rb_man.isChecked()) {
                        Toast.makeText(getContext(), "您与所选项目的性别不符", Toast.LENGTH_SHORT).show();
                        return false;
                    }
                }
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "身份证号认证失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }


    /**
     * Writes every value onto the Intent that started this activity and returns it with RESULT_OK;
     * the keys match those read by loadBuildDate.
     */
    private void toIntent() {


        Intent  intent=getIntent();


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
        intent.putExtra("age", "" + et_age.getText().toString());
        // A teamname extra takes priority; the hidden et_team_name is used only when that extra is
        // empty.
        intent.putExtra("teamname", MyTextUtils.isEmpty(teamname) ? "" + et_team_name.getText().toString() : teamname);
        // list_id holds the server paths and imagelist the local paths, in the same order, so a
        // later edit can reuse both.
        intent.putExtra("list_id", list_id);
        intent.putExtra("imagelist", imagelist);


        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Uploads imagelist[i] alone as a multipart request and, on success, appends its server path,
     * so list_id grows in the same order as imagelist. With two photos: submitPic(0) leaves
     * list_id at size 1, which calls submitPic(1); size 2 then matches imagelist and returns the
     * result. A failure at any step stops the chain with needReportPic still true, so the next
     * confirm clears list_id and starts again from index 0.
     */
    void submitPic(final int i) {

        List<File> file = new ArrayList<>();
        file.add(new File(imagelist.get(i)));


        OkGo.<String>post(API.apiSubmitPic + "?status=1&title=MatchUpload")
                .tag(this)
                .isMultipart(true)
                .addFileParams("file", file)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);

                        // An unexpected code hides the loader and shows the server's message; no
                        // further images are sent.
                        if (pojo.getCode().equals("200")) {
                            list_id.add(pojo.getRes().getFilepath());
                            if (list_id.size() == imagelist.size()) {
                                dismissLoading();
                                toIntent();
                                needReportPic = false;
                            } else {
                                submitPic(i + 1);
                            }
                        } else {
                            dismissLoading();

                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);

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
        // A successful result for request code 1001 also closes this screen.
        if (resultCode == RESULT_OK && requestCode == 1001) {

            finish();
        }
    }

    TextView tvSublimt;
    /**
     * Compared with "57" in tonext to decide whether size, region and blood type are required.
     */
    String classid;
    String sex;
    /**
     * "1" to "3" by document label position, or empty before any choice.
     */
    String documenttype;
    /**
     * "1" to "5" by blood-type label position.
     */
    String bloodtype;
    String clothessize;
    /**
     * Region id from the server list, not the display name.
     */
    String country;
    /**
     * The menu currently shown; label handlers dismiss it, and it is null until the first picker
     * opens.
     */
    MyBottomMenu bottom;
    int sextype;
    /**
     * Inclusive age bounds checked in dateOk; equal values mean one exact age.
     */
    int maxage, minage;
    String teamname;
    /**
     * Reference time passed to IdCardUtils when computing age from an identity card, and shown in
     * age-limit messages.
     */
    String agechecktime;

    @Override
    public String getActivityName() {
        return "团队报名添加成员信息页面";
    }
}
