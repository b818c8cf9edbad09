/*
 * Lists downloadable items in a RecyclerView under one header row that offers to download all of
 * them. Row 0 uses the header layout and shows the item count, and each later row maps to list
 * index position minus one. Tapping a row's download button opens a confirmation dialog.
 * Confirming hands a fresh list of the chosen items to the MatchDownloadInterface callback. upDate
 * swaps in a new list and redraws every row.
 */
package com.prilatro.main.match.matchHomePack.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.prilatro.main.match.matchHomePack.Activity.MatchDownloadInterface;
import com.prilatro.myview.iosDialog.AlertDialog;
import com.prilatro.pojo.DownLoadBean;

import java.util.ArrayList;
import java.util.List;

public class MatchDownloadAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    List<DownLoadBean> list;
    Context context;
    MatchDownloadInterface downloadInterface;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // viewType is already 0 or 1, and getItemViewType maps 0 to 0 and any other value to 1, so
        // 0 inflates the header layout and everything else the item layout.
        switch (getItemViewType(viewType)) {
            case 0:
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_download_all, parent, false));
            default:
                return new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_match_download, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Row 0 is the "download all" header, so -1 stands for the whole list
        int dataIndex = holder.getAdapterPosition() - 1;
        // Adding one back gives the adapter position again; with three items, row 2 gets dataIndex
        // 1 and binds list.get(1).
        switch (getItemViewType(dataIndex + 1)) {
            case 0:
                ((TextView) holder.getView(R.id.number_tv)).setText("" + (list == null ? 0 : list.size()));
                break;
            default:
                ((TextView) holder.getView(R.id.file_name_tv)).setText(list.get(dataIndex).getName());
                break;
        }
        // The listener captures dataIndex from this bind, so a holder rebound at another position
        // gets a new listener with its own index.
        holder.getView(R.id.down_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any data row qualifies, but the header qualifies only when the list is non-null
                // and non-empty; otherwise a toast is shown and no dialog opens.
                if (dataIndex != -1 || (list != null && list.size() > 0)) {
                    String width = dataIndex == -1 ? "全部视频" : "该视频";
                    AlertDialog.getAlertDialog(context, "提示", "确定要下载" + width + "吗", true, "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (downloadInterface != null) {
                                // A new ArrayList holds either every item or only the tapped one,
                                // so the callback does not receive the adapter's own list.
                                ArrayList<DownLoadBean> temp = new ArrayList<>();
                                if (dataIndex == -1) {
                                    temp.addAll(list);
                                } else {
                                    temp.add(list.get(dataIndex));
                                }
                                downloadInterface.toDownload(temp);
                            }
                        }
                    }, "取消", new View.OnClickListener() {
                        // Cancel runs nothing.
                        @Override
                        public void onClick(View v) {

                        }
                    }).show();

                } else {
                    Toast.makeText(context, "暂无可下载资料", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getItemCount() {
        // One extra row for the header, which still shows with a count of 0 when the list is null.
        return list != null ? list.size() + 1 : 1;
    }

    /**
     * Stores the reference instead of copying it, so later changes to the caller's list appear on
     * the next redraw.
     */
    public void upDate(List<DownLoadBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public MatchDownloadAdapter(List<DownLoadBean> list, Context context, MatchDownloadInterface downloadInterface) {
        this.list = list;
        this.context = context;
        this.downloadInterface = downloadInterface;
    }
}
