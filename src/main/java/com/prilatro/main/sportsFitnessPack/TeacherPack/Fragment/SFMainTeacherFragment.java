/*
 * Shows one category of teachers as a paged list with pull-to-refresh and load-more, requesting 20
 * records per page and handing them to SFMainTeacherAdapter. The category comes from the "type"
 * argument read in onViewCreated. Type 1 uses the instructor endpoint and other values the teacher
 * endpoint, while type 2 instead shows a fixed empty notice with refresh and load-more disabled.
 * Nothing loads at creation: the first visible call to the four-argument onHiddenChanged starts
 * the first request. After that, it reloads only when the category or address filter changes.
 */
package com.prilatro.main.sportsFitnessPack.TeacherPack.Fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseFragmentByAll;
import com.prilatro.constant.API;
import com.prilatro.main.match.OnItemClickLIsener;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;
import com.prilatro.main.sportsFitnessPack.TeacherPack.Adapter.SFMainTeacherAdapter;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.HealthTeacherPojo;
import com.prilatro.pojo.HealthTeacherPojo2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SFMainTeacherFragment extends BaseFragmentByAll {
    SmartRefreshLayout replace;
    RecyclerView rv;
    View empty_f;
    
    TextView empty_title_tv;
    TextView empty_message_tv;
    ImageView empty_icon_iv;
    
    /**
     * 1-based page number sent with each request; a successful page 1 replaces the list, later
     * pages append.
     */
    int page;
    int size;
    boolean first;
    SFMainTeacherAdapter adapter;
    String searchName;
    String typeId = "";
    String addressId = "";

    int type  = 0;

    public SFMainTeacherFragment() {
        first = true;
        type = 0;
    }

    OnItemClickLIsener lIsener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_onlyreplace, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initArguments();
        intoView(view);
        intoDate();
        intoLisener();
    }

    private void initArguments() {
        Bundle arguments = getArguments();
        if(arguments != null){
            this.searchName = arguments.getString("searchName","");
            // With a bundle lacking "type" the page becomes type 2; with no bundle at all it keeps
            // the constructor's 0.
            this.setType(arguments.getInt("type",2));
        }
    }

    private void intoView(View view) {
        replace = (SmartRefreshLayout) view.findViewById(R.id.replace);
        rv = (RecyclerView) view.findViewById(R.id.rv);

        empty_f = view.findViewById(R.id.empty_f);
        empty_icon_iv = empty_f.findViewById(R.id.icon_iv);
        empty_title_tv = empty_f.findViewById(R.id.title_tv);
        empty_message_tv = empty_f.findViewById(R.id.message_tv);
    }

    private void intoDate() {
        size = 20;
        page = 1;
        first = true;
        replace.setRefreshHeader(new ClassicsHeader(getContext()));
        replace.setRefreshFooter(new ClassicsFooter(getContext()));
        rv.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

        // Label clicks go to lIsener when set; otherwise the fragment under the pager tag for
        // position 2 is cast to SFMainTeacherRootFragment and asked to switch pages, and a null or
        // failed lookup is ignored.
        adapter = new SFMainTeacherAdapter(getContext(), new ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean>(), false, type,new OnItemClickLIsener() {
            @Override
            public void OnItemClick(int index, View clickView) {
                if(lIsener != null){
                    lIsener.OnItemClick(index,clickView);
                }else{
                    try {
                        ViewPager viewPager = getActivity().findViewById(R.id.vp);
                        FragmentManager fm = getActivity().getSupportFragmentManager();
                        SFMainTeacherRootFragment mFragment =(SFMainTeacherRootFragment)fm.findFragmentByTag("android:switcher:" + viewPager.getId() + ":" + 2);
                        mFragment.reloadViewPagerLisener(index);
                    }catch (Exception e){
                    }
                }
            }
        });
        adapter.setType(type);
        rv.setAdapter(adapter);
        // Type 2 never requests data, since onHiddenChanged skips it as well, so this notice
        // stays.
        if(type == 2) {
            replace.setEnableRefresh(false);
            replace.setEnableLoadMore(false);
            empty_f.setVisibility(View.VISIBLE);
            empty_title_tv.setVisibility(View.VISIBLE);
            empty_title_tv.setText("暂无内容");
            empty_message_tv.setText("功能正在完善中");
            empty_icon_iv.setBackgroundResource(R.mipmap.nodata_1);
        }
    }

    private void intoLisener() {
        replace.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    if (getActivity() instanceof SportsFitnessMainActivity) {
                        ((SportsFitnessMainActivity) getActivity()).replaceBanner();
                    }
                } catch (Exception e) {
                }

                page = 1;
                getHealth01();
            }
        });

        replace.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page moves ahead before the request; onError and non-200 replies step it
                // back. Example: after page 2 loads, load-more sets 3, the call fails, and page
                // returns to 2.
                page++;
                getHealth01();
            }
        });
    }


    /**
     * A separate overload, not Fragment.onHiddenChanged(boolean). It stores searchName on every
     * call, but requests data only when the adapter exists, type isn't 2 and hide is false. The
     * first such call always loads; later ones reload only if typeId or adId differ, so a changed
     * search name alone doesn't reload. A null incoming typeId, or a null adId reached in the
     * comparison, throws and is caught, so no reload happens.
     */
    public void onHiddenChanged(boolean hide, String typeId, String adId,String searchName) {
        super.onHiddenChanged(hide);
        this.searchName = searchName;
        if (adapter != null && type != 2) {
            if (!hide) {
                if (first) {
                    showLoading();
                    this.typeId = typeId;
                    this.addressId = adId;
                    first = false;
                    page = 1;
                    getHealth01();
                } else {
                    try {
                        if (!typeId.equals(this.typeId) || !adId.equals(this.addressId)) {
                            showLoading();
                            this.typeId = typeId;
                            this.addressId = adId;
                            page = 1;
                            getHealth01();
                        }
                    } catch (NullPointerException e) {//空指针
                    }
                }
            }

        }
    }


    /**
     * With a search name only the name is sent; otherwise the name is empty and typeId and
     * addressId each go out under two keys. Requests are tagged with this fragment.
     */
    void getHealth01() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNumber", page + "");
        map.put("pageCount", size + "");
        if (!MyTextUtils.isEmpty(searchName)) {
            map.put("name", searchName);
        } else {
            map.put("name", "");
            map.put("cid", typeId);
            map.put("sportclass", typeId);
            map.put("regionid", addressId);
            map.put("did", addressId);
        }


        String url = null;

        // Type 1 uses the instructor endpoint; types 0 and 2 use the teacher endpoint with
        // teachertype set to 1.
        if (type == 1) {
            url = API.getAppAnInSturctorInfo;
        } else {
            map.put("teachertype", "1");
            url = API.getappsportteacheralllist_2_4_0;
        }
        OkGo.<String>post(url).tag(this).params(map).execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                // An empty body leaves the list unchanged and isn't parsed.
                if (MyTextUtils.isEmpty(response.body())) {
                    return;
                }
                final HealthTeacherPojo2 pojo2 = JSON.parseObject(response.body(), HealthTeacherPojo2.class);
                if (pojo2.getCode().equals("200")) {
                    // A null result clears the list only on page 1; on later pages the current
                    // rows stay.
                    if( pojo2.getRes() != null) {
                        if (page == 1) {
                            adapter.upDate(pojo2.getRes());
                        } else {
                            adapter.addDate(pojo2.getRes());
                        }
                    }else{
                        if (page == 1) {
                            adapter.upDate(new ArrayList<HealthTeacherPojo.ResBean.SportTeacherListBean>());
                        }
                    }
                } else {
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(getActivity(), pojo2.getMsg() + "", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (page > 1) {
                    page--;
                }
                // Status 500 shows the server-error text, any other failure the network-error
                // text; exceptions while building the toast are ignored.
                try {
                    if (response.code() == 500) {
                        Toast.makeText(getContext(), getResources().getString(R.string.server_error) + "", Toast.LENGTH_SHORT).show();

                    } else {
                        Toast.makeText(getContext(), getResources().getString(R.string.net_error) + "", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();

                // Ends both indicators whichever started the request. The empty view shows when
                // only the selector row remains: with the selector shown, a count of 1 means no
                // records.
                try {
                    dismissLoading();
                    replace.finishRefresh();
                    replace.finishLoadMore();
                    empty_f.setVisibility(adapter.getItemCount() == ((adapter.getGoneAdapterSelect() ? 0 : 1))? View.VISIBLE : View.GONE);
                }catch (Exception e){

                }
            }
        });
    }


    /**
     * Once set, label clicks go here instead of the root-fragment lookup in intoDate.
     */
    public void setlIsener(OnItemClickLIsener lIsener) {
        this.lIsener = lIsener;
    }

    /**
     * Only changes the field; onViewCreated replaces it from arguments when a bundle exists, and
     * an adapter already built keeps its own type.
     */
    public void setType(int type) {
        this.type = type;
    }
}
