/*
 * Shows a class's QR code and lets the teacher share a picture of it. onCreate binds the views,
 * then intoDate reads the "id" and "title" extras, fills the three text views and encodes
 * "xdStudent-" plus the id into a 360-pixel QR bitmap, and finally intoLisener wires the back and
 * share buttons. The share button builds a ShareBoard on first use and then reuses it. Picking a
 * platform on the board calls mShareBoardlistener, which renders toshare_view to a saved image
 * file and passes that file's path to JShareInterface.share.
 */
package com.prilatro.main.motionPack.Teacher;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.ShareParams;

import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.push.uitool.ShareBoard;
import com.prilatro.push.uitool.ShareBoardlistener;
import com.prilatro.push.uitool.SnsPlatform;
import com.prilatro.utils.JShareUtils;
import com.prilatro.utils.ShareUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class ClassQrCodeActivity extends BaseActivity {
    ImageView iv;
    TextView title_tv;
    TextView class_tv;
    TextView id_tv;
    View share;
    View toshare_view;
    /**
     * id and title are set from the launching Intent in intoDate and read again by the share
     * callback, so the shared text uses the same class title shown on screen.
     */
    String id;
    String title;
    private ShareBoard mShareBoard;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_qr_code);
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        iv=findViewById(R.id.iv);
        title_tv=findViewById(R.id.title_tv);
        class_tv=findViewById(R.id.class_tv);
        share=findViewById(R.id.share);
        id_tv=findViewById(R.id.id_tv);
        toshare_view=findViewById(R.id.toshare_view);
    }

    private void intoDate() {
        id=MyTextUtils.getNotNullString(getIntent().getStringExtra("id"));
        title=MyTextUtils.getNotNullString(getIntent().getStringExtra("title"));
        id_tv.setText(id);
       class_tv.setText(title+"的班级二维码");
       title_tv.setText(title);

       try {
           // The image is cleared first, so a failed encode leaves the view empty rather than
           // showing an earlier bitmap.
           iv.setImageBitmap(null);
           // The encoded text is the prefix "xdStudent-" followed by the class id, e.g. id 42
           // gives "xdStudent-42".
           Bitmap bitmap = EncodingHandler.create2Code("xdStudent-"+id, 360);
           iv.setImageBitmap(bitmap);
       } catch (WriterException e) {e.printStackTrace();
           Toast.makeText(getContext(),"请检查读写权限",Toast.LENGTH_SHORT).show();
       } catch (UnsupportedEncodingException e) {
           Toast.makeText(getContext(),"生成二维码失败",Toast.LENGTH_SHORT).show();
           e.printStackTrace();
       }
    }

    @Override
    public String getActivityName() {
        return "学生课堂老师查看班级二维码页面";
    }

    private void intoLisener() {
        findViewById(R.id.lin_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The board is built on the first tap only. Later taps reuse the same instance,
                // its platforms and its click callback.
                if (mShareBoard == null) {
                    mShareBoard = new ShareBoard(getActivity());
                    //添加平台
                    List<String> platformNames = JShareUtils.getShareNames();
                    // Entries 0 and 1 of the returned list become the two platforms, so a non-null
                    // list must hold at least two names.
                    if (platformNames != null) {
                        SnsPlatform mWXplatform = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_key", platformNames.get(0), "jiguang_socialize_wechat", "jiguang_socialize_wechat", 0);
                        SnsPlatform mWXplatforma = ShareBoard.createSnsPlatform("jiguang_socialize_text_weixin_circle_key", platformNames.get(1), "jiguang_socialize_wxcircle", "jiguang_socialize_wxcircle", 1);
                        mShareBoard.addPlatform(mWXplatform);
                        mShareBoard.addPlatform(mWXplatforma);
                    }
                    mShareBoard.setShareboardclickCallback(mShareBoardlistener);
                }
                // Any exception from show is swallowed, so a failed display simply does nothing.
                try {
                    mShareBoard.show();
                } catch (Exception e) {

                }
            }
        });
}

    private ShareBoardlistener mShareBoardlistener =new ShareBoardlistener() {
        @Override
        public void onclick(SnsPlatform snsPlatform, String platform) {
            ShareParams shareParams = new ShareParams();
            shareParams.setText(title+"的班级二维码");
            shareParams.setTitle(title+"的班级二维码");
            shareParams.setMiniProgramImageData(BitmapFactory.decodeResource(getResources(), R.mipmap.sd_logo));
            // The shared image is a snapshot of the whole toshare_view, saved under the name
            // "classQrCode", not only the QR bitmap. Its absolute path is what the share call
            // receives.
            shareParams.setImagePath(PicUtils.saveBitmap(PicUtils.view2Bitmap(toshare_view),"classQrCode",getContext()).getAbsolutePath());
            // share type 2: image
            shareParams.setShareType(2);
            JShareInterface.share(platform, shareParams, ShareUtils.getNorLisener(getActivity()));
        }
    };
}
