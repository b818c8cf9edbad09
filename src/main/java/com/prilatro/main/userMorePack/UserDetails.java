/*
 * Shows another user's community profile and lets the viewer chat with, follow or block that user.
 * onCreate binds the views and calls getUser_2, which posts id (when type is 1) or usercode to the
 * profile endpoint. On a 200 code it fills the header fields and wires the chat, follow and block
 * buttons. Two flags hold the screen's state: have_gz for follow and have_black for block.
 * addAndDeleteUser and takeUserToBlack choose their request from the flag, flip it only after a
 * successful reply, and then redraw the icon.
 */
package com.prilatro.main.userMorePack;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.callback.GetBlacklistCallback;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.prilatro.DataBean.CollectionUserBean;
import com.prilatro.JIMPack.JImUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.activity.ChatActivity;
import com.prilatro.chatPack.chat.utils.HandleResponseCode;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.UserDetailsPojo;
import com.prilatro.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 约运动用户信息页面
 */
public class UserDetails extends BaseActivity {
    /**
     * Identifies the profile when type is not 1; it is set from the usercode Intent extra by
     * UserDetails$$ARouter$$Autowired.
     */
    String usercode;
    String id;

    /**
     * Chooses the lookup key in getUser_2. A value of 1 sends id; any other value, including the
     * default 0, sends usercode.
     */
    int type;
    LinearLayout linback;
    StackLabel stackLabelView;
    CircleImageView head_pic;
    TextView name;
    ImageView sex_icon;
    TextView address;
    TextView qmxx;
    ImageView scuser;
    ImageView toblack;
    View GoIm;
    View lines;
    List<CollectionUserBean> list = new ArrayList<>();

    /**
     * True when the server reported userfollow as 1. addAndDeleteUser toggles it after each
     * successful follow or unfollow request.
     */
    boolean have_gz = false;

