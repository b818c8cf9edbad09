/*
 * Binds teacher records into a RecyclerView, with an optional selector row of three category
 * labels at adapter position 0. When that row is shown, every data row sits one position after its
 * list index. getItemCount, getItemViewType, onBindViewHolder and addDate all apply that offset
 * through goneAdapterSelect. The type field decides which record fields fill a row and whether
 * tapping it opens a detail screen. Label taps in the selector row go to the supplied click
 * listener, and upDate and addDate change the held list in place and post matching notifications.
 */
package com.prilatro.main.sportsFitnessPack.TeacherPack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.trainPack.trainMorePack.TrainTeacherMoreActivity;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.HealthTeacherPojo;

import java.util.ArrayList;
import java.util.List;

public class SFMainTeacherAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean> list;
    Context context;
    /**
     * When true the selector row is omitted and list index equals adapter position; when false,
     * position 0 is the selector.
     */
    boolean goneAdapterSelect;
    /**
     * 0 or 1 selects which record fields fill a row; only 0 makes rows open a detail screen, and
     * it also picks the preselected label.
     */
    int type;

    OnItemClickLIsener onItemClickLIsener;

    public SFMainTeacherAdapter(Context context, ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean> list, boolean goneAdapterSelect, int type,OnItemClickLIsener onItemClickLIsener) {
        this.list = list;
        this.context = context;
        this.goneAdapterSelect = goneAdapterSelect;
        this.type = type;
        this.onItemClickLIsener=onItemClickLIsener;
    }

    /**
     * Fills one data row and is called from onBindViewHolder. Sport names are split on commas, so
     * "a,b" shows two labels, and an empty name hides the label row. Placeholder, fallback and
     * error share one icon, so a null or failing image URL still shows it. For types other than 0
     * and 1, this call does not set the work-time, message or image views.
     */
    protected void convert(final BaseViewHolder helper, final HealthTeacherPojo.ResBean.SportTeacherListBean item) {
        ImageView ivtx = helper.getView(R.id.ivtx);
        StackLabelChanger flag_sl = helper.getView(R.id.flag_sl);
        TextView tvName = helper.getView(R.id.tvName);
        TextView tvMessage = helper.getView(R.id.tvMessage);
        TextView work_time_tv = helper.getView(R.id.work_time_tv);
        if (MyTextUtils.isEmpty(item.getSportname())) {
            flag_sl.setVisibility(View.GONE);
        } else {
            flag_sl.setLabels(item.getSportname().split(","));
            flag_sl.setVisibility(View.VISIBLE);
        }
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.home_img_error_icon).fallback(R.mipmap.home_img_error_icon)
                .error(R.mipmap.home_img_error_icon);

        if (type == 0) {
            if (item.getBetweenYM() != null) {
                work_time_tv.setText("从业" + MyTextUtils.getNotNullString(item.getBetweenYM().getTimestr())
                        + MyTextUtils.getNotNullString(item.getBetweenYM().getUnit(), "暂无"));
            } else {
                work_time_tv.setText("暂无");
            }

            tvMessage.setText(MyTextUtils.getNotNullString(item.getBooknames(), "暂无"));
            Glide.with(context).load(item.getHeadimgpath())
                    .apply(options)
                    .into(ivtx);
        } else if (type == 1) {
            work_time_tv.setText(getWrokLevel(item.getGrade()));
            tvMessage.setText(MyTextUtils.getNotNullString(item.getRegion(), "暂无"));
            Glide.with(context).load(R.mipmap.icon_social_instructor_head)
                    .apply(options)
                    .into(ivtx);
        }

        tvName.setText(MyTextUtils.getNotNullString(item.getName(),"暂无"));

        // The listener captures item, so each rebind installs one for the current record; only
        // type 0 reacts, passing the record id to the detail activity.
        helper.getView(R.id.content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, TrainTeacherMoreActivity.class);
                    intent.putExtra("id", item.getId());
                    context.startActivity(intent);
                }

            }
        });
    }

    /**
     * Maps grade codes "0" through "3" to titles; an empty grade or any other value gives the
     * placeholder. The empty check comes first because switching on a null String throws
     * NullPointerException.
     */
    private String getWrokLevel(String grade) {
        if (MyTextUtils.isEmpty(grade)) {
            return "暂无";
        }
        switch (grade) {
            case "0":
                return "国家级指导员";
            case "1":
                return "一级指导员";
            case "2":
                return "二级指导员";
            case "3":
                return "三级指导员";
            default:
                return "暂无";
        }
    }


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // view type 0 is the top selector, so it maps to the same check as position 0
        if (isTopSelectView(viewType)) {
            view = LayoutInflater.from(context).inflate(R.layout.item_sf_teacher_select, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.sd_home_health_teacher_items, parent, false);
        }
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // Example: with the selector shown, position 3 reads list index 2; with it hidden,
        // position 3 reads index 3.
        int real_position = goneAdapterSelect ? position : position - 1;

        if (isTopSelectView(position)) {//顶部选择框

            final StackLabelChanger stackLabelChanger = holder.getView(R.id.sll);
            List<Integer> list = new ArrayList<>();
            list.add(type);
            stackLabelChanger.setSelectIndexs(list);
            stackLabelChanger.setSaveReloadSelectIndex(true);
            String[] Tages = {"专业教练", "社会指导员", "青年教练"};
            stackLabelChanger.setLabels(Tages);

            // Bolds the first label's text, which happens only when type is 0 because position is
            // 0 here; a layout that doesn't match these casts is skipped by the empty catch.
            try {
                RelativeLayout childAt = (RelativeLayout) stackLabelChanger.getChildAt(0);
                LinearLayout childAt1 = (LinearLayout) childAt.getChildAt(0);
                if (childAt1.getChildAt(0) instanceof TextView) {
                    ((TextView) childAt1.getChildAt(0)).getPaint().setFakeBoldText(type == position);//是否为加粗字体
                }
            } catch (Exception e) {
            }

            // Forwards the tapped label index, 0 to 2, to the outer listener; with a null listener
            // taps do nothing.
            stackLabelChanger.setOnLabelClickListener(
                    new OnLabelClickListener() {
                        @Override
                        public void onClick(final int index, final View v, final String label) {
                            if(onItemClickLIsener != null) {
                                onItemClickLIsener.OnItemClick(index,v);
                            }
                        }
                    }
            );//依次点击回调
            stackLabelChanger.setSelectMode(false);//设置选择模式


        } else {
            // Hides the divider above the first data row; position 0 reaches this branch only when
            // the selector is hidden.
            holder.getView(R.id.line).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
            SFMainTeacherAdapter.this.convert(holder, list.get(real_position));
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as no records, yet the selector still adds one row, so an empty
        // adapter with the selector reports 1.
        int size = list == null ? 0 : list.size();
        return size + (goneAdapterSelect ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        if (isTopSelectView(position)) {
            return 0;
        }
        return 1;
    }

    private boolean isTopSelectView(int position) {
        return !goneAdapterSelect && position == 0;
    }

    /**
     * After clear the held size is 0, so addDate takes its full-refresh path.
     */
    public void upDate(List<HealthTeacherPojo.ResBean.SportTeacherListBean> list){
        this.list.clear();
        addDate(list);
    }

    /**
     * Appends records, treating null as empty. Example with the selector shown, 20 records held
     * and 10 added: 10 rows are reported inserted from position 21, then 20 rows starting at
     * position 19 are reported changed. With nothing held beforehand, the whole data set is
     * refreshed instead.
     */
    public void addDate(List<HealthTeacherPojo.ResBean.SportTeacherListBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        int pos = this.list.size();
        this.list.addAll(list);
        if (pos > 0) {
            notifyItemRangeInserted(pos + (goneAdapterSelect ? 0 : 1), list.size());
            notifyItemRangeChanged(pos - 1, pos);
        } else {
            notifyDataSetChanged();
        }
    }

    public void setGoneAdapterSelect(boolean goneAdapterSelect) {
        this.goneAdapterSelect = goneAdapterSelect;
        notifyDataSetChanged();
    }

    public boolean getGoneAdapterSelect() {
        return goneAdapterSelect;
    }

    /**
     * Changes only the field; rows already bound keep their content until they are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
