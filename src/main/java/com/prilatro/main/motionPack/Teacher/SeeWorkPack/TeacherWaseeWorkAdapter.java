/*
 * Shows a list of submitted homework videos as cards, each with a poster image, an inline player,
 * a remaining-time label, a letter grade, a creation time and a name. The list is replaced through
 * upDate or extended through addDate, and each call rebinds every item. Only one inline player is
 * tracked at a time: playPost holds the position that last started playing, and an older position
 * is rebound when another starts. The fullscreen button opens WorkVideoActivity. Tapping a card's
 * bottom area opens PlayStudentWorkActivity for a result.
 */
package com.prilatro.main.motionPack.Teacher.SeeWorkPack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.PlayStudentWorkActivity;
import com.prilatro.main.motionPack.Student.StudentPojo.StudentMessagePojo;
import com.prilatro.main.motionPack.WorkVideoActivity;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.cache.PreloadManager;

import java.util.ArrayList;
import java.util.List;

public class TeacherWaseeWorkAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Backing items; upDate swaps in a fresh ArrayList, so the caller's list is not kept after the
     * first update.
     */
    List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list = new ArrayList<>();
    Activity context;
    private PreloadManager mPreloadManager;
    String classname;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.teacher_wassee_work_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(v);
        return baseViewHolder;
    }

    public TeacherWaseeWorkAdapter(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list, Activity context) {
        this.list = list;
        this.context = context;
        mPreloadManager = PreloadManager.getInstance(context);
    }

    /**
     * Adapter position of the item whose player last started, or -1 before any playback.
     */
    int playPost = -1;

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final MyJzvdStd jz_video = holder.getView(R.id.jz_video);
        TextView createtime = holder.getView(R.id.createtime_tv);
        TextView name_tv = holder.getView(R.id.name_tv);
        TextView scoreint_tv = holder.getView(R.id.scoreint_tv);
        final TextView video_time = holder.getView(R.id.video_time);

        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.loadfileimg_gray)        //加载成功之前占位图
                .fallback(R.mipmap.loadfileimg_gray)//url为空的时候,显示的图片
                .error(R.mipmap.loadfileimg_gray);
        Glide.with(context)
                .load(list.get(position).getFirstimgpath())
                .apply(options)
                .into(jz_video.posterImageView);
        // When a different item starts playing, the previously playing position is rebound, which
        // re-runs setUp on its player, before the new position is recorded.
        jz_video.setPlayVideoLisener(new MyJzvdStd.PlayVideoLisener() {
            @Override
            public void onplayVideo(Context context, MyJzvdStd myJzvdStd) {
                if (playPost != -1 && playPost != position) {
                    notifyItemChanged(playPost);
                }
                playPost = position;
            }
        });
        jz_video.findViewById(R.id.bottom_mode).setVisibility(View.INVISIBLE);
        jz_video.fullscreenButton.setVisibility(View.VISIBLE);
        jz_video.setSeekBarLisener(new MyJzvdStd.SeekBarLisener() {
            @Override
            public void onSeekbarChanger(long progress, long duration, long currentPositionWhenPlaying) {
                // Shows time remaining: duration minus current position, both converted from
                // milliseconds to whole seconds.
                video_time.setText(MyTextUtils.getNotNullString(getTimeString((int) (duration / 1000), (int) (currentPositionWhenPlaying / 1000))) + "");
            }
        });
        // The item's file path is passed through the preload manager, which supplies the URL the
        // player actually loads.
        jz_video.setUp(mPreloadManager.getPlayUrl(MyTextUtils.getNotNullString(list.get(position).getFilepath() + "")), "");
        int time = 0;
        // Videolength is a string in seconds; if it cannot be parsed, time stays 0 and the label
        // reads "00:00".
        try {
            time = Integer.valueOf(list.get(position).getVideolength());
        } catch (Exception e) {
        }
        video_time.setText(getTimeString(0, time) + "");
        jz_video.SAVE_PROGRESS = true;
        // A null score becomes the text "null" through string concatenation, so it falls to grade
        // C.
        scoreint_tv.setText(getScore(MyTextUtils.getNotNullString(list.get(position).getScore() + "")));
        // The red background is used only when the score is exactly "1"; every other value,
        // including null, gets blue.
        scoreint_tv.setBackgroundResource(!"1".equals(list.get(position).getScore()) ? (R.drawable.btn_noclicklight_blue) : (R.drawable.btn_noclicklight_red));
        createtime.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime()));
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
        jz_video.fullscreenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(context, WorkVideoActivity.class);
                // Passes the inline player's saved seek position so the fullscreen activity can
                // resume from the same point.
                intent2.putExtra("pb", jz_video.seekToInAdvance);
                intent2.putExtra("pic", list.get(position).getFirstimgpath());
                intent2.putExtra("url", list.get(position).getFilepath());
                context.startActivity(intent2);
            }
        });

        holder.getView(R.id.bottombg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(context, PlayStudentWorkActivity.class);
                // Before the item is serialized, a missing teacher avatar is filled from the
                // logged-in user cached under "usr", and the current class name is stored on it.
                // Both changes modify the list item itself. The whole item goes to the activity as
                // JSON under request code 1003, so the host activity receives the result.
                if (MyTextUtils.isEmpty(list.get(position).getTeacherheadimg())) {
                    LoginPojo.ResBean usr = Hawk.get("usr");
                    if (null != usr) {
                        list.get(position).setTeacherheadimg(usr.getHeadimgpath());
                    }
                }
                intent1.putExtra("type", "1");
                list.get(position).setClassname(MyTextUtils.getNotNullString(classname));
                intent1.putExtra("jsonDate", JSON.toJSONString(list.get(position)));
                context.startActivityForResult(intent1, 1003);
            }
        });

    }

    /**
     * Maps "3" to A and "2" to B; any other string, including "1" and "null", gives C.
     */
    private String getScore(String score) {
        if (score.equals("3")) {
            return "A";
        } else if (score.equals("2")) {
            return "B";
        } else {
            return "C";
        }
    }

    /**
     * Formats duration minus playPosition as mm:ss. For example, 125 gives m=2 and s=5, which
     * yields "02:05"; 45 gives "00:45"; 7 gives "00:07". Minutes are not wrapped at 60, so 3700
     * gives "61:40".
     */
    private String getTimeString(int playPosition, int duration) {
        int last = duration - playPosition;
        if (last > 59) {
            int s = last % 60;
            int m = last / 60;
            String hs = (m > 9 ? m + "" : "0" + m) + ":" + (s > 9 ? s + "" : "0" + s);
            return hs;
        } else {
            if (last > 9) {
                return "00:" + last;
            } else {
                return "00:0" + last;
            }
        }
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A null list is treated as empty, so the adapter is cleared and the full-refresh notification
     * still fires.
     */
    public void upDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list, String className) {
        this.list = new ArrayList<>();
        classname=className;
        if (null == list) {
            list = new ArrayList<>();
        }
        addDate(list);
    }

    /**
     * Appends to the current list and rebinds every item, not just the new range.
     */
    public void addDate(List<StudentMessagePojo.ResBean.HistoryHomeworkListBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
}
