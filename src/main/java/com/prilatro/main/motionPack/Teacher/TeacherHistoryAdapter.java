/*
 * Binds a teacher's past work records into rows. Each row shows a title tagged with its status,
 * the creation time, the content text and up to three media thumbnails in a three-column grid. The
 * row's item view, its grid items and the grid's margin area all share one click listener. That
 * listener serializes the record to JSON and opens the detail screen for result with request code
 * 1001. The list is replaced by upDate or extended by addDate, and both notify through addDate's
 * logic. The constructor computes the thumbnail height once from the screen width.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
import com.prilatro.myview.TagTextView;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.utils.GlideUtil;
import com.prilatro.utils.RecyclerMarginClickHelper;

import java.util.ArrayList;
import java.util.List;

public class TeacherHistoryAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Backing rows. The constructor stores the caller's list reference, and upDate swaps in a
     * fresh ArrayList, so later appends no longer touch the caller's list.
     */
    List<TeacherHistoryWorkPojo.ResBean> list = new ArrayList<>();
    /**
     * Typed as BaseActivity rather than Context because the click handler needs
     * startActivityForResult on it.
     */
    BaseActivity context;
    int height;
    String teachername;
    AlertDialog alertDialog;
    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.teacher_new_work_item, viewGroup, false));
    }
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
        // Hides the separator line above the first row only.
        holder.getView(R.id.line).setVisibility(position==0 ? View.GONE:View.VISIBLE);
        TagTextView title_tv = holder.getView(R.id.title_tv);
        RecyclerView photoandvideo = holder.getView(R.id.photoandvideo);
        TextView time_tv = holder.getView(R.id.time_tv);
        TextView workcontent_tv = holder.getView(R.id.workcontent_tv);

        // A video entry joins the video path and its cover path into one string, separated by a
        // full-width comma. The cover part goes through getNotNullString.
        List<String> videolist = new ArrayList<>();
        List<String> videoimglist = new ArrayList<>();
        if (!MyTextUtils.isEmpty(list.get(position).getVideopath())){
            videolist.add(list.get(position).getVideopath() + "，" + MyTextUtils.getNotNullString(list.get(position).getVideoimgpath()));
        }
        // Images are added only while videos plus images stay under three. For example, a row with
        // a video and five images shows the video and two images, and a row without a video shows
        // three images.
        if (list.get(position).getImgarr() != null){
            for (int i=0;i<list.get(position).getImgarr().size();i++){
                if (videoimglist.size()+videolist.size() <3 ){
                    videoimglist.add(list.get(position).getImgarr().get(i).getImgfilepath());
                }else {
                    break;
                }
            }
        }
        // Declared final so the anonymous grid-item listener below can delegate to it. The row
        // position is captured at bind time.
        final View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TeacherWorkMoreActivity.class);
                intent.putExtra("jsonstr", JSONObject.toJSONString(list.get(position)));
                context.startActivityForResult(intent,1001);
            }
        };
        // The grid's layout manager and adapter are rebuilt on every bind. When there are no media
        // the grid is hidden instead.
        if (videoimglist.size()+videolist.size()>0){
            photoandvideo.setLayoutManager(new GridLayoutManager(context,3));
            PhotoAndVideoAdapter adapter = new PhotoAndVideoAdapter(context, videoimglist, videolist, height, -1).setRadius(1)
                    .setMainoptions(GlideUtil.getVideoImage(0,R.mipmap.home_img_error_icon,R.mipmap.home_img_error_icon));
            photoandvideo.setAdapter(adapter);
            photoandvideo.setVisibility(View.VISIBLE);
            adapter.setClickListener(new OnItemClickLIsener() {
                @Override
                public void OnItemClick(int postion, View view) {
                    onClickListener.onClick(view);
                }
            });
        }else {
            photoandvideo.setVisibility(View.GONE);
        }



        time_tv.setText(MyTextUtils.getNotNullString(list.get(position).getCreatetime(),"暂无"));
        workcontent_tv.setText(MyTextUtils.getNotNullString(list.get(position).getWorkcontent()));
        holder.itemView.setOnClickListener(onClickListener);
        // Taps on the grid's empty margin also open the detail screen, so the whole row acts as
        // one click target.
        RecyclerMarginClickHelper.setOnMarginClickListener(photoandvideo,onClickListener);

        // Maps reportstatuscode 1 to 4 to a tag label and colour. Any other code gets a fallback
        // label in the same grey used for codes 3 and 4.
        String status = "";
        String statuscolor = "#C0C1C5";
        if (list.get(position).getReportstatuscode() == 1) {
            statuscolor = "#698AFC";
            status = "进行中";
        } else if (list.get(position).getReportstatuscode() == 2) {
            statuscolor = "#ffaa69";
            status = "未开始";
        } else if (list.get(position).getReportstatuscode() == 3) {
            statuscolor =  "#c0c1c5";
            status = "已结束";
        } else if (list.get(position).getReportstatuscode() == 4){
            statuscolor =  "#C0C1C5";
            status = "已完成";
        }else {
            status = "其他";
            statuscolor = "#C0C1C5";
        }
        // The tag uses 10f sizes, white text on the status colour, and two dimensions (dp_8, dp_1)
        // converted to whole pixels.
        title_tv.setContentAndTag(MyTextUtils.getNotNullString(list.get(position).getWorkname()),status,10f, Color.parseColor(statuscolor),Color.parseColor("#ffffff"),10f,((int) (context.getResources().getDimension(com.selbetia.R.dimen.dp_8))),(int) (context.getResources().getDimension(com.selbetia.R.dimen.dp_1)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public TeacherHistoryAdapter(List<TeacherHistoryWorkPojo.ResBean> list, BaseActivity context,String teachername) {
        this.list = list;
        this.context = context;
        this.teachername = teachername;
        // Thumbnail height is a third of the display width scaled by 9/11. For example, 1080 px →
        // 360 → about 294 after the int cast.
        height = (int) (context.getWindowManager().getDefaultDisplay().getWidth() /3 /11f*9);
        // The dialog is built once per adapter and kept in alertDialog.
        alertDialog = new AlertDialog(context).builder().setMsg("合格率：合格视频次数/已评分作业总次数").setPositiveButton("知道了", new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

    /**
     * Replaces the content by swapping in a new empty list and appending to it. This makes addDate
     * take its count == 0 path and call notifyDataSetChanged. A null argument leaves the list
     * empty with no notification.
     */
    public void upDate(List<TeacherHistoryWorkPojo.ResBean> list){
        this.list =new ArrayList<>();
        addDate(list);
    }
    public void addDate(List<TeacherHistoryWorkPojo.ResBean> list){
        if (list==null)
            return;
        // count is the size before appending. Appending to a non-empty list notifies the inserted
        // range at the old size: 10 rows plus 5 new gives insertions at positions 10 to 14. It
        // then notifies a change starting at index count - 1.
        int count = this.list.size();
        this.list.addAll(list);
        if (count == 0){
            notifyDataSetChanged();
        }else {
            notifyItemRangeInserted(count, list.size());
            notifyItemRangeChanged(count - 1,count);
        }
    }
}
