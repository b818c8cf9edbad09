/*
 * Shows the replies under a shop comment in a RecyclerView and lets the signed-in user reply to,
 * delete or report each one. onBindViewHolder fills a row with avatar, name, time and a colored
 * "name 回复 [target]: content" line, then gives the row a click handler that opens an action sheet.
 * Its reply item opens a bottom input dialog, posts through Comment.commentAllMessage and then
 * calls the listener given to the constructor. Its second item deletes the reply if it belongs to
 * the user stored under Hawk key "usr", or else opens a report-reason dialog; both paths post
 * through deleteandReport.
 */
package com.prilatro.main.commentPack;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.commentPack.Pojo.ShopRportCommentPojo;
import com.prilatro.main.home.Comment;
import com.prilatro.main.home.CommentFinish;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.ActionSheetDialog;
import com.prilatro.myview.iosDialog.BottomInputTextDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Adapter over reply beans, using the BaseViewHolder helper for view lookups and the layout of the
 * school-detail comment item.
 */
public class ShopReportCommentAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Context for inflation, Glide, dialogs, toasts and the request tag, reached through
     * getContext().
     */
    BaseActivity activity;
    /**
     * Rows to show; the constructor and upDate replace it, addDate appends to it and a successful
     * delete removes one entry.
     */
    List<ShopRportCommentPojo.ResBean.ChildcommentlistBean> list = new ArrayList<>();
    /**
     * Called with the send button view after a reply posts successfully, so the owner can react,
     * for example by reloading.
     */
    View.OnClickListener click;
    /**
     * Sent as "stadiumid" with every reply.
     */
    String id;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false so the parent's layout params apply while the
        // RecyclerView attaches the view itself.
        View itemView = LayoutInflater.from(activity).inflate(R.layout.sd_home_school_detail_fragment04_item, parent, false);
        BaseViewHolder holder = new BaseViewHolder(itemView);
        return holder;
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder holder, final int position) {
        // The shared item layout is reused for replies, so the rating bar and photo strip are
        // hidden and the top divider keeps its space but is not drawn.
        holder.getView(R.id.ratingBar).setVisibility(View.GONE);
        holder.getView(R.id.photosshow).setVisibility(View.GONE);
        holder.getView(R.id.lintop).setVisibility(View.INVISIBLE);
        final TextView tvComment = (TextView) holder.getView(R.id.tvComment);
        TextView time = (TextView) holder.getView(R.id.tvTime);
        TextView tvname = (TextView) holder.getView(R.id.tvPhone);
        CircleImageView ivhead = (CircleImageView) holder.getView(R.id.ivtx);
        // The same head_null image serves as placeholder, for a null URL and on load failure,
        // cropped to a circle.
        final RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.head_null)
                .fallback(R.mipmap.head_null).error(R.mipmap.head_null);
        Glide.with(getContext()).load(list.get(position).getHeadimgpath()).apply(options).into(ivhead);
        tvname.setText(list.get(position).getNickname());
        String replayuid = list.get(position).getReplayuid();
        String html = "";
        // A null or empty replayuid means a reply with no target, giving "A 回复 :hi"; otherwise the
        // target name is inserted, so nickname A, replaynickname B and content hi give A in blue,
        // "回复 " in grey, B in blue, then ":hi" in grey.
        if (replayuid == null || list.get(position).getReplayuid().equals("")) {
            // Every value goes through esc so a name containing < or & shows as text instead of
            // becoming markup; empty content becomes an empty string.
            html = "<font color='#5077FE'>"
                    + esc(list.get(position).getNickname()) + "</font>"
                    + "<font color='#7F7F7F'>回复 :"
                    + (!MyTextUtils.isEmpty(list.get(position).getContent()) ? esc(list.get(position).getContent()) : "")
                    + "</font>";
        } else {
            html = "<font color='#5077FE'>"
                    + esc(list.get(position).getNickname()) + "</font>"
                    + "<font color='#7F7F7F'>回复 </font>"
                    + "<font color='#5077FE'>"
                    + esc(list.get(position).getReplaynickname()) + "</font>"
                    + "<font color='#7F7F7F'>:"
                    + (!MyTextUtils.isEmpty(list.get(position).getContent()) ? esc(list.get(position).getContent()) : "")
                    + "</font>";
        }
        time.setText(list.get(position).getCreatetime());
        // Html.fromHtml turns the font tags into colored spans.
        tvComment.setText(Html.fromHtml(html));
        tvComment.setVisibility(View.VISIBLE);
        // Compares the logged-in user's id with the reply's uid; any exception, such as no stored
        // user or a null id, leaves it false, so the row offers report instead of delete.
        boolean isme=false;
        try{
            isme=((LoginPojo.ResBean) Hawk.get("usr")).getId().equals(list.get(position).getUid());
        }catch (Exception err){

        }
        // A final copy is needed so the anonymous listeners below can read it.
        final boolean finalIsme = isme;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Any failure while building the sheet is swallowed, leaving the tap with no
                    // effect.
                    new ActionSheetDialog(getContext()).builder()
                            .addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue,
                                    new ActionSheetDialog.OnSheetItemClickListener() {
                                        @Override
                                        public void onClick(int which) {
                                            BottomInputTextDialog dialog = new BottomInputTextDialog(getContext());
                                            dialog.builder();
                                            // The hint names the person being answered.
                                            dialog.setInputHint("回复" + list.get(position).getNickname());
                                            dialog.setOnSendClick(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // contentid ties the reply to the parent comment,
                                                    // while replayuid and replayid name the user and
                                                    // reply being answered.
                                                    HashMap<String, String> map = new HashMap<>();
                                                    map.put("contentid", list.get(position).getContentid());
                                                    map.put("stadiumid", id);
                                                    map.put("content", dialog.getContentText());
                                                    map.put("replayuid", list.get(position).getUid());
                                                    map.put("replayid", list.get(position).getId());
                                                    Comment.commentAllMessage(getContext(), API.addappgoodscommentreplay, map, new CommentFinish() {
                                                        @Override
                                                        public void commentsendFinish(String code, String data) {
                                                            try {
                                                                // On "200" it shows a success toast, calls the
                                                                // owner's listener and closes the input; any other
                                                                // code shows the server text and keeps the dialog
                                                                // open so the text can be sent again.
                                                                if (code.equals("200")) {
                                                                    Toast.makeText(getContext(), "发布成功", Toast.LENGTH_SHORT).show();
                                                                    click.onClick(v);
                                                                    dialog.dismiss();
                                                                } else {
                                                                    Toast.makeText(getContext(), "" + data, Toast.LENGTH_SHORT).show();
                                                                }
                                                            } catch (Exception e) {

                                                            }

                                                        }
                                                    });
                                                }
                                            });
                                            dialog.show();
                                        }
                                    }).addSheetItem(finalIsme ? "删除" : "举报", ActionSheetDialog.SheetItemColor.Red,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    if (finalIsme) {
                                        String api = API.deleteappgoodsreplay;
                                        // Type -1 marks a delete, and the position lets the row be
                                        // removed once the server confirms.
                                        deleteandReport(api, list.get(position).getId(), list.get(position).getContentid(), -1,position);
                                    } else {
                                        try {
                                            // Builds the report sheet from report_layout,
                                            // stretched to the screen width and pinned to the
                                            // bottom edge.
                                            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.report_layout, null);
                                            WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
                                            relativeLayout.setMinimumWidth(windowManager.getDefaultDisplay().getWidth());
                                            TextView message = (TextView) relativeLayout.findViewById(com.necer.R.id.message);
                                            message.setText(list.get(position).getContent());
                                            final Dialog dialog = new Dialog(getContext(), R.style.ActionSheetDialogStyle);
                                            dialog.setContentView(relativeLayout);
                                            Window dialogWindow = dialog.getWindow();
                                            dialogWindow.setGravity(Gravity.BOTTOM);
                                            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
                                            lp.x = 0;
                                            lp.y = 0;
                                            Display d = getContext().getWindowManager().getDefaultDisplay();
                                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                                            p.width = d.getWidth();
                                            dialog.getWindow().setAttributes(p);
                                            dialogWindow.setAttributes(lp);
                                            final StackLabel stackLabel = (StackLabel) relativeLayout
                                                    .findViewById(R.id.stackLabelView);
                                            final View cancel = relativeLayout.findViewById(R.id.cancel);
                                            final View tvSubmit = relativeLayout.findViewById(R.id.tvSubmit);
                                            // This local listener, separate from the click field,
                                            // serves both cancel and submit; every tap ends by
                                            // closing the dialog.
                                            View.OnClickListener click = new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    switch (v.getId()) {
                                                        case R.id.tvSubmit:
                                                            // Submitting with nothing selected just closes the
                                                            // dialog without a request.
                                                            if (stackLabel.getSelectIndexList().isEmpty()) {
                                                                break;
                                                            }
                                                            // Picking 有害信息, index 2 in the list, sends ctype 3.
                                                            String api = API.appuserreport;
                                                            // report types are 1-based
                                                            deleteandReport(api, list.get(position).getId(), list.get(position).getContentid(), stackLabel.getSelectIndexList().get(0) + 1,position);
                                                            break;
                                                    }
                                                    dialog.dismiss();
                                                }
                                            };
                                            // The labels come from addReportDate, whose order
                                            // fixes the ctype each one sends.
                                            List<String> strs = new ArrayList<>();
                                            addReportDate(strs);
                                            // Labels must be set before the preselect below, which
                                            // reaches into the first child StackLabel builds, a
                                            // RelativeLayout whose first child is the clickable
                                            // LinearLayout.
                                            stackLabel.setLabels(strs);
                                            // preselect the first reason
                                            ((LinearLayout) ((RelativeLayout) stackLabel.getChildAt(0)).getChildAt(0)).performClick();
                                            cancel.setOnClickListener(click);
                                            tvSubmit.setOnClickListener(click);
                                            dialog.show();
                                        } catch (Exception e) {

                                        }
                                    }

                                }
                            }).show();
                } catch (Exception e) {

                }

            }
        });
    }

    /**
     * Returns its argument unchanged, so the ctype sent equals the 1-based reason index.
     */
    private int selectreport(int i) {
        return i;
    }

    /**
     * String.valueOf turns null into the text "null" before HTML encoding, so a missing value
     * shows as "null" rather than throwing.
     */
    private static String esc(String s) {
        return TextUtils.htmlEncode(String.valueOf(s));
    }

    /**
     * Appends the six report reasons in a fixed order; a reason's position plus one is the ctype
     * it sends.
     */
    public static void addReportDate(List<String> strs) {
        strs.add("垃圾营销");
        strs.add("涉黄信息");
        strs.add("有害信息");
        strs.add("违法信息");
        strs.add("侵犯人身权益");
        strs.add("其他");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Posts id, contentid and moduleid (the same value as id) as form fields, adding ctype only
     * for reports; the request is tagged with the activity, and a successful delete drops the row
     * locally.
     */
    void deleteandReport(String url, String id, String contentid, int type,int position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        map.put("contentid", "" + contentid);
        map.put("moduleid", "" + id);
        // type -1 means delete, otherwise it is a report reason
        if (type != -1) {
            map.put("ctype", "" + selectreport(type));
        }
        OkGo.<String>post(url)
                .tag(getContext())
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The body is parsed into AboutsReportPojo, and the server's message is
                        // shown whether or not the code is "200".
                        AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        if (pojo.getCode().equals("200")) {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                            if (type==-1){
                                // Removes by the position captured at bind time;
                                // notifyDataSetChanged redraws all rows so later rows rebind with
                                // their shifted positions.
                                list.remove(position);
                                notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // HTTP 500 shows the server_error string and any other failure shows
                            // net_error; exceptions here are swallowed.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getContext().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

    /**
     * Keeps the given list object itself, so addDate appends into the caller's list until upDate
     * replaces it.
     */
    public ShopReportCommentAdapter(BaseActivity activity, List<ShopRportCommentPojo.ResBean.ChildcommentlistBean> list, View.OnClickListener click, String id) {
        this.activity = activity;
        this.list = list;
        this.click = click;
        this.id = id;
    }

    /**
     * Starts from a fresh ArrayList before appending, so the list passed at construction is no
     * longer changed afterwards.
     */
    public void upDate(List<ShopRportCommentPojo.ResBean.ChildcommentlistBean> list) {
        this.list = new ArrayList<>();
        addDate(list);
    }

    /**
     * Appends the rows and redraws the whole list.
     */
    public void addDate(List<ShopRportCommentPojo.ResBean.ChildcommentlistBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the activity that every dialog, toast and request here uses as its context.
     */
    public BaseActivity getContext() {
        return activity;
    }
}
