/*
 * Shows one home row with a ViewPager of module-icon pages, a small dot indicator and an image
 * button that opens the exercise check-in screen. intoView builds the indicator adapter, the pager
 * with its page fragment and the listeners, then calls loadViewMessage. upDate stores a picture
 * URL and calls the same method, so the button matches the URL whether it arrives before or after
 * binding. Page changes move the indicator and tell each page fragment whether it is hidden.
 * isNeedReplace asks for a new bind while the pager is missing or has no children.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.main.newHomeFragmentPack.Fragment.NewHomeMainItemFragment;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BinderView;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;

public class SelectModelBinder extends BinderView {

    ViewPager vp;

    /**
     * Fragment manager supplied by the host and used by the pager adapter.
     */
    FragmentManager fm;

    RadiusAdapter adapter;

    /**
     * Last URL passed to upDate; a null or empty value hides the button.
     */
    String runpicture;

    ImageView tomovement_btn;


    public SelectModelBinder(FragmentManager fm){
        this.fm=fm;
    }

    @Override
    public int getViewId() {
        return R.layout.item_main_model_select;
    }

    @Override
    public int itemCount() {
        return 1;
    }

    @Override
    public void intoView(int position, BaseViewHolder viewHolder, Activity activity) {
        RecyclerView recyclerView=viewHolder.getView(R.id.radius_rv);
        // The indicator starts with one dot, with dot 0 selected, matching the single page added
        // below.
        recyclerView.setAdapter(adapter=new RadiusAdapter(activity,1,0));
        recyclerView.setLayoutManager(new LinearLayoutManager(activity,LinearLayoutManager.HORIZONTAL,false));
        vp = viewHolder.getView(R.id.vp);
        tomovement_btn = viewHolder.getView(R.id.tomovement_btn);

        // Integer codes handed to the page fragment under "icons"; the fragment decides what each
        // code shows.
        ArrayList<Integer> modelInts1 = new ArrayList<>();
        modelInts1.add(4);
        modelInts1.add(1);
        modelInts1.add(13);
        modelInts1.add(3);
        modelInts1.add(14);
        modelInts1.add(7);
        modelInts1.add(12);
        modelInts1.add(11);



        List<Fragment> list = new ArrayList<>();
        Bundle b1 = new Bundle();
        b1.putIntegerArrayList("icons", modelInts1);
        NewHomeMainItemFragment fragment = new NewHomeMainItemFragment();
        // Index 0 marks this fragment as the first page.
        b1.putInt("index",0);
        fragment.setBundle(b1);
        list.add(fragment);
        // Keeps up to three pages on each side of the current page alive instead of destroying
        // them.
        vp.setOffscreenPageLimit(3);

        // getItem returns the prebuilt fragments from list by position rather than creating new
        // ones.
        vp.setAdapter(new FragmentStatePagerAdapter(fm) {
            @Override
            public Fragment getItem(int position) {
                return list.get(position);
            }

            @Override
            public int getCount() {
                // The count equals the number of prebuilt pages in list.
                return list == null ? 0 : list.size();
            }
        });

        vp.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moves the indicator, then calls onHiddenChanged on each page with false for the
                // selected page and true for the rest. Exceptions are caught and ignored, so a
                // page change never throws.
                try {
                    adapter.setSelect(position);
                    for (int i = 0; i < list.size(); i++) {
                        Fragment f = list.get(i);
                        f.onHiddenChanged(position != i);
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


        tomovement_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                        Intent intent=new Intent(activity,OnlyFragmentActivity.class);
                        intent.putExtra("title","运动打卡");
                        intent.putExtra("fragmenttype",6);
                        activity.startActivity(intent);
            }
        });

        loadViewMessage(activity);
    }

    @Override
    public boolean isNeedReplace() {
        // A null pager means intoView has not run yet, and zero children means the pager has no
        // page view attached; in both cases a new bind is requested instead of the base class's
        // answer.
        if (vp==null||vp.getChildCount()<=0){
            return true;
        }
        return super.isNeedReplace();
    }

    @Override
    public String getType() {
        return "SelectModelBinder";
    }

    public void upDate(String runpicture,Context context){
        this.runpicture=runpicture;
        loadViewMessage(context);
    }

    private void loadViewMessage(Context context){
        // Before the first bind the button is still null, so only the URL is kept, and intoView
        // applies it later.
        if (tomovement_btn!=null){
            if (!MyTextUtils.isEmpty(runpicture)){
                // Loads the picture into the button, with the home error icon as fallback, and
                // then shows the button.
                Glide.with(context).load(runpicture).apply(GlideUtil.getVideoImage(0,R.mipmap.home_img_error_icon)).into(tomovement_btn);
                tomovement_btn.setVisibility(View.VISIBLE);
            }else {
                tomovement_btn.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Dot indicator with size dots, where the selected dot is drawn as a wider blue pill. For
     * example, size 3 and select 1 give widths of 4dp, 14dp and 4dp, each 4dp high with a 2dp
     * margin on both sides.
     */
    public class RadiusAdapter extends RecyclerView.Adapter<BaseViewHolder>{

        Context context;
        int size,select;

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates an existing layout only to get a plain view; its size and background are
            // overwritten in onBindViewHolder.
            return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.fragment_onlyrecycler,parent,false));
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            RecyclerView.LayoutParams layoutParams= (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            layoutParams.height=context.getResources().getDimensionPixelOffset(R.dimen.dp_4);
            layoutParams.width=context.getResources().getDimensionPixelOffset(position==select?com.selbetia.R.dimen.dp_14: R.dimen.dp_4);
            layoutParams.setMargins(context.getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_2),0,context.getResources().getDimensionPixelOffset(com.selbetia.R.dimen.dp_2),0);
            holder.itemView.setLayoutParams(layoutParams);
            holder.itemView.setBackgroundResource(select==position?R.drawable.blue_radius_20_all:R.drawable.btn_noclicklight_gray);
        }

        @Override
        public int getItemCount() {
            return size;
        }

        public void update(int size,int select){
            this.size=size;
            this.select=select;
            // Both update and setSelect redraw every dot, because the previously selected dot must
            // shrink back as well.
            notifyDataSetChanged();
        }
        public void setSelect(int select){
            this.select=select;
            notifyDataSetChanged();
        }

        public RadiusAdapter(Context context,int size,int select){
            this.context=context;
            this.size=size;
            this.select=select;
        }
    }
}