    /**
     * Set by the blacklist scan and toggled by takeUserToBlack. It also decides whether a tap on
     * the block button asks for confirmation.
     */
    boolean have_black = false;//是否有拉黑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_details);
        // Views must be bound here, before getUser_2, because its response handler writes directly
        // into the bound fields.
        ButterKnife.bind(UserDetails.this);
        StatusBarUtil.setImmersiveStatusBar(getActivity(), false);
        Utils.setWindowStatusBarColor(getActivity(), R.color.colorPrimary);
        getUser_2();
    }

    private void getUser_2() {
        showLoading();
        Map<String, String> map = new HashMap<>();
        // Example: type 1 with id "42" posts id=42. Type 0 posts only usercode, whatever id holds.
        if(type==1) {
            map.put("id", id);
        }else {
            map.put("usercode", usercode);
        }
        // The request is tagged with the activity so OkGo can cancel it by that tag.
        OkGo.<String>post(API.appusercommunityinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity(),true) {
                             @Override
                             public void onloadonSuccess(Response<String> response) {
                                 UserDetailsPojo userDetails = JSON.parseObject(response.body(), UserDetailsPojo.class);
                                 // The server signals success with the string code "200". Any
                                 // other code shows its msg in a toast and leaves the views as the
                                 // layout set them.
                                 if (userDetails.getCode().equals("200")) {
                                     // head_pic shows head_null while loading, when the URL is
                                     // null and when the load fails.
                                     RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(1))
                                             .placeholder(R.mipmap.head_null).fallback(R.mipmap.head_null).error(R.mipmap.head_null);
                                     Glide.with(UserDetails.this).load(userDetails.getRes().getHeadimgpath()).apply(options).into(head_pic);
                                     // Name and region fall back to 暂无 only when null. The
                                     // signature below also falls back when it is empty.
                                     if (userDetails.getRes().getNickname() != null) {
                                         name.setText(userDetails.getRes().getNickname());
                                     } else {
                                         name.setText("暂无");
                                     }
                                     if (userDetails.getRes().getRegionname() != null) {
                                         address.setText(userDetails.getRes().getRegionname());
                                     } else {
                                         address.setText("暂无");
                                     }
                                     // A gender other than the two matched values leaves the icon
                                     // as the layout set it.
                                     if (userDetails.getRes().getGender() != null) {
                                         if (userDetails.getRes().getGender().equals("男")) {
                                             sex_icon.setBackground(getResources().getDrawable(R.mipmap.sex_man));
                                         }else if(userDetails.getRes().getGender().equals("女")){
                                             sex_icon.setBackground(getResources().getDrawable(R.mipmap.sex_woman));
                                         }
                                     }
                                     if (userDetails.getRes().getSinglemark() != null&&!userDetails.getRes().getSinglemark().isEmpty()) {
                                         qmxx.setText(userDetails.getRes().getSinglemark());
                                     } else {
                                         qmxx.setText("暂无");
                                     }
                                    //判断是否为自己的信息
                                     if(((String)Hawk.get("username")).equals(userDetails.getRes().getNickname())){
                                         GoIm.setVisibility(View.GONE);
                                     }else{
                                         GoIm.setVisibility(View.VISIBLE);
                                         GoIm.setOnClickListener(new View.OnClickListener() {
                                             @Override
                                             public void onClick(View v) {
                                                 SelectDialog.show(UserDetails.this, "提示", "即将进行聊天", "确定", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         Intent intent = new Intent(UserDetails.this, ChatActivity.class);
                                                         // The chat target is the usercode passed through
                                                         // JImUtils.toXdCode, the same conversion the
                                                         // blacklist scan and block calls use.
                                                         intent.putExtra("targetId", JImUtils.toXdCode(userDetails.getRes().getUsercode()));
                                                         intent.putExtra("targetAppKey", "YOUR_JPUSH_APP_KEY");
                                                         intent.putExtra("conv_title", userDetails.getRes().getNickname());
                                                         startActivity(intent);
                                                     }
                                                 }, "取消", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         return;
                                                     }
                                                 });
                                             }
                                         });
                                     }
                                     //标签
                                    if(userDetails.getRes().getUserhobbyname()!=null&& !userDetails.getRes().getUserhobbyname().isEmpty()){
                                        // Hobbies arrive as one comma-separated string, and empty
                                        // segments become 暂无. Example: "run,,swim" gives run, 暂无,
                                        // swim. String.split drops trailing empty segments, so ","
                                        // gives no items, and the size check below then adds a
                                        // single 暂无.
                                        String[] info = userDetails.getRes().getUserhobbyname().split(",");
                                        List<String> labele = new ArrayList<>();
                                        for (String s : info) {
                                            if (s.isEmpty()) {
                                                labele.add("暂无");
                                            } else {
                                                labele.add(s);
                                            }
                                        }
                                        if(labele.size()==0){
                                            labele.add("暂无");
                                        }
                                        stackLabelView.setLabels(labele);
                                    }

                                     //关注好友
                                     LoginPojo.ResBean bean= Hawk.get("usr");
                                     // Comparing the profile id with the logged-in user's stored
                                     // id detects the viewer's own profile. In that case follow
                                     // and block are hidden; lines is hidden in both branches.
                                     if(userDetails.getRes().getId().equals(bean.getId())){
                                         scuser.setVisibility(View.GONE);
                                         toblack.setVisibility(View.GONE);
                                         lines.setVisibility(View.GONE);
                                     }else{
                                         lines.setVisibility(View.GONE);
                                         scuser.setVisibility(View.VISIBLE);
                                         toblack.setVisibility(View.VISIBLE);
                                     }
                                     // The blacklist is fetched only when the block button is
                                     // visible, which means only for another user's profile.
                                     if(toblack.getVisibility()==View.VISIBLE)
                                        JMessageClient.getBlacklist(new GetBlacklistCallback() {
                                            @Override
                                            public void gotResult(int responseCode, String responseMessage, List<UserInfo> blacklist) {
                                                // The scan runs on a new thread, so the view changes
                                                // it needs are posted back through runOnUiThread.
                                                Thread thread=new Thread(){
                                                    @Override
                                                    public void run() {
                                                        super.run();
                                                        String userCode=userDetails.getRes().getUsercode();
                                                        // Reset before scanning, so a null or empty
                                                        // blacklist means not blocked.
                                                        have_black=false;
                                                        if(blacklist!=null&&blacklist.size()>0){
                                                            for (int i = 0; i < blacklist.size(); i++) {
                                                                // The scan stops early once isHaveLive() returns
                                                                // false, and the UI work below runs only while it
                                                                // returns true.
                                                                if(!isHaveLive()){
                                                                    break;
                                                                }
                                                                // A match requires the blacklist username to equal
                                                                // the converted usercode exactly.
                                                                if(blacklist.get(i).getUserName().equals(JImUtils.toXdCode(userCode))){
                                                                    have_black=true;
                                                                    break;
                                                                }

                                                            }
                                                        }
                                                        if (isHaveLive()) {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    loadblack();
                                                                    // The click handler is installed only here, so
                                                                    // tapping the block button does nothing until this
                                                                    // lookup has finished.
                                                                    toblack.setOnClickListener(new View.OnClickListener() {
                                                                        @Override
                                                                        public void onClick(View v) {
                                                                            // Blocking asks for confirmation first; unblocking
                                                                            // runs at once.
                                                                            if(!have_black)
                                                                                SelectDialog.show(getContext(), "提示", "屏蔽该用户后，您将接收不到对方发来的任何信息", "确认", new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        dialog.dismiss();
                                                                                        takeUserToBlack(JImUtils.toXdCode(userDetails.getRes().getUsercode()));
                                                                                    }
                                                                                }, "取消", new DialogInterface.OnClickListener() {
                                                                                    @Override
                                                                                    public void onClick(DialogInterface dialog, int which) {
                                                                                        dialog.dismiss();
                                                                                    }
                                                                                });
                                                                            else
                                                                                takeUserToBlack(JImUtils.toXdCode(userDetails.getRes().getUsercode()));
                                                                        }
                                                                    });
                                                                }
                                                            });
                                                        }
                                                    }
                                                };
                                                thread.start();
                                            }
                                        });
                                     //设置关注
                                     have_gz=userDetails.getRes().getUserfollow()==1?true:false;
                                         if(have_gz){
                                             scuser.setImageDrawable(getResources().getDrawable(R.mipmap.have_gz));
                                         }else{
                                             scuser.setImageDrawable(getResources().getDrawable(R.mipmap.not_gz));
                                         }
                                     scuser.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {
                                             // Unfollowing asks for confirmation and then calls
                                             // the delete endpoint. Following calls the add
                                             // endpoint with no prompt. Both pass the profile id
                                             // as couid.
                                             if(have_gz){
                                                 SelectDialog.show(getContext(), "提示", "点击后，确定对此好友取消关注", "确认", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         dialog.dismiss();
                                                         addAndDeleteUser(API.deleteappusercollection,userDetails.getRes().getId());
                                                     }
                                                 }, "取消", new DialogInterface.OnClickListener() {
                                                     @Override
                                                     public void onClick(DialogInterface dialog, int which) {
                                                         dialog.dismiss();
                                                     }
                                                 });
                                             }else
                                             addAndDeleteUser(API.addappusercollection,userDetails.getRes().getId());
                                         }
                                     });
                                 }
                                 else {
                                     // Concatenating with "" shows a null msg as the text null
                                     // instead of throwing.
                                     Toast.makeText(UserDetails.this, "" + userDetails.getMsg(), Toast.LENGTH_SHORT).show();
                                 }
                                 // Hides the spinner on both branches of the code check.
                                 dismissLoading();
                             }

                             @Override
                             public void onError(Response<String> response) {
                                 super.onError(response);
                                 // HTTP 500 shows the server error text; every other failure shows
                                 // the network error text.
                                 if(response.code()==500){
                                     Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                                 }else{
                                     Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                                 }
                                 dismissLoading();
                             }
                         }

                );
    }
    //加入or解除黑名单
    private void takeUserToBlack(String user){
        // The blacklist calls take a list, so the single converted username is wrapped in one.
        List<String> list=new ArrayList<>();
        list.add(user);
        showLoading();

        BasicCallback basicCallback=new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                // Result code 0 means success. Only then is have_black flipped and the icon
                // redrawn, so the icon keeps matching the server. Other codes are passed to
                // HandleResponseCode.
                if (i == 0) {
                    have_black=!have_black;
                    loadblack();
                } else {
                    HandleResponseCode.onHandle(getContext(), i, true);
                }
                dismissLoading();
            }
        };

        // The current flag sets the direction: a blocked user is removed from the blacklist, any
        // other user is added.
        if(have_black){//解除黑名单
            JMessageClient.delUsersFromBlacklist(list,basicCallback);
        }else//加入黑名单
            JMessageClient.addUsersToBlacklist(list,basicCallback);
    }
    /**
     * Draws the block icon from have_black. It runs after the blacklist scan and after each
     * successful toggle.
     */
    private void loadblack(){
        if(have_black){
        toblack.setImageDrawable(getResources().getDrawable(R.mipmap.have_black));
        }else toblack.setImageDrawable(getResources().getDrawable(R.mipmap.not_black));
    }

    //添加用户/删除关注用户
    private void addAndDeleteUser(String url,String couid){
        // Posts couid to the follow or unfollow URL; the caller chooses that URL from have_gz.
        showLoading();
        HashMap<String,String>params=new HashMap<>();
        params.put("couid",couid);
        OkGo.<String>post(url).tag(this).params(params).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                AboutsReportPojo pojo=JSON.parseObject(response.body(),AboutsReportPojo.class);
                if(pojo.getCode().equals("200")){
                     // Flipping the flag on a 200 reply makes the next tap call the opposite
                     // endpoint.
                     have_gz=!have_gz;
                    if(have_gz){
                        scuser.setImageDrawable(getResources().getDrawable(R.mipmap.have_gz));
                    }else{
                        scuser.setImageDrawable(getResources().getDrawable(R.mipmap.not_gz));
                    }
                }else{
                    Toast.makeText(UserDetails.this, ""+pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if(response.code()==500){
                    Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                }else{
                    Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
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
     * UserDetails_ViewBinding routes linback clicks here; linback is the only view this method
     * handles.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linback:
                onBackPressed();
                break;
        }
    }
    @Override
    public String getActivityName() {
        return "约运动用户信息页面";
    }
}
