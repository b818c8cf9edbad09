/*
 * Shows a two-column grid of hobbies fetched from the server and lets the user toggle any number
 * of them. The chosen ids are posted as one comma-joined "hobby" parameter, and on success
 * NewUserSignFinishActivity3 opens. The adapter owns the selection state: a boolean list kept
 * parallel to the items, plus a running count that also decides how the next button looks. Each
 * later screen is started with request code 1001, and when one returns RESULT_OK this screen also
 * sets RESULT_OK and finishes, so the chain closes step by step. Skip opens
 * NewUserSignFinishActivity5 and closes this screen at once.
 */
package com.prilatro.main.newUserPack;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.PersonxmPojo;
import com.prilatro.pojo.SubmitPicPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewUserSignFinishActivity2 extends BaseActivity {
    TextView jump;
    RecyclerView recycler;
    Button next;
    ImageView back;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_sign_finish2);
        intoView();
    }

    /**
     * Binds the views, wires the clicks and installs an empty adapter before getxm() runs. The
     * adapter must exist first because the request callback writes into it through upDate.
     */
    private void intoView() {
        jump = findViewById(R.id.jump);
        recycler = findViewById(R.id.recycler);
        next = findViewById(R.id.next);
        // Black text is the look the adapter also uses for the "nothing selected" state of the
        // next button.
        next.setTextColor(Color.BLACK);
        back = findViewById(com.selbetia.R.id.back);
        //设置rv
        recycler.setLayoutManager(new GridLayoutManager(getContext(),2));

        // The grid's minimum height is two thirds of the display height, with integer division
        // done first. For example, 1000 gives 1000/3 = 333, then times 2 = 666.
        WindowManager wm = (WindowManager) getActivity()
                .getSystemService(Context.WINDOW_SERVICE);
        int height = wm.getDefaultDisplay().getHeight();

        recycler.setMinimumHeight(height/3*2);

        //set事件
        jump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skip starts the last screen and finishes right away with RESULT_OK, so the
                // screen that opened this one can close too.
                Intent intent = new Intent(getContext(),NewUserSignFinishActivity5.class);
                startActivityForResult(intent,1001);
                setResult(RESULT_OK);
                finish();
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitUserinfo();
            }
        });
        adapter = new LoveItemAdapter(new ArrayList<PersonxmPojo.ResBean.HobbyBean>());
        recycler.setAdapter(adapter);
        getxm();
    }

    LoveItemAdapter adapter;

    /**
     * Posts with no parameters. On success the hobby list from the response replaces the adapter's
     * items, which also resets every selection flag to false.
     */
    private void getxm() {
        Map<String, String> params = new HashMap<>();
        PostRequest postRequest = OkGo.post(API.apipersionxm).tag(this);
        postRequest.params(params);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                PersonxmPojo pojo = JSON.parseObject(response.body(), PersonxmPojo.class);
                adapter.upDate(pojo.getRes().getHobby());
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A later screen in the chain reported RESULT_OK under code 1001. This screen passes
        // RESULT_OK back and closes as well.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    //recyclerview的助理
    class LoveItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {
        /**
         * list and havelist are parallel: entry i of havelist is true when hobby i is selected.
         * haveselect moves by one on each toggle and is read both by the next-button styling and
         * by submitUserinfo.
         */
        List<PersonxmPojo.ResBean.HobbyBean> list = new ArrayList<>();
        List<Boolean> havelist = new ArrayList<>();
        int haveselect = 0;

        /**
         * Copies the new items into the adapter's own list and refills havelist with one false per
         * item. The two lists stay the same size, which onBindViewHolder relies on when it reads
         * havelist by position.
         */
        void upDate(List<PersonxmPojo.ResBean.HobbyBean> mList) {
            this.list.clear();
            this.list.addAll(mList);
            havelist.clear();
            for (int i = 0; i < this.list.size(); i++) {
                havelist.add(false);
            }
            notifyDataSetChanged();
        }

        /**
         * Starts with no flags. Items can only be bound safely once upDate has grown havelist to
         * match list.
         */
        public LoveItemAdapter(List<PersonxmPojo.ResBean.HobbyBean> list) {
            this.list = list;
            havelist = new ArrayList<>();
            haveselect = 0;
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(getContext()).inflate(R.layout.love_item_layout, null);
            return new BaseViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            TextView tv = (TextView) holder.getView(com.necer.R.id.message);
            tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
            // Sets the background and text colour from the stored flag, so a recycled view always
            // shows the current selection rather than whatever it held before.
            if (havelist.get(position)) {
                tv.setBackground(getResources().getDrawable(R.drawable.love_item_love));
                tv.setTextColor(Color.WHITE);
            } else {
                tv.setBackground(getResources().getDrawable(R.drawable.love_item_notlove));
                tv.setTextColor(Color.BLACK);
            }
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Flips this item's flag, restyles it and moves the count by one. Selecting
                    // two hobbies and then clearing one leaves haveselect at 1, so next keeps the
                    // light blue style.
                    havelist.set(position, !havelist.get(position));
                    if (!havelist.get(position)) {
                        v.setBackground(getResources().getDrawable(R.drawable.love_item_notlove));
                        tv.setTextColor(Color.BLACK);
                        haveselect--;
                    } else {
                        v.setBackground(getResources().getDrawable(R.drawable.love_item_love));
                        tv.setTextColor(Color.WHITE);
                        haveselect++;
                    }
                    // next looks active while at least one toggle is on, and reverts to black text
                    // and the disabled drawable when the count drops to zero.
                    if (haveselect > 0) {
                        next.setBackground(getResources().getDrawable(R.drawable.btn_click_light_blue));
                        next.setTextColor(Color.WHITE);
                    } else {
                        next.setTextColor(Color.BLACK);
                        next.setBackground(getResources().getDrawable(R.drawable.new_user_cannotclick));
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return list.size();
        }
    }

    /**
     * Builds the hobby string from the selection flags. When nothing is selected the loop adds
     * nothing, info comes out empty, and the emptiness check returns before any request is sent.
     */
    void submitUserinfo() {
        if (adapter.haveselect <= 0) {
            Toast.makeText(getContext(), "请选择一个爱好", Toast.LENGTH_SHORT).show();
        }
        StringBuffer stringBuffer=new StringBuffer();
        int k=0;
        // Each selected id is followed by a comma, and the last comma is cut afterwards. For
        // example, ids 3 and 7 build "3,7,", k is 2, and the result is "3,7".
        for (int i = 0; i < adapter.list.size(); i++) {
            if (adapter.havelist.get(i)) {
                stringBuffer.append(adapter.list.get(i).getId());
                stringBuffer.append(",");
                k++;
            }
        }
        if (k>0){
            stringBuffer.replace(stringBuffer.length()-1,stringBuffer.length(),"");
        }
        String info=stringBuffer.toString();
        if (MyTextUtils.isEmpty(info)){
            Toast.makeText(getContext(), "请选择一个爱好", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("hobby", info);
        // The loading indicator shown here is dismissed both in the success callback and in the
        // error callback.
        showLoading();
        PostRequest postRequest = OkGo.post(API.apiSubmitusr).tag(this);
        postRequest.params(params);
        postRequest.execute(new MyStringCallback() {
            @Override
            public void onloadonSuccess(Response<String> response) {
                dismissLoading();
                SubmitPicPojo pojo = JSON.parseObject(response.body(), SubmitPicPojo.class);
                // Only a code of "200" moves on to the height and weight screen under request code
                // 1001. Any other code shows the server's message and stays on this screen.
                if (pojo.getCode().equals("200")) {
                    Intent intent = new Intent(NewUserSignFinishActivity2.this, NewUserSignFinishActivity3.class);
                    dismissLoading();
                    startActivityForResult(intent, 1001);
                } else {
                    Toast.makeText(getActivity(), "" + pojo.getMsg(), Toast.LENGTH_SHORT).show();
                    dismissLoading();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dismissLoading();
                // HTTP 500 shows the server-error text. Every other failure shows the
                // network-error text.
                if (response.code() == 500) {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "" + getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
                dismissLoading();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    @Override
    public String getActivityName() {
        return "用户引导页填写感兴趣内容部分";
    }
}
