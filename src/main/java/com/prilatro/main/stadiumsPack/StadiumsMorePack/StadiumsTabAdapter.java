/*
 * Binds a list of ground entries as text tabs and tracks the highlighted one two ways: by position
 * in selectindex and by the TextView last drawn as selected in checktv. Binding styles each row
 * from these two fields. A click on any other tab reports the entry id and position to the
 * listener, restyles the old and new views, and moves both fields. upDate drops checktv before
 * refilling the list, while setSelectindex only changes the index, so its effect shows at the next
 * bind.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.chatPack.chat.view.TipView;
import com.prilatro.pojo.StadiumsDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class StadiumsTabAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the clear and addAll in upDate and
     * addDate change that caller's list as well.
     */
    List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> list = new ArrayList<>();
    Context context;
    TipView.OnItemClickListener clickListener;
    /**
     * Position of the highlighted tab; the constructor sets it to 0 so the first tab starts
     * selected.
     */
    int selectindex;
    /**
     * View currently drawn as selected, kept so its highlight can be cleared when another tab is
     * picked; it is null until the selected row is first bound, and again after upDate.
     */
    TextView checktv;
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder baseViewHolder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_stadiums_tab, parent, false));
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        final TextView textView=(TextView) holder.getView(R.id.tv);
        // The divider view is shown on the first row only.
        holder.getView(R.id.line).setVisibility(position==0?View.VISIBLE:View.GONE);
        textView.setText(MyTextUtils.getNotNullString(list.get(position).getSportname(),"无"));
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the tab that is already selected does nothing, so the listener is not
                // called again for it.
                if (position==selectindex){
                    //点中间不可点

                }else {
                    if (clickListener!=null){
                        // The listener is told first, with the entry id and the clicked position,
                        // before any restyling happens.
                        clickListener.onItemClick(list.get(position).getId(),position);

                    }
                    if (checktv!=null)
                        selectChanger(checktv,false);
                    selectChanger(textView ,true);
                    selectindex = position;
                    checktv = textView;
                }
            }
        });
        // With no view recorded, only the selected row gets styled and recorded, and other rows
        // keep their inflated look; after upDate with selectindex 2, rows 0 and 1 are left alone
        // and row 2 turns selected.
        if (checktv==null){
            if (position==selectindex){
                selectChanger(textView ,true);
                checktv = textView;
            }
        }else {
            // Once a view is recorded, every bound row is styled explicitly, because a recycled
            // view may still carry the selected background.
            if (position!=selectindex){
                selectChanger(textView,false);
            }else {
                selectChanger(textView ,true);
                checktv = textView;
            }

        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public StadiumsTabAdapter(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> list, Context context) {
        this.list = list;
        this.context = context;
        checktv = null;
        selectindex = 0;
    }

    /**
     * Selected tabs get the select drawable with white text; all others get the no-frame drawable
     * with dark grey text.
     */
    private void selectChanger(TextView textView,boolean isselect){
        if (isselect) {
            textView .setBackgroundResource(R.drawable.stadiums_project_select);
            textView .setTextColor(Color.parseColor("#ffffff"));
        } else {
            textView .setBackgroundResource(R.drawable.stadiums_project_noselect_noframe);
            textView .setTextColor(Color.parseColor("#333333"));
        }
    }

    public void upDate(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> list1) {
        // The old view is un-highlighted before its reference is dropped, since RecyclerView may
        // reuse it for new data.
        if (checktv != null)
            selectChanger(checktv,false);

        checktv = null;
        list.clear();
        // selectindex is not reset, so after a refresh the same position is highlighted.
        addDate(list1);
    }

    /**
     * Appends to the list and redraws every row.
     */
    public void addDate(List<StadiumsDetailPojo.ResBean.StadiuminfoBean.GroundlistBean> list1) {
        list.addAll(list1);
        notifyDataSetChanged();
    }

    public void setClickListener(TipView.OnItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Nothing is restyled here; the new index applies when rows are next bound.
     */
    public void setSelectindex(int selectindex) {
        this.selectindex = selectindex;
    }
}
