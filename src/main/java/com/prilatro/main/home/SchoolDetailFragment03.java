/*
 * Displays the stadium notices from a SchoolDetailPojo as a vertical list with one text row per
 * notice. newInstance always returns a single static instance, and its list is shared with the
 * adapter built in onCreateView. A host pushes new data through onRefresh, which replaces the list
 * contents and notifies the adapter only when the response is usable.
 */
package com.prilatro.main.home;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.pojo.SchoolDetailPojo;

import java.util.ArrayList;
import java.util.List;

public class SchoolDetailFragment03 extends BaseFragmentByAll {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SchoolDetailAdapter schoolDetailAdapter;
    /**
     * Passed by reference to the adapter, so clearing and refilling it in onRefresh is what the
     * rows display.
     */
    List<SchoolDetailPojo.ResBean.StadiumnoticeBean> list = new ArrayList<>();
    Unbinder unbinder;
    static SchoolDetailFragment03 fragment;

    public static SchoolDetailFragment03 newInstance() {
        if (fragment == null) {
            fragment = new SchoolDetailFragment03();
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_home_school_detail_fragment03, null, false);
        unbinder = ButterKnife.bind(this, view);
        schoolDetailAdapter = new SchoolDetailAdapter(R.layout.sd_home_school_detail_fragment03_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(schoolDetailAdapter);
        return view;
    }

    public void onRefresh(SchoolDetailPojo schoolDetailPojo) {
        try {
            // The list is replaced only when the notice list is non-null and the code is "200".
            // Any exception is swallowed, for example one from a null code or a null res. If
            // onRefresh runs before onCreateView, the adapter is still null, but clear and addAll
            // have already run, so the new notices appear when the view is created.
            if (schoolDetailPojo.getRes().getStadiumnotice() != null
                    && schoolDetailPojo.getCode().equals("200")) {
                list.clear();
                list.addAll(schoolDetailPojo.getRes().getStadiumnotice());
                schoolDetailAdapter.notifyDataSetChanged();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Binds each notice's content into the tvGG text view of the item layout.
     */
    public class SchoolDetailAdapter extends BaseQuickAdapter<SchoolDetailPojo.ResBean.StadiumnoticeBean, BaseViewHolder> {

        public SchoolDetailAdapter(int layoutResId, @Nullable List<SchoolDetailPojo.ResBean.StadiumnoticeBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SchoolDetailPojo.ResBean.StadiumnoticeBean stadiumnoticeBean) {
            baseViewHolder.setText(R.id.tvGG, stadiumnoticeBean.getContent());
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings because the shared instance survives its view; onCreateView
        // binds them again.
        unbinder.unbind();
    }
}
