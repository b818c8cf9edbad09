/*
 * Click listener that opens the login screen from the given activity, passing the shared login
 * callback built with false.
 */
package com.prilatro.base;

import android.view.View;

import com.prilatro.utils.LoginUtils;

class OpenLoginClickListener implements View.OnClickListener {
    final BaseActivity baseActivity;

    OpenLoginClickListener(BaseActivity baseActivity) {
        this.baseActivity = baseActivity;
    }
    @Override
    public void onClick(View view) {
        LoginUtils.toLogin(baseActivity.getActivity(), LoginUtils.getPublicLoginCallBack(baseActivity.getActivity(), false));
    }
}
