/*
 * Shows a pull-to-refresh list of training entries fetched from the server by location, type,
 * region or name. When the fragment is shown, onHiddenChanged records the type and region filters,
 * and getLocation stores the current coordinates in Hawk. intoNet then reads those coordinates
 * back, posts them with the filters and paging values, and fills the adapter. The shared page
 * counter decides whether results replace or extend the list. onFinish always stops the refresh
 * animation and toggles the empty view.
 */
package com.prilatro.main.sportsFitnessPack.TrainPack.Fragment

import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.alibaba.fastjson.JSON
import com.amap.api.location.AMapLocation
import com.bhxdty.prilatro.R
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.orhanobut.hawk.Hawk
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.selbetia.utils.MyTextUtils
import com.prilatro.base.BaseFragmentByAll
import com.prilatro.common.BDLocationUtil
import com.prilatro.constant.API
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity
import com.prilatro.main.sportsFitnessPack.TrainPack.Adapter.SFMainTrainAdapter
import com.prilatro.main.trainPack.PojoPack.TrainReservePojo
import com.prilatro.myview.MyStringCallback

import java.util.HashMap

class SFMainTrainFragment : BaseFragmentByAll() {

    var rv: RecyclerView? = null
    var replace: SmartRefreshLayout? = null

    lateinit var adapter: SFMainTrainAdapter
    /**
     * One-based page number sent as pageNumber; every new query resets it to 1, which also tells
     * the response handler to replace rather than append.
     */
    var page = 1
    var size = 20
    /**
     * Sent as regionId only when searchName is empty.
     */
    var addressId = ""
    var empty_f: View? = null
    /**
     * Marks that no load has happened yet, so the first visible call loads even if the filters
     * equal their initial empty values.
     */
    var first = true
    /**
     * Sent as traintype on every request.
     */
    var projectId = "";

