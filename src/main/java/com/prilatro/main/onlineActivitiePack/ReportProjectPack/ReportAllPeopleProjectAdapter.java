/*
 * Shows report project rows in a RecyclerView, one item_report_allpeople_project view per
 * DatalistBean. Each bind loads the thumbnail, stretches the message area to the display width,
 * sets the checkbox from muststatus or reportStatus, and shows the must-select and have-report
 * marks. The select flag decides whether checkboxes appear, and taps are passed to an
 * AdapterView.OnItemClickListener. The adapter works directly on the list it was built with:
 * upDate and addDate change that object in place, so the caller's list changes too.
 */
package com.prilatro.main.onlineActivitiePack.ReportProjectPack;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.onlineActivitiePack.Pojo.ReportProjectPojo;

import java.util.List;

public class ReportAllPeopleProjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The caller's list object, kept as given; it must be non-null and mutable, because
     * getItemCount, upDate and addDate act on it directly.
     */
    List<ReportProjectPojo.ResBean.DatalistBean> list;

    /**
     * Reused from AdapterView, so onClick passes a null parent and the row position as both
     * position and id.
     */
    public AdapterView.OnItemClickListener itemclick;

    BaseActivity activity;

    /**
     * Controls checkbox visibility in onBindViewHolder; setSelect itself causes no redraw, so the
     * change appears only as rows are bound again.
     */
    boolean select;



    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets the row take its layout params from the parent
        // while RecyclerView adds it to the tree itself.
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_report_allpeople_project, parent, false));
    }

    @Override
    public void onBindViewHolder(final BaseViewHolder baseViewHolder, final int position) {
        final View line = baseViewHolder.getView(R.id.line);
        ImageView iconIv = baseViewHolder.getView(R.id.icon_iv);
        final View messageMode = baseViewHolder.getView(R.id.message_mode);
        CheckBox checkBox = baseViewHolder.getView(com.selbetia.R.id.check_box);
        CardView imageView = baseViewHolder.getView(R.id.mustselect_icon);
        TextView text0 = baseViewHolder.getView(R.id.title_tv);
        TextView text1 = baseViewHolder.getView(R.id.des_tv);
        View haveReport = baseViewHolder.getView(R.id.have_report_mode);

        // The same default drawable covers three cases: while loading, when the path is null, and
        // when the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.sd_default)
                .fallback(R.drawable.sd_default)
                .error(R.drawable.sd_default);
        Glide.with(activity)
                .load(list.get(position).getVideoimgpath())
                .apply(options)
                .into(iconIv);


        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        int width = wm.getDefaultDisplay().getWidth();
        // Every bind sets the message area to the full display width, so the row content always
        // fills the screen width.
        messageMode.getLayoutParams().width =width ;



        // The listener is removed before setChecked, so a recycled view's old listener, still
        // bound to an earlier position, does not write that earlier row's reportStatus.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setClickable(false);
        // Ticked if muststatus is "1" or reportStatus is true; for example, muststatus "0" with
        // reportStatus true shows a ticked box.
        checkBox.setChecked("1".equals(list.get(position).getMuststatus()) || list.get(position).isReportStatus());
        checkBox.setVisibility(select ? View.VISIBLE : View.GONE);
        // The divider is hidden only on the first row, so a line is drawn only between rows.
        line.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                try {
                    list.get(position).setReportStatus(b);
                }catch (Exception e){}
            }
        });
        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemclick != null)
                    itemclick.onItemClick(null, baseViewHolder.itemView, position, position);
            }
        });

        imageView.setVisibility("1".equals(list.get(position).getMuststatus()) ? View.VISIBLE : View.GONE);
        // For example, hasvideo "100" or "0" hides the mark, while null or "1" shows it.
        haveReport.setVisibility(("100".equals(list.get(position).getHasvideo()) || "0".equals(list.get(position).getHasvideo())) ? View.GONE :View.VISIBLE);

        text0.setText(MyTextUtils.getNotNullString(list.get(position).getEventname()));
        text1.setText(MyTextUtils.getNotNullString(list.get(position).getEventdescs()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * After clear, addDate sees a start size of 0 and takes the notifyDataSetChanged branch, so
     * the whole list is redrawn.
     */
    public void upDate(List<ReportProjectPojo.ResBean.DatalistBean> list) {
        this.list.clear();
        addDate(list);
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    /**
     * For example, with 5 existing rows and 3 new ones: insert is notified at 5 with count 3, then
     * a change at 4 with count 5, which rebinds rows 4 to 8.
     */
    public void addDate(List<ReportProjectPojo.ResBean.DatalistBean> list) {
        int startPos = this.list.size();
        this.list.addAll(list);
        if (startPos > 0) {
            notifyItemRangeInserted(startPos, list.size());
            notifyItemRangeChanged(startPos - 1, startPos);
        } else notifyDataSetChanged();
    }

    public void setItemclick(AdapterView.OnItemClickListener itemclick) {
        this.itemclick = itemclick;
    }

    /**
     * No bounds check; an out-of-range position raises the list's IndexOutOfBoundsException.
     */
    public ReportProjectPojo.ResBean.DatalistBean getItem(int position) {
        return list.get(position);
    }

    public ReportAllPeopleProjectAdapter(BaseActivity activity, List<ReportProjectPojo.ResBean.DatalistBean> list) {
        super();
        this.activity = activity;
        this.list = list;
    }
}
