/*
 * Shows a list of saved delivery addresses in a RecyclerView, one row per
 * UserAllAddressPojo.ResBean. onBindViewHolder copies each row's fields into the item layout. The
 * row's build-address view opens BuildMyAddressActivity for that row's id with request code 1001,
 * so the result returns to the hosting BaseActivity. Rows are replaced through upDate, appended
 * through addDate and removed through removeDate, and each of these refreshes the whole list.
 */
package com.prilatro.main.userAddress;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.userAddress.UserAddressPojo.UserAllAddressPojo;

import java.util.ArrayList;
import java.util.List;

public class UserAllAddressAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    /**
     * Backing rows. After construction this is the caller's own list, so addDate and removeDate
     * also change that list until upDate swaps in a fresh one.
     */
    List<UserAllAddressPojo.ResBean>list=new ArrayList<>();

    BaseActivity context;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.user_alladdress_item,parent,false);
       return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        View isdefault,wasuser;
        TextView username,usernullname,attriaddress,phone;
        View buidaddress;
        isdefault=holder.getView(R.id.isdefault);
        wasuser=holder.getView(R.id.wasuser);
        username=holder.getView(R.id.name);
        usernullname=holder.getView(R.id.null_name);
        attriaddress=holder.getView(R.id.adddress_more);
        phone=holder.getView(R.id.phone);
        // When MyTextUtils.isEmpty reports the contact number as empty, the text 无 is shown
        // instead.
        phone.setText(MyTextUtils.isEmpty(list.get(position).getReceiveconnectcode())?"无":list.get(position).getReceiveconnectcode());
        String oldaddress="";
        buidaddress=holder.getView(R.id.buildaddress);
        // Only an isused value of "1" marks the default address: the isdefault badge is shown and
        // the address text gets five leading tabs. The wasuser view stays hidden in both branches.
        if(list.get(position).getIsused().equals("1")){
            isdefault.setVisibility(View.VISIBLE);
            wasuser.setVisibility(View.GONE);
            oldaddress="\t\t\t\t\t"+list.get(position).getReceiveregion()+" "+list.get(position).getAddress();
        }else{
            oldaddress=list.get(position).getReceiveregion()+" "+list.get(position).getAddress();
            isdefault.setVisibility(View.GONE);
            wasuser.setVisibility(View.GONE);
        }
        username.setText(list.get(position).getReceivename());
        // null_name shows the first character of the receiver name.
        usernullname.setText(list.get(position).getReceivename().substring(0,1));
        attriaddress.setText(oldaddress);
       buidaddress.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Request code 1001 is how the host activity's onActivityResult recognises this
               // screen's result.
               Intent intent=new Intent(context,BuildMyAddressActivity.class);
               intent.putExtra("id",list.get(position).getId());
               context.startActivityForResult(intent,1001);
           }
       });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public UserAllAddressAdapter(BaseActivity ctx, List<UserAllAddressPojo.ResBean> datas)
    {
        this.context=ctx;
        this.list=datas;
    }
    void upDate(List<UserAllAddressPojo.ResBean> datas){
        // A new list is built before appending, so the previous rows and the caller's original
        // list are left unchanged.
        list=new ArrayList<>();
        addDate(datas);
    }
    void addDate(List<UserAllAddressPojo.ResBean> datas){
        list.addAll(datas);
        notifyDataSetChanged();
    }
    public void removeDate(int pop){
        list.remove(pop);
        notifyDataSetChanged();
    }

}
