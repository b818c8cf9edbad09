/*
 * Shows a ranked list of sport entries taken from a SchoolDetailPojo in a vertical RecyclerView. A
 * host passes the parsed detail to onRefresh, which refills the fragment's list. The SortAdapter
 * built in onCreateView renders that list, and the first three rows show rank badge images in
 * place of the number text. newInstance always hands back one static instance, so every caller
 * shares the same fragment and the same list. onRefresh may run before the view exists, because
 * the data is kept in the list and handed to the adapter once it is created.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.pojo.SchoolDetailPojo;

import java.util.ArrayList;

public class SchoolDetailFragment02 extends BaseFragmentByAll {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    SortAdapter sortAdapter;
    /**
     * Owned by the fragment and passed by reference to the adapter, so changing it in place and
     * calling notifyDataSetChanged is enough to redraw the rows.
     */
    ArrayList<SchoolDetailPojo.ResBean.SportsortlistBean> list = new ArrayList<>();
    Unbinder unbinder;
    /**
     * Created on the first newInstance call and reused afterwards, so its list and adapter fields
     * persist across views.
     */
    static SchoolDetailFragment02 fragment;

    public static SchoolDetailFragment02 newInstance() {
        if (fragment == null) {
            fragment = new SchoolDetailFragment02();
        }
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sd_home_school_detail_fragment02, null, false);
        unbinder = ButterKnife.bind(this, view);
        // A new adapter is built on every view creation over the same list, so entries stored by
        // an earlier onRefresh appear as soon as the view is shown.
        sortAdapter = new SortAdapter(R.layout.sd_home_school_detail_fragment02_item, list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(sortAdapter);
        return view;
    }

    public void onRefresh(SchoolDetailPojo schoolDetailPojo) {
        list.clear();
        list.addAll(schoolDetailPojo.getRes().getSportsortlist());
        // The adapter is null until onCreateView has run; the list is still filled, and the
        // adapter picks it up when it is created.
        if (sortAdapter != null)
            sortAdapter.notifyDataSetChanged();
    }

    public class SortAdapter extends BaseQuickAdapter<SchoolDetailPojo.ResBean.SportsortlistBean, BaseViewHolder> {

        public SortAdapter(int layoutResId, ArrayList<SchoolDetailPojo.ResBean.SportsortlistBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, SchoolDetailPojo.ResBean.SportsortlistBean sportsortlistBean) {
            ImageView v01 = baseViewHolder.getView(R.id.ivNo);
            ImageView v02 = baseViewHolder.getView(R.id.ivtx);
            TextView tvNo = baseViewHolder.getView(R.id.tvNo);
            // Concatenating with an empty string turns the sort number into text before it is
            // shown.
            tvNo.setText(sportsortlistBean.getSortnum() + "");
            baseViewHolder.setText(R.id.tvNickName, sportsortlistBean.getNickname())
                    .setText(R.id.tvMin, sportsortlistBean.getSporttime());
            // Crops the avatar to a circle; the placeholder, fallback and error images are all the
            // default avatar, so a missing or failing head image URL still shows it.
            RequestOptions options = RequestOptions.circleCropTransform().placeholder(R.mipmap.sd_default_tx)//占位
                    .fallback(R.mipmap.sd_default_tx)
                    .error(R.mipmap.sd_default_tx);
            Glide.with(getActivity()).load(sportsortlistBean.getHeadimgpath()).apply(options).into(v02);
            // Both views are reset to the numeric style first because holders are recycled;
            // otherwise a holder that showed a badge at position 0 would keep it when rebound at,
            // say, position 7.
            v01.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
            // Chooses by the row's adapter position, not by the sort number: positions 0, 1 and 2
            // get the three badge images and hide the number, while position 3 onward keeps the
            // reset state showing tvNo.
            switch (baseViewHolder.getAdapterPosition()) {
                case 0:
                    Glide.with(getActivity()).load(R.mipmap.sd_no1).into(v01);
                    v01.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);
                    break;
                case 1:
                    Glide.with(getActivity()).load(R.mipmap.sd_no2).into(v01);
                    v01.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);
                    break;
                case 2:
                    Glide.with(getActivity()).load(R.mipmap.sd_no3).into(v01);
                    v01.setVisibility(View.VISIBLE);
                    tvNo.setVisibility(View.GONE);
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment instance outlives its view, so the ButterKnife bindings are released here;
        // they are bound again on the next onCreateView.
        unbinder.unbind();
    }
}
