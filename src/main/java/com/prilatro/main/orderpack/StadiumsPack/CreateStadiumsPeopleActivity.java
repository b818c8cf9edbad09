/*
 * Form screen that posts a venue ticket user's ID number, name and phone to the add or edit API
 * and hands the result back to the list screen. The "type" extra selects the mode: 1 adds, while 2
 * and 3 both edit a row whose JSON arrives under "jsonstr" and fills the fields. reportnet checks
 * the fields, picks the URL and posts the form. On code "200" it sets a result that depends on the
 * mode and then finishes; AddStadiumsPeopleListActivity reads that result for request codes 1001
 * and 1002.
 */
package com.prilatro.main.orderpack.StadiumsPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.chatPack.chat.utils.keyboard.utils.EmoticonsKeyboardUtils;
import com.prilatro.constant.API;
import com.prilatro.main.orderpack.orederPojo.SelectPeoplePojo;
import com.prilatro.myview.MyJzvdStd;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;

import java.util.HashMap;
import java.util.Map;

public class CreateStadiumsPeopleActivity extends BaseActivity {
    /**
     * 1 adds and 2 or 3 edits; any other value leaves reportnet with no URL to post to.
     */
    int type;
    /**
     * The row's position in the list screen, sent back so that screen knows which row to replace;
     * it defaults to 0.
     */
    int index;
    String id;

    View linBack;
    EditText card_code_et, name_et, phone_et;
    TextView delete_btn;
    TextView title_tv;
    TextView tvSubmit, mustUnder;

    /**
     * The row being edited, parsed from "jsonstr"; it is read only for types 2 and 3, and on
     * success it takes the submitted values.
     */
    SelectPeoplePojo.ResBean pojo;

    @Override
    public String getActivityName() {
        return "场馆预定编辑人员页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_stadiums_people);
        intoView();
        intoDate();
        intoLisener();
        MyJzvdStd.releaseAllVideos();
    }

    private void intoView() {
        title_tv = (TextView) findViewById(R.id.title_tv);
        tvSubmit = (TextView) findViewById(R.id.tvSubmit);
        mustUnder = (TextView) findViewById(R.id.mustUnder);
        card_code_et = (EditText) findViewById(R.id.card_code_et);
        phone_et = (EditText) findViewById(R.id.phone_et);
        delete_btn = (TextView) findViewById(R.id.delete_btn);
        name_et = (EditText) findViewById(R.id.name_et);

        linBack = findViewById(R.id.linBack);

    }


    private void intoDate() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        index = intent.getIntExtra("index", 0);
        //1添加 2 编辑
        type = intent.getIntExtra("type", 0);
        title_tv.setText(type == 1 ? "添加使用人" : "编辑使用人");
        // Both branches choose GONE, so the delete button is hidden in every mode.
        delete_btn.setVisibility(type == 1 ? View.GONE : View.GONE);

