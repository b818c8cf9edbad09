/*
 * Shows a row of ground tabs for one query and feeds the chosen ground's booking data to a nested
 * StadiumsPackgeYardFragment. A caller passes a bundle of query values to intoNet. The response is
 * parsed, and then either upDate rebuilds the tabs or clearDate empties both this view and the
 * child. upDate re-posts itself every 50 ms until the child's loadSurcess is true, then checks the
 * first tab, which makes the child load that ground. The child is added in onCreateView and added
 * again in upDate if that first attempt failed.
 */
package com.prilatro.main.stadiumsPack.StadiumsPackgeYardPack;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.stadiumsPack.PojoPack.YardStadiumsPojo;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StadiumsPackgeYardStadiumsFragment extends BaseFragmentByAll {
    RadioGroup date_select_f;
    /**
     * Child that shows the slots for the selected ground; it is null when adding it to the layout
     * threw.
     */
    StadiumsPackgeYardFragment fragment;
    /**
     * Ground names from the latest response in result order, so tab i matches result item i.
     */
    List<String> title;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=LayoutInflater.from(getContext()).inflate(R.layout.item_stadiums_package_yard_stadiums,container,false);
        intoView(view);
        // Adds the child as soon as the view exists; on failure the field stays null, a toast is
        // shown, and upDate tries again later.
        intoDate();
        intoLisener();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void intoView(View view) {
        date_select_f=view.findViewById(R.id.date_select_f);
    }

    private void intoDate() {
        if(fragment==null){
            fragment=new StadiumsPackgeYardFragment();
            try {
                getChildFragmentManager().beginTransaction().add(R.id.ll,fragment).commit();
            }catch (Exception e){
                fragment=null;
                Toast.makeText(getContext(),"发生了一些错误。。",Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void intoLisener() {

    }
    public void intoNet(Bundle bundle, final String date){
        // Any failure to show the loading indicator is ignored, for example when the host is not a
        // BaseActivity.
        try{
            ((BaseActivity)getActivity()).showLoading();
        }catch(Exception e){

        }
        Map<String,String> map=new HashMap<>();
        // Each missing key is sent as an empty string, so all four params are always present in
        // the request.
        map.put("date",""+bundle.getString("date",""));
        map.put("weekday",""+bundle.getString("weekday",""));
        map.put("classid",""+bundle.getString("classid",""));
        map.put("stadiumid",""+bundle.getString("stadiumid",""));
        OkGo.<String>post(API.appgetbookgroundinfo).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                final YardStadiumsPojo pojo=JSON.parseObject(response.body(),YardStadiumsPojo.class);
                // Tabs are built only for code "200" with a non-empty result. An empty result
                // clears the screen silently, and any other code first toasts the server message.
                if(pojo.getCode().equals("200")){
                    if(pojo.getRes().getResult()==null||pojo.getRes().getResult().size()<=0){
                        clearDate();
                    }else{
                        upDate(pojo,date);
                    }
                }else {
                    Toast.makeText(getContext(),""+pojo.getMsg(),Toast.LENGTH_SHORT).show();
                    clearDate();
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // HTTP 500 gets the server-error text and every other failure the network-error
                // text; any exception thrown by clearDate afterwards is swallowed.
                if(response.code()==500){
                    Toast.makeText(getContext(),""+getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                }else {
                    Toast.makeText(getContext(),""+getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                }
                try{
                    clearDate();
                }catch(Exception e){
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }
    public void upDate(final YardStadiumsPojo pojo,final String date) {
        if(fragment==null){
            // Same fallback as intoDate, but a failure here also clears the screen and abandons
            // this response.
            fragment=new StadiumsPackgeYardFragment();
            try {
                getChildFragmentManager().beginTransaction().add(R.id.ll,fragment).commit();
            }catch (Exception e){
                fragment=null;
                Toast.makeText(getContext(),"发生了一些错误。。",Toast.LENGTH_SHORT).show();
                clearDate();
                return;
            }
        }
        // Retry until the child fragment has finished loading
        if(!fragment.loadSurcess){
            // Each retry re-posts the same pojo and date 50 ms later, with no cap, until
            // loadSurcess becomes true.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    upDate(pojo,date);
                }
            },50);
            return;
        }
        // A fresh list each call, so names from an earlier response are never mixed in.
        title=new ArrayList<>();
        List<YardStadiumsPojo.ResBean.ResultBean> result=pojo.getRes().getResult();
        for(int i=0;i<result.size();i++){
            // A missing ground name is shown as a fixed placeholder so the tab still has text.
            title.add(MyTextUtils.getNotNullString(result.get(i).getGroundname(),"暂无")
            );
        }
        // Old tabs are removed first, so the group only ever holds tabs for the current response.
        date_select_f.removeAllViews();
        for(int i=0;i< title.size();i++){
            RadioButton button=new RadioButton(getContext());
            button.setLayoutParams(new RadioGroup.LayoutParams((int) getContext().getResources().getDimension(com.selbetia.R.dimen.dp_103),RadioGroup.LayoutParams.MATCH_PARENT));

            button.setBackgroundResource(R.drawable.package_yard_back);
            button.setButtonDrawable(null);
            button.setGravity(Gravity.CENTER);
            button.setLineSpacing(getResources().getDimension(com.selbetia.R.dimen.dp_6),1);
            final  String name=title.get(i);
            {
                // Captures the loop position so the listener reads the matching result item.
                final int finalI = i;
                button.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            try {
                                // Sends the whole result list, the checked ground's name and id,
                                // and the request date to the child; any exception is swallowed.
                                fragment.upDate(pojo.getRes().getResult(), MyTextUtils.getNotNullString(pojo.getRes().getResult().get(finalI).getGroundname()), MyTextUtils.getNotNullString(pojo.getRes().getResult().get(finalI).getGroundid()), date);
                            } catch (Exception l) {

                            }
                        }
                    }
                });
            }
            SpannableString spannableString=new SpannableString(name);
            // Styles the whole name, from index 0 to its length.
            spannableString.setSpan(new TextAppearanceSpan(getContext(),R.style.package_stadiums_tab_text),0,name.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            button.setText(spannableString, TextView.BufferType.SPANNABLE);
            button.setMaxLines(1);
            button.setEllipsize(TextUtils.TruncateAt.END);
            date_select_f.addView(button);
            // The listener is already attached, so checking tab 0 fires onCheckedChanged and loads
            // the first ground into the child; the other tabs start unchecked and fire nothing.
            button.setChecked(i==0?true:false);
        }


    }
    public void clearDate(){
        // Empties the tabs and the child's content, then hides the loading indicator that intoNet
        // showed; failures to hide it are ignored.
        date_select_f.removeAllViews();
        if(fragment!=null)
        fragment.clearDate();
        try{
            ((BaseActivity)getActivity()).dismissLoading();
        }catch (Exception e){

        }
    }
}
