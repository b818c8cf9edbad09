/*
 * Shows one homework assignment's details for a teacher's class. It reads the class id, work id
 * and teacher name from the launching Intent, posts the class id and work id to a server endpoint,
 * and fills percentage labels, the title, times, content and a three-column grid of images and
 * video from the reply. onCreate fixes the order: views are looked up first, then the grid layout
 * manager is set and the intent values are written to the teacher label, and the network call runs
 * last so every widget it writes to already exists. A loading indicator shown before the request
 * is dismissed in onFinish.
 */
package com.prilatro.main.motionPack.Leader;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.Leader.LeaderPojo.SeeTeacherHIstoryMorePojo;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.myview.MyStringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeeTeacherHistoryMoreActivity extends BaseActivity {
    RecyclerView recycler;
    LinearLayout linBack;
    TextView teacher_name_tv;
    TextView surcess_tv;
    TextView show_tv;
    TextView good_tv;
    TextView title_tv;
    TextView releasetime_tv;
    TextView uploadtime_tv;
    TextView content_tv;
    String classid,workid,teachername;
    PhotoAndVideoAdapter adapter;

    /**
     * Overrides the BaseActivity hook with a constant label written as Unicode escapes.
     */
    @Override
    public String getActivityName() {
        return "\u6821\u9886\u5bfc\u67e5\u770b\u8bb2\u5e08\u6307\u5b9a\u73ed\u7ea7\u6307\u5b9a\u4f5c\u4e1a\u8be6\u60c5";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_see_teacher_history_more);
        intoView();
        // goneTitle gets the header view found by id together with the flag 1, after the widgets
        // are looked up and before any data is shown.
        goneTitle(findViewById(R.id.headmode),1);
        intoDate();
        intoIntentDate();
        intoLisener();
        intoNet();
    }

    /**
     * Every later step dereferences these fields, so this lookup must run first in onCreate.
     */
    private void intoView() {
        recycler = (RecyclerView) findViewById(R.id.recycler);
        linBack = (LinearLayout) findViewById(R.id.linBack);
        teacher_name_tv =  (TextView) findViewById(R.id.teacher_name_tv);
        surcess_tv =  (TextView) findViewById(R.id.surcess_tv);
        show_tv =  (TextView) findViewById(R.id.show_tv);
        good_tv =  (TextView) findViewById(R.id.good_tv);
        title_tv =  (TextView) findViewById(R.id.title_tv);
        releasetime_tv =  (TextView) findViewById(R.id.releasetime_tv);
        uploadtime_tv =  (TextView) findViewById(R.id.uploadtime_tv);
        content_tv =  (TextView) findViewById(R.id.content_tv);

        recycler = (RecyclerView) findViewById(R.id.recycler);
    }
    private void intoDate() {
        // Three cells per row, so for example four images plus one video fill one full row and two
        // cells of a second.
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));

    }
    private void intoIntentDate() {
        // A missing extra comes back as null, and the ""+ concatenations here and in intoNet then
        // produce the text "null" instead of throwing.
        Intent intent = getIntent();
        classid=intent.getStringExtra("classid");
        workid=intent.getStringExtra("workid");
        teachername=intent.getStringExtra("teachername");
        teacher_name_tv.setText(""+teachername);
    }

    /**
     * Tapping the back container closes this activity without setting a result.
     */
    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    void intoNet(){
        showLoading();
        // Both values are sent as form parameters, classid under "classid" and workid under the
        // key "id".
        Map<String, String> params = new HashMap<>();
        params.put("classid", "" + classid);
        params.put("id", ""+workid);

        // The request is tagged with this activity, so it can be found or cancelled through OkGo
        // by that tag.
        OkGo.<String>post(API.getappclassworkbyworkid2leader)
                .tag(this)
                .tag(this)
                .params(params)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // The body is parsed with fastjson. Only a code string equal to "200"
                        // fills the screen, and any other code shows the server's msg in a toast.
                        SeeTeacherHIstoryMorePojo pojo = JSON.parseObject(response.body(), SeeTeacherHIstoryMorePojo.class);
                        if (pojo.getCode().equals("200"))
                        {
                            // The three percentages pass through MyTextUtils.getLeaderNumber and
                            // the text fields through getNotNullString before display.
                            surcess_tv.setText(MyTextUtils.getLeaderNumber(pojo.getRes().getHomeworkInfo().getCompletePercent()));
                            show_tv.setText(MyTextUtils.getLeaderNumber(pojo.getRes().getHomeworkInfo().getScorePercent()));
                            good_tv.setText(MyTextUtils.getLeaderNumber(pojo.getRes().getHomeworkInfo().getPassPercent()));
                            title_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getHomeworkInfo().getWorkname()));
                            // The begin and end times are joined by a double dash, so begin "A"
                            // and end "B" display as "A——B".
                            uploadtime_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getHomeworkInfo().getBegintime())+"——"+MyTextUtils.getNotNullString(pojo.getRes().getHomeworkInfo().getEndtime()));
                            releasetime_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getHomeworkInfo().getCreatetime()));
                            content_tv.setText(MyTextUtils.getNotNullString(pojo.getRes().getHomeworkInfo().getWorkcontent()));

                            // The list gets one image path per imgarr entry. A null or empty
                            // imgarr leaves it empty.
                            List<String> list = new ArrayList<>();
                            if (pojo.getRes().getHomeworkInfo().getImgarr()!=null&&pojo.getRes().getHomeworkInfo().getImgarr().size()>0) {
                                for (SeeTeacherHIstoryMorePojo.ResBean.HomeworkInfoBean.ImgarrBean imgarrBean : pojo.getRes().getHomeworkInfo().getImgarr()) {
                                    list.add(imgarrBean.getImgfilepath());
                                }
                            }

                            // list2 holds at most one entry. It joins the video path and its cover
                            // image path with a full-width comma, and it is added only when
                            // MyTextUtils.isEmpty reports the video path as not empty.
                            List<String> list2 = new ArrayList<>();
                            if (!MyTextUtils.isEmpty(pojo.getRes().getHomeworkInfo().getVideopath()))
                                list2.add(pojo.getRes().getHomeworkInfo().getVideopath()+"，"+pojo.getRes().getHomeworkInfo().getVideoimgpath());
                            // Two images and no video give a total of 2, so the grid is shown.
                            // With neither it is hidden. A new adapter is built for each reply
                            // from both lists plus two pixel sizes read from the dp_95 and dp_106
                            // dimension resources.
                            if (list2.size()+list.size()>0) {
                                recycler.setVisibility(View.VISIBLE);
                                adapter = new PhotoAndVideoAdapter(getActivity(),list,list2,(int) getResources().getDimension(com.selbetia.R.dimen.dp_95),(int) getResources().getDimension(com.selbetia.R.dimen.dp_106));
                                recycler.setAdapter(adapter);
                            }else {
                                recycler.setVisibility(View.GONE);
                            }
                        }
                        else
                            Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    }

                    // MyStringCallback's own error handling runs first. A 500 status then shows
                    // the server-error string, and any other status shows the network-error
                    // string.
                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        if (response.code() == 500)
                            Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        else
                            Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                    }

                    // Also runs after the success and error callbacks, so the loading indicator
                    // from intoNet is dismissed whatever the outcome.
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }
}
