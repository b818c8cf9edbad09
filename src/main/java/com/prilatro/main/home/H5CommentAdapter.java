/*
 * A ListView adapter over a list shared with its caller: the constructor keeps the given
 * reference, so rows are built from whatever that list holds when each row is drawn.
 */
package com.prilatro.main.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selbetia.utils.MyTextUtils;
import com.prilatro.pojo.CommentlistBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Comment rows under the web page header of H5CommentActivity: the writer's name over the text.
 */
public class H5CommentAdapter extends BaseAdapter {
    List<CommentlistBean> list = new ArrayList<>();
    Context context;

    public H5CommentAdapter(List<CommentlistBean> list, Context context) {
        // The empty ArrayList from the field initialiser is replaced here; passing null leaves
        // list null, which getCount reports as zero rows.
        this.list = list;
        this.context = context;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an id follows the row slot, not the comment, when the
        // list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled convertView is reused as is; the platform's two-line item is inflated only
        // when none is supplied.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(MyTextUtils.getNotNullString(list.get(position).getNickname()));
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(MyTextUtils.getNotNullString(list.get(position).getContent()));
        return convertView;
    }
}
