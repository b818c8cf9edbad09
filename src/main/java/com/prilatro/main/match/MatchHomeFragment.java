/*
 * Match home screen with three status tabs (all, signing up, ended) and a sport-type filter panel.
 * onViewCreated first builds the tabs and places a SaishiFragment child into R.id.ll. It then
 * selects the tab given by the host activity's "select" extra, or tab 0, and fetches sport classes
 * into the filter adapter. Tab clicks, filter submit and filter cancel all reload the child
 * through fragment1.upDate(classid, type). classid is the shared filter state: onImageChanager
 * sets it from the adapter, submit reads the adapter's selected id, and cancel clears it.
 */
package com.prilatro.main.match;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.stacklabelview.interfaces.OnLabelClickListener;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.main.home.SaishiFragment;
import com.prilatro.main.home.StadiumsAdapter;
import com.prilatro.main.home.StadiumsChanager;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.StackLabelChanger;
import com.prilatro.pojo.SaishiPojo;
import com.prilatro.pojo.SportClassPojo;
import com.prilatro.utils.BaseApiPostUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 赛事首页界面，用于区分比赛，报名中,已结束
 */

public class MatchHomeFragment extends BaseFragmentByAll implements StadiumsChanager {
    RecyclerView recyclerview;
    RelativeLayout lyXiangmu;
    StackLabelChanger select_tab;//标签选项
    TextView screen_btn;//排序
    SaishiFragment fragment1;
    int pageindex = 1;
    View backview;
    StadiumsAdapter adapter;
    TextView tvSumit;
    ArrayList<SaishiPojo.ResBean> list = new ArrayList<>();
    SportClassPojo sportClassPojo;
    Unbinder bind;
    /**
     * Starts empty and returns to empty on cancel; it is passed as the first argument of every
     * fragment1.upDate call.
     */
    String classid = "";//运动类型


    /**
     * Always returns true, so MatchListActivity's back handling always goes on to the default back
     * behaviour.
     */
    public boolean onBackPressed() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.match_home_layout, container, false);
        // The Unbinder is kept so onDestroy can release the bound views.
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the tab selection below, because changerselect_tab clicks labels whose
        // listener calls fragment1, and both are created here.
        intodate();
        //判断是从哪个界面跳过来的，然后在加载那个选项卡
        int select = getActivity().getIntent().getIntExtra("select", -1);
        if (select != -1) {
            // The value is treated as a label index, in the order added in intodate (0 all, 1
            // signing up, 2 ended).
            changerselect_tab(select);
        } else {
            replaceFragment();//初始化fragment
        }
        getSportClass();
    }

    private void intodate() {
        LoadFragment();
        //填充标签
        select_tab.addLabel("全部");
        select_tab.addLabel("报名中");
        select_tab.addLabel("已结束");
        select_tab.setOnLabelClickListener(new OnLabelClickListener() {
            @Override
            public void onClick(int index, View v, String labelText) {
                //动态调整字体透明度,字体粗细
                for (int i = 0; i < select_tab.getLabels().size(); i++) {
                    try {
                        RelativeLayout relativeLayout = (RelativeLayout) select_tab.getChildAt(i);
                        TextView view = (TextView) ((LinearLayout) relativeLayout.getChildAt(0)).getChildAt(0);
                        TextPaint textPaint = view.getPaint();
                        view.setAlpha(index == i ? 1.0f : 0.9f);
                        textPaint.setFakeBoldText(index == i ? true : false);
                    } catch (Exception e) {
                    }
                }
                // Tab index maps to type index + 1, e.g. tapping "已结束" (index 2) requests type 3
                // with the current classid.
                fragment1.upDate(classid, index + 1);
            }
        });
        // Starts empty and is filled by getSportClass; this fragment is passed in as the
        // StadiumsChanager callback.
        adapter = new StadiumsAdapter(getContext(), new ArrayList<>(), this);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerview.setAdapter(adapter);
        recyclerview.setNestedScrollingEnabled(false);
    }

    //快捷改变下label的选中标签
    void changerselect_tab(int index) {
        try {
            // Clicks the label's inner LinearLayout so the code goes through the same listener as
            // a user tap; a bad index fails inside the try and nothing is selected.
            RelativeLayout relativeLayout = (RelativeLayout) select_tab.getChildAt(index);
            LinearLayout view = (LinearLayout) (relativeLayout).getChildAt(0);
            view.performClick();
        } catch (Exception e) {
        }
    }

    /**
     * 切换相应的fragment
     */
    private void replaceFragment() {
        changerselect_tab(0);
    }

    public void OnViewClick(View view) {
        switch (view.getId()) {
            case R.id.screen_btn:
                // A second tap while the panel is open does nothing.
                if (lyXiangmu.getVisibility() == View.VISIBLE) {
                    return;
                }
                lyXiangmu.setVisibility(View.VISIBLE);
                break;
            case R.id.backview:
                onBackPressed();
                break;
            case R.id.tvSumit:
                lyXiangmu.setVisibility(View.GONE);
                pageindex = 1;
                // Takes the adapter's current selection, with null turned into an empty string,
                // and reloads while keeping the current tab type.
                classid = MyTextUtils.getNotNullString(adapter.getSelectid());
                fragment1.upDate(classid, fragment1.getType());
                break;
            case R.id.tvCancel:
                classid = "";
                // Setting worktype to true first guarantees that clearTab passes its check, so
                // cancel always clears the selection and reloads unfiltered.
                adapter.setWorktype(true);
                clearTab(classid);
                lyXiangmu.setVisibility(View.GONE);
                break;
        }

    }


    private void clearTab(String id) {
        try {
            // Clears worktype so the reset runs once per request; with a non-empty id the
            // selection is kept only if it equals that id, and with an empty id it is always
            // cleared.
            if (adapter.isWorktype()) {
                adapter.setWorktype(false);
                if (!MyTextUtils.isEmpty(id)) {
                    if (!MyTextUtils.getNotNullString(adapter.getSelectid()).equals(id)) {
                        adapter.setSelectid("");
                    }
                } else {
                    adapter.setSelectid("");
                }
                adapter.notifyDataSetChanged();
                fragment1.upDate(id, fragment1.getType());
            }
        } catch (Exception e) {
        }
    }

    /**
     * 加载相应的fragment
     */
    private void LoadFragment() {
        fragment1 = new SaishiFragment();
        try {

            // Replaces whatever is in R.id.ll; if the transaction throws, only a toast is shown
            // and fragment1 stays unattached.
            getChildFragmentManager().beginTransaction().replace(R.id.ll, fragment1).commit();
        } catch (Exception e) {
            Toast.makeText(getContext(), "发生了一些错误", Toast.LENGTH_SHORT).show();
        }


    }

    @Override
    public void onImageChanager(int position, String id) {
        // Only records the picked id; nothing reloads until submit is pressed.
        classid = id;
    }

    //获取更多项目的类型
    private void getSportClass() {
        HashMap<String, String> stringHashMap = new HashMap<>();
        BaseApiPostUtils.getMatchClass(getContext(), stringHashMap, new MyStringCallback() {

            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body leaves the filter adapter unchanged.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                sportClassPojo = JSON.parseObject(response.body(), SportClassPojo.class);
                if (sportClassPojo.getCode().equals("200")) {
                    adapter.upDate(sportClassPojo.getRes());
                } else {
                    Toast.makeText(getContext(), sportClassPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 gets the server-error string; any other failure gets the network-error
                // string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast
                            .LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast
                            .LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
