/*
 * Collects a feedback text, an email address and up to three pictures, then sends them to the
 * server. onCreate wires the picture box so that its add button opens a multi-select picker and
 * its delete button drops a picture; imagelist holds the chosen files and boxsize counts them.
 * Tapping submit either calls submitPic(0), which uploads the files one at a time and collects the
 * returned ids in list_id, or goes straight to submit(), which checks the inputs and posts the
 * form with those ids. The id lists are cleared after a failed upload and after each form post
 * finishes, so each submit attempt starts collecting ids from empty.
 */
package com.prilatro.main.my;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.pojo.SubmitPicPojo;
import com.prilatro.utils.GlideUtil;
import com.yanzhenjie.album.Action;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.album.AlbumFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.zhouzhuo.zzimagebox.ZzImageBox;

public class Fankui extends BaseActivity {

    LinearLayout linBack;
    EditText etComment;
    TextView zz_image_num;
    EditText etMail;

    TextView tvSumit;
    int size;
    ZzImageBox imageBox;

    /**
     * list_path and list_id get one entry per uploaded picture, in upload order. The size of
     * list_id is compared with the size of imagelist to decide when all uploads are done.
     */
    ArrayList<String> list_path = new ArrayList<>();
    ArrayList<String> list_id = new ArrayList<>();
    /**
     * Files picked for upload, kept in the same order as the thumbnails in imageBox, so a delete
     * position removes the matching file.
     */
    List<File> imagelist = new ArrayList<>();
    /**
     * Number of pictures currently in the box, from 0 to 3. It limits how many more the picker may
     * select and drives the "n/3" counter.
     */
    int boxsize = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_fankui);
        ButterKnife.bind(this);

        // The box loads each thumbnail from its path through Glide, bound to this activity.
        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView imageView, String url) {
                Glide.with(Fankui.this).load(url).into(imageView);
            }
        });
        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onAddClick() {
                // Missing storage and camera permissions are gathered into one list. If any are
                // absent, a dialog asking for them is shown and the picker is not opened.
                ArrayList<String> dePermissons = getWritePerssionArr();
                dePermissons.addAll(getCameraPerssionArr());
                if(dePermissons.size() > 0){
                    new PermissionDialog(Fankui.this,dePermissons).builder().show();
                    Toast.makeText(getActivity(),"请先授权",Toast.LENGTH_SHORT).show();
                    return;
                }
                Album.image(Fankui.this)
                        .multipleChoice()
                        .camera(true)
                        .columnCount(3)
                        .selectCount(3 - boxsize)
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                size = result.size();

                                // Each picked file is queued for upload by its full path, while
                                // the box only shows its thumbnail.
                                for (AlbumFile file : result) {
                                    imagelist.add(new File(file.getPath()));
                                    imageBox.addImageOnline(file.getThumbPath());
                                }
                                boxsize += size;
                                zz_image_num.setText(boxsize + "/3");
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
            public void onImageClick(int place, String url, String thumb, int action, ImageView imageView, String tag) {

            }

            @Override
            public void onDeleteClick(int place, String url, String thumb, int action, String tag) {
                // The same position is removed from the box and from imagelist so both keep their
                // order in step, and the counter drops by one.
                imageBox.removeImage(place);
                boxsize--;
                imagelist.remove(place);
                zz_image_num.setText(boxsize + "/3");
            }
        });

    }


    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvSumit:
                showLoading();
                // With pictures present, the uploads run first and submit() is reached from the
                // last upload's callback; otherwise the form is posted at once.
                if(imagelist.size() > 0){
                    submitPic(0);
                }else {
                    submit();
                }

                break;
        }
    }

    /**
     * Uploads the picture at position, then on success calls itself with position + 1 until every
     * file has an id. For two files, submitPic(0) succeeds and list_id has 1 of 2 entries, so
     * submitPic(1) runs; when that succeeds, list_id has 2 of 2 and submit() posts the form. The
     * comment and email checks run before each upload, so bad input stops the chain before the
     * next request.
     */
    void submitPic(final int position) {

        if (MyTextUtils.isEmpty(etComment.getText().toString())) {
            dismissLoading();
            lightToast("评论内容不能为空");
            return;
        }

        if (MyTextUtils.isEmpty(etMail.getText().toString())) {
            lightToast("邮箱不能为空");
            dismissLoading();
            return;
        }

        if (!orEmail(etMail.getText().toString())) {
            dismissLoading();
            lightToast("请输入正确的邮箱地址");
            return;
        }
        List<File> temp = new ArrayList<>();
        temp.add(imagelist.get(position));
        // The file goes to GlideUtil.putLubanPicToNet under the "FeedBack" category. Its JSON
        // reply carries the stored path and id.
        GlideUtil.putLubanPicToNet(getActivity(), imagelist.get(position), "FeedBack", new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {
                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                // Any code other than "200" ends the chain. The server message is shown, loading
                // stops and the collected ids are dropped, so a retry starts again from position
                // 0.
                if (submitPicPojo.getCode().equals("200")) {
                    list_path.add(submitPicPojo.getRes().getFilepath());
                    list_id.add(submitPicPojo.getRes().getId());
                    if (list_id.size() == imagelist.size()) {
                        submit();
                    } else {
                        submitPic(position + 1);
                    }
                } else {
                    Toast.makeText(Fankui.this, "" + submitPicPojo.getMsg(), Toast.LENGTH_SHORT).show();
                    dismissLoading();
                    list_id.clear();
                    list_path.clear();
                }
            }

            @Override
            public void onError(Response<String> response) {
                // A failed request also clears the ids and paths, so the next tap of submit starts
                // from an empty list.
                super.onError(response);
                dismissLoading();
                list_id.clear();
                list_path.clear();
                Toast.makeText(Fankui.this, "图片上传失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 验证邮箱
     */
    public static boolean orEmail(String email) {
        if (email == null || "".equals(email)) {
            return false;
        }
        return email.matches("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*");
    }

    /**
     * Checks the comment and email in the same way as submitPic. It then posts the feedback form
     * with ctype "1" and any uploaded picture ids.
     */
    private void submit() {
        if (MyTextUtils.isEmpty(etComment.getText().toString())) {
            dismissLoading();
            lightToast("评论内容不能为空");
            return;
        }

        if (MyTextUtils.isEmpty(etMail.getText().toString())) {
            lightToast("邮箱不能为空");
            dismissLoading();
            return;
        }

        if (!orEmail(etMail.getText().toString())) {
            dismissLoading();
            lightToast("请输入正确的邮箱地址");
            return;
        }


        // Joins the ids with commas and strips the trailing comma: ids "7" and "9" give "7,9," and
        // then "7,9". With no ids the buffer stays empty and imglist is left out of the form.
        StringBuffer listStrBuffer = new StringBuffer();
        for (String str : list_id) {
            listStrBuffer.append(str).append(",");
        }
        if (listStrBuffer.length() > 0)
            listStrBuffer.replace(listStrBuffer.length() - 1, listStrBuffer.length(), "");

        Map<String, String> map = new HashMap<>();
        map.put("content", etComment.getText().toString());
        map.put("email", etMail.getText().toString());
        map.put("ctype", "1");
        if (!MyTextUtils.isEmpty(listStrBuffer.toString()))
            map.put("imglist", listStrBuffer.toString());
        OkGo.<String>post(API.appadduserfeedback)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        dismissLoading();
                        ResultPojo r = JSON.parseObject(response.body(), ResultPojo.class);
                        // On "200" the user is thanked and the page closes; any other code shows
                        // the server message.
                        if (r.getCode().equals("200")) {
                            Toast.makeText(Fankui.this, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                            finish();
                        } else {
                            lightToast(r.getMsg());
                            dismissLoading();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status is reported as a server error, and any other failure as a
                        // network error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onFinish() {
                        // Clears the ids once the request ends, so a later submit does not resend
                        // picture ids from this attempt.
                        super.onFinish();
                        try {
                            list_id.clear();
                            list_path.clear();
                        } catch (Exception e) {

                        }
                    }
                });
    }


    @Override
    public String getActivityName() {
        return "反馈页面";
    }
}
