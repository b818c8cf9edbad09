/*
 * Binds a list of label strings to a RecyclerView of home-screen entries and turns a tap on each
 * entry into navigation. onBindViewHolder decides per label whether the row shows an icon or text.
 * The click listener it attaches compares the same label against a fixed set of strings to pick a
 * target screen and its extras, a login or authentication gate, or a "敬请期待" toast. The adapter
 * keeps the caller's Activity and list: upDate refills that list and refreshes every row, and
 * setPresenceUrl changes the base page opened for "风采大赛".
 */
package com.prilatro.main.newHomeFragmentPack.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.OnlyFragmentActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastMainActivity;
import com.prilatro.main.InsurancePack.matchInsurance.Activity.BuyMatchInsuranceActivity;
import com.prilatro.main.InsurancePack.matchInsurance.Activity.SelectTeamInsurancePeopleActivity;
import com.prilatro.main.aboutsports.AboutsListActivity;
import com.prilatro.main.home.Health;
import com.prilatro.main.home.LocalNewsActivity;
import com.prilatro.main.home.Saishi;
import com.prilatro.main.home.School;
import com.prilatro.main.motionPack.WelcomeMotionActivity;
import com.prilatro.main.newHomeFragmentPack.HomeBindView.HomeBindUtils;
import com.prilatro.main.stadiumsPack.StadiumsSelectPack.StadiumsReserveListActivity;
import com.prilatro.main.trainPack.trainSelectPack.TrainReserveListActivity;
import com.prilatro.myview.Toast;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.LoginUtils;

import java.util.List;

