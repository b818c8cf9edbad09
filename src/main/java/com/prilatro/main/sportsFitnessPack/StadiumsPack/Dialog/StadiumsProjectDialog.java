/*
 * Builds a modal picker from a RecyclerView of label rows with cancel and submit buttons, and
 * reports the chosen child item through PorjectChanger. Build must run first: it creates the
 * Dialog, wires the buttons and sets up a single-select StadiumsProjectAdapter whose callback puts
 * the selection back on the first label of the first row whenever the user clears it. update then
 * loads the rows, show and dismiss control the window, and on submit the dialog reads the
 * adapter's selected row and that row's 1-based nowSelect to find the child it passes to
 * onProjectSuccess.
 */
package com.prilatro.main.sportsFitnessPack.StadiumsPack.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.main.motionPack.TeacherAndStudentUtils;
import com.prilatro.main.sportsFitnessPack.StadiumsPack.Interface.StadiumsProjectChanager;
import com.prilatro.pojo.SportClassPojo;

import java.util.ArrayList;
import java.util.List;

public class StadiumsProjectDialog {
    List<SportClassPojo.ResBean> resBeans;
    Dialog datedialog;
    StadiumsProjectAdapter adapter;
    PorjectChanger porjectChanger;
    int selectPos = 0;
    public StadiumsProjectDialog Build(final Activity activity, String tltlestring, final PorjectChanger changer) {


        resBeans = new ArrayList<>();
        selectPos = 0;

        this.porjectChanger = changer;

        final View dview = LayoutInflater.from(activity).inflate(R.layout.select_stadiums_project_layout, null);
        // The Dialog comes from TeacherAndStudentUtils with the inflated view as its content.
        datedialog = TeacherAndStudentUtils.getTeacherToScore(activity,dview);
        ((TextView)dview.findViewById(R.id.title_tv)).setText(""+tltlestring);
        RecyclerView classSelect = ((RecyclerView) dview.findViewById(R.id.classselect));

        View successBtn = dview.findViewById(R.id.tvSubmit);
        View cancle = dview.findViewById(R.id.cancel);


        // Stretches the list to the full display width; any failure is ignored and the layout
        // width is left as it was.
        try {
            ViewGroup.LayoutParams lp = classSelect.getLayoutParams();
            WindowManager windowManager = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            Display display = windowManager.getDefaultDisplay();
            lp.width = display.getWidth();
            classSelect.setLayoutParams(lp);
        }catch (Exception e){}

        // Cancel notifies the listener before dismissing, so the listener still gets a showing
        // dialog; exceptions are swallowed.
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (changer != null) {
                        changer.onProjectDismess(datedialog);
                    }
                    datedialog.dismiss();
                }catch (Exception e){}

            }
        });
        successBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // With no row selected the index is -1, the lookup throws and the catch
                    // absorbs it, so the dialog stays open; it also stays open when the row's
                    // nowSelect is 0.
                    SportClassPojo.ResBean datebean = adapter.getRes().get(adapter.getOnlySelectOneInedx());
                    if (datebean.getNowSelect() > 0) {
                        // nowSelect is 1-based, so nowSelect 2 takes child index 1, and its name
                        // and id are passed in that order.
                        SportClassPojo.ResBean.ChildlistBean childlistBean = datebean.getSonlist().get(datebean.getNowSelect() - 1);
                        changer.onProjectSuccess(datedialog, childlistBean.getName(), childlistBean.getId());
                        datedialog.dismiss();
                    }
                }catch (Exception e){}

            }
        });

        // Uses a 50 ms delay before the previous row is refreshed.
        adapter = new StadiumsProjectAdapter(activity, new ArrayList<>(), 50, new StadiumsProjectChanager() {
            @Override
            public void onImageChanager(int pos, int select, SportClassPojo.ResBean.ChildlistBean childlistBean) {
                {
                    // When the selection is cleared, fall back to the first item of the first row
                    if ((select == -1 || childlistBean == null)) {
                        if(adapter.getRes()!=null && adapter.getRes().size()>0){
                            adapter.getRes().get(0).setNowSelect(1);
                            adapter.setOnlySelectOneChanger(0);
                        }
                    }
                }
            }
        });

        adapter.setOnlySelectOne(true);

        classSelect.setAdapter(adapter);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
        classSelect.setLayoutManager(linearLayoutManager);
        return this;
    }
    /**
     * Call after Build, which creates resBeans; the adapter copies these rows into its own list,
     * and its selected row resets to none.
     */
    public void update(List<SportClassPojo.ResBean> list){
        resBeans.clear();
        resBeans.addAll(list);
        if(adapter!=null){
            adapter.upDate(resBeans);
        }
    }
    /**
     * Exceptions from showing, for example when Build has not run, are swallowed.
     */
    public void show(){
        try {
            datedialog.show();
        }catch (Exception e){}

    }

    public void dismiss(){
        datedialog.dismiss();
    }

    public void setCanceledOnTouchOutside(boolean bl){
        if(datedialog!=null)
            datedialog.setCanceledOnTouchOutside(bl);
    }

    public void setCancelable(boolean flag){
        if(datedialog!=null){
            datedialog.setCancelable(flag);
        }
    }


    public List<SportClassPojo.ResBean> getResBeans() {
        return resBeans;
    }

    /**
     * Callbacks from the picker that receive its Dialog; cancel calls onProjectDismess and submit
     * calls onProjectSuccess.
     */
    public static interface PorjectChanger{
        void onPorjectChanger(String type,String cid,String cname);
        void onProjectLoadSuccess(Dialog dialog,String cid,String cname);
        void onProjectSuccess(Dialog dialog,String cid,String cname);
        void onProjectDismess(Dialog dialog);

    }
}
