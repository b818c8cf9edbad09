/*
 * Shows one homework item that arrives as a JSON string in the "jsonstr" extra: its title with a
 * coloured status tag, its text, a grid of its video and images, its class labels and its times.
 * onCreate binds the views first, then parses the item and fills the views, then wires the back
 * button. Only an item with status code 2 gets the edit and delete buttons, and a successful edit
 * or delete ends this screen with RESULT_OK. The third button opens the work list screen with the
 * same item, and its result is not acted on here.
 */
package com.prilatro.main.motionPack.Teacher;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.motionPack.PhotoAndVideoAdapter;
import com.prilatro.main.motionPack.Pojo.ClassListBean;
import com.prilatro.main.motionPack.Teacher.PojoPack.TeacherHistoryWorkPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.TagTextView;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 老师查看指定作业详情页面
 */
public class TeacherWorkMoreActivity extends BaseActivity {
    //自定义标题中的标签
    TagTextView title_tv;
    View linback;
    //加入作业组中的班级标签
    StackLabel stackLabelView;
    //作业说明文字
    TextView message_tv;
    //时间
    TextView time_tv, start_time_tv;
    //相册
    RecyclerView recycler;
    //操作按钮
    View tvsubmit, build_btn, delete_btn;
    //传过来的对象
    TeacherHistoryWorkPojo.ResBean res;
    /**
     * Request codes for the edit screen and the work list screen; onActivityResult only checks the
     * first.
     */
    final int resultcode_deleage = 1001, resultcode_update = 1002;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_teacher_work_more);
        // Views must be bound before intoDate, since loadResDate writes into them straight away.
        intoView();
        intoDate();
        intoLisener();
    }

    private void intoView() {
        linback = findViewById(R.id.linback);
        build_btn = findViewById(R.id.build_btn);
        delete_btn = findViewById(R.id.delete_btn);
        title_tv = findViewById(R.id.title_tv);
        time_tv = findViewById(R.id.time_tv);
        tvsubmit = findViewById(R.id.tvsubmit);
        message_tv = findViewById(R.id.message_tv);
        start_time_tv = findViewById(R.id.start_time_tv);
        recycler = findViewById(R.id.recycler);
        stackLabelView = findViewById(R.id.stackLabelView);
    }

    private void intoDate() {
        String jsonstr = getIntent().getStringExtra("jsonstr");
        // With no item to show, the screen leaves after a short toast, and intoLisener still runs
        // afterwards in onCreate.
        if (MyTextUtils.isEmpty(jsonstr)) {
            Toast.makeText(getContext(), "暂无作业内容", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }
        // res is later serialised back to JSON with fastjson for the edit and list screens.
        res = JSON.parseObject(jsonstr, TeacherHistoryWorkPojo.ResBean.class);
        loadResDate();
    }

    private void loadResDate() {
        // Grey is the default colour, so codes 3, 4 and any unknown code share it and differ only
        // in label; 1 is blue and 2 is orange.
        String statusName = "", colour = "#C0C1C5";
        if (res.getReportstatuscode() == 1) {
            colour = "#698AFC";
            statusName = "进行中";
        } else if (res.getReportstatuscode() == 2) {
            colour = "#FFAA69";
            statusName = "未开始";
        } else if (res.getReportstatuscode() == 3) {
            statusName = "已结束";
        } else if (res.getReportstatuscode() == 4) {
            statusName = "已完成";
        } else {
            statusName = "其他";
        }
        // Editing and deleting are offered only for code 2, the not-started state.
        build_btn.setVisibility(res.getReportstatuscode() == 2 ? View.VISIBLE : View.GONE);
        delete_btn.setVisibility(res.getReportstatuscode() == 2 ? View.VISIBLE : View.GONE);
        String title = MyTextUtils.getNotNullString(res.getWorkname(), "暂无");
        title_tv.setContentAndTag(
                title, statusName,
                10, Color.parseColor(colour), Color.parseColor("#ffffff"), 10,
                (int) getResources().getDimension(com.selbetia.R.dimen.dp_8), (int) getResources().getDimension(com.selbetia.R.dimen.dp_1)
        );
        message_tv.setText(MyTextUtils.getNotNullString(res.getWorkcontent(), "暂无"));
        recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
        List<String> videos = new ArrayList<>();
        List<String> images = new ArrayList<>();
        if (!MyTextUtils.isEmpty(res.getVideopath())) {
            // The video path and its cover image path go into one entry, joined by a full-width
            // comma.
            videos.add(res.getVideopath() + "，" + MyTextUtils.getNotNullString(res.getVideoimgpath()));
        }
        // A null image list leaves images empty, and the grid is hidden when there is neither a
        // video nor an image.
        if (res.getImgarr() != null) {
            for (int i = 0; i < res.getImgarr().size(); i++) {
                images.add(res.getImgarr().get(i).getImgfilepath());
            }
        }
        if (videos.size() + images.size() > 0) {
            recycler.setLayoutManager(new GridLayoutManager(getContext(), 3));
            // Example: a 1080-pixel-wide screen gives 1080 / 3 = 360, then 360 / 11 * 9 ≈ 294.5,
            // which is cast down to 294.
            int padding = (int) (getWindowManager().getDefaultDisplay().getWidth() / 3 / 11f * 9);
            recycler.setAdapter(new PhotoAndVideoAdapter(getActivity(), images, videos, padding, -1).setRadius(1).setMainoptions(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)));
            recycler.setVisibility(View.VISIBLE);
        } else {
            recycler.setVisibility(View.GONE);
        }
        List<String> data_delevage = new ArrayList<>();
        // Each class name goes through getClassName before it becomes a label, as in the class
        // picker adapter.
        for (int i = 0; i < res.getClassList().size(); i++) {

            data_delevage.add(MyTextUtils.getClassName(res.getClassList().get(i).getClassname()));
        }
        stackLabelView.setLabels(data_delevage);
        time_tv.setText((MyTextUtils.getNotNullString(res.getCreatetime(), "暂无")));
        // A missing start or end time shows the placeholder on its own side of the range.
        start_time_tv.setText((MyTextUtils.getNotNullString(res.getBegintime(), "暂无") + " 至 " + MyTextUtils.getNotNullString(res.getEndtime(), "暂无")));
        build_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit screen gets the id, the whole item and its class list as JSON, and is
                // started with the code that onActivityResult watches.
                Intent intent = new Intent(getContext(), TeacherBuildWorkActivity.class);
                intent.putExtra("workid", res.getId());
                intent.putExtra("jsondate", com.alibaba.fastjson.JSONObject.toJSONString(res));
                intent.putExtra("classjson", JSONArray.toJSONString(res.getClassList()));
                startActivityForResult(intent, resultcode_deleage);
            }
        });
        tvsubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list screen gets the whole item as JSON under the same "jsonstr" key this
                // screen reads.
                Intent intent = new Intent(getContext(), TeacherWorkListActivity.class);
                intent.putExtra("jsonstr", com.alibaba.fastjson.JSONObject.toJSONString(res));
                startActivityForResult(intent, resultcode_update);
            }
        });
        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletion waits for the confirm button; cancel only closes the dialog.
                SelectDialog.show(getContext(), "请确认", "确定要删除该作业吗?", "确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        deletethis();
                    }
                }, "取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
            }
        });
    }

    private void intoLisener() {
        linback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the edit screen is passed on: RESULT_OK goes back to this
        // screen's caller and the screen closes, as it does after a delete.
        if (requestCode == resultcode_deleage && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }

    }

    @Override
    public String getActivityName() {
        return "学生课堂老师查看指定作业详情页面";
    }

    private void deletethis() {
        // Only the item id is sent, as a string form parameter.
        Map<String, String> map = new HashMap<>();
        map.put("id", res.getId() + "");
        // The loading view shown here is dismissed in onFinish, which runs after either the
        // success or the error callback.
        showLoading();
        OkGo.<String>post(API.deleteappclassworkbyworkid)
                .tag(getContext())
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        AboutsReportPojo result = JSON.parseObject(response.body(), AboutsReportPojo.class);
                        // The server's code field is compared as the string "200"; any other code
                        // shows the server's msg instead of closing.
                        if ("200".equals(result.getCode())) {
                            Toast.makeText(TeacherWorkMoreActivity.this, "删除成功", Toast.LENGTH_SHORT).show();
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            Toast.makeText(getContext(), "" + result.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // HTTP 500 gets the server error text and every other failure gets the
                            // network error text; an exception while showing either one is
                            // dropped.
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dismissLoading();
                    }
                });
    }
}
