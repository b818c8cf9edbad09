/*
 * Lets the user change which team members are selected for a group insurance purchase, then hands
 * the edited list back to the caller. The caller passes the members as a JSON array in the "res"
 * extra and a "search" extra. intoDate parses these into the adapter, and the adapter's callback
 * keeps the total/selected counter in step with the list. Submitting serialises adapter.getList()
 * under result code 1003, which BuyMatchInsuranceActivity checks in onActivityResult. On open, a
 * paged request is also posted. Its completion hides the loading indicator and shows the empty
 * view when the adapter has no rows.
 */
package com.prilatro.main.InsurancePack.matchInsurance.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.InsurancePack.Pojo.TeamInsuracePeoplePojo;
import com.prilatro.main.InsurancePack.matchInsurance.Adapter.SelectTeamInsurancePeopleAdapter;
import com.prilatro.main.match.Pojo.MatchScorePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuildTeamInsurancePeopleActivity extends BaseActivity {
    View empty_f;
    TextView title_tv;
    View search_mode;
    TextView tvSearch;
    TextView num_tv;
    EditText et_search;
    RecyclerView recycler;
    SmartRefreshLayout replace;
    View tvSublimt;
    SelectTeamInsurancePeopleAdapter adapter;
    /**
     * Page number sent as pageNumber. It starts at 0 but is set to 1 before every request, both in
     * toReplace and in the refresh listener.
     */
    int page=0;
    String search;//搜索词
    /**
     * Copied from the adapter rather than counted here. The submit gate reads this field, so it
     * must be refreshed after each selection change.
     */
    int selectcount=0;//已选择人数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_team_insurance_people);
        intoView();
        intoDate();
        intoLisener();
        toReplace();
    }

    private void intoView() {
        empty_f=findViewById(R.id.empty_f);
        title_tv=findViewById(R.id.title_tv);
        search_mode=findViewById(R.id.search_mode);
        tvSearch=findViewById(R.id.tvSearch);
        num_tv=findViewById(R.id.num_tv);
        et_search=findViewById(R.id.et_search);
        recycler=findViewById(R.id.recycler);
        replace=findViewById(R.id.replace);
        tvSublimt=findViewById(R.id.tvSublimt);
    }

    private void intoDate() {
        selectcount=0;
        Intent intent=getIntent();
        search=intent.getStringExtra("search");
        search_mode.setVisibility(View.GONE);
        title_tv.setText("编辑");
        // Pull-to-refresh is off, so a pull gesture does not reach the OnRefreshListener set in
        // intoLisener. The first load comes from toReplace instead.
        replace.setEnableRefresh(false);
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        adapter=new SelectTeamInsurancePeopleAdapter(getContext(),new ArrayList<>());
        recycler.setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false));
        recycler.setAdapter(adapter);
        // If parsing "res" or loading the adapter fails, the exception is swallowed so the screen
        // still opens. The counter below then shows whatever the adapter holds.
        try {
            List<TeamInsuracePeoplePojo>list= JSON.parseArray(intent.getStringExtra("res"),TeamInsuracePeoplePojo.class);
            adapter.upDate(list,search);
        }catch (Exception e){
        }
        // Counter example: 5 rows with 2 selected gives "共5人 已选择2人".
        selectcount=adapter.getSelectcount();
        num_tv.setText("共"+adapter.getItemCount()+"人 "+"已选择"+selectcount+"人");
        // The callback recomputes the count from the adapter instead of adding or subtracting one,
        // so the count cannot drift from the list.
        adapter.setOnNumChanger(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectcount=adapter.getSelectcount();
                num_tv.setText("共"+adapter.getItemCount()+"人 "+"已选择"+selectcount+"人");
            }
        });
    }

    private void intoLisener() {
        findViewById(R.id.linBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                intoNet();
            }
        });
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least two members must be selected. With 1 selected, a toast appears and the
                // screen stays open.
                if(selectcount>=2){
                    Intent intent=new Intent();
                    intent.putExtra("res",JSONArray.toJSONString(adapter.getList()));
                    // Result code 1003 matches the check in the caller. Pressing back sets no
                    // result here, so the caller keeps its old list.
                    setResult(1003,intent);
                    finish();
                }else{
                    Toast.makeText(getContext(),"至少选择俩名成员",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    private void toReplace() {
        page=1;
        // Pairs with dismissLoading in onFinish, which runs after both success and error.
        showLoading();
        intoNet();
    }

    private void intoNet() {
        Map<String,String>map=new HashMap<>();
        map.put("pageNumber",page+"");
        // Asks for 20 rows per page. "text" is the search box content, an empty string when the
        // box is blank.
        map.put("pageCount",20+"");
        map.put("text",et_search.getText().toString());
        OkGo.<String>post(API.appgetmatchachievement)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getActivity()) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        MatchScorePojo race=JSON.parseObject(response.body(), MatchScorePojo.class);
                        // The code is compared as the string "200". Any other code shows the
                        // server's msg as a toast. On success nothing is added to the adapter.
                        if("200".equals(race.getCode())){
                            int currentPage=page;
                        }else{
                            Toast.makeText(getContext(),""+race.getMsg(),Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status shows the server error string. Every other failure shows
                        // the network error string.
                        if (response.code() == 500)
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                        // Each step is wrapped on its own, so a failure while finishing refresh
                        // cannot stop the empty-view update below.
                        try{
                            replace.finishRefresh();
                            replace.finishLoadMore();
                        }catch (Exception e){

                        }


                        try{

                            // The empty view shows only when the adapter has 0 rows, for example
                            // after an empty or failed "res" parse.
                            empty_f.setVisibility(adapter.getItemCount()==0?View.VISIBLE:View.GONE);
                        }catch (Exception e){

                        }
                    }
                });
    }
    @Override
    public String getActivityName() {
        return "团队购买保险编辑成员页面";
    }
}
