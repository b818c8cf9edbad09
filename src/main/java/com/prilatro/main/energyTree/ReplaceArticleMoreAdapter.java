/*
 * Binds each comment row: nickname, time, like count, text, star rating, avatar, a photo grid and
 * a nested list of child replies. The adapter holds the caller's list directly, so paging, like
 * toggles and deletions all change that shared list and then refresh every row. Tapping the like
 * icon shows the loading indicator and posts the new like state; zanlist updates the bean and
 * hides the indicator when the reply arrives. Tapping the row opens an action sheet to reply, or
 * to delete your own comment or report someone else's. The sheet only opens after setStadiumid has
 * set a non-empty value.
 */
package com.prilatro.main.energyTree;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.commentPack.ShopReportCommentActivity;
import com.prilatro.main.home.Comment;
import com.prilatro.main.home.CommentFinish;
import com.prilatro.main.home.CommentPhotosAdapter;
import com.prilatro.main.home.SchoolDetailFragment_more;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.ActionSheetDialog;
import com.prilatro.myview.iosDialog.BottomInputTextDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ReplaceArticleMoreAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Layout inflated for every row; there is a single view type.
     */
    int layoutResid;
    /**
     * The caller's list instance, not a copy; addDate, upDate, zanlist and deleteandReport all
     * mutate it in place.
     */
    List<CommentlistBean> list;
    BaseActivity context;
    /**
     * Called with the send button's view after a reply posts successfully, so the host can react,
     * for example by reloading.
     */
    View.OnClickListener click;
    /**
     * Sent as the stadiumid parameter when posting a reply.
     */
    String id;
    public ReplaceArticleMoreAdapter(BaseActivity context, int layoutResid, List<CommentlistBean> list, View.OnClickListener click,String id) {
        this.layoutResid = layoutResid;
        this.list = list;
        this.context = context;
        this.id=id;
        this.click = click;
    }
    /**
     * Stays empty until setStadiumid is called; while empty, tapping a row does nothing. It is
     * only tested for emptiness and is never sent.
     */
    String stadiumid = "";

    public void setStadiumid(String s) {
        stadiumid = s;
    }

    /**
     * Appends a page of results to the shared list and redraws every row.
     */
    public void addDate(List<CommentlistBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Replaces the contents in place, keeping the same list instance the adapter already holds.
     */
    public void upDate(List<CommentlistBean> list) {
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Posts the comment id and the requested state, where like is the new state (1 liked, 0 not)
     * and i is the row position captured at bind time. On code "200" the bean at i gets the new
     * flag and its count moves by one: count 5 with like 0 becomes 4. Any other code shows the
     * server message. Both callbacks call dismissLoading, pairing with showLoading in the icon's
     * click handler.
     */
    private void zanlist(String id, final int like, final int i) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("islike", "" + like);
        PostRequest stringPostRequest = OkGo.<String>post(API.addappgoodscommentlike).tag(this);
        stringPostRequest.params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                if (pojo.getCode().equals("200")) {
                    list.get(i).setIslike(like);
                    if (like == 0) {
                        list.get(i).setIslikecount(list.get(i).getIslikecount() - 1);
                    } else {
                        list.get(i).setIslikecount(list.get(i).getIslikecount() + 1);
                    }
                    notifyDataSetChanged();
                } else {
                    Toast.makeText(context, pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
context.dismissLoading();
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                context.dismissLoading();
                // HTTP 500 gets the server-error text; every other failure gets the network-error
                // text.
                if(response.code()==500){
                    Toast.makeText(context,""+context.getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(context,""+context.getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent means the item root's layout_ attributes are not applied
        // against the RecyclerView.
        View view = LayoutInflater.from(context).inflate(layoutResid, null, false);
        return new BaseViewHolder(view);
    }
    @Override
    public void onBindViewHolder(final BaseViewHolder helper, final int i) {
        // Empty nickname, time or content show the placeholder "无" instead of a blank.
        final CommentlistBean item = list.get(i);
        helper.setText(R.id.tvPhone, (MyTextUtils.isEmpty(item.getNickname())?"无":item.getNickname())).
                setText(R.id.tvTime, (MyTextUtils.isEmpty(item.getViewtime())?"无":item.getViewtime())).setText(R.id.tvzan, "" +  item.getIslikecount()).
                setText(R.id.tvComment, (MyTextUtils.isEmpty(item.getContent())?"无":item.getContent()));
        final RecyclerView report = helper.getView(R.id.reportbyreport);
        // Visibility is reset on every bind because holders are recycled and may carry a previous
        // row's state.
        helper.getView(R.id.tvComment).setVisibility(View.VISIBLE);
        // Child replies get a nested vertical list. The flag passed is whether commentcount
        // exceeds 2. The nested click opens the full reply screen with request code 1001, so the
        // result comes back to the host activity.
        if (item.getChildcommentlist().size() > 0) {
            report.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
            report.setAdapter(new SchoolDetailFragment_more(context, item.getChildcommentlist(),item.getCommentcount() > 2,new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(context,ShopReportCommentActivity.class);
                    intent.putExtra("id",item.getId());
                    intent.putExtra("contentid",item.getContentid());
                    context.startActivityForResult(intent,1001);
                }
            }));
            report.setVisibility(View.VISIBLE);
        } else {
            report.setVisibility(View.GONE);
        }
        RatingBar ratingBar = helper.getView(R.id.ratingBar);
        ratingBar.setVisibility(View.VISIBLE);
        // The rating is display-only. A score that is null or not a number throws and falls back
        // to zero stars.
        try {
            ratingBar.setmClickable(false);
            ratingBar.setStar(Float.parseFloat(item.getScore()));
        } catch (Exception e) {
            ratingBar.setStar(0);
        }
        // The whole row area is the tap target for the reply, delete and report sheet.
        helper.getView(com.selbetia.R.id.app_bar_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                if(!stadiumid.equals("")) {
                    // Without a stored, non-empty token the user sees a toast and the login flow
                    // starts on the current activity; no sheet is shown.
                    if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))
                            ) {
                        Toast.makeText(context, "未登录!", Toast.LENGTH_SHORT).show();
                        LoginUtils.toLogin(BaseActivity.getNowActivity(), LoginUtils.getPublicLoginCallBack(BaseActivity.getNowActivity(), false));
                        return;
                    }
                    // isme stays false if no user is stored or the lookup throws, so the second
                    // sheet item becomes report rather than delete.
                    boolean isme = false;
                    try {
                        isme = Hawk.<LoginPojo.ResBean>get("usr").getId().equals(""+ list.get(i).getUid());
                    } catch (Exception e) {
                    }
                    final boolean finalIsme = isme;
                    try {
                        // The first item opens a bottom input dialog whose hint names the author
                        // being replied to.
                        new ActionSheetDialog(context).builder().addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                final BottomInputTextDialog dialog = new BottomInputTextDialog(context);
                                dialog.builder();
                                dialog.setInputHint("回复" + list.get(i).getNickname());
                                dialog.setOnSendClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The comment's own id goes in as contentid, while the
                                        // adapter's id field goes in as stadiumid.
                                        HashMap map = new HashMap<>();
                                      map.put("contentid", list.get(i).getId());
                                        map.put("stadiumid", id);
                                        map.put("content", dialog.getContentText());
                                        Comment.commentAllMessage(context, API.addappgoodscommentreplay, map, new CommentFinish() {
                                            @Override
                                            public void commentsendFinish(String code, String msg) {
                                                try {
                                                    // On success the dialog closes and the host listener
                                                    // is called; on any other code the message is shown
                                                    // and the dialog stays open so the text can be
                                                    // resent.
                                                    if (code.equals("200")) {
                                                        Toast.makeText(context, "发布成功", Toast.LENGTH_SHORT).show();
                                                        click.onClick(v);
                                                        dialog.dismiss();
                                                    } else {
                                                        Toast.makeText(context, "" + msg, Toast.LENGTH_SHORT).show();
                                                    }
                                                } catch (Exception e) {
                                                }
                                            }
                                        });
                                    }
                                });
                                dialog.show();
                            }
                        }).addSheetItem(finalIsme ? "删除" : "举报", ActionSheetDialog.SheetItemColor.Red, new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                // An own comment is deleted by passing -1 as pos, which
                                // deleteandReport reads as delete rather than report.
                                if (finalIsme) {
                                    String r = API.deleteappgoodscomment;
                                    deleteandReport(r, list.get(i).getId(),
                                            list.get(i).getContentid(), -1, i);
                                }   else {
                                    try {
                                        // The report sheet is built from report_layout, stretched
                                        // to screen width, pinned to the bottom and shows the
                                        // reported comment's text.
                                        View view = LayoutInflater.from(context).inflate(R.layout.report_layout, null);
                                        RelativeLayout reportView = (RelativeLayout) view;
                                        WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                                        reportView.setMinimumWidth(manager.getDefaultDisplay().getWidth());
                                        ((TextView) reportView.findViewById(com.necer.R.id.message)).setText(item.getContent());
                                        final Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
                                        dialog.setContentView(reportView);
                                        Window dialogWindow = dialog.getWindow();
                                        dialogWindow.setGravity(Gravity.BOTTOM);
                                        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                        lp.x = 0; // 新位置X坐标
                                        lp.y = 0; // 新位置Y坐标
                                        Display d = context.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高度
                                        WindowManager.LayoutParams p = dialog.getWindow().getAttributes(); // 获取对话框当前的参数值
                                        p.width = d.getWidth(); // 宽度
                                        dialog.getWindow().setAttributes(p);
                                        dialogWindow.setAttributes(lp);
                                        final StackLabel sl = (StackLabel) reportView.findViewById(R.id.stackLabelView);
                                        final View dissi = reportView.findViewById(R.id.cancel);
                                        final View determine = reportView.findViewById(R.id.tvSubmit);
                                        // One listener serves both buttons. Cancel matches no case
                                        // and only dismisses. Submit with no label selected breaks
                                        // out of the switch and also just dismisses.
                                        View.OnClickListener o = new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                switch (v.getId()) {
                                                    case R.id.tvSubmit:
                                                        List<Integer> pos = sl.getSelectIndexList();
                                                        if (pos.isEmpty()) {
                                                            break;
                                                        }
 // Only the first selected label is used. Adding 1 turns the zero-based position into a 1-based
 // type: the first label, index 0, is sent as 1. This also keeps the value from ever equalling the
 // -1 delete sentinel.
 int index = pos.get(0);
                                                        deleteandReport(API.appuserreport, list.get(i).getId(),
                                                                list.get(i).getContentid(),
                                                                index+1, i);
                                                        break;
                                                }
                                                dialog.dismiss();
                                            }
                                        };
                                        List<String> reports = new ArrayList<String>();
                                        addReportDate(reports);
                                        // Labels come from addReportDate in a fixed order. The
                                        // next line then clicks the first label through
                                        // StackLabel's child views (RelativeLayout, then
                                        // LinearLayout) so one reason is preselected.
                                        sl.setLabels(reports);
                                        ((LinearLayout) ((RelativeLayout) sl.getChildAt(0)).getChildAt(0)).performClick();
                                        dissi.setOnClickListener(o);
                                        determine.setOnClickListener(o);
                                        dialog.show();
                                    } catch (Exception e) {
                                    }
                                }
                            }
                        }).show();
                    }catch (Exception e){}
                }
            }
        });
        // The avatar is loaded at 300x300 with a corner radius of 20. null_headpic is used while
        // loading, when the URL is null (fallback) and when loading fails.
        final ImageView ivzan = (ImageView) helper.getView(R.id.ivzan);
        final ImageView ivtx = (ImageView) helper.getView(R.id.ivtx);
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20)).
                override(300, 300).
                placeholder(R.mipmap.null_headpic)
                .fallback(R.mipmap.null_headpic).
                        error(R.mipmap.null_headpic);
        Glide.with(context).load(item.getHeadimgpath()).apply(options).into(ivtx);
        // A blue icon marks a liked comment (islike 1); any other value shows gray.
        if (item.getIslike() == 1) {
            Glide.with(context).load(R.mipmap.sd_zan_blue).into(ivzan);
        } else {
            Glide.with(context).load(R.mipmap.sd_zan_gray).into(ivzan);
        }
        // Sends the opposite of the current state: 1 becomes 0, and anything else becomes 1. The
        // loading indicator shown here is hidden in zanlist.
        ivzan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               context.showLoading();
                zanlist(item.getId(),
                        item.getIslike() == 1 ? 0 : 1, i);
            }
        });

        // imglist is a comma-separated string of image paths. A null value throws and hides the
        // grid. A string such as "," splits into no elements, because Java's split drops trailing
        // empty strings, so the grid is hidden as well.
        RecyclerView photosshow = (RecyclerView) helper.getView(R.id.photosshow);
        try {
            if (!item.getImglist().isEmpty()) {
                List<String> photo = new ArrayList<>();
                String[] str = item.getImglist().split(",");
                for (String s :str){
                    photo.add(s);
                }
                if (photo.size() > 0) {
                    photosshow.setVisibility(View.VISIBLE);
                    // Column count: 1 image gives 1 column, 2 or 4 give 2 (4 forms a 2x2 grid),
                    // and any other count gives 3. For example, "a,b,c" gives 3 images and 3
                    // columns.
                    int Column = 0;
                    if (photo.size() == 1) {
                        Column = 1;
                    } else if (photo.size() == 2 || photo.size() == 4) {
                        Column = 2;
                    } else {
                        Column = 3;
                    }
                    photosshow.setLayoutManager(new GridLayoutManager(context, Column));
                    photosshow.setAdapter(new CommentPhotosAdapter(context, photo));
                } else {
                    photosshow.setVisibility(View.GONE);
                }
            } else {
                photosshow.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            photosshow.setVisibility(View.GONE);
        }
    }
    /**
     * Order matters: each label's position plus one is the report type sent to the server, so
     * reordering these changes what is reported.
     */
    public static void addReportDate(List<String> reports) {
        reports.add("垃圾营销");
        reports.add("涉黄信息");
        reports.add("有害信息");
        reports.add("违法信息");
        reports.add("侵犯人身权益");
        reports.add("其他");
    }
    /**
     * Row count tracks the shared list, which deletions shrink.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Shared by delete and report. It sends the comment id as both id and moduleid, plus the
     * contentid. A pos of -1 means delete and adds no ctype; any other pos is sent as ctype. On
     * "200" a delete removes row i and redraws, while a successful report changes nothing on
     * screen. Non-200 codes show the server message. No loading indicator is shown or hidden here,
     * unlike zanlist. The request is tagged with the activity, not the adapter.
     */
    void deleteandReport(String url, String commentid, String contentid,
                         int pos, final int i) {

        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + commentid);
        map.put("contentid", "" + contentid);
        map.put("moduleid", "" + commentid);
        if (pos != -1) {
            map.put("ctype", "" + selectreport(pos));
        }
        PostRequest stringPostRequest = OkGo.<String>post(url).tag(context);
        stringPostRequest.params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                if (pojo.getCode().equals("200")) {
                    if (pos == -1) {
                        list.remove(i);
                        notifyDataSetChanged();
                    }
                } else {
                    Toast.makeText(context, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
              try {
                  // Error texts follow the same split as zanlist: HTTP 500 gives the server-error
                  // text, everything else the network-error text.
                  if (response.code() == 500) {
                      Toast.makeText(context, "" + context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                  } else {
                      Toast.makeText(context, "" + context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                  }
              }catch (Exception e){}
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * Returns its argument unchanged, so ctype equals the 1-based label position built in the
     * submit handler.
     */
    private int selectreport(int p) {
        return p;
    }
}