public class ModeSelectAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Used both to inflate rows and to start activities; the "购买保险" branch also casts it to
     * AppCompatActivity, so that entry needs an AppCompatActivity host.
     */
    Activity context;
    /**
     * Labels are matched by exact string equality in both binding and click handling, so a label
     * with no matching branch shows as plain text and ends in the fallback toast.
     */
    List<String> list;

    /**
     * Base address for the "风采大赛" web page; the query string is appended at click time, so this
     * value should carry no query of its own.
     */
    String presenceUrl = "http://vote.example:8009/XDfileserver/xd_active_vote/index.html";





    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed so the row's layout params resolve against the RecyclerView, while
        // attachToRoot false leaves attaching to the RecyclerView itself.
        return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_main_top_select_1_item,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        //只有第一项显示线
        holder.getView(R.id.line).setVisibility(position == 0 ? View.VISIBLE :View.GONE);
        TextView tv = holder.getView(R.id.first_tv);
        ImageView iv = holder.getView(R.id.first_iv);
        // "场馆预定" and "风采大赛" are drawn as an icon with the text cleared and INVISIBLE, so it still
        // keeps its space; every other label shows text and hides the image with GONE. Both views
        // are reset in every branch because holders are recycled, and a holder that once showed an
        // icon would otherwise keep it for a text label.
        if(list.get(position).equals("场馆预定")){
            iv.setBackgroundResource(R.mipmap.stadiums_txt_icon);
            tv.setText("");
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.INVISIBLE);

        }else if(list.get(position).equals("风采大赛")){
            iv.setBackgroundResource(R.mipmap.icon_presence_match);
            tv.setText("");
            iv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.INVISIBLE);

        }else{
            tv.setVisibility(View.VISIBLE);
            iv.setVisibility(View.GONE);
            tv.setText(MyTextUtils.getNotNullString(list.get(position)));
        }

        // A new listener is set on every bind and captures this bind's position, so a tap reads
        // the label at that index from the list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if(list.get(position).equals("场馆预定")){
                   Intent intent = new Intent(context, StadiumsReserveListActivity.class);
                   context.startActivity(intent);
               }else if(list.get(position).equals("约运动")){
                   Intent intent = new Intent(context, AboutsListActivity.class);
                   context.startActivity(intent);
               }else if(list.get(position).equals("推荐教练")){
                   // The four entries routed to OnlyFragmentActivity are told apart by
                   // fragmenttype: 5 here, 2 for "协会", 3 for "俱乐部" and 4 for "社会指导员"; only 5 and 4
                   // also send type "all".
                   Intent intent = new Intent(context, OnlyFragmentActivity.class);
                   intent.putExtra("fragmenttype",5);
                   intent.putExtra("title","金牌教练");
                   intent.putExtra("type","all");
                   intent.putExtra("bgColor","#F7F7F7");
                   context.startActivity(intent);
               } else if(list.get(position).equals("热门新闻")){
                   // "热门新闻" and "新闻动态" open LocalNewsActivity with no extras, while "官方新闻" and
                   // "赛事速递" send select 1 or 2 with havetitle false.
                   Intent intent = new Intent(context, LocalNewsActivity.class);
                   context.startActivity(intent);
               }
               else if(list.get(position).equals("体育作业")){
                   Intent intent = new Intent(context, WelcomeMotionActivity.class);
                   context.startActivity(intent);
               }else if(list.get(position).equals("视频课堂")){
                   Intent intent = new Intent(context,Health.class);
                   intent.putExtra("type",1);
                   context.startActivity(intent);
               }else if(list.get(position).equals("线上活动")){

                   // The behaviour for this entry lives entirely in
                   // HomeBindUtils.ActiviteReportType; nothing is started here.
                   HomeBindUtils.ActiviteReportType(context);
               }
               else if(list.get(position).equals("夏日运动会")){
                   // Has its own branch but gives the same toast as an unmatched label.
                   Toast.makeText(context,"敬请期待",Toast.LENGTH_SHORT).show();
               }else if(list.get(position).equals("赛事报名")){
                   Intent intent = new Intent(context,Saishi.class);
                   intent.putExtra("type",1);
                   context.startActivity(intent);
               }
               else if(list.get(position).equals("协会")){
                   Intent intent = new Intent(context, OnlyFragmentActivity.class);
                   intent.putExtra("title","协会");
                   intent.putExtra("fragmenttype",2);
                   intent.putExtra("bgColor","#F7F7F7");
                   context.startActivity(intent);
               }else if(list.get(position).equals("俱乐部")){
                   Intent intent = new Intent(context, OnlyFragmentActivity.class);
                   intent.putExtra("title","俱乐部");
                   intent.putExtra("fragmenttype",3);
                   intent.putExtra("bgColor","#F7F7F7");
                   context.startActivity(intent);
               }
               else if(list.get(position).equals("官方新闻")){
                   Intent intent = new Intent(context, LocalNewsActivity.class);
                   intent.putExtra("select",1);
                   intent.putExtra("havetitle",false);
                   context.startActivity(intent);

               }else if(list.get(position).equals("新闻动态")){
                   Intent intent = new Intent(context, LocalNewsActivity.class);
                   context.startActivity(intent);
               }else if(list.get(position).equals("赛事速递")){
                   Intent intent = new Intent(context, LocalNewsActivity.class);
                   intent.putExtra("select",2);
                   intent.putExtra("havetitle",false);
                   context.startActivity(intent);
               }
               else if(list.get(position).equals("学校场地")){
                   Intent intent = new Intent(context, School.class);
                   context.startActivity(intent);
               }
               else if(list.get(position).equals("广播操")){
                   Intent intent = new Intent(context, BroadcastMainActivity.class);
                   // The flag is sent as the String "0", not an int, so the receiving screen has
                   // to read it as a string extra.
                   intent.putExtra("flag","0");
                   context.startActivity(intent);
               }
               else if(list.get(position).equals("社会指导员")){
                   Intent intent = new Intent(context,OnlyFragmentActivity.class);
                   intent.putExtra("title","社会指导员");
                   intent.putExtra("fragmenttype",4);
                   intent.putExtra("type","all");
                   intent.putExtra("bgColor","#F7F7F7");
                   context.startActivity(intent);
               }  else if(list.get(position).equals("培训预定")){
                   Intent intent = new Intent(context, TrainReserveListActivity.class);
                   context.startActivity(intent);
               }else if(list.get(position).equals("风采大赛")){
                   // When haveLogin returns false nothing more happens here. Otherwise the stored
                   // "usr" record supplies the id, so with id 42 the page opened is presenceUrl
                   // followed by "?type=android&uid=42", routed to "/home/h5" with SINGLE_TOP.
                   if(LoginUtils.haveLogin(context,true)){
                       LoginPojo.ResBean usr = Hawk.get("usr");
                       ARouter.getInstance().build("/home/h5")
                               .withInt("type",1)
                               .withString("url",presenceUrl+"?type=android&uid="+usr.getId())
                               .withString("title","风采大赛")
                               .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                               .navigation();
                   }

               } else if(list.get(position).equals("购买保险")){
                   // Only an authenticated user gets the two-option bottom menu. Index 0 opens the
                   // individual purchase screen with teamflag 0, and any other index opens team
                   // member selection with teamflag 1.
                   if(LoginUtils.haveAuthentication(context,true)){
                       BottomMenu.show((AppCompatActivity) context, new String[]{"个人购买","团队购买"}, new OnMenuItemClickListener() {
                           @Override
                           public void onClick(String text, int index) {
                               if(index==0){
                                   Intent intent = new Intent(context, BuyMatchInsuranceActivity.class);
                                   intent.putExtra("teamflag",0);
                                   context.startActivity(intent);
                               }else{
                                   Intent intent = new Intent(context, SelectTeamInsurancePeopleActivity.class);
                                   intent.putExtra("teamflag",1);
                                   context.startActivity(intent);
                               }
                           }
                       });
                   }
               } else{
                   // Any label not matched above ends here.
                   Toast.makeText(context,"敬请期待",Toast.LENGTH_SHORT).show();
               }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of throwing.
        return list==null ? 0 :list.size();
    }

    /**
     * Both references are stored as given, so the caller's list is the adapter's backing list.
     */
    public ModeSelectAdapter(Activity context,List<String> list){
        this.context = context;
        this.list = list;
    }

    /**
     * Clears and refills the same list object held since construction, so the caller's list
     * changes too. notifyDataSetChanged then rebinds every row.
     */
    public void upDate(List<String> list){
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * The field is read only when "风采大赛" is tapped, so a new value takes effect on the next tap
     * without any rebind.
     */
    public void setPresenceUrl(String presenceUrl) {
        this.presenceUrl = presenceUrl;
    }
}
