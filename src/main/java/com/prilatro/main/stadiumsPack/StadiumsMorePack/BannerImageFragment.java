/*
 * Shows a single banner picture: it inflates fragment_banner_image and, once the view exists, has
 * Glide load the "url" string from its arguments into the ImageView. The arguments bundle has to
 * be set before the view is created, and a missing "url" key falls back to an empty string.
 */
package com.prilatro.main.stadiumsPack.StadiumsMorePack;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.prilatro.base.BaseFragmentByAll;

public class BannerImageFragment extends BaseFragmentByAll {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater mLayoutInflater = LayoutInflater.from(getContext());
        return mLayoutInflater.inflate(R.layout.fragment_banner_image, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle bundle = getArguments();
        View line = view.findViewById(R.id.line);
        ImageView iv = (ImageView) view.findViewById(R.id.iv);

        Glide.with(getContext()).load(bundle.getString("url", "")).into(iv);
    }
}
