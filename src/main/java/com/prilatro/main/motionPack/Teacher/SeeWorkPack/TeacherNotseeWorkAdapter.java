/*
 * Shows a teacher a list of student homework submissions. Each row has a video player, the
 * submission time, the student name and a duration label, plus either a score badge or a button
 * that opens a scoring dialog. Choosing A, B or C in the dialog writes "3", "2" or "1" straight
 * into the list item. Submit posts that score, with the teacher id from Hawk, to the server;
 * success shows the badge and calls the callbacks, and failure clears the score. The list is
 * shared by binding, dialog handlers and network callbacks, which all read and write items by the
 * position captured at bind time.
 */
package com.prilatro.main.motionPack.Teacher.SeeWorkPack;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.PlayStudentWorkActivity;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherComentPojo;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.main.motionPack.WorkVideoActivity;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsPojo;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TeacherNotseeWorkAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Items are changed in place by binds and handlers (score, coment, classname, teacherheadimg).
     * upDate swaps in a new list, so the constructor's list is used only until the first upDate.
     */
    List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list = new ArrayList<>();
    Activity context;
    /**
     * Called with a null view after each successful score submit (see loadEnd), so it must be set
     * by then.
     */
    View.OnClickListener onclik;
    TeacherComentPojo.ResBean res = new TeacherComentPojo.ResBean();
    /**
     * Stored by upDate and copied into an item just before that item is serialised for
     * PlayStudentWorkActivity.
     */
    String classname;

    /**
     * replacemode and replaceint count binds after setCheckAll so that rows already showing their
     * item are not fully rebound.
     */
    boolean replacemode = false;
    int replaceint = 0;
    /**
     * Position of the row whose player last started, or -1 if none has started yet.
     */
    int playPost = -1;

    /**
     * Optional; called with a null view after a score is accepted by the server.
     */
    View.OnClickListener replaceSurcess;
    private boolean checkAll = false;

    /**
     * Turns an item's file path into the URL handed to the player.
     */
    private PreloadManager mPreloadManager;

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against parent without attaching gives the row the parent's layout params;
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(context).inflate(R.layout.teacher_notsee_work_item, parent, false);
        return new BaseViewHolder(view);
    }

    /**
     * context must be an Activity because rows start PlayStudentWorkActivity with
     * startActivityForResult.
     */
    public TeacherNotseeWorkAdapter(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list, Activity context, View.OnClickListener onclik) {
        this.list = list;
        this.context = context;
        this.onclik = onclik;
        replaceint = 0;
        replacemode = false;
        mPreloadManager = PreloadManager.getInstance(context);
    }

    /**
     * Every full bind rebuilds the player setup, listeners and a new scoring dialog. All closures
     * capture the bind-time position, so they act on whatever item sits at that index when they
     * run.
     */
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        ((ImageView) holder.getView(R.id.isallchecj)).setVisibility((checkAll == true && MyTextUtils.isEmpty(list.get(position).getScore())) ? View.VISIBLE : View.GONE);
        // After setCheckAll, the next list.size() binds only refresh the check mark and skip the
        // rest when the row already shows that item. Once that many binds are counted, full
        // binding resumes.
        if (replacemode) {
            // With a 5-item list, the fifth counted bind switches replacemode off.
            replaceint++;
            if (replaceint == list.size()) {
                replacemode = false;
            }
            // Identity check against the tag set at the next step: a row still showing the same
            // item keeps its player and dialog untouched, so only the check mark above changes.
            if (holder.itemView.getTag() == list.get(position)) {
                return;
            }
        }
        // Records which item this row shows, for the replace-mode check above.
        holder.itemView.setTag(list.get(position));
        // Drops any draft comment left on the item by an earlier dialog.
        list.get(position).setComent("");
        MyJzvdStd jz_video = holder.getView(R.id.jz_video);
        TextView createtime_tv = holder.getView(R.id.createtime_tv);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView scoreint_tv = holder.getView(R.id.scoreint_tv);
        TextView video_time = holder.getView(R.id.video_time);
        View btn_bg_view = holder.getView(R.id.btn_bg_view);
        TextView goscore_tv = holder.getView(R.id.goscore_tv);
        ProgressBar goscore_load_pb = holder.getView(R.id.goscore_load_pb);
        jz_video.fullscreenButton.setVisibility(View.VISIBLE);
        // The same gray image is used while loading, when the URL is null and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loadfileimg_gray)//load中显示
                .fallback(R.mipmap.loadfileimg_gray)//url为空的时候
                .error(R.mipmap.loadfileimg_gray);//失败的时候

        Glide.with(context)
                .load(list.get(position).getFirstimgpath())
                .apply(options)
                .into(jz_video.posterImageView);
        jz_video.findViewById(cn.jzvd.R.id.bottom_mode).setVisibility(View.INVISIBLE);
        // When another row starts playing, the previous row is notified as changed; its rebind
        // runs setUp on its player again.
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context context, MyJzvdStd myJzvdStd) {
                if (playPost != -1 && playPost != position) {
                    notifyItemChanged(playPost);
                }
                playPost = position;
            }
        });

        jz_video.setUp(mPreloadManager.getPlayUrl(MyTextUtils.getNotNullString(
                MyTextUtils.getNotNullString(list.get(position).getFilepath() + ""))), "");

        // Rows are recycled, so these views are reset to the unscored look, including the spinner
        // a successful submit left visible.
        btn_bg_view.setVisibility(View.VISIBLE);
        scoreint_tv.setVisibility(View.INVISIBLE);
        goscore_tv.setVisibility(View.VISIBLE);
        goscore_load_pb.setVisibility(View.INVISIBLE);

        // Shows remaining time: getTimeString subtracts the first argument from the second.
        // Progress 15000 and secondaryProgress 75000 give 15 and 75, so 60 s, shown as "01:00".
        jz_video.setSeekBarLisener(new MyJzvdStd.SeekBarLisener() {
            @Override
            public void onSeekbarChanger(long duration, long progress, long secondaryProgress) {
                video_time.setText(
                        "" + MyTextUtils.getNotNullString(getTimeString((int) (progress / 1000), (int) (secondaryProgress / 1000))));
            }
        });
        // videolength is read as whole seconds; a null or non-numeric value throws, is caught, and
        // leaves 0, so the label reads "00:00".
        int srclength = 0;
        try {
            srclength = Integer.valueOf(list.get(position).getVideolength());
        } catch (Exception ex) {

        }
        // Before playback the full length is shown, for example 125 gives "02:05".
        video_time.setText("" + getTimeString(0, srclength));
        // An empty score shows the scoring button. Otherwise the badge shows the score text, with
        // a red background for "1" and blue for any other value.
        if (MyTextUtils.isEmpty(list.get(position).getScore())) {
            btn_bg_view.setVisibility(View.VISIBLE);
            scoreint_tv.setVisibility(View.INVISIBLE);
        } else {
            btn_bg_view.setVisibility(View.INVISIBLE);
            scoreint_tv.setText(TeacherAndStudentUtils.getScoreByString("" + list.get(position).getScore()));
            scoreint_tv.setVisibility(View.VISIBLE);
            scoreint_tv.setBackgroundResource("1".equals(MyTextUtils.getNotNullString(list.get(position).getScore()))?
                                                       R.drawable.btn_noclicklight_red: R.drawable.btn_noclicklight_blue);
        }
        createtime_tv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime()));
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        // A new dialog and its view are built on every full bind, whether or not the teacher ever
        // opens it.
        View teacher_scrore_bottom = LayoutInflater.from(context).inflate(R.layout.teacher_toscore_bottom_layout, null, false);
        Dialog dialog = TeacherAndStudentUtils.getTeacherToScore(context, teacher_scrore_bottom, Gravity.CENTER);
        loadDialogView(dialog, teacher_scrore_bottom, position, goscore_tv, goscore_load_pb, scoreint_tv, btn_bg_view);
        btn_bg_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any exception thrown by show is swallowed, so the tap then does nothing.
                try {
                    dialog.show();
                } catch (Exception e) {

                }
            }
        });
        // A static flag, so setting it here affects every MyJzvdStd player.
        MyJzvdStd.SAVE_PROGRESS = true;
        // Opens the full-screen player with the current seekToInAdvance as "pb", and passes the
        // raw file path rather than the preload URL.
        jz_video.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, WorkVideoActivity.class);
                it.putExtra("pb", jz_video.seekToInAdvance);
                it.putExtra("pic", list.get(position).getFirstimgpath());
                it.putExtra("url", list.get(position).getFilepath());
                context.startActivity(it);
            }
        });
        // Opens the detail screen with request code 1003, passing the whole item serialised to
        // JSON by fastjson.
        holder.getView(R.id.bottombg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(context, PlayStudentWorkActivity.class);
                //老师头像
                if (MyTextUtils.isEmpty(list.get(position).getTeacherheadimg())) {
                    LoginPojo.ResBean res = (LoginPojo.ResBean) Hawk.get("usr");
                    if (res != null) {
                        list.get(position).setTeacherheadimg(res.getHeadimgpath());
                    }
                }
                it.putExtra("type", "1");

                list.get(position).setClassname(MyTextUtils.getNotNullString(classname));
                it.putExtra("jsonDate", JSON.toJSONString(list.get(position)));
                context.startActivityForResult(it, 1003);
            }
        });
    }


    /**
     * Formats the difference in seconds as mm:ss. (0,125) gives 125, s=5, m=2, "02:05"; (0,42)
     * gives "00:42"; (0,7) gives "00:07". Minutes are not capped, so 6000 s gives "100:00".
     */
    private String getTimeString(int completedseconds, int tcompletedseconds) {
        int second = tcompletedseconds - completedseconds;
        String timeString;
        if (second > 59) {
            int m, s;
            s = second % 60;
            m = second / 60;
            timeString = ("" + (m > 9 ? m + "" : "0" + m)) + ":" + (s > 9 ? s : ("0" + s));
        } else if (second > 9) {
            timeString = "00:" + second;
        } else {
            timeString = "00:0" + second;
        }
        return timeString;
    }


    public boolean isCheckAll() {
        return checkAll;
    }


    /**
     * Wires one row's scoring dialog. Handlers write the chosen score into the item right away, so
     * the item holds an unsent score until submit succeeds or cancel, back or a failure clears it.
     */
    private void loadDialogView(Dialog dialog, View view, int position, TextView goscore_tv, ProgressBar goscore_load_pb, TextView scoreint_tv, View btn_bg_view) {
        View cancel = view.findViewById(R.id.cancel);
        EditText inputconent = view.findViewById(R.id.inputconent);
        TextView inputtextsize = view.findViewById(R.id.inputtextsize);
        TextView select_Score_C_tv = view.findViewById(R.id.select_Score_C_tv);
        TextView select_Score_B_tv = view.findViewById(R.id.select_Score_B_tv);
        TextView select_Score_A_tv = view.findViewById(R.id.select_Score_A_tv);

        View select_Score_A_btn = view.findViewById(R.id.select_Score_A_btn);
        View select_Score_B_btn = view.findViewById(R.id.select_Score_B_btn);
        View select_Score_C_btn = view.findViewById(R.id.select_Score_C_btn);

        // Shared by the three options: A stores "3", B "2", C "1", then the highlight is redrawn
        // from the stored value.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == select_Score_A_btn.getId()) {
                    list.get(position).setScore("3");
                } else if (v.getId() == select_Score_B_btn.getId()) {
                    list.get(position).setScore("2");
                } else if (v.getId() == select_Score_C_btn.getId()) {
                    list.get(position).setScore("1");
                }
                selechanger(position, select_Score_A_btn, select_Score_A_tv, select_Score_B_btn,
                        select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
            }
        };

        // dismiss does not fire the cancel listener below, so the score is cleared here as well.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                list.get(position).setScore("");
                dialog.dismiss();
            }
        });
        // Fires on back press or an outside touch; clearing the score keeps the row unscored.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                list.get(position).setScore("");
            }
        });
        select_Score_A_btn.setOnClickListener(listener);
        select_Score_B_btn.setOnClickListener(listener);
        select_Score_C_btn.setOnClickListener(listener);
        view.findViewById(R.id.tvSubmit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Both checks repeat inside slelect_score; each shows the same toast and keeps
                    // the dialog open.
                    if (MyTextUtils.isEmpty(list.get(position).getScore())) {
                        Toast.makeText(context, "请选择评分", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (!list.get(position).getScore().equals("1") && !list.get(position).getScore().equals("2") && !list.get(position).getScore().equals("3")) {
                        Toast.makeText(context, "请选择评分", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The comment goes on the item only so slelect_score can copy it into the
                    // request map. That copy happens before the asynchronous post, so clearing it
                    // right after does not change what is sent.
                    list.get(position).setComent(inputconent.getText().toString());
                    slelect_score(position, goscore_tv, goscore_load_pb, scoreint_tv, btn_bg_view);
                    list.get(position).setComent("");
                    // The dialog closes as soon as the request starts; the outcome reaches the row
                    // later through the network callbacks.
                    dialog.dismiss();
                } catch (Exception e) {

                }
            }
        });
        // On each show, the highlight is redrawn from the item's current score; an empty score
        // leaves all three options dimmed.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                selechanger(position, select_Score_A_btn, select_Score_A_tv, select_Score_B_btn,
                        select_Score_B_tv, select_Score_C_btn, select_Score_C_tv);
            }
        });
        inputconent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter only shows the current length against 100; no limit is enforced in
                // this code.
                inputtextsize.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * Turns on replace mode until list.size() more binds have run; the check mark itself comes
     * from checkAll during binding.
     */
    public void setCheckAll(boolean checkAll) {
        this.checkAll = checkAll;
        replacemode = true;
        replaceint = 0;
    }

    /**
     * Gives the option whose letter matches getScoreByString's result full alpha and white text;
     * the others get alpha 0.05 and blue text.
     */
    private void selechanger(int position, View select_Score_A_btn, TextView select_Score_A_tv, View select_Score_B_btn,
                             TextView select_Score_B_tv, View select_Score_C_btn, TextView select_Score_C_tv) {
        String score = TeacherAndStudentUtils.getScoreByString("" + list.get(position).getScore());

        select_Score_A_btn.setAlpha(score.equals("A") ? 1 : 0.05f);
        select_Score_A_tv.setTextColor(score.equals("A") ? Color.parseColor("#FFFFFF") :
                                               Color.parseColor("#5077FE"));

        select_Score_B_btn.setAlpha(score.equals("B") ? 1 : 0.05f);
        select_Score_B_tv.setTextColor(score.equals("B") ? Color.parseColor("#FFFFFF") :
                                               Color.parseColor("#5077FE"));


        select_Score_C_btn.setAlpha(score.equals("C") ? 1 : 0.05f);
        select_Score_C_tv.setTextColor(score.equals("C") ? Color.parseColor("#FFFFFF") :
                                               Color.parseColor("#5077FE"));
        list.get(position).setComent("");
    }

    /**
     * Checks the score again, needs a teacher id in Hawk, then posts id, teacherid, score and any
     * non-empty comment to API.addapphomeworkscore.
     */
    private void slelect_score(int position, TextView goscore_tv, ProgressBar goscore_load_pb, TextView scoreint_tv, View btn_bg_view) {
        if (MyTextUtils.isEmpty(list.get(position).getScore())) {
            Toast.makeText(context, "请选择评分", Toast.LENGTH_SHORT).show();
            return;
        }

        if (!list.get(position).getScore().equals("1") && !list.get(position).getScore().equals("2") && !list.get(position).getScore().equals("3")) {
            Toast.makeText(context, "请选择评分", Toast.LENGTH_SHORT).show();
            return;
        }

        // Without a cached teacher id the score is cleared, so the row goes back to unscored and
        // no request is made.
        if (Hawk.get("teacherid") == null) {
            list.get(position).setScore("");
            Toast.makeText(context, "缓存读取失败,请检查权限", Toast.LENGTH_SHORT).show();
            return;
        }

        HashMap<String, String> hash = new HashMap<String, String>();
        hash.put("id", "" + list.get(position).getId());
        hash.put("teacherid", "" + Hawk.get("teacherid"));
        hash.put("score", "" + list.get(position).getScore());
        if (!MyTextUtils.isEmpty(list.get(position).getComent())) {
            hash.put("comment", "" + list.get(position).getComent());
        }

        String path = API.addapphomeworkscore;
        // The label is swapped for the spinner until one of the callbacks restores it or a rebind
        // resets it.
        goscore_tv.setVisibility(View.INVISIBLE);
        goscore_load_pb.setVisibility(View.VISIBLE);
        OkGo.<String>post(path)
                .params(hash)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            AboutsPojo pojo = JSON.parseObject(response.body(), AboutsPojo.class);
                            // Compared as a string; a null body, pojo or code throws and lands in
                            // the catch below, which clears the score.
                            if (pojo.getCode().equals("200")) {
                                scoreint_tv.setText(TeacherAndStudentUtils.getScoreByString("" + list.get(position).getScore()));
                                // The rebind redraws the row from the updated item; loadEnd then
                                // also updates the views captured for this request.
                                notifyItemChanged(position);
                                loadEnd(1, goscore_tv, goscore_load_pb, scoreint_tv, btn_bg_view);
                                if (replaceSurcess != null) {
                                    replaceSurcess.onClick(null);
                                }
                            } else {
                                loadEnd(2, goscore_tv, goscore_load_pb, scoreint_tv, btn_bg_view);
                                Toast.makeText(context, "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                                // Clearing lets the teacher score the row again after a rejection.
                                list.get(position).setScore("");
                            }
                        } catch (Exception e) {
                            list.get(position).setScore("");
                            loadEnd(2, goscore_tv, goscore_load_pb, scoreint_tv, btn_bg_view);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        try {
                            // Clearing it again makes the next bind show the scoring button.
                            list.get(position).setScore("");//需要回空
                            loadEnd(2, goscore_tv, goscore_load_pb, scoreint_tv, btn_bg_view);
                            // HTTP 500 shows the server error text; any other failure shows the
                            // network error text.
                            if (response.code() == 500) {
                                Toast.makeText(context, context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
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
     * State 1 is success: the badge replaces the button and onclik is called. Any other state
     * restores the button, label and hidden spinner. The spinner is not touched on success, so a
     * rebind resets it.
     */
    private void loadEnd(int state, TextView goscore_tv, ProgressBar goscore_load_pb, TextView scoreint_tv, View btn_bg_view) {
        if (state == 1) {
            btn_bg_view.setVisibility(View.INVISIBLE);
            scoreint_tv.setVisibility(View.VISIBLE);
            onclik.onClick(null);
        } else {
            btn_bg_view.setVisibility(View.VISIBLE);
            scoreint_tv.setVisibility(View.INVISIBLE);
            goscore_tv.setVisibility(View.VISIBLE);
            goscore_load_pb.setVisibility(View.INVISIBLE);
        }
    }

    public void setOnReplaceSurcess(View.OnClickListener onclik) {
        this.replaceSurcess = onclik;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Copies the given items into a fresh list, so later changes to the caller's list do not reach
     * the adapter; the items themselves are shared.
     */
    public void upDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list, TeacherComentPojo.ResBean res, String classname) {
        this.list = new ArrayList<>();
        this.res = res;
        this.classname = classname;
        addDate(list);
    }

    /**
     * Appends and refreshes every row; playPost and the replace-mode counters are left as they
     * are.
     */
    public void addDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

}
