/*
 * Shows a step ranking where position 0 is a header bound from a ResBean holding the current
 * user's own rank, and positions from 1 on map to ranking entries shifted down by one.
 * update(ResBean) stores the header bean and replaces the list with its ranklist, while
 * update(List) replaces only the list and keeps the previous header. Tapping like on a ranking row
 * posts a toggle through OkGo. On success the item's flag and count are flipped locally, and the
 * header is refreshed as well when the liked user has the header's user id. The loading indicator
 * is dismissed through BaseActivity when the request finishes.
 */
package com.prilatro.main.movementPack.View.Adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.MyViews.CircleImageView;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.movementPack.PojoPack.MovementRankPojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovementRankAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * These are the view type codes returned by getItemViewType and compared against in
     * onCreateViewHolder and onBindViewHolder.
     */
    int head = 0;
    int body = 1;


    String uid;
    BaseActivity context;
    List<MovementRankPojo.ResBean.RanklistBean> list;
    /**
     * The header data stays null until update(ResBean) is called, and the header row then shows
     * only the defaults set in onBindViewHolder.
     */
    MovementRankPojo.ResBean bean;

    public MovementRankAdapter(BaseActivity context, List<MovementRankPojo.ResBean.RanklistBean> list) {
        this.context = context;
        this.list = list;

    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, so it appears even when the ranking list is empty.
        return position == 0 ? head : body;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder;
        if (viewType == head) {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_head_movent_rank, parent, false));
        } else {
            holder = new BaseViewHolder(LayoutInflater.from(context).inflate(R.layout.item_body_movent_rank, parent, false));
        }


        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int i) {

        // These lookups run for both view types. Both branches call methods on rank_tv_ and
        // rank_tv2, so both layouts must contain those ids.
        TextView rankTv__ = (TextView) viewHolder.getView(R.id.rank_tv_);
        TextView rankTv2 = (TextView) viewHolder.getView(R.id.rank_tv2);

        TextView stepTv = (TextView) viewHolder.getView(R.id.step_tv);
        TextView nicknameTv__ = (TextView) viewHolder.getView(R.id.nickname_tv);
        CircleImageView headIv = (CircleImageView) viewHolder.getView(R.id.head_iv);
        TextView likeCount = (TextView) viewHolder.getView(R.id.like_count);
        ImageView likeIv = (ImageView) viewHolder.getView(R.id.like_iv);

        View likeBtn = viewHolder.getView(R.id.like_btn);


        // These are the values used when the header bean is null: the default avatar, a count of
        // "0" and the unliked icon.
        String headurl = "";
        String praise = "0";

        boolean islike = false;
        if (getItemViewType(i) == head) {
            // 头部显示当前用户自己的排名
            if (bean != null) {
                nicknameTv__.setText(MyTextUtils.getNotNullString(bean.getNickname(), "暂无"));
                stepTv.setText(MyTextUtils.getNotNullString(bean.getTodaysteps(), "0"));
                rankTv2.setText(MyTextUtils.getNotNullString(bean.getNum(), "暂无"));
                rankTv2.setVisibility(View.VISIBLE);
                rankTv__.setVisibility(View.INVISIBLE);
                headurl = bean.getFilepath();
                // The int count is turned into text by concatenation, so a count of 12 shows as
                // "12".
                praise = "" + bean.getPraisenums();
                // A flag of "1" means the current user has liked this entry, and any other value,
                // including null, counts as not liked.
                islike = "1".equals(bean.getIsflag());


                likeBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });

            }
        } else {

            // The header takes position 0, so ranking rows start at list index i - 1. For example,
            // position 1 shows list.get(0), the first-ranked entry.
            final int finalI = i - 1;

            nicknameTv__.setText(MyTextUtils.getNotNullString(list.get(finalI).getNickname(), "暂无"));
            stepTv.setText(MyTextUtils.getNotNullString(list.get(finalI).getTodaysteps(), "0"));
            headurl = list.get(finalI).getFilepath();
            praise = "" + list.get(finalI).getPraisenums();
            likeBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    intoNet(finalI);


                }
            });


            if (finalI != -1) {
                // Indexes 0, 1 and 2 get the medal images for ranks 1 to 3 with empty text. From
                // index 3 on, the background is cleared and the rank number is shown, so index 3
                // shows "4". Clearing the background matters because a recycled holder may still
                // carry a medal.
                if (finalI < 3) {
                    rankTv__.setBackgroundResource(finalI == 0 ? R.mipmap.icon_broadcast_rank_1 : finalI == 1 ? R.mipmap.icon_broadcast_rank_2 : R.mipmap.icon_broadcast_rank_3);
                    rankTv__.setText("");
                } else {
                    rankTv__.setBackground(null);
                    rankTv__.setText((finalI + 1) + "");
                }
            } else {
                rankTv__.setBackground(null);
                rankTv__.setText("");

            }

            // In the body layout the rank_tv2 text view is hidden and the rank_tv_ view is shown,
            // which is the reverse of the header.
            islike = "1".equals(MyTextUtils.getNotNullString(list.get(finalI).getIsflag()));

            rankTv2.setVisibility(View.GONE);
            rankTv__.setVisibility(View.VISIBLE);

        }


        // An empty or missing avatar URL loads the head_null resource, with the same options, in
        // place of a URL.
        if (!MyTextUtils.isEmpty(headurl)) {
            Glide.with(context).load(headurl).apply(GlideUtil.getVideoImage(R.mipmap.head_null, 0)).into(headIv);

        } else {
            Glide.with(context).load(R.mipmap.head_null).apply(GlideUtil.getVideoImage(R.mipmap.head_null, 0)).into(headIv);

        }

        likeCount.setText(praise);
        likeIv.setImageResource(islike ? R.mipmap.icon_movent_like : R.mipmap.icon_movent_nolike);


    }


    @Override
    public int getItemCount() {
        // Counts one extra row for the header, and a null list still gives one row.
        return list != null ? list.size() + 1 : 1;
    }


    public void update(List<MovementRankPojo.ResBean.RanklistBean> list) {
        this.list.clear();
        addDate(list);
    }

    /**
     * The bean must be non-null because getRanklist is called on it. A null ranklist simply
     * empties the rows through addDate.
     */
    public void update(MovementRankPojo.ResBean bean) {
        this.bean = bean;
        this.list.clear();
        addDate(bean.getRanklist());
    }

    /**
     * Appends to the list held by the adapter rather than swapping references, then redraws every
     * row, including the header.
     */
    private void addDate(List<MovementRankPojo.ResBean.RanklistBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        this.list.addAll(list);

        notifyDataSetChanged();
    }


    public BaseActivity getContext() {
        return context;
    }


    /**
     * Called with a list index, not an adapter position. The request asks for the opposite of the
     * current flag, so an entry flagged "1" sends "0".
     */
    public void intoNet(int finalI) {
        // The entry is captured before the request, so the success handler updates this same
        // object even if update replaces the list contents while the request is running.
        final MovementRankPojo.ResBean.RanklistBean rankItem = list.get(finalI);
        Map<String, String> map = new HashMap<>();

//        pariseuser	是	string	被点赞人用户id
//        isflag	是	string	点赞标志(0取消点赞 1点赞)
        map.put("pariseuser", list.get(finalI).getUserid());
        map.put("isflag", "1".equals(list.get(finalI).getIsflag()) ? "0" : "1");


        // The request is tagged with this adapter instance.
        OkGo.<String>post(API.appaddsportpraise)
                .tag(this)
                .params(map)
                .execute(new MyStringCallback(getContext(), true) {
                    @Override
                    public void onloadonSuccess(Response<String> response) {

                        // The flag is flipped first, and the count then moves by +1 if the new
                        // flag is "1" or by -1 otherwise. For example, an entry flagged "0" with 5
                        // likes becomes "1" with 6.
                        rankItem.setIsflag("1".equals(rankItem.getIsflag()) ? "0" : "1");
                        rankItem.setPraisenums(rankItem.getPraisenums() + ("1".equals(rankItem.getIsflag()) ? 1 : -1));
                        // 被点赞的是自己时同步刷新头部
                        if (bean != null && MyTextUtils.getNotNullString(rankItem.getUserid(), "暂无1").equals(MyTextUtils.getNotNullString(bean.getUserid(), "暂无2"))) {
                            bean.setPraisenums(rankItem.getPraisenums());
                            bean.setIsflag(rankItem.getIsflag());
                            notifyItemChanged(0);
                        }
                        try {

                            // indexOf returns -1 when the entry is no longer in the list, for
                            // example after an update, and then no row is refreshed. Otherwise the
                            // index is shifted by one for the header.
                            int index = list.indexOf(rankItem);
                            if (index != -1) {
                                notifyItemChanged(index + 1);
                            }
                        } catch (Exception e) {
                        }
                    }


                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // Status 500 shows the server error text, and any other failure shows the
                        // network error text.
                        if (response.code() == 500) {
                            Toast.makeText(getContext(), "" + getContext().getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), "" + getContext().getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // This runs after both success and error, so the loading indicator is
                        // dismissed either way.
                        context.dismissLoading();
                    }
                });

    }


}