        pojo = JSON.parseObject(intent.getStringExtra("jsonstr"), SelectPeoplePojo.ResBean.class);
        // Type 3 fills the fields exactly as type 2 does.
        if (type == 2 || type == 3) {
            name_et.setText(MyTextUtils.getNotNullString(pojo.getName()));
            phone_et.setText(MyTextUtils.getNotNullString(pojo.getPhone()));
            card_code_et.setText(MyTextUtils.getNotNullString(pojo.getSid()));

        }

    }


    private void intoLisener() {
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits as add or edit, so the field checks in reportnet apply.
                reportnet(false);
            }
        });

        TextView.OnEditorActionListener listener = new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                //点击软键盘动作按钮时关闭软键盘
                EmoticonsKeyboardUtils.closeSoftKeyboard(getContext());

                // Returning true marks the action as handled, so the editor does not also run its
                // default action after the keyboard closes.
                return true;

            }
        };

        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CreateStadiumsPeopleActivity.this.finish();
            }
        });

        delete_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除功能未启用
            }
        });
        name_et.setOnEditorActionListener(listener);
        phone_et.setOnEditorActionListener(listener);
        card_code_et.setOnEditorActionListener(listener);


    }


    private void reportnet(boolean isdelete) {
        //先检查
        if (!isdelete) {
            // Fields are checked in the order ID number, name, phone; the first empty one shows
            // its prompt and nothing is sent. The delete path skips these checks.
            if (MyTextUtils.isEmpty(card_code_et.getText().toString())) {
                Toast.makeText(getContext(), "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }

            if (MyTextUtils.isEmpty(name_et.getText().toString())) {
                Toast.makeText(getContext(), "请输入姓名", Toast.LENGTH_SHORT).show();
                return;
            }

            if (MyTextUtils.isEmpty(phone_et.getText().toString())) {
                Toast.makeText(getContext(), "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
        }


        showLoading();
        Map<String, String> request = new HashMap<>();
        request.put("sid", card_code_et.getText().toString());
        request.put("name", name_et.getText().toString());
        request.put("phone", phone_et.getText().toString());
        // id is the value passed in the intent: the row's id for edits, and the list screen's own
        // id for adds.
        request.put("id", id);

        String url = "";
        if (isdelete) {
            url = API.deleteappstadiumsportuserlistinfo;
        } else {
            if (type == 1) {
                url = API.addappstadiumsportuserlistinfo;


            } else if (type == 2 || type == 3) {
                url = API.editappstadiumsportuserlistinfo;
            }
        }

        // When no URL matches (e.g. type 0 without delete), the method returns before any request
        // is made.
        if (MyTextUtils.isEmpty(url)) {
            return;
        }
        PostRequest<String> temprequest = OkGo.<String>post(url).tag(this);
        temprequest.params(request);
        temprequest.execute(new MyStringCallback(getActivity(), true) {
            @Override
            public void onloadonSuccess(Response<String> response) {

                AboutsReportPojo pojo = JSON.parseObject(response.body(), AboutsReportPojo.class);

                if (pojo.getCode().equals("200")) {
                    //如果是添加 就直接刷新页面： 如果是编辑 就发到列表修改啦删除界面
                    setResult(RESULT_OK);
                    Toast.makeText(getContext(), "操作成功", Toast.LENGTH_SHORT).show();
                    dismissLoading();
                    // The RESULT_OK set above is replaced by mode. Delete returns RESULT_CANCELED
                    // with the row index. Add returns a bare RESULT_OK so the list reloads. Edit
                    // returns RESULT_OK with the index and the updated row JSON, so the row is
                    // replaced in place.
                    if (isdelete) {
                        Intent intent = new Intent();
                        intent.putExtra("index", index);
                        setResult(RESULT_CANCELED, intent);

                    } else if (type == 1) {
                        setResult(RESULT_OK);

                    } else {


                        //刷新数据
                        CreateStadiumsPeopleActivity.this.pojo.setName(name_et.getText().toString());
                        CreateStadiumsPeopleActivity.this.pojo.setPhone(phone_et.getText().toString());
                        CreateStadiumsPeopleActivity.this.pojo.setSid(card_code_et.getText().toString());
                        // The edited object is the one parsed from the intent, so fields the form
                        // does not touch, such as id, go back unchanged.
                        Intent intent = new Intent();
                        intent.putExtra("index", index);
                        intent.putExtra("jsonstr", JSON.toJSONString(CreateStadiumsPeopleActivity.this.pojo));
                        setResult(RESULT_OK, intent);

                    }
                    finish();
                } else {
                    // Any code other than "200" leaves the screen open and shows the server's msg,
                    // so the user can correct the form and send it again.
                    Toast.makeText(getContext(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                // A 500 shows the server-error string and any other failure the network-error
                // string; the screen stays open either way.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onFinish() {
                super.onFinish();
                try {
                    // Runs after both success and error, so the loading dialog opened in reportnet
                    // is closed on both paths.
                    dismissLoading();
                } catch (Exception e) {

                }
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //关闭软键盘
        EmoticonsKeyboardUtils.closeSoftKeyboard(CreateStadiumsPeopleActivity.this);
    }
}
