/*
 * Shows comments in a RecyclerView list and handles liking, replying, deleting and reporting them
 * through network posts. type chooses the endpoints: 1 uses the school comment endpoints, 2 the
 * team sport ones, and 2 also hides the rating bar and the reply list. Each row's click listeners
 * capture its bound position and item. Like results update the held list in place and redraw, and
 * delete results are reported through the click listener passed in. The list is the caller's own
 * instance, so changes made here are seen by the caller and the other way round.
 */
package com.prilatro.main.aboutsports;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hedgehog.ratingbar.RatingBar;
import com.kongzue.stacklabelview.StackLabel;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.commentPack.ShopReportCommentActivity;
import com.prilatro.main.home.Comment;
import com.prilatro.main.home.CommentPhotosAdapter;
import com.prilatro.main.home.SchoolDetailFragment_more;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.myview.iosDialog.ActionSheetDialog;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.CommentlistBean;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.pojo.ResultPojo;
import com.prilatro.utils.LoginUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AboutsShakyAdapter extends RecyclerView.Adapter<BaseViewHolder> {
  BaseActivity context;
  int layoutResid;
  List<CommentlistBean> list;
  int type;
  /**
   * Called with the tapped header view after a reply screen opens, and with null after a delete
   * succeeds, so it must accept a null view.
   */
  View.OnClickListener click;
  /**
   * Stays empty until setStadiumid is called; while empty, tapping a row header does nothing.
   */
  String stadiumid = "";

  public AboutsShakyAdapter(BaseActivity context, int layoutResid, List<CommentlistBean> list, int type, View.OnClickListener click) {
    this.layoutResid = layoutResid;
    this.list = list;
    this.context = context;
    this.type = type;
    this.click = click;
  }


  public void setStadiumid(String stadiumid) {
    this.stadiumid = stadiumid;
  }

  /**
   * Appends to the shared list and redraws every row rather than only the inserted range.
   */
  public void addDate(List<CommentlistBean> list) {
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * Passing the adapter's own list leaves it empty, because it is cleared before the copy.
   */
  public void upDate(List<CommentlistBean> list) {
    this.list.clear();
    this.list.addAll(list);
    notifyDataSetChanged();
  }

  /**
   * like is the new state, 1 to like and 0 to unlike. On code "200" the local item gets that flag
   * and its count moves by one, e.g. 5 becomes 4 when like is 0. No server count is read. If type
   * is neither 1 nor 2, the post goes to an empty URL.
   */
  private void zanlist(String id, int like, int position) {
    Map<String, String> map = new HashMap<>();
    map.put("id", id);
    String api = "";
    map.put("islike", like + "");
    if (type == 1) {
      //点赞评论
      api = API.addappschoolcommentlike;
    } else if (type == 2) {
      //点赞评论
      api = API.appteamsportcommentlike;
    }
    OkGo.<String>post(api)
            .tag(this)
            .params(map)
            .execute(new MyStringCallback() {
              @Override
              public void onloadonSuccess(Response<String> response) {
                ResultPojo pojo = JSON.parseObject(response.body(), ResultPojo.class);
                if (pojo.getCode().equals("200")) {
                  list.get(position).setIslike(like);
                  if (like == 0) {
                    list.get(position).setIslikecount(list.get(position).getIslikecount() - 1);
                  } else {
                    list.get(position).setIslikecount(list.get(position).getIslikecount() + 1);
                  }
                  notifyDataSetChanged();

                } else {
                  Toast.makeText(context, pojo.getMsg() + "/" + pojo.getCode(), Toast.LENGTH_SHORT).show();
                }
                // Ends the loading indicator that the like icon's click showed before calling
                // here.
                context.dismissLoading();
              }

              @Override
              public void onError(Response<String> response) {
                super.onError(response);
                context.dismissLoading();
                // HTTP 500 gets the server-error text, and any other failure the network-error
                // text.
                if (response.code() == 500) {
                  Toast.makeText(context, "" + context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                } else {
                  Toast.makeText(context, "" + context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                }
              }
            });
  }

  @Override
  public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflating with a null parent means the row root's layout_ attributes from XML are not
    // applied.
    View inflate = LayoutInflater.from(context).inflate(layoutResid, null, false);
    BaseViewHolder baseViewHolder = new BaseViewHolder(inflate);
    return baseViewHolder;
  }

  @Override
  public void onBindViewHolder(BaseViewHolder holder, final int position) {
    CommentlistBean item = list.get(position);
    holder.setText(R.id.tvPhone, MyTextUtils.isEmpty(item.getNickname()) ? "无" : item.getNickname())
            .setText(R.id.tvTime, MyTextUtils.isEmpty(item.getViewtime()) ? "无" : item.getViewtime())
            .setText(R.id.tvzan, item.getIslikecount() + "")
            .setText(R.id.tvComment, !MyTextUtils.isEmpty(item.getContent()) ? item.getContent() : "无");
    //评论回复
    RecyclerView reportbyreport = holder.getView(R.id.reportbyreport);
    TextView tvComment = holder.getView(R.id.tvComment);
    tvComment.setVisibility(View.VISIBLE);
    // getChildcommentlist must not be null here. A new reply adapter is built on every bind. Its
    // flag is true once commentcount exceeds 2, e.g. 3 gives true, and its listener opens the full
    // comment screen with request code 1001.
    if (item.getChildcommentlist().size() > 0) {
      reportbyreport.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
      reportbyreport.setAdapter(new SchoolDetailFragment_more(context, item.getChildcommentlist(), item.getCommentcount() > 2,
              new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  Intent toMore = new Intent(context, ShopReportCommentActivity.class);
                  toMore.putExtra("id", item.getContentid());
                  context.startActivityForResult(toMore, 1001);
                }
              }));
      reportbyreport.setVisibility(View.VISIBLE);
    } else {
      reportbyreport.setVisibility(View.GONE);
    }
    RatingBar ratingBar = holder.getView(R.id.ratingBar);
    if (type == 2) {
      // For type 2 this overrides the reply visibility set just above.
      reportbyreport.setVisibility(View.GONE);
      ratingBar.setVisibility(View.GONE);
    } else {
      ratingBar.setVisibility(View.VISIBLE);
      try {
        // A null or non-numeric score throws, and the catch shows 0 stars. In that case
        // setmClickable(false) is skipped.
        ratingBar.setStar(Float.parseFloat(item.getScore()));
        ratingBar.setmClickable(false);
      } catch (Exception e) {
        ratingBar.setStar(0);
      }
    }
    holder.getView(R.id.app_bar_layout).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (stadiumid.equals("")) {
          return;
        }
        boolean useroruser = false;

        // A missing or empty stored token sends the user to login instead of opening the menu.
        if (!Hawk.contains("token") || MyTextUtils.isEmpty((String) Hawk.get("token"))) {
          //未登陆
          Toast.makeText(context, "未登录!", Toast.LENGTH_SHORT).show();
          LoginUtils.toLogin(BaseActivity.getNowActivity(), LoginUtils.getPublicLoginCallBack(BaseActivity.getNowActivity(), false));
          return;
        } else {
          //检查是否是当前用户
          try {
            // Ownership compares the stored user's id with the row's uid as strings. A missing
            // user or id throws and is ignored, leaving useroruser false, so the menu offers
            // reporting.
            LoginPojo.ResBean usr = (LoginPojo.ResBean) Hawk.get("usr");
            if (usr.getId().equals(list.get(position).getUid() + "")) {
              useroruser = true;
            }
          } catch (Exception e) {
          }
          try {
            final boolean finalIsme = useroruser;
            ActionSheetDialog dialog = new ActionSheetDialog(context).builder().addSheetItem("回复", ActionSheetDialog.SheetItemColor.Blue,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                      @Override
                      public void onClick(int which) {

                        // The reply screen receives the comment id, the reply endpoint chosen by
                        // type and the content id. The click listener is then told about the
                        // tapped header.
                        Intent toShopReport = new Intent(context, Comment.class);
                        toShopReport.putExtra("id", list.get(position).getId());
                        toShopReport.putExtra("wasreport", true);
                        toShopReport.putExtra("api", type == 1 ? API.addappschoolcommentreplay : API.appteamsportcommentreplay);
                        toShopReport.putExtra("contentid", list.get(position).getContentid());
                        context.startActivity(toShopReport);
                        click.onClick(v);
                      }
                    });
            dialog.addSheetItem(finalIsme ? "删除" : "举报", ActionSheetDialog.SheetItemColor.Red,
                    new ActionSheetDialog.OnSheetItemClickListener() {
                      @Override
                      public void onClick(int which) {
                        //相同就删除
                        if (finalIsme) {
                          // ctype -1 tells deleteandReport this is a delete, so it sends no ctype
                          // and notifies click on success.
                          String url = type == 1 ? API.deleteappschoolcomment : API.deleteteamsportComment;
                          deleteandReport(url, list.get(position).getId(), list.get(position).getContentid(), click,
                                  -1);
                        } else {
                          //否则举报
                          try {
                            // Report sheet: the layout is as wide as the screen and the window is
                            // anchored to the bottom at x and y 0.
                            RelativeLayout view = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.report_layout,
                                    null);
                            view.setMinimumWidth(((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth());
                            TextView message = (TextView) view.findViewById(R.id.message);
                            message.setText(item.getContent());
                            Dialog dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
                            dialog.setContentView(view);
                            Window dialogWindow = dialog.getWindow();
                            dialogWindow.setGravity(Gravity.BOTTOM);
                            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
                            lp.x = 0; // 新位置X坐标
                            lp.y = 0; // 新位置Y坐标
                            Display d = context.getWindowManager().getDefaultDisplay();
                            WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
                            p.width = d.getWidth();
                            dialog.getWindow().setAttributes(p);
                            dialogWindow.setAttributes(lp);
                            StackLabel stackLabelView = (StackLabel) view.findViewById(R.id.stackLabelView);
                            View cancel = view.findViewById(R.id.cancel);
                            View tvSubmit = view.findViewById(R.id.tvSubmit);
                            View.OnClickListener onClickListener = new View.OnClickListener() {
                              @Override
                              public void onClick(View v) {
                                // Submitting needs a selected label. ctype is the first selected
                                // index plus one, e.g. the first label gives 1. Cancel and submit
                                // both dismiss the sheet.
                                if (v.getId() == R.id.tvSubmit && !stackLabelView.getSelectIndexList().isEmpty()) {
                                  //提交
                                  deleteandReport(API.appuserreport, list.get(position).getId(),
                                          list.get(position).getContentid(), click,
                                          stackLabelView.getSelectIndexList().get(0) + 1);
                                }
                                dialog.dismiss();
                              }
                            };
                            // Declared after the submit listener, so list inside that listener
                            // still means the adapter's field, not these labels.
                            List<String> list = new ArrayList<>();

                            addReportDate(list);
                            stackLabelView.setLabels(list);
                            // Reaches into StackLabel's child views to preselect the first label,
                            // so get(0) above has a selection unless it is tapped off. A layout
                            // change here throws and is swallowed by the catch.
                            LinearLayout textView = (LinearLayout) ((RelativeLayout) stackLabelView.getChildAt(0)).getChildAt(0);
                            textView.performClick();
                            cancel.setOnClickListener(onClickListener);
                            tvSubmit.setOnClickListener(onClickListener);
                            dialog.show();
                          } catch (Exception e) {

                          }
                        }
                      }
                    });
            dialog.show();

          } catch (Exception e) {

          }
        }
      }
    });


    ImageView ivzan = holder.getView(R.id.ivzan);
    ImageView ivtx = holder.getView(R.id.ivtx);
    // Avatars are cropped to 300 by 300 with corner radius 20, and a missing or failed URL shows
    // the default head picture.
    RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(20))
            .override(300, 300)
            .placeholder(R.mipmap.null_headpic)
            .fallback(R.mipmap.null_headpic)
            .error(R.mipmap.null_headpic);
    Glide.with(context)
            .load(item.getHeadimgpath())
            .apply(options)
            .into(ivtx);

    if (item.getIslike() == 1) {
      Glide.with(context)
              .load(R.mipmap.sd_zan_blue)
              .into(ivzan);
    } else {
      Glide.with(context)
              .load(R.mipmap.sd_zan_gray)
              .into(ivzan);
    }
    // Toggles against the state captured at bind time: liked sends 0, otherwise 1. Loading is
    // shown first and zanlist dismisses it.
    ivzan.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        if (item.getIslike() == 1) {
          context.showLoading();
          zanlist(item.getId(), 0, position);
        } else {
          context.showLoading();
          zanlist(item.getId(), 1, position);
        }
      }
    });
    RecyclerView photosshow = holder.getView(R.id.photosshow);
    try {
      // imglist is comma-separated; a null value throws and hides the grid. Columns: one image
      // uses 1, two or four use 2, any other count uses 3, e.g. 5 images make a 3-column grid.
      if (!item.getImglist().isEmpty()) {
        List<String> urllist = new ArrayList<>();
        String imglist = item.getImglist();
        String[] urls = imglist.split(",");
        for (String s : urls) {
          urllist.add(s);
        }
        if (urllist.size() > 0) {
          photosshow.setVisibility(View.VISIBLE);
          int spanCount = 3;
          if (urllist.size() == 1) {
            //一张图片
            spanCount = 1;
          } else if (urllist.size() == 2 || urllist.size() == 4) {
            //两张图片样式
            spanCount = 2;
          }
          photosshow.setLayoutManager(new GridLayoutManager(context, spanCount));
          photosshow.setAdapter(new CommentPhotosAdapter(context, urllist));
        } else {
          photosshow.setVisibility(View.GONE);
        }
      } else {
        photosshow.setVisibility(View.GONE);
      }
    } catch (Exception e) {
      photosshow.setVisibility(View.GONE);
    }

  }

  /**
   * 添加举报数据
   *
   * @param addReportDate
   */
  public static void addReportDate(List<String> addReportDate) {
    addReportDate.add("垃圾营销");
    addReportDate.add("涉黄信息");
    addReportDate.add("有害信息");
    addReportDate.add("违法信息");
    addReportDate.add("侵犯人身权益");
    addReportDate.add("其他");
  }

  /**
   * 删除或者举报
   */
  void deleteandReport(String url, String id, String contentid, View.OnClickListener click, int ctype) {
    Map<String, String> map = new HashMap<>();
    map.put("id", id + "");
    map.put("contentid", contentid + "");
    map.put("moduleid", "" + id);
    if (ctype != -1) {
      map.put("ctype", selectreport(ctype) + "");
    }

    OkGo.<String>post(url)
            .tag(context)
            .params(map)
            .execute(new MyStringCallback() {
              @Override
              public void onloadonSuccess(Response<String> response) {
                AboutsReportPojo resultPojo = JSON.parseObject(response.body(), AboutsReportPojo.class);

                if (resultPojo.getCode().equals("200")) {
                  Toast.makeText(context, "" + resultPojo.getMsg(), Toast.LENGTH_SHORT).show();
                  if (ctype == -1) {
                    //删除
                    click.onClick(null);
                  }
                } else {
                  Toast.makeText(context, "" + resultPojo.getMsg(), Toast.LENGTH_SHORT).show();
                }
              }

              @Override
              public void onError(Response<String> response) {
                super.onError(response);
                // A toast that fails here, for example once the activity is gone, is ignored.
                try {
                  if (response.code() == 500) {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
                  } else {
                    Toast.makeText(context, "" + context.getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
                  }
                } catch (Exception e) {
                }
              }

              @Override
              public void onFinish() {
                super.onFinish();
              }
            });

  }

  /**
   * Returns its argument unchanged, so the sent ctype equals the label index plus one.
   */
  private int selectreport(int selectreport) {
    return selectreport;
  }


  @Override
  public int getItemCount() {
    return list.size();
  }
}
