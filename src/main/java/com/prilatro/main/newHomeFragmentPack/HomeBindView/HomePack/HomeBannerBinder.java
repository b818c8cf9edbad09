/*
 * Reuses the shared banner binder in its home variant. The constructor marks it as shown on the
 * home page. After the base class binds the row, the top spacer is hidden while keeping its space
 * (INVISIBLE), and the banner card is shown.
 */
package com.prilatro.main.newHomeFragmentPack.HomeBindView.HomePack;

import android.app.Activity;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.PublicPack.BannerBinderView;

public class HomeBannerBinder extends BannerBinderView {

    public HomeBannerBinder(){
        setFromHome(true);
    }

    @Override
    public void intoView(int position, BaseViewHolder viewHolder, Activity activity) {
        super.intoView(position, viewHolder, activity);
        viewHolder.getView(R.id.top_view).setVisibility(View.INVISIBLE);
        viewHolder.getView(R.id.banner_card).setVisibility(View.VISIBLE);

    }
}
