/*
 * Shows the QR code for one match. onCreate finds the views, reads the match id and title from the
 * intent, requests the code data and then registers a handler with PushReceiver. A response with
 * code "200" becomes a QR bitmap that is shown as the image background and kept in bt for the save
 * button, and the name, phone, masked ID number, sign mark and team fields are filled. A push
 * message with what 1002 runs the same request again, and onDestroy unregisters the handler so
 * later pushes stop reaching this page.
 */
package com.prilatro.main.match;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.google.zxing.WriterException;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.PicUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.zxing.encode.EncodingHandler;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.MatchRcodeMorePojo;
import com.prilatro.push.PushReceiver;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class MyMatchRcodeActivity extends BaseActivity {
    TextView tv_tclOk,match_name,more_bz,cancel;
    /**
     * Latest generated QR bitmap, shared between the load callback that creates it and the save
     * click that writes it; while no generation has succeeded it is null and the save click shows
     * a failure toast.
     */
    Bitmap bt = null;                                                            //二维码图片

    ImageView match_rcode,havereport;
    TextView rcode,name,phone,team_type_tv,team_message_tv;
    String id,title;
    View linback;
    /**
     * Registered with PushReceiver in intoHandler and removed in onDestroy.
     */
    Handler handler;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_match_rcode);
        intoView();
        id=getIntent().getStringExtra("id");
        title=getIntent().getStringExtra("title");
        match_name.setText(""+title);
        loadDate();
        intoHandler();
    }

    private void intoHandler() {
        handler=new Handler(){
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Other message types are ignored; a 1002 message reloads the whole page with the
                // same id.
                if (msg.what==1002)
                loadDate();
            }
        };
        PushReceiver.addmessagelist(handler);
    }

    private void loadDate() {
        showLoading();
        HashMap<String ,String> params = new HashMap<>();
        // The match id is sent as "matchid" here, while the detail page sent it as "id".
        params.put("matchid",id);
        OkGo.<String>post(API.getappmatchqrcode)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                     // Every field update below runs only when the code is the string "200"; other
                     // codes leave the page as it was and only dismiss loading.
                     final MatchRcodeMorePojo pojo=JSON.parseObject(response.body(),MatchRcodeMorePojo.class);
                        if (pojo.getCode().equals("200")){
                            // The encoded text is the server value behind the fixed prefix "xd-",
                            // so a value abc encodes "xd-abc", at size 480. Either encoding
                            // failure shows a toast, leaves bt unchanged and still lets the later
                            // fields fill.
                            try {
                                        //生成二维码相关
                                bt= EncodingHandler.create2Code("xd-"+pojo.getRes().getQrcode(),480);
                                Drawable drawable = new BitmapDrawable(bt);
                                match_rcode.setBackground(drawable);
                                    } catch (WriterException e) {
                                        e.printStackTrace();
                                        Toast.makeText(getContext(), "请检查权限", Toast.LENGTH_SHORT).show();

                                    } catch (UnsupportedEncodingException e) {
                                        Toast.makeText(getContext(), "生成失败", Toast.LENGTH_SHORT).show();
                                        e.printStackTrace();
                                    }
                            // The mark image appears only when issign is exactly 1.
                            if (pojo.getRes().getIssign()==1){
                                havereport.setVisibility(View.VISIBLE);
                            }else {
                                havereport.setVisibility(View.GONE);
                            }
                            // The listener is attached again on each successful load and captures
                            // that response, so the file name uses the latest id: "rcode" plus id
                            // 25 gives "rcode25".
                            tv_tclOk.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    //保存二维码到相册
                                    if (bt != null) {
                                        PicUtils.saveBitmap(bt, "rcode"+pojo.getRes().getId(), getContext());
                                    } else {
                                        //提示保存失败
                                        Toast.makeText(getContext(), "图片生成失败", Toast.LENGTH_SHORT).show();

                                    }
                                }
                            });
                            name.setText(TextUtils.isEmpty(pojo.getRes().getAuthrealname())?"无":pojo.getRes().getAuthrealname());
                            phone.setText(TextUtils.isEmpty(pojo.getRes().getConnectcode())?"无":pojo.getRes().getConnectcode());
                            if (MyTextUtils.isEmpty(pojo.getRes().getAuthcode()))
                            rcode.setText("无");
                            else {
                                String strDen = "";
                                // Roughly the middle three fifths, found by integer division, is
                                // replaced with eight asterisks. For an 18-character code, 18/5 is
                                // 3 and 3*4 is 12, so characters 3 to 11 are masked and the first
                                // three and last six stay visible. replace affects every
                                // occurrence of that slice.
                                strDen = pojo.getRes().getAuthcode().substring(pojo.getRes().getAuthcode().length() / 5, pojo.getRes().getAuthcode().length() / 5 * 4);
                                rcode.setText(pojo.getRes().getAuthcode().replace(strDen, "********")); //证件号码

                            }
                            // An empty team id marks the person as not in a team and leaves the
                            // team name blank.
                            team_type_tv.setText(MyTextUtils.isEmpty(pojo.getRes().getTeamid())?"否":"是");
                            team_message_tv.setText(MyTextUtils.isEmpty(pojo.getRes().getTeamid())?"":MyTextUtils.getNotNullString(pojo.getRes().getTeamname()));
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        dismissLoading();
                        // A 500 status shows the server-error string; any other failure code shows
                        // the network-error string.
                        if (response.code()==500){
                            Toast.makeText(getContext(),""+getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        }else {
                            Toast.makeText(getContext(),""+getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    private void intoView() {
        tv_tclOk=findViewById(R.id.tv_tclOk);
        match_name=findViewById(R.id.match_name);
        more_bz=findViewById(R.id.more_bz);
        cancel=findViewById(R.id.cancel);
        rcode=findViewById(R.id.rcode);
        name=findViewById(R.id.name);
        phone=findViewById(R.id.phone);
        match_rcode=findViewById(R.id.match_rcode);
        havereport=findViewById(R.id.havereport);
        team_type_tv=findViewById(R.id.team_type_tv);
        team_message_tv=findViewById(R.id.team_message_tv);
        linback=findViewById(R.id.linBack);
        // The back bar and the cancel button share one listener that closes the page.
        View.OnClickListener listener=new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        };
        linback.setOnClickListener(listener);
        cancel.setOnClickListener(listener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the handler stops later push messages from reloading a destroyed page; failures
        // here are swallowed.
        try {
            if (handler!=null)
            PushReceiver.removemessagelist(handler);
        }catch (Exception e){

        }

    }

    @Override
    public String getActivityName() {
        // Fixed page label returned through the BaseActivity override.
        return "赛事1.0签到码";
    }
}
