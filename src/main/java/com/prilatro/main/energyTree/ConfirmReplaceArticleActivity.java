/*
 * Lets the user confirm exchanging a goods item for a cost shown in "g" units: it picks a
 * quantity, shows the delivery address in use, and posts an order. onCreate binds the views, reads
 * the item and quantity limits from the launching Intent, and wires the click listeners. The
 * canreplace flag links address selection to loading: onStart fetches the used address only while
 * the flag is set. A successful address fetch swaps in a submit listener that posts the order with
 * that address, then opens the success screen and finishes.
 */
package com.prilatro.main.energyTree;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.meetsl.scardview.SCardView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.buyCardPack.energyTreePack.ReplaceCardSurccessActivity;
import com.prilatro.main.energyTree.energyTreePojo.CofirmReplaceArticlePojo;
import com.prilatro.main.userAddress.UserAddressPojo.UsedDetailPojo;
import com.prilatro.main.userAddress.UserAllAddressActivity;
import com.prilatro.myview.MyStringCallback;

import java.util.HashMap;
import java.util.Map;

public class ConfirmReplaceArticleActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_replace_article);
        // The views must be bound first, because getIntetntDate writes to them and intoLiserner
        // attaches listeners to them.
        intoView();
        getIntetntDate();
        intoLiserner();
    }
    private void intoLiserner() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This placeholder submit action only prompts for an address; loadSused or onNullLoca
        // replaces it once the used-address request answers.
        tvSublimt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(getContext(),"请先设置您的收货地址",Toast.LENGTH_SHORT).show();
            }
        });
        selectaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), UserAllAddressActivity.class);
                // Setting canreplace after the launch makes onStart refetch the used address when
                // this screen comes back to the foreground.
                startActivityForResult(intent,1001);
                canreplace = true;
            }
        });


    }

    /**
     * One-shot reload flag set by getIntetntDate and by the address picker, consumed by onStart,
     * and cleared in onDestroy.
     */
    boolean canreplace ;
    @Override
    protected void onStart() {
        super.onStart();
        if(canreplace)
        {
            // Clearing the flag before loading means a later onStart with no new address pick does
            // not send the request again.
            canreplace = false;
            loadSused();
        }
    }
    /*
        * 获取当前使用的地址信息
        * */
    void loadSused()
    {
        showLoading();
        OkGo.<String>post(API.getappuseraddressisuseddetail)
                .tag(this)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        UsedDetailPojo usedDetailPojo = JSON.parseObject(response.body(), UsedDetailPojo.class);
                        // Both a "200" code and a non-null res are required; any other reply falls
                        // through to onNullLoca.
                        if(usedDetailPojo.getCode().equals("200")&&usedDetailPojo.getRes()!=null){
                            // An empty receiver name shows a placeholder label and an empty phone
                            // shows blank text, but the submit check below still uses the raw
                            // fields.
                            name.setText(MyTextUtils.isEmpty(usedDetailPojo.getRes().getReceivename())?"暂无收货人":usedDetailPojo.getRes().getReceivename());
                            phone.setText(MyTextUtils.isEmpty(usedDetailPojo.getRes().getReceiveconnectcode())?"":usedDetailPojo.getRes().getReceiveconnectcode());
                            // The address label is written only when region and street are both
                            // non-empty; otherwise it keeps whatever text it already had.
                            if(!MyTextUtils.isEmpty(usedDetailPojo.getRes().getReceiveregion())&&!MyTextUtils.isEmpty(usedDetailPojo.getRes().getAddress())){
                                address_tv.setText(usedDetailPojo.getRes().getReceiveregion()+" "+usedDetailPojo.getRes().getAddress());
                            }
                           // The listener captures this response's pojo, so a submit uses the
                           // address from the most recent successful load.
                           tvSublimt.setOnClickListener(new View.OnClickListener() {
                               @Override
                               public void onClick(View view) {
                                   // All four address fields must be non-empty before an order is
                                   // sent; for example, a missing phone number leads to the prompt
                                   // instead.
                                   if(!MyTextUtils.isEmpty(usedDetailPojo.getRes().getReceivename()) && !MyTextUtils.isEmpty(usedDetailPojo.getRes().getReceiveconnectcode()) && !MyTextUtils.isEmpty(usedDetailPojo.getRes().getReceiveregion())&& !MyTextUtils.isEmpty(usedDetailPojo.getRes().getAddress()))
                                   {
                                       sublimt(usedDetailPojo.getRes().getReceivename(),usedDetailPojo.getRes().getReceiveconnectcode(),usedDetailPojo.getRes().getReceiveregion(),usedDetailPojo.getRes().getAddress());
                                   }
                                   else
                                   {
                                       Toast.makeText(ConfirmReplaceArticleActivity.this,"请先设置您的收货地址",Toast.LENGTH_SHORT).show();
                                   }
                               }
                           });
                        }
                        else
                        {
                            onNullLoca();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // A 500 status shows the server-error text; any other failure status shows
                        // the network-error text.
                        if(response.code()==500){
                            Toast.makeText(getContext(),""+ConfirmReplaceArticleActivity.this.getResources().getString(R.string.server_error),Toast.LENGTH_SHORT).show();
                        }else{
                            Toast.makeText(getContext(),""+ConfirmReplaceArticleActivity.this.getResources().getString(R.string.net_error),Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                });
    }
    void onNullLoca()  {
        try {
            // Replacing the listener also removes any order-submitting listener left by an earlier
            // successful load, so submit only resets the address labels and prompts.
            tvSublimt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    name.setText("暂无收货人");
                    phone.setText("");
                    address_tv.setText("暂无收货地址，请先设置您的地址");
                    Toast.makeText(getContext(),"请先设置您的收货地址",Toast.LENGTH_SHORT).show();
                }
            });
        }catch (Exception e) {

        }
    }

    ImageView remove_num, add_num,article_iv;
    TextView article_tv, article_time, needpower, mini_selectnum, selectnum,phone,name,address_tv;
    SCardView address_select;
    ImageView address_ic;

    TextView tvSublimt;
    LinearLayout linBack;
    /**
     * Upper bound for nowselect, read from the "maxselect" extra with a default of 2.
     */
    int maxselect;
    /**
     * Cost of one item, read from the "needpower" extra with a default of 0, and multiplied by
     * nowselect for display and for the order.
     */
    int needpowerint;
    View selectaddress;


    private void intoView() {
        linBack = findViewById(R.id.linBack);
        remove_num = findViewById(R.id.remove_num);
        add_num = findViewById(R.id.add_num);
        article_iv = findViewById(R.id.article_iv);
        article_tv = findViewById(R.id.article_tv);
        article_time = findViewById(R.id.article_time);
        needpower = findViewById(R.id.needpower);
        mini_selectnum = findViewById(R.id.mini_selectnum);
        selectnum = findViewById(R.id.selectnum);
        tvSublimt = findViewById(R.id.tvSublimt);
        selectaddress = findViewById(R.id.selectaddress);
        name = findViewById(R.id.name);
        phone= findViewById(R.id.phone);
        address_tv = findViewById(R.id.address_tv);
        address_ic = findViewById(R.id.address_ic);
        address_select = findViewById(R.id.address_select);
    }

    String id, img;
    String title;
    /**
     * Current quantity, seeded from the "nowselect" extra and afterwards changed only by the plus
     * and minus buttons.
     */
    int nowselect=0;

    /**
     * The parameter named address is sent as receiveregion and realAddresss as address, matching
     * the order loadSused passes the region and street.
     */
    private void sublimt(String name,String phone,String address,String realAddresss)
    {
        Map map = new HashMap();
        map.put("goodsid", id);
        map.put("receivename", name);
        map.put("receiveconnectcode", phone);
        map.put("receiveregion", address);
        map.put("num", nowselect+"");
        map.put("address", realAddresss);
        // Total cost is the unit cost times the quantity, so a unit cost of 30 with 3 selected
        // sends "90".
        map.put("cost", (needpowerint*nowselect)+"");
        showLoading();
        OkGo.<String>post(API.addappgoodsorderinfo)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback() {
                    @Override
                    public void onloadonSuccess(Response<String> response) {
                        // An empty body only hides the loading indicator, with no message and no
                        // navigation.
                        if(MyTextUtils.isEmpty(response.body())) {
                            dismissLoading();
                            return;
                        }
                        CofirmReplaceArticlePojo cofirmReplaceArticlePojo = JSON.parseObject(response.body(), CofirmReplaceArticlePojo.class);
                        if (cofirmReplaceArticlePojo.getCode().equals("200")) {
                            // RESULT_OK tells the caller that the exchange went through.
                            setResult(RESULT_OK);
                            // Type 2 and the returned order id are handed to the success screen,
                            // and this page finishes so Back does not return to a placed order.
                            Intent intent = new Intent(getContext(), ReplaceCardSurccessActivity.class);
                            intent.putExtra("type",2);
                            intent.putExtra("id",cofirmReplaceArticlePojo.getRes().getOrderid());
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(ConfirmReplaceArticleActivity.this, "" + cofirmReplaceArticlePojo.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                        dismissLoading();
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        try {
                            // Loading is hidden before the toast, inside the try, so it is
                            // dismissed even if showing the message throws.
                            dismissLoading();
                            if (response.code() == 500) {
                                Toast.makeText(getContext(), "" + ConfirmReplaceArticleActivity.this.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getContext(), "" + ConfirmReplaceArticleActivity.this.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                            }
                        }catch (Exception e){

                        }
                    }

                });
    }
    /*
     * 获取上一页面传入得值
     * */
    private void getIntetntDate() {
        Intent intent = getIntent();
        // Setting the flag here, during onCreate, makes the first onStart load the used address.
        canreplace = true;
        id = intent.getStringExtra("id");
        img = intent.getStringExtra("img");
        title  = intent.getStringExtra("name");
        maxselect = intent.getIntExtra("maxselect",2);
        needpowerint = intent.getIntExtra("needpower",0);
        // The starting count comes from the Intent as given; only the plus and minus buttons check
        // it against the bounds.
        nowselect = intent.getIntExtra("nowselect",1);
        article_tv.setText(title);
        Glide.with(getContext()).load(img).into(article_iv);
        Glide.with(getContext()).load(R.mipmap.receiving_address_ic).into(address_ic);
        needpower.setText(needpowerint+"g");
        add_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The count only rises while the next value stays within maxselect, so it tops out
                // at maxselect.
                if((nowselect+1)<=maxselect)
                {
                   nowselect++;
                    changerSelect(needpowerint);
                 }
            }
        });
        remove_num.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // The count only falls while the result stays above zero, so it bottoms out at 1;
               // with nowselect at 1, 0 fails the test and nothing changes.
               if((nowselect-1)>0)
               {

                   nowselect--;
                   changerSelect(needpowerint);

               }
            }
        });
        // Refreshes the labels once with the Intent values so the total and count show before any
        // button is pressed.
        changerSelect(needpowerint);
    }

    void changerSelect(int needpowerint){
        try {
            // The total is the count times the unit cost, so 2 items at 15 display "30g", and both
            // count labels are kept in step with it.
            needpower.setText(nowselect*needpowerint+"g");
            selectnum.setText(""+nowselect);
            mini_selectnum.setText("x"+nowselect);
        }catch (Exception e){

        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the flag on destroy keeps a stale reload request from carrying past this
        // instance.
        canreplace = false;
    }

    @Override
    public String getActivityName() {
        // Returns the fixed label that BaseActivity asks each screen for.
        return "能量兑换提交订单页面";
    }
}
