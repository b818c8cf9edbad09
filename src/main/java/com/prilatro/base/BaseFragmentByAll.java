package com.prilatro.base;

import android.content.Context;
import android.os.Bundle;
import android.os.PowerManager;
import android.support.v4.app.Fragment;

import com.kongzue.dialog.v2.WaitDialog;

/**
 * Base of the app's fragments: the wait dialog goes through the hosting BaseActivity.
 */
public class BaseFragmentByAll extends Fragment {

    /**
     * True from onActivityCreated (the view is built) until the view is destroyed; callers that
     * feed data in from outside wait for it.
     */
    public boolean loadSurcess = false;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        loadSurcess = true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadSurcess = false;
    }

    public void showLoading() {
        showLoading("");
    }

    public void showLoading(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading(msg);
        } else if (getActivity() != null) {
            try {
                WaitDialog.show(getActivity(), "请稍等...");
            } catch (Exception e) {
            }
        }
    }

    public void dismissLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).dismissLoading();
        } else {
            try {
                WaitDialog.dismiss();
            } catch (Exception e) {
            }
        }
    }

    /**
     * True while the fragment is attached to an activity that is not finishing.
     */
    public boolean isLive() {
        return isAdded() && getActivity() != null && !getActivity().isFinishing();
    }

    public boolean isIgnoringBatteryOptimizations() {
        if (getContext() == null)
            return false;
        PowerManager powerManager = (PowerManager) getContext().getSystemService(Context.POWER_SERVICE);
        return powerManager != null && powerManager.isIgnoringBatteryOptimizations(getContext().getPackageName());
    }
}
