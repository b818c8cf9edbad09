/*
 * Binds the school entries of a broadcast contest into cards that show a thumbnail, a browse
 * count, a vote count, a school name and a vote button. A tap on a card opens either an image
 * preview or a detail screen. The presenter supplies the Activity used to inflate rows, load
 * images and start screens. It also supplies the activity and project ids for browse records and
 * receives the vote taps. entrymode is set in addDate, and the value "2" (picture mode) changes
 * the card icon, the thumbnail height and which detail screen opens. Vote and browse counts are
 * changed in place by likeItem, addPlay or the browse request callback, and each change is
 * followed by notifyItemChanged.
 */
package com.prilatro.main.BroadcastGymnasticsPack.View.Adapter;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.util.ArrayMap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cc.shinichi.library.ImagePreview;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.FileUtils;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.constant.API;
import com.prilatro.main.BroadcastGymnasticsPack.Pojo.BroadcastVideoItemPojo;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastMainVideoPresenter;
import com.prilatro.main.BroadcastGymnasticsPack.Presenter.BroadcastVideoBasePresenter;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastImageMoreActivity;
import com.prilatro.main.BroadcastGymnasticsPack.View.Activity.BroadcastVideoMoreActivity;
import com.prilatro.myview.ImagePreview.MyImagePreviewActivity;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.utils.GlideUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BroadcastMainVideoAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    int canclick;
    List<BroadcastVideoItemPojo> list = new ArrayList<>();
    BroadcastVideoBasePresenter videoPresenter;
    String title;
    int picModeHeight;//图片模高度;
    int videoModeHeight;//视频模高度;
    String entrymode;//1.视频模式,2.图片模式;

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(videoPresenter.getActivity()).inflate(R.layout.item_broadcast_video, parent, false);
        BaseViewHolder viewHolder = new BaseViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position1) {
        // The position comes from the holder rather than from the parameter. The click listeners
        // below keep this value and use it for later list lookups.
        int position = holder.getAdapterPosition();
        TextView voteBtn = holder.getView(R.id.scoreint_tv);
        ImageView homeImage = holder.getView(R.id.home_iv);
        ImageView entryIcon = holder.getView(R.id.icon_broadcast_video_num);
        TextView entryCountTv = holder.getView(R.id.tv_broadcast_video_num);
        TextView schoolTv = holder.getView(R.id.name_school_tv);
        TextView voteCountTv = holder.getView(R.id.tv_broadcast_like_num);
        // imagepath can hold several comma-separated URLs, and only the first one is used as the
        // card thumbnail.
        Glide.with(videoPresenter.getActivity()).load(MyTextUtils.getNotNullString(list.get(position).getImagepath()).split(",")[0]).apply(GlideUtil.getVideoImage(0, R.mipmap.home_img_error_icon, R.mipmap.home_img_error_icon)).into(homeImage);
        entryCountTv.setText("" + MyTextUtils.getNumberToEnglish(list.get(position).getBrowsecount()));
        voteCountTv.setText("" + MyTextUtils.getNumberToEnglish(list.get(position).getVotecount()));
        schoolTv.setText("" + list.get(position).getSchoolname());
        //设置点击可以、不可投票状态
        voteBtn.setBackgroundResource(list.get(position).getLike() == 1 ? R.drawable.btn_noclicklight_gray : R.drawable.btn_noclick_blue);
        voteBtn.setTextColor(Color.parseColor(list.get(position).getLike() == 1 ? "#FF757D91" : "#FFFFFFFF"));
        voteBtn.setText(list.get(position).getLike() == 1 ? "已投票" : "投票");
        voteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoPresenter != null) {
                    // Taps on an already-voted item do nothing. Otherwise the presenter handles
                    // the vote and receives this adapter, the position and the item.
                    if (list.get(position).getLike() != 1) {
                        videoPresenter.likeVideoByItem(BroadcastMainVideoAdapter.this, position, list.get(position));
                    }
                }
            }
        });
        //entrymode:1.视频模式,2.图片模式
        //2.图片模式
        entryIcon.setImageResource("2".equals(entrymode) ? R.mipmap.icon_broadcast_see : R.mipmap.icon_broadcast_video);
        View homeImageFrame = holder.getView(R.id.home_iv_f);
        ViewGroup.LayoutParams layoutParams = homeImageFrame.getLayoutParams();
        // In picture mode the frame is 160dp tall, otherwise 110dp. Both pixel sizes are read once
        // in the constructor.
        layoutParams.height = "2".equals(entrymode) ? picModeHeight : videoModeHeight;//根据模式设置高度
        homeImageFrame.setLayoutParams(layoutParams);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An item with no video is treated as a picture entry. If it has no images either,
                // only the "暂无作品" toast appears.
                if (MyTextUtils.isEmpty(list.get(position).getVideo())) {//视频为空，则是图片作品；
                    if (MyTextUtils.isEmpty(list.get(position).getImagepath())) {
                        Toast.makeText(videoPresenter.getActivity(), "暂无作品", Toast.LENGTH_SHORT).show();

                    } else {
                        String[] split = MyTextUtils.getNotNullString(list.get(position).getImagepath()).split(",");
                        List<String> imageList = new ArrayList<String>();
                        for (int i = 0; i < split.length; i++) {
                            imageList.add(MyTextUtils.getNotNullString(split[i]));
                        }
                        // The preview is set up on the ImagePreview singleton before
                        // MyImagePreviewActivity starts, so the settings must come first. It opens
                        // at the first image. The folder name is the download picture path with
                        // the external storage directory prefix removed.
                        ImagePreview.getInstance().
                                setContext(videoPresenter.getActivity()).
                                setIndex(0).//设置下标
                                setFolderName(FileUtils.getDownPicPath(videoPresenter.getActivity()).replace(Environment.getExternalStorageDirectory() + "/", "")).
                                setImageList(imageList);
                        Intent intent = new Intent();
                        intent.setClass(videoPresenter.getActivity(), MyImagePreviewActivity.class);
                        videoPresenter.getActivity().startActivity(intent);
                        // Once the preview opens, a browse record is posted with the school,
                        // activity, project and group ids. groupid carries the item's schooltype.
                        Map<String, String> paramsMap = new ArrayMap<>();
                        paramsMap.put("schoolid", list.get(position).getSchoolid());
                        paramsMap.put("activityid", videoPresenter.getActivityid());
                        paramsMap.put("projectid", videoPresenter.getProjectid());
                        paramsMap.put("groupid", list.get(position).getSchooltype());
                        OkGo.<String>post(API.addapponlineactivitybrowse).params(paramsMap).execute(new MyStringCallback() {
                            @Override
                            public void onloadonSuccess(Response<String> response) {

                                // The local browse count is raised by one and the row rebound only
                                // in the success callback, so a failed request leaves the shown
                                // count unchanged.
                                list.get(position).setBrowsecount(list.get(position).getBrowsecount() + 1);
                                BroadcastMainVideoAdapter.this.notifyItemChanged(position);

                            }


                        });
                    }

                } else {
                    // The Activity's own Intent is reused, so its existing extras go along to the
                    // detail screen. entrymode "2" opens the picture detail screen, and any other
                    // value opens the video one.
                    Intent intent = videoPresenter.getActivity().getIntent();
                    if ("2".equals(entrymode)) {
                        intent.setClass(videoPresenter.getActivity(), BroadcastImageMoreActivity.class);
                    } else {
                        intent.setClass(videoPresenter.getActivity(), BroadcastVideoMoreActivity.class);

                    }
                    if (videoPresenter instanceof BroadcastMainVideoPresenter) {
                        // vppos is added only when the presenter is a BroadcastMainVideoPresenter.
                        intent.putExtra("vppos", ((BroadcastMainVideoPresenter) videoPresenter).getVppos());
                    }
                    intent.putExtra("itempos", position);
                    // The whole item is sent as a fastjson string, and its position goes under
                    // itempos. The detail screen is started for a result with request code 1004.
                    intent.putExtra("res", JSON.toJSONString(list.get(position)));
                    intent.putExtra("shareTitle", MyTextUtils.getNotNullString(title));
                    intent.putExtra("groupid", list.get(position).getSchooltype());
                    intent.putExtra("shareMessage", MyTextUtils.getNotNullString(list.get(position).getSchoolname()));
                    // The share link puts the item's id, schooltype, schoolid, projectid and
                    // activityid, plus the current entrymode, into its query parameters.
                    intent.putExtra("shareUrl", "http://www.sportsvenue.example/videoDetails/videoDetails.html?id=" + list.get(position).getId() + "&schooltype=" + list.get(position).getSchooltype() + "&schoolid=" + list.get(position).getSchoolid() + "&projectid=" + list.get(position).getProjectid() + "&activityid=" + list.get(position).getActivityid() + "&entrymode=" + entrymode);
                    videoPresenter.getActivity().startActivityForResult(intent, 1004);
                }
            }
        });
    }

    @Override
    public int getItemCount() {

        return list == null ? 0 : list.size();
    }

    /**
     * The caller's list is stored as given, so the adapter and the caller share it until upDate
     * puts a new list in its place. The two frame heights are read here once, in pixels.
     */
    public BroadcastMainVideoAdapter(List<BroadcastVideoItemPojo> list, BroadcastVideoBasePresenter videoPresenter, String title) {
        this.list = list;
        this.title = title;
        this.videoPresenter = videoPresenter;
        picModeHeight = videoPresenter.getActivity().getResources().getDimensionPixelSize(com.selbetia.R.dimen.dp_160);
        videoModeHeight = videoPresenter.getActivity().getResources().getDimensionPixelSize(com.selbetia.R.dimen.dp_110);
    }


    /**
     * Replaces the list reference with a new ArrayList before appending, so the list passed to the
     * constructor is no longer changed after this.
     */
    public void upDate(List<BroadcastVideoItemPojo> list, String entrymodes) {
        this.list = new ArrayList<>();
        this.canclick = canclick;
        addDate(list, entrymodes);
    }

    public void likeItem(int position) {
        likeItem(position, 1);
    }

    /**
     * Marks the item as voted and adds count to its vote count. For example, 12 votes with count 1
     * become 13, and the row rebinds to show "已投票". The one-argument likeItem always adds 1.
     */
    public void likeItem(int position, int count) {
        list.get(position).setLike(1);
        list.get(position).setVotecount(list.get(position).getVotecount() + count);

        notifyItemChanged(position);
    }

    /**
     * Adds one to the item's browse count and rebinds only that row.
     */
    public void addPlay(int position) {
        list.get(position).setBrowsecount(list.get(position).getBrowsecount() + 1);

        notifyItemChanged(position);
    }

    /**
     * Appends the items and resets entrymode, with "1" as the fallback value. Every row is then
     * redrawn, because the mode affects all cards.
     */
    public void addDate(List<BroadcastVideoItemPojo> list, String entrymodes) {
        this.list.addAll(list);

        this.entrymode = MyTextUtils.getNotNullString(entrymodes, "1");
        notifyDataSetChanged();
    }


}
