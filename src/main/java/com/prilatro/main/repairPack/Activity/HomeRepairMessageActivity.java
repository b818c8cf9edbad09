/*
 * Collects a problem description, an email address and up to three photos, then sends them
 * together as one feedback submission. Each photo pick or delete updates three pieces of shared
 * state together: the ZzImageBox view, the imagelist of files and the boxsize counter, which must
 * stay in index step. After a confirm dialog, loadNewWork validates the input and hands a copy of
 * imagelist to submigImages. submigImages uploads the files one at a time through chained
 * callbacks and collects the returned ids. When the list runs out, topPostVideo calls submit,
 * which posts the content, email, type and comma-joined image ids with OkGo.
 */
package com.prilatro.main.repairPack.Activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.kongzue.dialog.v2.SelectDialog;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.my.Fankui;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.StatusBarUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

import okhttp3.OkHttpClient;

public class HomeRepairMessageActivity extends BaseActivity {
    LinearLayout linback;
    EditText inputmessage_ed;
    TextView text_num_tv;
    TextView zib_num_tv;
    ZzImageBox zib;
    /**
     * Count of currently selected images, kept equal to imagelist.size() and the box's image
     * count; it caps new picks at 3 - boxsize.
     */
    int boxsize = 0;
    int REQUEST_CODE_CHOOSE = 1005;
    View tvsubmit;
    OkHttpClient builder;
    String classid;
    EditText etMail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_repair_message);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), true);
        // Views must be bound first, because intoDate, intoLisener and loadzzimg all use the
        // fields it assigns.
        intoView();
        intoDate();
        intoLisener();
        loadzzimg();
    }

    private void intoDate() {
        // Resets the counter and creates an empty list, so onAddClick and loadNewWork always find
        // a non-null imagelist.
        boxsize=0;
        zib_num_tv.setText(boxsize+"/3");
        imagelist = new ArrayList<>();
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        inputmessage_ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length over 200, so 15 characters gives "15/200"; the count is
                // only displayed and is not enforced here.
                text_num_tv.setText(inputmessage_ed.getText().toString().length()+"/200");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // loadNewWork runs only from the confirm button; the cancel button just closes the
                // dialog.
                SelectDialog.show(getContext(), "提示", "请确认信息无误后提交", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        loadNewWork();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void loadzzimg() {
        zib.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                // The box shows images from URL strings via Glide; local picks pass their
                // thumbnail path as that string.
                Glide.with(getActivity())
                        .load(url)
                        .into(imageView);
            }
        });

        zib.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String boxCode, String boxName, int flag, ImageView imageView, String extra) {

            }

            @Override
            public void onAddClick() {
                // Merges both permission lists; if any entry remains, the picker is not opened and
                // a permission dialog is shown instead.
                ArrayList<String> writePerssionArr = getWritePerssionArr();
                writePerssionArr.addAll(getCameraPerssionArr());
                if (writePerssionArr.size() > 0) {
                    new PermissionDialog(HomeRepairMessageActivity.this, writePerssionArr).builder().show();
                    Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picker allows only the remaining slots: with boxsize 1, selectCount(3 - 1)
                // permits two more, so the total never exceeds three.
                Album.image(getActivity()) // 选择图片。
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(3 - boxsize)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                // The batch size is taken before the loop so boxsize advances once
                                // by the number picked. Each file goes into imagelist and the box
                                // in the same order, keeping their indexes matched.
                                int onceAddsize = result.size();
                                for (AlbumFile pictureLocalBean : result) {
                                    File file = new File(pictureLocalBean.getPath());
                                    imagelist.add(file);
                                    zib.addImageOnline(pictureLocalBean.getThumbPath());
                                }
                                boxsize += onceAddsize;
                                zib_num_tv.setText(boxsize + "/3");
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
            public void onDeleteClick(int position, String boxCode, String boxName, int flag, String extra) {
                // Removes the same position from the box, the counter and imagelist so the three
                // stay aligned; deleting position 1 of three photos leaves two, with the former
                // third now at index 1.
                zib.removeImage(position);
                boxsize--;
                zib_num_tv.setText(boxsize + "/3");
                imagelist.remove(position);
            }
        });
    }

    List<File> imagelist;
    /**
     * Checks, in order, the description, that an email is present, the email format via
     * Fankui.orEmail, and that at least one image exists. The first failure shows a toast and
     * returns before any upload starts.
     */
    public void loadNewWork() {
        if (MyTextUtils.isEmpty(inputmessage_ed.getText().toString())) {
            Toast.makeText(getContext(), "请输入问题", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(etMail.getText().toString())) {
            Toast.makeText(getContext(), "请输入邮箱地址", Toast.LENGTH_SHORT).show();
            return;
        }
        if (MyTextUtils.isEmpty(etMail.getText().toString())) {
            lightToast("邮箱不能为空");
            dismissLoading();
            return;
        }
        if(!Fankui.orEmail(etMail.getText().toString())){
            dismissLoading();
            lightToast("请输入正确的邮箱地址");
            return;
        }
        if (imagelist==null||imagelist.size()<=0){
            Toast.makeText(getContext(), "请上传图片", Toast.LENGTH_SHORT).show();
            return;
        }

        // Uploads work on a copy because submigImages removes entries as it goes, which leaves
        // imagelist intact for the box and later edits.
        showLoading();
        List<File> fileList = new ArrayList<>();
        fileList.addAll(imagelist);
        submigImages(fileList, new ArrayList<>());
    }
    private void intoView() {
        linback = (LinearLayout) findViewById(R.id.linback);
        inputmessage_ed = (EditText) findViewById(R.id.inputmessage_ed);
        etMail = (EditText) findViewById(R.id.etMail);
        text_num_tv = (TextView) findViewById(R.id.text_num_tv);
        zib_num_tv = (TextView) findViewById(R.id.zib_num_tv);
        tvsubmit =  findViewById(R.id.tvsubmit);
        zib = (ZzImageBox) findViewById(R.id.imgs_into);
    }

    /**
     * Handles the head of imges and recurses from its callback, so uploads run strictly one after
     * another. Every outcome removes that file and moves on: success, a non-200 code, a network
     * error or a missing file. Only successes add an id, so three files where the second fails
     * give two ids, and the feedback is still sent.
     */
    private void submigImages(List<File> imges, List<String> picids) {
        if (imges.size() > 0) {
            if (imges.get(0).exists()) {
                GlideUtil.putLubanPicToNet(getActivity(), imges.get(0), "TeacherReportWorkPhoto", new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                        // Only the text "200" counts as success; the id from res is appended in
                        // upload order.
                        if (submitPicPojo.getCode().equals("200")) {
                            imges.remove(0);
                            picids.add(submitPicPojo.getRes().getId());
                            if (imges.size() > 0) {
                                submigImages(imges, picids);
                            } else {
                                topPostVideo(picids);
                            }
                        } else {
                            Toast.makeText(getContext(), "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                            imges.remove(0);
                            if (imges.size() > 0) {
                                submigImages(imges, picids);
                            } else {
                                topPostVideo(picids);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The file name is read before remove(0), which shifts the next file into
                        // index 0.
                        Toast.makeText(getContext(), "图片上传失败" + imges.get(0).getName(), Toast.LENGTH_SHORT).show();
                        imges.remove(0);
                        if (imges.size() > 0) {
                            submigImages(imges, picids);
                        } else {
                            topPostVideo(picids);
                        }
                    }
                });
            } else {
                Toast.makeText(getContext(), "该图片已失效:" + imges.get(0).getName(), Toast.LENGTH_SHORT).show();
                imges.remove(0);
                if (imges.size() > 0) {
                    submigImages(imges, picids);
                } else {
                    topPostVideo(picids);
                }
            }
        } else {
            // An empty list on entry goes straight to submission with the ids collected so far.
            topPostVideo(picids);
        }
    }

    /**
     * OkGo's execute only queues the request, so dismissLoading here runs before the response
     * arrives; the callbacks in submit dismiss it again when the request completes.
     */
    private void topPostVideo(List<String> picids) {
        submit(picids);
        dismissLoading();
    }

    /**
     * 提交报修反馈到服务端
     *
     * @param picids
     */
    private void submit(List<String> picids) {
        // Joins the ids with commas and strips the trailing one, so ["a","b"] builds "a,b," and
        // becomes "a,b". With no ids the buffer stays empty and imglist is left out of the
        // request.
        StringBuffer stringBuffer = new StringBuffer();
        for (String str : picids) {
            stringBuffer.append(str);
            stringBuffer.append(",");
        }
        if (stringBuffer.length() > 0) {
            stringBuffer.replace(stringBuffer.length() - 1, stringBuffer.length(), "");
        }
        Map<String, String> params = new HashMap<>();
        params.put("content", inputmessage_ed.getText().toString());
        params.put("email", etMail.getText().toString());
        // Every submission from this screen sends type "1".
        params.put("type", "1");
        if (!MyTextUtils.isEmpty(stringBuffer.toString()))
            params.put("imglist", stringBuffer.toString());

        // The request is tagged with this activity. On code "200" the screen closes via
        // onBackPressed; otherwise the server's msg is shown.
        OkGo.<String>post(API.appadduserfeedback).tag(this).params(params).execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                if (resultPojo.getCode().equals("200")) {
                    Toast.makeText(getContext(), "感谢您的反馈", Toast.LENGTH_SHORT).show();

                    dismissLoading();
                    onBackPressed();
                } else {
                    lightToast(resultPojo.getMsg());
                    dismissLoading();
                }
            }

            @Override
            public void onError(com.lzy.okgo.model.Response<String> response) {
                super.onError(response);
                // HTTP 500 shows the server-error string; any other error code shows the
                // network-error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }
        });
    }
    @Override
    public String getActivityName() {
        return "器材保修页面";
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests registered under the context tag when the screen is
        // destroyed.
        OkGo.getInstance().cancelTag(getContext());
    }
}
