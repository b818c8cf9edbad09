package com.prilatro.main.motionPack.Leader.TeacherMessageFragmentPack;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.GovernmentPack.PojoPack.GovernmentMoreMessagePojo;

import java.util.List;

/**
 * Draws one horizontal bar per item, each filled in proportion to max.
 */
public class TeacherMessageBarChartAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> list;
    int max;

    Context context;

    // true增加百分号
    boolean needPercent;

    /**
     * The list must be non-null and modifiable, because update and upList clear it and copy into
     * it rather than replacing it.
     */
    public TeacherMessageBarChartAdapter(List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> list, Context context, int max, boolean needPercent) {
        this.list = list;
        this.context = context;
        this.max = max;
        this.needPercent = needPercent;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_teacher_barchart,parent,false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        TextView number_tv = (TextView) holder.getView(R.id.number_tv);
        TextView name_tv = (TextView) holder.getView(R.id.name_tv);
        ProgressBar pb = (ProgressBar) holder.getView(R.id.pb);

        // The bar drops any fraction but the label keeps it. With max 30, a value of 12.5 fills 12
        // of 30 and reads "12.5", or "12.5%" when needPercent is set.
        pb.setMax(max);
        pb.setProgress((int) (list.get(position).getValue()));
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName(),"暂无"));
        number_tv.setText(list.get(position).getValue() + (needPercent?"%":""));
    }

    @Override
    public int getItemCount() {
        return list==null?0:list.size();
    }

    public void update(List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> list) {
        this.list.clear();
        if (list!=null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }
    /**
     * Unlike update, this does not notify, so it can run off the main thread. The caller must post
     * notifyDataSetChanged afterwards.
     */
    public void upList(List<GovernmentMoreMessagePojo.ResBean.ClassHomeWorkCompleteBean> list) {
        this.list.clear();
        if (list!=null) {
            this.list.addAll(list);
        }
    }

    public void setMax(int max) {
        this.max = max;
    }
}