    var searchName = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {

        return LayoutInflater.from(context).inflate(R.layout.fragment_onlyreplace, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Arguments are read before any request so that a searchName passed in is already set when
        // the first query is built.
        initArguments()
        intoView(view)
        intoDate()
        intoLisener()
    }

    private fun initArguments(){
        arguments?.let {
            searchName = it.getString("searchName", "")
        }
    }

    private fun intoView(view: View) {
        replace = view.findViewById(R.id.replace)
        rv = view.findViewById(R.id.rv)
        empty_f = view.findViewById(R.id.empty_f)

    }

    private fun intoDate() {

        replace!!.setRefreshHeader(ClassicsHeader(context))
        replace!!.setRefreshFooter(ClassicsFooter(context))
        rv!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        // The adapter starts empty and is only assigned here, so onHiddenChanged must not run
        // before onViewCreated.
        adapter = SFMainTrainAdapter(context, mutableListOf())
        rv?.adapter = adapter

        rv?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

    }

    private fun intoLisener() {

        // A pull-to-refresh also asks a SportsFitnessMainActivity host to reload its banner, then
        // restarts from page 1 with a fresh location fix.
        replace?.setOnRefreshListener {
            try {
                if (activity is SportsFitnessMainActivity){
                    (activity as SportsFitnessMainActivity).replaceBanner()
                }
            }catch (e : Exception){

            }

            page = 1
            getLocation()
        }
        replace?.setOnLoadMoreListener {
            ++page
            intoNet()
        }
        // Load-more is switched off here, so from this code only refresh and onHiddenChanged start
        // requests.
        replace?.setEnableLoadMore(false)
    }



    /**
     * Coordinates travel through Hawk rather than as arguments, so intoNet always sends the last
     * stored fix.
     */
    private fun getLocation() {

        BDLocationUtil.getLocation(object : BDLocationUtil.MyLocationListener {
            override fun result(location: AMapLocation) {

                // When the latitude prints as this fixed text, fixed fallback coordinates are
                // stored instead of the reported ones.
                if ("" + location.latitude.toString() == "4.9E-324") {
                    Hawk.put("lat", "39.011042");
                    Hawk.put("lng", "117.719731");
                } else {
                    Hawk.put("lat", "" + location.latitude.toString());
                    Hawk.put("lng", "" + location.longitude.toString());
                }

                intoNet()
            }

        })

    }

    private fun intoNet() {

        val hashMap = HashMap<String, String>()

        // Defaults match the fallback pair, so a request made before any location fix still has
        // coordinates.
        hashMap["lng"] = Hawk.get("lng", "117.719731")
        hashMap["lat"] = Hawk.get("lat", "39.011042")

        hashMap["pageNumber"] = "" + page.toString()
        hashMap["pageCount"] = "" + size

        hashMap["traintype"] = projectId

        // A search name takes precedence. With searchName "yoga", trainName is sent and regionId
        // is omitted. With an empty name, regionId carries addressId.
        if (!MyTextUtils.isEmpty(searchName)){
            hashMap["trainName"] = searchName
        }else{
            hashMap["regionId"] = addressId
        }

        OkGo.post<String>(API.appTrainAllList).tag(this).params(hashMap).execute(object : MyStringCallback() {

            override fun onloadonSuccess(response: Response<String>) {

                val pojo = JSON.parseObject(response.body(), TrainReservePojo::class.java)

                // On code 200, page 1 replaces the list and later pages append. The early return
                // skips the clearing step below.
                if (pojo.code == "200") {

                    if (pojo.res != null) {
                        if (pojo.res!!.trainList != null) {
                            if (page == 1) {
                                adapter.upDate(pojo.res!!.trainList)
                            } else {
                                adapter.addDate(pojo.res!!.trainList)
                            }
                            return
                        }
                    }
                    // A missing result on page 1 clears the old rows so stale entries from a
                    // previous filter do not remain.
                    if (page == 1) {
                        adapter.upDate(mutableListOf())

                    }

                } else {
                    Toast.makeText(context, "" + pojo.msg, Toast.LENGTH_SHORT).show()
                }
            }

            override fun onError(response: Response<String>) {
                super.onError(response)

                // HTTP 500 gets the server-error message. Any other failure gets the network
                // message.
                if (response.code() == 500) {
                    Toast.makeText(context, getResources().getString(R.string.server_error), Toast.LENGTH_SHORT)
                            .show()
                } else {
                    Toast.makeText(context, getResources().getString(R.string.net_error), Toast.LENGTH_SHORT)
                            .show()
                }
            }

            override fun onFinish() {
                super.onFinish()

                try {
                    dismissLoading()

                    replace!!.finishRefresh()
                    replace!!.finishLoadMore()
                    // The empty view is shown exactly when the adapter holds no rows, after
                    // success or failure alike.
                    empty_f!!.visibility = if (adapter.itemCount > 0) View.GONE else View.VISIBLE

                } catch (e: Exception) {

                }
            }

        })

    }



    /**
     * 显示时，首次或类型、地区变化时重新加载列表
     */
    fun onHiddenChanged(hidden: Boolean, typeId: String, addressId: String){
        onHiddenChanged(hidden)
        // Only a visible fragment reloads, and it does so on the first showing or when typeId or
        // addressId differs from the stored values. Showing again with the same filters keeps the
        // current list.
        if (!hidden && adapter != null) {
            if (first) {
                projectId = typeId
                this.addressId = addressId
                showLoading()
                first = false
                page = 1
                getLocation()
            } else {
                try {
                    if (!projectId.equals(typeId) || !addressId.equals(this.addressId)) {
                        showLoading()
                        projectId = typeId
                        this.addressId = addressId
                        page = 1
                        getLocation()
                    }
                } catch (e: NullPointerException) {

                }

            }
        }
    }

    /**
     * Returns this so the call can be chained onto construction before the fragment is attached.
     */
    fun reSetSearchName(searchName: String): SFMainTrainFragment{
        this.searchName = searchName
        return this
    }




}
