/*
 * Base for the broadcast video presenters that adds voting from a list row. A subclass supplies
 * the activity. likeVideoByItem posts a vote for one item's school to the vote endpoint and, on
 * success, updates that item and redraws its row in the given adapter. The activity and project
 * ids live in fields that are filled from the activity's intent extras on the first vote; the
 * getters expose them.
 */
package com.prilatro.main.BroadcastGymnasticsPack.Presenter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.UpdatePojo;
import com.prilatro.utils.LoginUtils;

import java.util.HashMap;

public abstract class BroadcastVideoBasePresenter {

    /**
     * Both ids stay null until likeVideoByItem first fills them; after that they are re-read from
     * the intent only while they are still empty.
     */
    String activityid;
    String projectid;
    public abstract Activity getActivity();

    /**
     * Steps in order: stop if there is no activity or the login check fails; fill the ids; skip
     * items already liked; otherwise show loading and post schoolid, groupid (taken from
     * schooltype) and both ids.
     */
    public  void likeVideoByItem(RecyclerView.Adapter adapter, int pos, BroadcastVideoItemPojo pojo){
        if (getActivity() == null)
            return;
        if (!LoginUtils.haveLogin(getActivity(), true, true))
            return;
        if (MyTextUtils.isEmpty(activityid))
            activityid = getActivity().getIntent().getStringExtra("activityid");
        if (MyTextUtils.isEmpty(projectid))
            projectid = getActivity().getIntent().getStringExtra("projectid");
        // The already-voted check uses only the item's local like flag, and notifyItemChanged
        // redraws the row from the unchanged item without sending a request.
        if (pojo.getLike() == 1) {
            Toast.makeText(getActivity(), "已经投过票拉", Toast.LENGTH_SHORT).show();
            adapter.notifyItemChanged(pos);
            return;
        }
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showLoading();
        HashMap<String, String> params = new HashMap<>();
        // Concatenating with "" turns a null school id into the text "null" rather than a missing
        // parameter.
        params.put("schoolid", pojo.getSchoolid()+"");
        params.put("groupid", pojo.getSchooltype()+"");
        if (getActivity() != null) {
            params.put("activityid", activityid);
            params.put("projectid", projectid);
        }
        OkGo.<String>post(API.addapponlineactivityvote).params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        UpdatePojo updatePojo = JSON.parseObject(response.body(), UpdatePojo.class);
                        if (updatePojo.getCode().equals("200")) {
                            // On success the item is marked liked and its count goes up locally,
                            // for example from 41 to 42, so the row shows the new total without a
                            // refetch.
                            pojo.setLike(1);
                            pojo.setVotecount(pojo.getVotecount()+1);
                            adapter.notifyItemChanged(pos);
                            Toast.makeText(getActivity(), "投票成功", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getActivity(), updatePojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            if (response.code() == 500) {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), getActivity().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        try {
                            if (getActivity() instanceof BaseActivity)
                                ((BaseActivity) getActivity()).dismissLoading();
                        } catch (Exception e) {
                        }
                    }
                });
    }

    public String getProjectid() {
        return projectid;
    }

    public String getActivityid() {
        return activityid;
    }
}
