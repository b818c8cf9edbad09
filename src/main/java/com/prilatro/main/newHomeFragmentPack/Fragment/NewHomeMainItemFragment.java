/*
 * Shows one page of home-screen menu entries as a four-column grid and opens the matching screen
 * when an entry is tapped. The fragment's arguments supply an integer list of entry codes under
 * "icons" (the constants declared below) and its page position under "index". On start or when its
 * visibility changes, the fragment builds the grid once through reLoadMessage and intoDate.
 * NewHomeMainItemAdapter turns each code into a label and icon, then checks permissions and login
 * on tap before starting an activity. toBodyTest asks the server whether the user may open
 * BodyTestActivity and reports errors with toasts.
 */
package com.prilatro.main.newHomeFragmentPack.Fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.constant.API;
import com.prilatro.main.ClubAndSocietyPack.activity.ClubAndSocietySelectActivity;
import com.prilatro.main.bodytest.BodyTestActivity;
import com.prilatro.main.home.Health;
import com.prilatro.main.home.School;
import com.prilatro.main.match.matchHomePack.Activity.MatchSelectActivity;
import com.prilatro.main.motionPack.WelcomeMotionActivity;
import com.prilatro.main.repairPack.Activity.HomeRepairMessageActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsSelectActivity;
import com.prilatro.main.trainPack.trainSelectPack.TrainReserveListActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;
import com.prilatro.myview.iosDialog.PermissionDialog;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class NewHomeMainItemFragment extends BaseFragmentByAll {
    /**
     * Page position read from the "index" argument; reLoadMessage uses it to pick this page's
     * child out of the activity's ViewPager when rv has not been bound yet.
     */
    int index;//位置下标
    /**
     * Time in milliseconds of the last "no permission" toast from the adapter's default click
     * branch, shared by every row so the toast shows at most once per 3000 ms; reset to 0 whenever
     * the view is created.
     */
    long showToastTime;
    /**
     * Inflated once and reused across view recreations, so the grid and its adapter survive when
     * the fragment is detached and reattached.
     */
    private View rootview;
    RecyclerView rv;//centerview
    /**
     * Returns this so a caller can create, configure and hand over the fragment in one expression;
     * the bundle must hold "icons" and "index" before intoDate runs.
     */
    public NewHomeMainItemFragment setBundle(Bundle bundle) {
        this.setArguments(bundle);
        return this;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if(rootview==null){
            rootview = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyrecycler, container, false);
        }
        // The cached rootview may still be attached to the container from an earlier onCreateView;
        // returning it without detaching it first would make the framework throw when it adds a
        // view that already has a parent.
        ViewGroup parent = (ViewGroup) rootview.getParent();
        if (parent != null) {
            parent.removeView(rootview);
        }
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rv is looked up from the cached rootview, so it is the same RecyclerView on every
        // recreation and its adapter and layout manager are kept.
        rv=(RecyclerView)rootview.findViewById(R.id.rv);
        showToastTime=0;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Setup runs on every start, but reLoadMessage only builds the grid when it is missing or
        // empty, so repeated starts do not rebuild it.
        reLoadMessage();
    }

    /**
     * rv's layout params must be RelativeLayout.LayoutParams or the cast throws. The width is
     * WRAP_CONTENT, so the 4-column grid takes its content's width.
     */
    private void intoDate() {
        ((RelativeLayout.LayoutParams)rv.getLayoutParams()).width=RelativeLayout.LayoutParams.WRAP_CONTENT;
        // Four items per row, so a list of 6 codes fills one row of 4 and a second row of 2.
        rv.setLayoutManager(new GridLayoutManager(getContext(),4));
        // A missing "icons" entry yields null, which the adapter reports as zero items;
        // reLoadMessage will then try to build the grid again on the next start or visibility
        // change.
        ArrayList<Integer> icons = this.getArguments().getIntegerArrayList("icons");
        index = this.getArguments().getInt("index");
        rv.setAdapter(new NewHomeMainItemAdapter(getContext(), icons));
        rv.getAdapter().notifyDataSetChanged();
    }
    /**
     * Binds each entry code to a label and icon and routes taps to the right screen; it reads and
     * writes the outer fragment's showToastTime and calls its startActivity, so it only works
     * inside an attached fragment.
     */
    public class NewHomeMainItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        Context context;//上下文
        ArrayList<Integer> icons;
        @NonNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with the fragment's context rather than the context field, so it needs the
            // fragment to be attached.
            return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_main_model_select_item,viewGroup,false));
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, final int position) {
            TextView titleTv=(TextView)holder.getView(R.id.title_tv);
            ImageView iconView=(ImageView)holder.getView(R.id.iv);
            // Stays 0 for a code with no case below, which leads to the icon background being
            // cleared instead of set.
            int icon=0;
            try{
                String text="";
                // Codes outside 1–14 match no case and keep the empty label, so the title falls
                // back to the text passed to getNotNullString.
                switch (icons.get(position)){
                    case icon_home_select_work:
                        text="校园专区";
                        icon= R.mipmap.icon_home_select_work;
                        break;
                    case icon_home_select_video:
                        text="视频课堂";
                        icon= R.mipmap.icon_home_select_video;
                        break;
                    case icon_home_select_school:
                        text="学校场地";
                        icon= R.mipmap.icon_home_select_school;
                        break;
                    case icon_home_select_match:
                        text="赛事活动";
                        icon= R.mipmap.icon_home_select_match;
                        break;
                    case icon_home_select_stadiums:
                        text="场馆预订";
                        icon= R.mipmap.icon_home_select_stadiums;
                        break;
                    case icon_home_select_train:
                        text="培训";
                        icon= R.mipmap.icon_home_select_train;
                        break;
                    case icon_home_select_club:
                        text="协会俱乐部";
                        icon= R.mipmap.icon_home_select_club;
                        break;
                    case icon_home_select_repair:
                        text="器材维修";
                        icon= R.mipmap.icon_home_select_repair;
                        break;
                    case icon_home_select_teacher:
                        text="找教练";
                        icon= R.mipmap.icon_home_select_teacher;
                        break;
                    case icon_home_select_guidance:
                        text="社会指导员";
                        icon= R.mipmap.icon_home_select_guidance;
                        break;
                    case icon_home_select_system:
                        text="体质监测";
                        icon= R.mipmap.icon_home_select_system;
                        break;
                    case icon_home_select_insurance:
                        text="运动保障";
                        icon= R.mipmap.icon_home_select_insurance;
                        break;
                    // This entry reuses the coach icon rather than having its own image.
                    case icon_home_select_train_teacher_stadiums:
                        text="场馆培训";
                        icon= R.mipmap.icon_home_select_teacher;
                        break;
                    case icon_home_select_movement_sign:
                        text="运动打卡";
                        icon= R.mipmap.icon_home_select_movement_sign;
                        break;
                }
                // Since text is never null here, the fallback only matters if getNotNullString
                // also treats an empty string as missing.
                titleTv.setText(MyTextUtils.getNotNullString(text,"暂无"));
                // The background is set or cleared explicitly because ViewHolders are recycled;
                // without the else branch a reused row would keep the previous entry's icon.
                if(icon!=0) {
                    iconView.setBackgroundResource(icon);
                }else {
                    iconView.setBackground(null);
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Before any navigation, a hosting BaseActivity reports which permissions
                        // are still missing; a non-empty list shows the permission dialog and a
                        // toast and stops the tap. Hosts that are not BaseActivity skip this
                        // check.
                        if (requireActivity() instanceof BaseActivity){
                            BaseActivity baseActivity = (BaseActivity)requireActivity();
                            ArrayList<String> noPermission = baseActivity.getLocationByPermission();
                            if(noPermission.size()>0){
                                new PermissionDialog(baseActivity, noPermission).builder().show();
                                android.widget.Toast.makeText(getActivity(),"请先授权", android.widget.Toast.LENGTH_SHORT).show();
                                return;
                            }
                        }
                        // Only the school-venue and insurance entries require login; haveLogin is
                        // called with true and the tap stops when it returns false.
                        if(icons.get(position)==icon_home_select_insurance||icons.get(position)==icon_home_select_school){
                            if(!LoginUtils.haveLogin(getActivity(),true)){
                                return;
                            }
                        }
                        Intent intent = new Intent();
                        // Some branches start through the adapter's context and others through the
                        // fragment's startActivity; both reach an activity when the adapter was
                        // created with the fragment's context.
                        switch (icons.get(position)){
                            case icon_home_select_school:
                                intent.setClass(context,School.class);
                                intent.putExtra("type",1);
                                context.startActivity(intent);
                                break;
                            case icon_home_select_video:
                                intent.setClass(context,Health.class);
                                intent.putExtra("type",1);
                                context.startActivity(intent);
                                break;
                            case icon_home_select_train:
                                intent.setClass(getActivity(),TrainReserveListActivity.class);
                                startActivity(intent);
                                break;
                            case icon_home_select_stadiums:
                                intent.setClass(getActivity(),StadiumsSelectActivity.class);
                                startActivity(intent);
                                break;
                            case icon_home_select_work:
                                //校园专区
                                intent.setClass(getActivity(),WelcomeMotionActivity.class);
                                startActivity(intent);
                                break;
                            case icon_home_select_match:
                                intent.setClass(getActivity(),MatchSelectActivity.class);
                                startActivity(intent);
                                break;
                            case icon_home_select_club:
                                intent.setClass(getActivity(),ClubAndSocietySelectActivity.class);
                                startActivity(intent);
                                break;
                            case icon_home_select_teacher:
                                // OnlyFragmentActivity chooses its content from "fragmenttype": 5
                                // for coaches, 4 for guides and 6 for check-in. The coach and
                                // guide screens also get a title, "type" set to "all" and a
                                // background colour.
                                intent.setClass(context,OnlyFragmentActivity.class);
                                intent.putExtra("fragmenttype",5);
                                intent.putExtra("title","找教练");
                                intent.putExtra("type","all");
                                intent.putExtra("bgColor","#F7F7F7");
                                context.startActivity(intent);
                                break;
                            // The insurance code opens HomeRepairMessageActivity, while the repair
                            // code itself has no case and falls to the default branch.
                            case icon_home_select_insurance:
                                intent.setClass(getActivity(),HomeRepairMessageActivity.class);
                                startActivity(intent);
                                break;
                            case icon_home_select_train_teacher_stadiums:
                                intent.setClass(context,SportsFitnessMainActivity.class);
                                context.startActivity(intent);
                                break;
                            case icon_home_select_guidance:
                                intent.setClass(context,OnlyFragmentActivity.class);
                                intent.putExtra("title","社会指导员");
                                intent.putExtra("fragmenttype",4);
                                intent.putExtra("bgColor","#F7F7F7");
                                intent.putExtra("type","all");
                                context.startActivity(intent);
                                break;
                            case icon_home_select_movement_sign:
                                intent.setClass(context,OnlyFragmentActivity.class);
                                intent.putExtra("title","运动打卡");
                                intent.putExtra("fragmenttype",6);
                                context.startActivity(intent);
                                break;
                            // Reached by the repair and body-test codes and by unknown codes.
                            // Example: a tap at t=10000 shows the toast and stores 10000, a tap at
                            // 12000 is silent because 2000 ≤ 3000, and a tap at 13001 shows it
                            // again.
                            default:
                                if(System.currentTimeMillis()-showToastTime>3000) {
                                    showToastTime=System.currentTimeMillis();
                                    android.widget.Toast.makeText(getContext(), "暂无权限", android.widget.Toast.LENGTH_SHORT).show();
                                }
                        }
                    }
                });
            }catch (Exception e){

            }
        }

        @Override
        public int getItemCount() {
            // Reports zero rows for a null list, so a page without the "icons" argument renders
            // empty instead of crashing.
            return icons == null ? 0 : icons.size();
        }

        public NewHomeMainItemAdapter(Context context, ArrayList<Integer> icons) {
            this.context = context;
            this.icons = icons;
        }
    }
    /**
     * Entry codes that callers put into the "icons" argument list; the adapter switches on these
     * values for both display and navigation, so a new entry needs a case in both switches.
     */
    public final static int icon_home_select_work=1;//校园专区
    public final static int icon_home_select_video=2;//视频课堂
    public final static int icon_home_select_school=3;//学校场地
    public final static int icon_home_select_match=4;//赛事活动
    public final static int icon_home_select_stadiums=5;//场馆预订
    public final static int icon_home_select_train=6;//培训
    public final static int icon_home_select_club=7;//协会俱乐部
    public final static int icon_home_select_repair=8;//器材维修
    public final static int icon_home_select_teacher=9;//找教练
    public final static int icon_home_select_guidance=10;//社会指导员
    public final static int icon_home_select_system=11;//体质监测
    public final static int icon_home_select_insurance=12;//运动保障
    public final static int icon_home_select_train_teacher_stadiums=13;//场馆培训
    public final static int icon_home_select_movement_sign=14;//运动打卡
    //进入检测
    private void toBodyTest() {
        // The POST has no parameters; the server's answer alone decides access. Work inside the
        // callback runs only if the request completes, and it needs the fragment to still have a
        // context.
        OkGo.<String>post(API.getUserRelevanceTiCe)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        try {
                            JSONObject jsonObject = new JSONObject(response.body());
                            String isRelevanceTiCe = jsonObject.getString("res");
                            // Access is denied when "res" is empty or "0"; any other value, for
                            // example "1", opens the body test screen. A missing "res" key throws
                            // JSONException instead.
                            if (MyTextUtils.isEmpty(isRelevanceTiCe) || "0".equals(isRelevanceTiCe)) {
                                Toast.makeText(getContext(), "暂无权限", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent(getContext(), BodyTestActivity.class);
                            startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that cannot be parsed is reported through the same path as a
                            // failed request, so the user sees the network error toast (or the
                            // server error toast if the code is 500).
                            onError(response);
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Only HTTP 500 is reported as a server error; every other failure,
                        // including parse failures of successful responses, is shown as a network
                        // error.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), NewHomeMainItemFragment.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), NewHomeMainItemFragment.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        reLoadMessage();
    }

    /**
     * Builds the grid only when it is absent or empty: no rv, no adapter, no layout manager, or
     * zero items. Once it has items, later calls do nothing. Failures are swallowed, so a page
     * that cannot be set up simply stays blank until the next call.
     */
    private void reLoadMessage() {
        try {
            if (rv == null || rv.getAdapter() == null || rv.getLayoutManager() == null || rv.getAdapter().getItemCount() <= 0) {
                // The ViewPager is looked up in the host activity by id, and getActivity() must be
                // non-null. Both requirements only matter on the rv == null path, but the lookup
                // runs whenever the grid needs building.
                ViewPager vp = (ViewPager) getActivity().findViewById(R.id.vp);
                if (rv == null) {
                    index = this.getArguments().getInt("index");
                    // The ViewPager child at this page's index must already exist and contain an
                    // R.id.rv view; if it does not, the exception is swallowed and intoDate is
                    // skipped.
                    rv=(RecyclerView)vp.getChildAt(index).findViewById(R.id.rv);
                }
                // Recreates the layout manager and adapter even if only the item count was zero,
                // so a rebuilt page always reflects the current "icons" argument.
                intoDate();
            }
        } catch (Exception e) {

        }
    }
}
