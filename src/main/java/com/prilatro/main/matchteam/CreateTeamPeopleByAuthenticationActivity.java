/*
 * Collects one team member's name, phone, document type and number, age, sex and up to two photos,
 * checks them against the age and sex limits passed in the launching intent, then hands everything
 * back through setResult. onCreate runs four steps in a fixed order. intoView binds the views, and
 * intoDate reads the limits and, for an edit, prefills fields through loadBuildDate.
 * loadBottomDialog builds the document-type picker and simulates a tap so documenttype is set; it
 * relies on the views and on any prefilled documenttype being ready. On submit, tonext and dateOk
 * validate the form, then submitPic uploads the photos one by one before toIntent returns the
 * result.
 */
package com.prilatro.main.matchteam;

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
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyBottomMenu;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.SubmitPicPojo;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class CreateTeamPeopleByAuthenticationActivity extends BaseActivity {
    View linBack;
    EditText et_name, et_phone, et_rcode, et_age, et_team_name;
    RadioButton rb_man, rb_woman;
    TextView tv_team_name;
    TextView tvSublimt;
    TextView tv_man, tv_woman;
    /**
     * The required fields, checked in this order by tonext; the first empty one has its hint shown
     * as the error.
     */
    List<EditText> list = new ArrayList<>();
    ZzImageBox imageBox;
    /**
     * sextype 0 accepts either sex, 1 requires the man button and 2 requires it unchecked; minage
     * and maxage default to 0 and 1000, and equal values mean an exact age.
     */
    int sextype, minage, maxage;
    /**
     * agechecktime is the reference time for computing age from an ID number, and is echoed in age
     * error messages.
     */
    String teamname, agechecktime;

    View btn_select_rcode, rcode_view;
    TextView tv_rcode_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_report_by_authentication);
        intoView();
        intoDate();
        loadBottomDialog();
        intoLisener();
    }

    /**
     * Recreated each time the picker button is tapped, always showing the shared rcode_view; it is
     * still null during the default tap in loadBottomDialog, where the try around doDismiss
     * absorbs the failure.
     */
    MyBottomMenu bottom;

    private void loadBottomDialog() {
        rcode_view = LayoutInflater.from(getContext())
                .inflate(R.layout.sd_custon_tip, null);
        StackLabel stackLabel = rcode_view.findViewById(R.id.stackLabelView);
        //设置最大可选数量限制
        stackLabel.setMaxSelectNum(1);
        stackLabel.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String labelText) {
                tv_rcode_type.setText(labelText);
                // Label index maps to a one-based type string: index 0 becomes "1", the only type
                // whose number is parsed for age and sex, 1 becomes "2", and 2 becomes "3".
                documenttype = (index + 1) + "";
                // For type "1", age and sex come from the number, so their inputs are disabled;
                // other types re-enable them for manual entry.
                if ("1".equals(documenttype)) {
                    tv_man.setEnabled(false);
                    tv_woman.setEnabled(false);
                    rb_man.setEnabled(false);
                    rb_woman.setEnabled(false);
                    et_age.setEnabled(false);
                    String idcard = et_rcode.getText().toString().trim();
                    // Only a full 18-character number already in the field is parsed here, while
                    // the text watcher also accepts 15; a parse failure leaves age and sex
                    // unchanged.
                    if (idcard.length() == 18) {
                        try {
                        int age = IdCardUtils.getAgeByIdCard(idcard, false);
                        et_age.setText(age + "");
                        String sex = IdCardUtils.getGenderByIdCard(idcard);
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
        String[] RCARDTYPELIST = new String[]{"身份证", "护照", "港澳通行证"};
        stackLabel.setLabels(RCARDTYPELIST);
        try {
            // Inverse of the index mapping, so a prefilled "3" selects index 2; a null or "1" type
            // falls back to index 0.
            int defaultIndex = "2".equals(documenttype) ? 1 : "3".equals(documenttype) ? 2 : 0;
            // Assumes each label is a RelativeLayout wrapping a LinearLayout; any other structure
            // throws and is ignored, leaving documenttype unset.
            LinearLayout layout11 = (LinearLayout)
                    ((RelativeLayout) stackLabel.getChildAt(defaultIndex)).getChildAt(0);
            // Simulates a tap on the label matching any documenttype that loadBuildDate read from
            // the intent, or on the first label otherwise, which runs the listener above.
            layout11.performClick();//默认选中
        } catch (Exception e) {

        }
    }


    private void intoView() {
        linBack = findViewById(R.id.linBack);
        et_name = (EditText) findViewById(R.id.et_name);
        et_phone = (EditText) findViewById(R.id.et_phone);
        et_rcode = (EditText) findViewById(R.id.et_rcode);
        et_age = (EditText) findViewById(R.id.et_age);
        et_team_name = (EditText) findViewById(R.id.et_team_name);
        // The team-name input is hidden and absent from list, so it is never required; toIntent
        // still sends whatever text it holds.
        et_team_name.setVisibility(View.GONE);
        list.add(et_name);
        list.add(et_phone);
        list.add(et_rcode);
        list.add(et_age);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        // Man is the default sex until a prefill or an ID number changes it.
        rb_man.setChecked(true);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        tv_man = (TextView) findViewById(R.id.tv_man);
        tv_woman = (TextView) findViewById(R.id.tv_woman);
        tv_team_name = (TextView) findViewById(R.id.tv_team_name);
        btn_select_rcode = findViewById(R.id.btn_select_rcode);
        tv_rcode_type = (TextView) findViewById(R.id.tv_rcode_type);

        imageBox = (ZzImageBox) findViewById(R.id.zz_image_box);
        tvSublimt = (TextView) findViewById(R.id.tvSublimt);
        tvSublimt.setText("上传");

        TextView title = (TextView) findViewById(com.selbetia.R.id.tv_title);
        title.setText("添加成员");
    }

    /**
     * boxsize counts images in the box, imagelist holds their paths in the same order, and list_id
     * holds server file paths returned by uploads.
     */
    int boxsize = 0;
    ArrayList<String> list_id = new ArrayList<>();
    ArrayList<String> imagelist = new ArrayList<>();

    private void intoDate() {
        Intent intent = getIntent();
        sextype = intent.getIntExtra("sextype", 0);
        minage = intent.getIntExtra("minage", 0);
        maxage = intent.getIntExtra("maxage", 1000);
        teamname = intent.getStringExtra("teamname");
        agechecktime = intent.getStringExtra("agechecktime");
        // The build flag marks an edit of an existing member, so the form is filled from the
        // intent before the picker is built.
        if (getIntent().getBooleanExtra("build", false)) {
            loadBuildDate();
        }
        // Without prefilled upload ids, photos must be uploaded on submit; with them, an unchanged
        // photo set is returned as is.
        if (list_id.size() == 0) {
            needReportPic = true;
        } else {
            needReportPic = false;
        }
        tv_team_name.setText(MyTextUtils.getNotNullString(teamname, "暂无"));
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);//让页面整体上移键盘
    }


    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Returning true consumes every keyboard action, so pressing Enter or Done in these fields
        // does nothing further.
        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionid, KeyEvent keyEvent) {
                return true;
            }
        };
        et_name.setOnEditorActionListener(listener);
        et_phone.setOnEditorActionListener(listener);
        et_rcode.setOnEditorActionListener(listener);
        et_age.setOnEditorActionListener(listener);
        et_team_name.setOnEditorActionListener(listener);

        btn_select_rcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The menu offers only a cancel entry; picking a document type happens in the
                    // custom label view, whose listener also dismisses it.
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

        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String thumbUrl) {
                // Box thumbnails are loaded through Glide from the paths passed to addImageOnline.
                Glide.with(getActivity()).load(thumbUrl).into(imageView);
            }
        });
        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onDeleteClick(int index, String path, String name, int type, String name2) {
                // The box, boxsize and imagelist are kept aligned by index, and any deletion
                // forces every photo to be uploaded again.
                imageBox.removeImage(index);
                boxsize--;
                imagelist.remove(index);
                needReportPic = true;
            }

            @Override
            public void onImageClick(int i, String s, String s1, int i1, ImageView imageView, String s2) {

            }

            @Override
            public void onAddClick() {
                // Storage and camera permissions are gathered together; if any is missing, the
                // permission dialog is shown and the picker does not open.
                ArrayList<String> perssionList = getWritePerssionArr();
                perssionList.addAll(getCameraPerssionArr());
                if (perssionList.size() > 0) {
                    new PermissionDialog(CreateTeamPeopleByAuthenticationActivity.this, perssionList).builder().show();//权限弹窗
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                Album.image(getContext()) // 选择图片。
                        .multipleChoice() // 多选。
                        .camera(true) // 显示相机
                        .columnCount(3) // 横列数。
                        .selectCount(2 - boxsize) // 最多一次选多少？
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> mAlbumFiles) {
                                final int count = mAlbumFiles.size();
                                for (AlbumFile albumFile : mAlbumFiles) {
                                    // The full path is kept for uploading, while the thumbnail
                                    // path is only for display.
                                    imagelist.add(albumFile.getPath());
                                    imageBox.addImageOnline(albumFile.getThumbPath());
                                }
                                boxsize += count;
                                needReportPic = true;
                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String s) {
                            }
                        })
                        .start();

            }
        });

        View.OnClickListener selectsex = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping a sex label forwards the click to its radio button.
                if (view.getId() == tv_man.getId()) {
                    rb_man.performClick();
                } else {
                    rb_woman.performClick();
                }
            }
        };
        tv_man.setOnClickListener(selectsex);
        tv_woman.setOnClickListener(selectsex);


        et_rcode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                try {
                    // While typing a type "1" number, age and sex are recomputed once the length
                    // reaches 15 or 18; exceptions from incomplete or invalid numbers are ignored.
                    if ("1".equals(documenttype)) {
                        int length = s.toString().length();
                        if (length == 15 || length == 18) {
                            et_age.setText(IdCardUtils.getAgeByIdCard(s.toString(), false) + "");
                            String sex = IdCardUtils.getGenderByIdCard(s.toString());
                            if ("M".equals(sex)) {
                                rb_man.setChecked(true);
                            } else if ("F".equals(sex)) {
                                rb_woman.setChecked(true);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tonext();
            }
        });

    }

    private void loadBuildDate() {
        Intent intent = getIntent();
        et_name.setText(MyTextUtils.getNotNullString(intent.getStringExtra("name")));
        // Any sex value other than the man label selects woman.
        if (intent.getStringExtra("sex").equals("男")) {
            rb_man.setChecked(true);
        } else {
            rb_woman.setChecked(true);
        }
        et_phone.setText(MyTextUtils.getNotNullString(intent.getStringExtra("phone")));
        et_rcode.setText(MyTextUtils.getNotNullString(intent.getStringExtra("authcode")));
        et_age.setText(MyTextUtils.getNotNullString(intent.getStringExtra("age")));
        documenttype = intent.getStringExtra("documenttype");
        // Either list may be missing from the intent; both are replaced with empty lists so later
        // size checks work.
        imagelist = intent.getStringArrayListExtra("imagelist");
        if (imagelist == null) imagelist = new ArrayList<>();
        list_id = intent.getStringArrayListExtra("list_id");
        if (list_id == null) list_id = new ArrayList<>();

        // Prefilled images go in through addImage rather than the online loader, and boxsize is
        // set to match so the two-photo limit counts them.
        for (int i = 0; i < imagelist.size(); i++) {
            imageBox.addImage(imagelist.get(i));
        }
        boxsize = imagelist.size();
    }

    /**
     * Null until a label is picked; afterwards "1", "2" or "3" per the picker index.
     */
    String documenttype;

    public void tonext() {
        for (int i = 0; i < list.size(); i++) {
            if (MyTextUtils.isEmpty(list.get(i).getText().toString())) {
                Toast.makeText(this, "" + list.get(i).getHint(), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The phone number must be exactly 11 characters; its content is not checked further.
        if (et_phone.getText().toString().length() != 11) {
            Toast.makeText(this, "请检查手机号", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(documenttype)) {
            Toast.makeText(this, "请选择证件类型", Toast.LENGTH_SHORT).show();
            return;
        }

        // dateOk shows its own error message, so this only stops the submit.
        if (!dateOk()) return;

        SelectDialog.show(getContext(), "请确认信息无误后点击确认", "", "确认",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Changed photos discard earlier ids and upload every image from index 0,
                        // and with no photos an empty id list is returned; otherwise the prefilled
                        // ids are reused.
                        if (needReportPic) {
                            list_id.clear();
                            if (imagelist.size() > 0) {
                                showLoading();
                                submitPic(0);
                            } else {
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

    private void toIntent() {
        // The launching intent is reused as the result, so its original extras, such as the
        // limits, return along with the new values.
        Intent intent = getIntent();
        intent.putExtra("classtype", "个人");
        intent.putExtra("name", et_name.getText().toString());
        intent.putExtra("sex", rb_man.isChecked() ? "男" : "女");
        intent.putExtra("phone", et_phone.getText().toString());
        intent.putExtra("documenttype", documenttype);
        intent.putExtra("authcode", et_rcode.getText().toString());
        intent.putExtra("age", "" + et_age.getText().toString());
        intent.putExtra("teamname", "" + et_team_name.getText().toString());
        intent.putExtra("list_id", list_id);
        intent.putExtra("imagelist", imagelist);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Returns false after showing a message for the first failed check, whether number format, age
     * or sex.
     */
    public boolean dateOk() {
        try {
            if (imagelist == null) imagelist = new ArrayList<>();
            // Type "1" numbers are checked with the ID validator and type "3" with isPassCard;
            // type "2" gets no format check.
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

            // For type "1" the age is computed from the number at agechecktime, ignoring the age
            // field; other types parse the typed age, and non-numeric text fails.
            int nowage = 0;
            try {
                if ("1".equals(documenttype)) {
                    nowage = IdCardUtils.getAgeByIdCard(et_rcode.getText().toString().trim(), agechecktime, false);
                } else {
                    nowage = Integer.valueOf(et_age.getText().toString());
                }
            } catch (Exception e) {
                Toast.makeText(this, "请检查输入的年龄", Toast.LENGTH_SHORT).show();
                return false;
            }
            // Unequal limits form an inclusive range: with 8 and 12, an age of 13 fails and 12
            // passes; equal limits of 12 accept only 12. The defaults 0 and 1000 accept any age
            // from 0 to 1000.
            if (maxage != minage) {
                if (nowage > maxage) {
                    // The check time is named only when the age was computed from an ID number
                    // with a time set.
                    if ("1".equals(documenttype) && !MyTextUtils.isEmpty(agechecktime)) {
                        Toast.makeText(getContext(), "要求小于等于" + maxage + "(核算时间:" + agechecktime + ")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求小于等于" + maxage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
                if (nowage < minage) {
                    if ("1".equals(documenttype) && !MyTextUtils.isEmpty(agechecktime)) {
                        Toast.makeText(getContext(), "要求大于等于" + minage + "(核算时间:" + agechecktime + ")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求大于等于" + minage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            } else {
                if (nowage != minage) {
                    if ("1".equals(documenttype) && !MyTextUtils.isEmpty(agechecktime)) {
                        Toast.makeText(getContext(), "要求等于" + minage + "(核算时间:" + agechecktime + ")", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(getContext(), "要求等于" + minage, Toast.LENGTH_SHORT).show();
                    }
                    return false;
                }
            }

            // Sex is checked only through the man button: type 1 needs it checked, type 2 needs it
            // unchecked.
            if (sextype != 0) {
                if (sextype == 1 && !rb_man.isChecked()) {
                    Toast.makeText(getContext(), "您与所选项目的性别不符", Toast.LENGTH_SHORT).show();
                    return false;
                } else if (sextype == 2 && rb_man.isChecked()) {
                    Toast.makeText(getContext(), "您与所选项目的性别不符", Toast.LENGTH_SHORT).show();
                    return false;
                }
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), "身份证号认证失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /**
     * True when photos still need uploading before the result can be returned.
     */
    boolean needReportPic;

    /**
     * Uploads image i alone as a multipart file; each success appends the returned path and starts
     * upload i + 1, so list_id stays in the same order as imagelist. Once both lists are the same
     * size the result is returned.
     */
    void submitPic(final int i) {
        List<File> mFiles = new ArrayList<>();
        mFiles.add(new File(imagelist.get(i)));
        // tag(this) labels the request with this activity so OkGo can cancel it by tag.
        OkGo.<String>post(API.apiSubmitPic + "?status=1&title=MatchUpload")
                .tag(this)
                .isMultipart(true)
                .addFileParams("file", mFiles)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo statuCodeBean = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        // Any code other than "200" stops the chain and shows the server message;
                        // the partial list_id is cleared on the next confirm.
                        if (statuCodeBean.getCode().equals("200")) {
                            list_id.add(statuCodeBean.getRes().getFilepath());
                            if (list_id.size() == imagelist.size()) {
                                dismissLoading();
                                //图片上传完，开始提交信息
                                toIntent();
                                // Cleared so a repeat submit on this instance would not upload
                                // again, though toIntent has already called finish.
                                needReportPic = false;
                            } else {
                                submitPic(i + 1);
                            }
                        } else {
                            dismissLoading();
                            Toast.makeText(getContext(), "" + statuCodeBean.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // A network failure also ends the chain; photos already uploaded are
                        // uploaded again on the next confirm.
                        Toast.makeText(getContext(), "图片上传失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    @Override
    public String getActivityName() {
        return "团队报名添加成员信息页面，需上传证件信息页面";
    }
}
