/*
 * Fills rows of item_student_movement_sign_class_mate with classmates, showing an avatar, a gender
 * icon, a name, a class label and a count for each. The adapter keeps the Activity for inflating
 * views and loading images. It also keeps the exact list object it was built with. upDate empties
 * that list in place and refills it through addDate, which then redraws every row.
 */
package com.prilatro.main.motionPack.MotionMovementSignPack.Student.Adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Pojo.StudentMovementSignClassMatePojo;
import com.prilatro.utils.GlideUtil;

import java.util.List;

public class StudentMovementSignClassMateAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    Activity activity;
    List<StudentMovementSignClassMatePojo.ResBean> list;


    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_student_movement_sign_class_mate, parent, false));
    }





    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        // Only the first row hides top_line. INVISIBLE rather than GONE keeps the view's space, so
        // the rest of the row lines up the same in every position.
        holder.getView(R.id.top_line).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

        CircleImageView head_iv = (CircleImageView) holder.getView(R.id.head_iv);
        ImageView sex_ic = (ImageView) holder.getView(R.id.sex_ic);
        TextView name_tv = (TextView) holder.getView(R.id.name_tv);
        TextView classname_tv = (TextView) holder.getView(R.id.classname_tv);
        TextView count_tv = (TextView) holder.getView(R.id.count_tv);
        Glide.with(activity).load(list.get(position).getFilepath()).apply(GlideUtil.getVideoImage(0, R.mipmap.head_null)).into(head_iv);
        name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getStudentname()));
        // The year and class strings are joined with no separator, each first passed through
        // MyTextUtils.getNotNullString.
        classname_tv.setText(MyTextUtils.getNotNullString(list.get(position).getYears()) + MyTextUtils.getNotNullString(list.get(position).getClassss()));
        // Only a gender exactly equal to "女" selects the woman icon. Any other value, including
        // null, shows the man icon, because equals on the literal accepts null.
        sex_ic.setImageResource("女".equals(list.get(position).getGender()) ? R.mipmap.sex_woman_1 : R.mipmap.sex_man_1);


       count_tv.setText(list.get(position).getCount() + "");
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows instead of failing here.
        return list == null ? 0 : list.size();
    }


    /**
     * This needs the list given to the constructor to be non-null and modifiable, because it is
     * cleared and refilled rather than replaced.
     */
    public void upDate(List<StudentMovementSignClassMatePojo.ResBean> list) {
        this.list.clear();
        addDate(list);
    }

    private void addDate(List<StudentMovementSignClassMatePojo.ResBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public StudentMovementSignClassMateAdapter(Activity activity, List<StudentMovementSignClassMatePojo.ResBean> list) {
        this.activity = activity;
        this.list = list;
    }

}
