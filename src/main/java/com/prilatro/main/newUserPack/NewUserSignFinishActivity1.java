/*
 * First step of the post-signup questionnaire: it collects a birthday and a gender and posts them
 * to API.apiSubmitusr. The birthday defaults to today and is edited through a DatePicker shown
 * inside a bottom menu. The gender defaults to 男 and is switched by showing and hiding four
 * images. A server code of "200" opens step 2 with request code 1001. The skip link opens step 5
 * instead and closes this screen at once. When a step started with request code 1001 returns
 * RESULT_OK, this activity passes RESULT_OK to its own caller and finishes, so the chain of steps
 * closes together.
 */
package com.prilatro.main.newUserPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.SubmitPicPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

/**
 * 用户引导页1
 */
public class NewUserSignFinishActivity1 extends BaseActivity {


	@Override
	public String getActivityName() {
		return "用户引导页填写性别和出身日期部分";
	}

	TextView birthday;
	Button next;
	TextView jump;

	//性别选择
	ImageView sex_man_notselect;
	ImageView sex_woman_select;
	ImageView sex_man_select;
	ImageView sex_woman_notselect;

	/**
	 * Menu labels for the date dialog. Index 0 (确定) confirms the date and index 1 (取消) just closes
	 * the menu.
	 */
	List<String> list3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_new_user_sign_finish1);
		intoView();
	}

	/**
	 * Birthday sent to the server as yyyy-MM-dd. It starts as today and is overwritten on every
	 * picker change.
	 */
	String bri;
	String sex = "男";

	/**
	 * 初始化View
	 */
	private void intoView() {
		View customView3 = LayoutInflater.from(NewUserSignFinishActivity1.this).inflate(R.layout.sd_custon_date, null, false);
		DatePicker datePick = customView3.findViewById(R.id.date_pick);
		// Today's date is split into year, month and day strings. DatePicker months are
		// zero-based, hence the minus one when initialising it.
		String[] ss = DateTime.now().toString("yyyy-MM-dd").split("-");
		bri = ss[0] + "-" + ss[1] + "-" + ss[2];
		datePick.init(Integer.parseInt(ss[0]), Integer.parseInt(ss[1]) - 1, Integer.parseInt(ss[2]), new DatePicker.OnDateChangedListener() {
			@Override
			public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

				// monthOfYear is zero-based and gets padded to two digits. For example, month
				// index 2 with day 7 yields "-03-07" in bri and "3月7日" in the label.
				bri = year + "-" + (monthOfYear + 1 < 10 ? "0" : "") + (monthOfYear + 1) + "-" + (dayOfMonth >= 10 ? "" : "0") + dayOfMonth;
				birthday.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
			}
		});

		list3 = new ArrayList<>();
		list3.add("确定");
		list3.add("取消");

		jump = findViewById(R.id.jump);
		next = findViewById(R.id.next);

		birthday = findViewById(R.id.birthday);

		// The initial label keeps the zero padding of today's string, while labels written by the
		// picker use unpadded numbers.
		birthday.setText(ss[0] + "年" + ss[1] + "月" + ss[2] + "日");
		sex_man_notselect = findViewById(R.id.sex_man_notselect);
		sex_woman_select = findViewById(R.id.sex_woman_select);
		sex_man_select = findViewById(R.id.sex_man_select);
		sex_woman_notselect = findViewById(R.id.sex_woman_notselect);
		sex = "男";
		View.OnClickListener man = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sex = "男";
				sex_man_notselect.setVisibility(View.GONE);
				sex_woman_select.setVisibility(View.GONE);
				sex_man_select.setVisibility(View.VISIBLE);
				sex_woman_notselect.setVisibility(View.VISIBLE);
			}
		};
		View.OnClickListener woman = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sex = "女";
				sex_man_notselect.setVisibility(View.VISIBLE);
				sex_woman_select.setVisibility(View.VISIBLE);
				sex_man_select.setVisibility(View.GONE);
				sex_woman_notselect.setVisibility(View.GONE);
			}
		};
		sex_man_notselect.setOnClickListener(man);
		sex_woman_notselect.setOnClickListener(woman);


		// Skipping starts step 5 and then immediately reports RESULT_OK to its own caller and
		// finishes. This activity is gone before step 5 could return a result to it.
		jump.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(getContext(), NewUserSignFinishActivity5.class);
				startActivityForResult(intent, 1001);
				setResult(RESULT_OK);
				finish();
			}
		});

		birthday.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					// The picker is already wired to update bri and the label while scrolling, so
					// choosing 取消 does not restore the previous date. Any exception while showing
					// the menu is swallowed.
					BottomMenu.show(NewUserSignFinishActivity1.this, list3, new OnMenuItemClickListener() {
						@Override
						public void onClick(String text, int index) {
							if (index == 0) {
								String[] ss = bri.split("-");
								birthday.setText(ss[0] + "年" + ss[1] + "月" + ss[2] + "日");
							}

						}
					}, false).setCustomView(customView3);
				} catch (Exception e) {

				}


			}
		});
		next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				submitUserinfo();
			}
		});

	}

	/**
	 * 提交生日和性别
	 */
	void submitUserinfo() {
		// Both fields are filled in by intoView, so these checks only stop the request if bri or
		// sex has been emptied.
		if (MyTextUtils.isEmpty(bri)) {
			Toast.makeText(getContext(), "请选择出生日期", Toast.LENGTH_SHORT).show();
			return;
		}

		if (MyTextUtils.isEmpty(sex)) {
			Toast.makeText(getContext(), "请选择性别", Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, String> map = new HashMap<>();
		map.put("birthday", bri);
		map.put("gender", sex);
		showLoading();

		((PostRequest) ((PostRequest) OkGo.post(API.apiSubmitusr)
				.tag(this))
				.params(map))
				.execute(new MyStringCallback() {
					@Override
					public void onloadonSuccess(Response<String> response) {
						dismissLoading();
						SubmitPicPojo data = JSON.parseObject(response.body(), SubmitPicPojo.class);
						// Only the exact string "200" counts as success. Any other code shows the
						// server's message, with an empty message printed as "null".
						if (data.getCode().equals("200")) {
							Intent intent = new Intent(NewUserSignFinishActivity1.this, NewUserSignFinishActivity2.class);
							dismissLoading();
							startActivityForResult(intent, 1001);
						} else {
							Toast.makeText(NewUserSignFinishActivity1.this, data.getMsg() + "", Toast.LENGTH_SHORT).show();
							dismissLoading();
						}


					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						dismissLoading();
						// A 500 status shows the server_error text, and every other failure shows
						// net_error.
						if (response.code() == 500) {
							Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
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
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Request code 1001 is used for both step 2 and step 5. A RESULT_OK from either one closes
		// this step and passes success up the chain.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void finish() {
		super.finish();
	}
}
