/*
 * Shows a vertical list of rows, each holding a name and a row of tappable labels, and records the
 * chosen label of each row as a 1-based nowSelect value on that row's ResBean, where 0 means none.
 * Binding turns nowSelect into the label view's selected index, and a label click turns the view's
 * selection back into nowSelect before reporting it to the StadiumsProjectChanager. In
 * single-select mode onlySelectOneInedx names the one row allowed to show a selection, and
 * setOnlySelectOneChanger moves it, clears the old row and refreshes both rows.
 */
package com.prilatro.main.sportsFitnessPack.StadiumsPack.Dialog;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Interface.StadiumsProjectChanager;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.SportClassPojo;

import java.util.ArrayList;
import java.util.List;

public class StadiumsProjectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Context context;
    /**
     * Rows shown; every nowSelect value here is 1-based, so nowSelect 3 means label index 2.
     */
    List<SportClassPojo.ResBean> res;
    StadiumsProjectChanager chanager;
    /**
     * Delay in milliseconds before the previously selected row is refreshed in
     * setOnlySelectOneChanger.
     */
    long waitTime;
    boolean onlySelectOne;
    /**
     * Position of the row allowed to show a selection in single-select mode, or -1 for none.
     */
    int onlySelectOneInedx;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.sd_xiangmu_item, parent, false);
        BaseViewHolder baseViewHolder = new BaseViewHolder(view);
        return baseViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        ((TextView) holder.getView(R.id.itemname)).setText(MyTextUtils.getNotNullString(res.get(position).getName()));
        final StackLabelChanger stackLabelView = holder.getView(R.id.stackLabelView);

        // In single-select mode only the currently selected row shows its selection
        int nowSelect = 0;
        if(onlySelectOne) {
            if(position == onlySelectOneInedx){
                nowSelect = res.get(position).getNowSelect();
            }else nowSelect = 0;
        }else nowSelect = res.get(position).getNowSelect();


        // Only values of 1 or more select a label, for example nowSelect 3 selects label index 2;
        // if the selection cannot be applied, saving the selection on reload is turned off.
        if((nowSelect -1)>-1){
            try {
                List<Integer> select = new ArrayList<>();
                select.add(nowSelect -1);
                stackLabelView.setSelectIndexs(select);
                stackLabelView.setSaveReloadSelectIndex(true);
            }catch (Exception e){
                stackLabelView.setSaveReloadSelectIndex(false);
            }

        }else{
            stackLabelView.setSaveReloadSelectIndex(false);
        }

        // A row with null names gets an empty label list.
        if(res.get(position).getNames()!=null)
        {
            stackLabelView.setLabels(res.get(position).getNames());
        }else{
            stackLabelView.setLabels(new ArrayList<String>());
        }

        // Removes the listener left from an earlier bind, so a recycled view reports clicks only
        // for this position.
        stackLabelView.setOnLabelClickListener(null);
        stackLabelView.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String data) {
                List<Integer> list = stackLabelView.getSelectIndexList();
                if(list!=null && list.size()!=0)
                {
                    if(onlySelectOne){
                        setOnlySelectOneChanger(position);
                    }


                    // The first selected index is stored plus one, and the same index picks the
                    // item from getSonlist for the callback.
                    res.get(position).setNowSelect(list.get(0)+1);
                    if (chanager != null) {
                        chanager.onImageChanager(position, list.get(0), res.get(position).getSonlist().get(list.get(0)));
                    }
                }else{
                    if(onlySelectOne){
                        setOnlySelectOneChanger(-1);
                    }

                    // With no label selected, the row goes back to 0 and the callback gets -1 and
                    // null.
                    res.get(position).setNowSelect(0);
                    if (chanager != null) {
                        chanager.onImageChanager(position, -1, null);
                    }
                }
            }
        });

    }

    /**
     * Moving from row 2 to row 5 sets row 2's nowSelect to 0, stores 5, refreshes row 5 at once
     * and refreshes row 2 after waitTime through a Handler; passing -1 clears the selection, and
     * passing the current index does nothing.
     */
    public void setOnlySelectOneChanger(int newSelect){
        if(onlySelectOneInedx==newSelect)
            return;
        int saveOld = onlySelectOneInedx;

        if(saveOld!=newSelect && saveOld>-1) {
            res.get(saveOld).setNowSelect(0);
        }

        onlySelectOneInedx = newSelect;
        final int savedIndex = saveOld;
        if(onlySelectOneInedx!=-1)
            notifyItemChanged(onlySelectOneInedx);
        if(savedIndex!=-1) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    notifyItemChanged(savedIndex);
                }
            }, waitTime);
        }
    }

    @Override
    public int getItemCount() {
        return res == null ? 0 : res.size();
    }

    public List<SportClassPojo.ResBean> getRes() {
        return res;
    }

    /**
     * Appends rows; when the list was empty the whole list is refreshed, otherwise an insertion at
     * the old size and a change range starting at the previous last row are reported.
     */
    public void addDate(List<SportClassPojo.ResBean> list){
        int oldsize = res.size();
        res.addAll(list);
        if(oldsize>0){
            notifyItemInserted(oldsize);
            notifyItemRangeChanged(oldsize-1,oldsize);
        }else{
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces all rows, then resets the selected row to none, since the old index may not exist
     * in the new data.
     */
    public void upDate(List<SportClassPojo.ResBean> list){
        res.clear();
        addDate(list);
        onlySelectOneInedx = -1;
    }

    public StadiumsProjectAdapter(Context context, List<SportClassPojo.ResBean> res,long waitTime, StadiumsProjectChanager chanager) {
        this.context = context;
        this.res = res;
        this.chanager = chanager;
        this.waitTime = waitTime;
        onlySelectOne = false;
        onlySelectOneInedx = -1;
    }

    public void setOnlySelectOne(boolean onlySelectOne) {
        this.onlySelectOne = onlySelectOne;
    }

    public int getOnlySelectOneInedx() {
        return onlySelectOneInedx;
    }
}
