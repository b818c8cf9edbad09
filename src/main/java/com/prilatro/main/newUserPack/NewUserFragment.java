/*
 * Renders one page of the welcome guide from the index stored in its arguments. Indexes 0 to 3
 * only load an image. Any other index loads the fifth image and shows the nowGo button. That
 * button opens Main, saves the installed version code under "versionCode" and finishes the host
 * activity, just like the activity's own bottom button.
 */
package com.prilatro.main.newUserPack;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.Main;

public class NewUserFragment extends BaseFragmentByAll {

	int page;

	/**
	 * Stores the index in the arguments Bundle rather than a field, because the pager may recreate
	 * the fragment and arguments are restored along with it.
	 */
	public static NewUserFragment newInstance(int i) {

		Bundle args = new Bundle();
		NewUserFragment fragment = new NewUserFragment();
		args.putInt("page", i);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		int page = getArguments().getInt("page");
		View view = LayoutInflater.from(getContext()).inflate(R.layout.new_user_item, null, false);
		ImageView iv = view.findViewById(R.id.iv);
		TextView xytk = view.findViewById(R.id.xytk);
		TextView nowGo = view.findViewById(R.id.nowGo);

		// Both buttons start hidden. Only the final branch reveals nowGo.
		nowGo.setVisibility(View.GONE);
		xytk.setVisibility(View.GONE);

		View.OnClickListener go = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), Main.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				startActivity(intent);
				Hawk.put("versionCode", getVersionCode(getContext().getApplicationContext()));
				getActivity().finish();
			}
		};

		// Maps index to image: 0 to newuser1 through 3 to newuser4. Every other index, 4 in this
		// pager, gets newuser5 and the exit button.
		if (page == 0) {
			Glide.with(getContext()).load(R.mipmap.newuser1).into(iv);
		} else if (page == 1) {
			Glide.with(getContext()).load(R.mipmap.newuser2).into(iv);
		} else if (page == 2) {
			Glide.with(getContext()).load(R.mipmap.newuser3).into(iv);
		} else if (page == 3) {
			Glide.with(getContext()).load(R.mipmap.newuser4).into(iv);
		} else {
			nowGo.setVisibility(View.VISIBLE);
			Glide.with(getContext()).load(R.mipmap.newuser5).into(iv);
			nowGo.setOnClickListener(go);
			xytk.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ARouter.getInstance().build("/my/usersee").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
				}
			});
		}

		return view;
	}

	/**
	 * Reads versionCode for the fixed package name. It returns 0 when no package of that name is
	 * installed.
	 */
	private int getVersionCode(Context context) {
		int versionCode = 0;
		try {
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo("com.bhxdty.prilatro", 0);
			versionCode = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return versionCode;
	}
}
