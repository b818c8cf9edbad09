/*
 * Supplies one row of a home screen list that shows teacher entries in a three-column grid inside
 * the row's own RecyclerView. The constructor creates the adapter once, and each bind attaches
 * that same adapter to the recycler in the bound row.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.StadiumsPack;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.Adapter.TeacherItemAdapter;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.main.newHomeFragmentPack.Pojo.HomeMainPojo;

import java.util.ArrayList;
import java.util.List;

public class TeacherBinderView extends BinderView {
    RecyclerView recycler;
    TeacherItemAdapter adapter;

    public TeacherBinderView(Context context) {
        // The adapter starts with an empty list and is kept for the object's lifetime, so every
        // bind shows the same adapter instance.
        adapter = new TeacherItemAdapter(context,new ArrayList<>());
    }
    @Override
    public int getViewId() {
        return R.layout.item_main_teacher;
    }

    @Override
    public int itemCount() {
        // The whole teacher grid takes up a single item of the host list.
        return 1;
    }

    @Override
    public void intoView(int dataCode, BaseViewHolder helper, Activity activity) {

        // The field is reassigned on every bind, so it always refers to the most recently bound
        // holder's recycler.
        recycler = helper.getView(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(activity, 3));
        recycler.setAdapter(adapter);
    }
    public void update(List<HomeMainPojo.ResBean.SportteacherlistBean> teacherList) {
    }

    @Override
    public String getType() {
        return "TeacherBinderView";
    }
}
