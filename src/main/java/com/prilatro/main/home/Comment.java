/*
 * Screen where the user writes a comment, optionally with a star rating and up to nine photos, and
 * posts it to the endpoint given in the launching Intent. Flags in the Intent decide which widgets
 * show and which extra fields (order, stadium, content and reply ids) go into the request. On
 * submit, the chosen images are uploaded one at a time through submitPic, and the ids it gets back
 * collect in list_id. Once every image has an id, submit() posts the text with the ids joined by
 * commas and finishes with RESULT_OK on code "200". The static commentAllMessage posts
 * caller-supplied params to any endpoint and reports the outcome through a CommentFinish callback.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.hedgehog.ratingbar.RatingBar;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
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

public class Comment extends BaseActivity {


    @BindView(R.id.linBack)
    LinearLayout linBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.etComment)
    EditText etComment;
    @BindView(R.id.imageBox)
    ZzImageBox imageBox;
    @BindView(R.id.zz_image_num)
    TextView zz_image_num;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.ratTest)
    RatingBar ratTest;
    @BindView(R.id.photos)
    View photos;

    /**
     * Each flag defaults to false when the Intent omits it, which hides the photos and rating and
     * leaves the matching request fields out.
     */
    boolean havephotos, wasreporrepor, havestadiumid, haveorderid, haverat,wasreport;
    String id = "", orderid = "";
    //被评论人id
    String replayuid = "";
    ///评论id
    String replayid = "";

    String title_name="";

    /**
     * Rating as text. It starts at "5" to match the five stars set in onCreate and is replaced on
     * every rating change.
     */
    String score="5";

    /**
     * Number of images currently in the box; it controls how many more the picker allows.
     */
    int boxsize=0;
    /**
     * Size of the most recent picker selection, added to boxsize.
     */
    int size;
    //上传图片内容
    ArrayList<String> list_path = new ArrayList<>();
    //上传图片id
    ArrayList<String> list_id = new ArrayList<>();
    //图片
    List<File> imagelist = new ArrayList<>();
    //网络接口
    String api;
    String stadiumid;
    String contentid;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sd_comment);
        ButterKnife.bind(this);
        // Listeners are attached right after binding because they use the bound views. The Intent
        // must be read before intoView, which depends on its flags.
        intolister();
        //读取Intent参数
        getIntentDate();
        intoView();
        // Five stars by default, consistent with the initial score of "5".
        ratTest.setStar(5);




    }

    private void intoView() {
        // GONE rather than INVISIBLE, so hidden sections take no space in the layout.
        photos.setVisibility(havephotos?View.VISIBLE:View.GONE);
        ratTest.setVisibility(haverat?View.VISIBLE:View.GONE);

        if(!MyTextUtils.isEmpty(title_name)){
            title.setText(title_name);
        }
    }


    private void getIntentDate() {
        Intent intent = this.getIntent();
        //是否显示图片
        havephotos = intent.getBooleanExtra("havephotos", false);
        wasreporrepor = intent.getBooleanExtra("wasreporrepor", false);
        haveorderid = intent.getBooleanExtra("haveorderid", false);
        havestadiumid = intent.getBooleanExtra("havestadiumid", false);
        haverat = intent.getBooleanExtra("haverat", false);
        wasreport = intent.getBooleanExtra("wasreport", false);

        try {
            title_name = intent.getStringExtra("title_name");
        } catch (Exception e) {
            title_name = "";
        }
        // Endpoint URL that submit() posts every comment to.
        api=intent.getStringExtra("api");
        id = intent.getStringExtra("id");
        // Optional ids are read only when their flag is set. Otherwise replayuid, replayid and
        // orderid keep "", while contentid and stadiumid stay null.
        if (wasreport) {
            contentid = intent.getStringExtra("contentid");
        }

        if (wasreporrepor) {
            replayuid = intent.getStringExtra("replayuid");
            replayid = intent.getStringExtra("replayid");

        }

        if (havestadiumid) {
            stadiumid = intent.getStringExtra("stadiumid");
        }

        if (haveorderid) {
            orderid = intent.getStringExtra("orderid");

        }


    }

    private void intolister() {

        ratTest.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                // The float becomes text as is, so four stars is stored as "4.0".
                score=""+RatingCount;
            }
        });
        //图片操作
        imageBox.setOnlineImageLoader(new ZzImageBox.OnlineImageLoader() {
            @Override
            public void onLoadImage(ImageView ivShow, String path) {
                // Loads whatever path was passed to addImageOnline, which for picked files is the
                // thumbnail path.
                Glide.with(Comment.this).load(path).into(ivShow);
            }
        });

        imageBox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String imagePath, String localPath, int viewId, ImageView imageView, String strUri) {

            }

            @Override
            public void onDeleteClick(int position, String imagePath, String localPath, int viewId, String strUri) {
                // Removes the same index from the box and from imagelist. The two stay aligned
                // because both are appended in the same order when images are picked.
                imageBox.removeImage(position);
                boxsize--;
                imagelist.remove(position);
                zz_image_num.setText(boxsize + "/9");
            }

            @Override
            public void onAddClick() {
                //判断权限
                ArrayList<String> StoreWritePerssionArr = getWritePerssionArr();
                ArrayList<String> CameraPerssionArr = getCameraPerssionArr();

                // Write and camera permissions are merged. If any is missing, a dialog is shown
                // and the picker does not open.
                StoreWritePerssionArr.addAll(CameraPerssionArr);

                if (StoreWritePerssionArr.size() > 0) {
                    PermissionDialog dialog = new PermissionDialog(Comment.this, StoreWritePerssionArr);
                    dialog.builder().show();
                    Toast.makeText(Comment.this.getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
                    return;
                }
                // selectCount(9 - boxsize) keeps the total at nine or fewer; for example, seven
                // images already in the box allow two more.
                Album.image(Comment.this) // 选择图片。
                        .multipleChoice().camera(true)// 参数是否允许拍照。
                        .columnCount(3)// 参数为Grid列数，会根据列数自动使用Grid相册和List相册。
                        .selectCount(9-boxsize)// 参数为图片最大可选数量。
                        .onResult(new Action<ArrayList<AlbumFile>>() {
                            @Override
                            public void onAction(ArrayList<AlbumFile> result) {
                                size = result.size();

                                for (AlbumFile file : result) {
                                    // The full file goes into imagelist for upload, while the box
                                    // shows only the thumbnail.
                                    imagelist.add(new File(file.getPath()));
                                    imageBox.addImageOnline(file.getThumbPath());

                                }
                                boxsize += size;
                                zz_image_num.setText(boxsize + "/9");

                            }
                        })
                        .onCancel(new Action<String>() {
                            @Override
                            public void onAction(String result) {
                            }
                        })
                        .start();
            }
        });

    }

    /**
     * Uploads imagelist[index] and recurses with index + 1, so images go up one at a time in list
     * order. With three images, calls run for 0, 1 and 2, and the third success reaches submit().
     */
    void submitPic(final int index) {
        // The text and rating checks run before any upload, so an invalid comment uploads nothing.
        // dismissLoading closes the spinner that the submit click opened.
        if (MyTextUtils.isEmpty(etComment.getText().toString())) {
            lightToast("评论内容不能为空");
            dismissLoading();
            return;
        }
        if (MyTextUtils.isEmpty(score)&&haverat) {
            lightToast("评分不能为空");
            dismissLoading();
            return;
        }


        // list_id holds one id per uploaded image, so reaching imagelist's size means every upload
        // is done.
        if (list_id.size() >= imagelist.size()) {

            submit();
            return;
        }

        GlideUtil.putLubanPicToNet(getActivity(), imagelist.get(index), "CommentPhoto", new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {

                SubmitPicPojo submitPicPojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                if (submitPicPojo.getCode().equals("200")) {
                    list_path.add(submitPicPojo.getRes().getFilepath());
                    list_id.add(submitPicPojo.getRes().getId());

                    if (list_id.size() >= imagelist.size()) {
                        submit();
                    } else {
                        submitPic(index + 1);
                    }
                } else {

                    dismissLoading();
                    Toast.makeText(Comment.this, submitPicPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                    // Clearing the ids means the next submit tap uploads every image again,
                    // starting from index 0.
                    list_id.clear();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {

                // Success is handled through onloadonSuccess instead of the inherited onSuccess.
                onloadonSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                Toast.makeText(Comment.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                list_id.clear();
            }
        });

    }

    private void submit() {
        if (MyTextUtils.isEmpty(etComment.getText().toString())) {
            lightToast("评论内容不能为空");
            dismissLoading();
            return;
        }
        if (MyTextUtils.isEmpty(score)&&haverat) {
            lightToast("评分不能为空");
            dismissLoading();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("content",etComment.getText().toString());
        params.put("id",id);
        params.put("orderid  ",id);
        // score is sent only when the rating widget is in use.
        if (haverat) {
            params.put("score",score);

        }
        if (haveorderid) {
            params.put("orderid", orderid);

        }
        // Joins the ids with commas and drops the trailing one: ids 12 and 15 give "12,15," and
        // then "12,15".
        StringBuffer sb = new StringBuffer();

        for (String s : list_id) {
            sb.append(s);
            sb.append(",");
        }
        if(sb.length()>0){
            sb.replace(sb.length()-1,sb.length(),"");
        }



        // With no uploaded images, the imglist field is left out of the request.
        if (!MyTextUtils.isEmpty(sb.toString())) {
            params.put("imglist", sb.toString());
        }

        if (havestadiumid) {
            params.put("stadiumid", stadiumid);

        }
        if(wasreport){
            params.put("contentid",contentid);
        }

        if (wasreporrepor) {

            try {
                params.put("replayid", replayid);
                params.put("replayuid", replayuid);

            } catch (Exception e) {
                params.put("replayid", "");
                params.put("replayuid", "");
            }
        }
        OkGo.<String>post(api)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // The spinner is dismissed before parsing, so it closes even when the code
                        // is not "200".
                        dismissLoading();

                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);
                        if (resultPojo.getCode().equals("200")) {
                            // RESULT_OK tells a caller that started this screen for a result that
                            // the comment was accepted.
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            lightToast(resultPojo.getMsg());
                        }
                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);
                        dismissLoading();

                        // HTTP 500 gets the server-error text; any other failure gets the
                        // network-error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish runs after both success and error, so list_id is emptied and
                        // the next submission uploads its images again.
                        super.onFinish();
                        try {
                            list_id.clear();
                        }catch (Exception e){

                        }
                    }
                });
    }

    @OnClick({R.id.linBack, R.id.tvSubmit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linBack:
                finish();
                break;
            case R.id.tvSubmit:

                // With images, the upload chain starts at the first one; without images, the
                // comment is posted directly. Both paths show the spinner that their success or
                // error handlers dismiss.
                if (imagelist.size() > 0) {
                    showLoading();
                    submitPic(0);
                } else {
                    showLoading();
                    submit();
                }

                break;
        }
    }


    @Override
    public String getActivityName() {
        return "发布评论页";
    }


    /**
     * Static, so it can be called without this screen. The callback gets the server's code and
     * message from a parsed response, or "-1" with a localized error text when the request fails.
     */
    public static void commentAllMessage(final Context context, String api, HashMap params, final CommentFinish commentFinish) {
        OkGo.<String>post(api)
                .params(params)
                .tag(context)
                .execute(new MyStringCallback() {

                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        ResultPojo resultPojo = JSON.parseObject(response.body(), ResultPojo.class);

                        if (resultPojo.getCode().equals("200")) {

                        } else {

                        }

                        // Called for every parsed response, whatever its code, so the caller
                        // decides what a code other than "200" means.
                        commentFinish.commentsendFinish(resultPojo.getCode(), resultPojo.getMsg());

                    }

                    @Override
                    public void onError(com.lzy.okgo.model.Response<String> response) {
                        super.onError(response);

                        // 500 maps to the server-error text and any other failure to the
                        // network-error text, both paired with code "-1".
                        if (response.code() == 500) {
                            commentFinish.commentsendFinish("-1", context.getResources().getString(R.string.server_error));
                        } else {
                            commentFinish.commentsendFinish("-1", context.getResources().getString(R.string.net_error));
                        }
                    }

                });
    }

}
