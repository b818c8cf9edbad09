/*
 * Binds a list of sports teachers to RecyclerView rows. Each row shows an avatar, the teacher's
 * sport labels, years of work, book names and name, and a tap opens the teacher detail activity
 * with the teacher's id. The ArrayList passed in is held, not copied, and upDate/addDate change it
 * in place and then send the RecyclerView change notices. onBindViewHolder sends each position to
 * convert, which fills the fixed sd_home_health_teacher_items layout.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.R;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.trainPack.trainMorePack.TrainTeacherMoreActivity;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.HealthTeacherPojo;

import java.util.ArrayList;
import java.util.List;

public class HealthTeacherAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean> list;
    /**
     * Written only by upDate; nothing else shown here reads it.
     */
    String type;

    /**
     * Pixel sizes read from dimension resources once, in the constructor.
     */
    int dp_1;
    int dp_5;

    public HealthTeacherAdapter(Context context, final ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean> list) {
        this.context = context;
        this.list = list;
        dp_1 = context.getResources().getDimensionPixelOffset(R.dimen.dp_1);
        dp_5 = context.getResources().getDimensionPixelOffset(R.dimen.dp_6);
    }


    protected void convert(BaseViewHolder helper, final HealthTeacherPojo.ResBean.SportTeacherListBean item) {
        //头像
        ImageView imAvatar = helper.getView(com.bhxdty.prilatro.R.id.ivtx);
        final StackLabelChanger flagLabel = helper.getView(com.bhxdty.prilatro.R.id.flag_sl);
        TextView tvName = helper.getView(com.bhxdty.prilatro.R.id.tvName);
        TextView tvMessage = helper.getView(com.bhxdty.prilatro.R.id.tvMessage);
        TextView work_time_tv = helper.getView(com.bhxdty.prilatro.R.id.work_time_tv);
        //如果标签为空，标签不显示
        if (MyTextUtils.isEmpty(item.getSportname())) {
            flagLabel.setVisibility(View.GONE);
        } else {
            flagLabel.setVisibility(View.VISIBLE);
            // Sport names arrive as one comma-separated string, so "running,yoga" gives two
            // labels.
            flagLabel.setLabels(item.getSportname().split(","));

        }
        // Without a BetweenYM object the text is just "暂无". Otherwise it is "从业" followed by the
        // time string and the unit, each passed through MyTextUtils.
        if (item.getBetweenYM() != null) {
            work_time_tv.setText("从业" + MyTextUtils.getNotNullString(item.getBetweenYM().getTimestr()) + MyTextUtils.getNotNullString(item.getBetweenYM().getUnit(), "暂无"));
        } else {
            work_time_tv.setText("暂无");
        }
        tvMessage.setText(MyTextUtils.getNotNullString(item.getBooknames(), "暂无"));
        tvName.setText(MyTextUtils.getNotNullString(item.getName(), "暂无"));
        // The same error icon is shown while the avatar loads, when its URL is null, and when
        // loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(com.bhxdty.prilatro.R.mipmap.home_img_error_icon)
                .fallback(com.bhxdty.prilatro.R.mipmap.home_img_error_icon)
                .error(com.bhxdty.prilatro.R.mipmap.home_img_error_icon);
        Glide.with(context).load(item.getHeadimgpath())
                .apply(options)
                .into(imAvatar);
        // The click target is the view with the com.necer content id, so the row layout must
        // contain it.
        helper.getView(com.necer.R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TrainTeacherMoreActivity.class);
                intent.putExtra("id", item.getId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(com.bhxdty.prilatro.R.layout.sd_home_health_teacher_items, parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        convert(holder, list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * The type is recorded before the list is replaced. The clear leaves oldsize at zero, so
     * addDate does a full refresh.
     */
    public void upDate(List<HealthTeacherPojo.ResBean.SportTeacherListBean> teachers, String type) {
        this.type = type;
        list.clear();
        addDate(teachers);
    }

    public void addDate(List<HealthTeacherPojo.ResBean.SportTeacherListBean> teachers) {
        // A null batch becomes an empty list, so addAll and the size used in the notices never see
        // null.
        if (teachers == null) {
            teachers = new ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean>();
        }
        int oldsize = list.size();
        list.addAll(teachers);
        // Example: with 3 old rows and 2 new ones, rows 3 to 4 are announced as inserted. Starting
        // from an empty list, the whole data set is announced as changed instead.
        if (oldsize > 0) {
            notifyItemRangeInserted(oldsize, teachers.size());
            notifyItemRangeChanged(oldsize - 1, oldsize);
        } else {
            notifyDataSetChanged();
        }
    }
}
