/*
 * Collects a team registration for a match project. The screen shows the match and the cached
 * logged-in user as host, and lets the user add member rows up to the project's headcount. Each
 * member's ID number, name, age and gender are checked locally, then the server is asked whether
 * the team name is free for the chosen group. On success it forwards the incoming intent, plus the
 * team name, affiliation and members as JSON, to the payment screen, and closes itself when that
 * screen returns RESULT_OK. Member data lives in the adapter's list: the edit rows write into it
 * and this class reads it directly.
 */
package com.prilatro.main.matchteam;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.bhxdty.prilatro.R;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.orhanobut.hawk.Hawk;
import com.selbetia.utils.MyTextUtils;
import com.selbetia.utils.idcards.IdCardUtils;
import com.prilatro.base.BaseActivity;
import com.prilatro.constant.API;
import com.prilatro.main.match.matchReportPack.PayReportMoneyActivity;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;
import com.prilatro.myview.MyStringCallback;
import com.prilatro.pojo.AboutsReportPojo;
import com.prilatro.pojo.LoginPojo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OldCreateTeamActivity extends BaseActivity {
	TextView tvSublimt;
	String typeid;
	RecyclerView recycler;
	OldCreateTeamAdapter adapter;
	LinearLayout linback;
	View add_user;
	NestedScrollView nsv;


	TextView match_type_tv;
	TextView match_project_tv;
	TextView match_name_tv;

	TextView host_name_tv, host_phone_tv, host_code_tv;

	String matchname;
	String selectproject;
	String selecttype;
	/**
	 * Project headcount from the intent, 0 if absent; member rows are capped at, and must reach,
	 * one less than this value.
	 */
	int teampeoplenum;
	/**
	 * 0 accepts any gender, 1 requires an ID reporting "M" and 2 one reporting "F", as checked in
	 * dateOk.
	 */
	int sextype;
	/**
	 * Age bounds default to 0 and 1000 when the intent lacks them, so any realistic age passes;
	 * equal bounds mean the age must match exactly.
	 */
	int minage, maxage;

	EditText teamname_input;
	EditText ascription_input;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The three steps must run in this order: intoDate fills views that intoView looks up, and
		// the listeners use the adapter that intoDate creates.
		setContentView(R.layout.activity_create_team_old);
		intoView();
		intoDate();
		intoLisener();
	}

	private void intoView() {
		tvSublimt = (TextView) findViewById(R.id.next_btn);
		recycler = (RecyclerView) findViewById(R.id.recycler);
		linback = (LinearLayout) findViewById(R.id.lin_back);
		add_user = findViewById(R.id.add_user);

		host_name_tv = (TextView) findViewById(R.id.host_name_tv);
		host_phone_tv = (TextView) findViewById(R.id.host_phone_tv);
		host_code_tv = (TextView) findViewById(R.id.host_code_tv);

		nsv = (NestedScrollView) findViewById(R.id.nsv);

		match_name_tv = (TextView) findViewById(R.id.match_name_tv);
		match_project_tv = (TextView) findViewById(R.id.match_project_tv);
		match_type_tv = (TextView) findViewById(R.id.match_type_tv);

		teamname_input = (EditText) findViewById(R.id.match_teamname_et);
		ascription_input = (EditText) findViewById(R.id.match_ascription_et);
	}

	private void intoDate() {
		Intent intent = getIntent();
		matchname = intent.getStringExtra("matchname");
		selectproject = intent.getStringExtra("selectproject");
		selecttype = intent.getStringExtra("selecttype");
		typeid = intent.getStringExtra("selecttypeid");
		teampeoplenum = intent.getIntExtra("teampeoplenum", 0);//项目报名人数
		sextype = intent.getIntExtra("sextype", 0);
		minage = intent.getIntExtra("minage", 0);
		maxage = intent.getIntExtra("maxage", 1000);
		match_name_tv.setText(MyTextUtils.getNotNullString(matchname));
		match_project_tv.setText(MyTextUtils.getNotNullString(selectproject));
		match_type_tv.setText(MyTextUtils.getNotNullString(selecttype));

		// Starts empty in edit mode (type 1); the activity keeps no separate member list and reads
		// adapter.list when submitting.
		adapter = new OldCreateTeamAdapter(new ArrayList<>(), getContext(), 1);
		recycler.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		recycler.setAdapter(adapter);

		// Host details come from the login record cached under "usr"; if it is missing the host
		// fields stay blank and only a toast is shown, so submission is not blocked.
		LoginPojo.ResBean loginPojo = (LoginPojo.ResBean) Hawk.get("usr");
		if (loginPojo != null) {
			host_name_tv.setText(MyTextUtils.getNotNullString(loginPojo.getAuthrealnametrue()));
			host_code_tv.setText(MyTextUtils.getNotNullString(loginPojo.getAuthcode()));
			host_phone_tv.setText(MyTextUtils.getNotNullString(loginPojo.getUsername()));
		} else {
			Toast.makeText(getContext(), "缓存失效", Toast.LENGTH_SHORT).show();
		}
	}

	private void intoLisener() {
		linback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				finish();
			}
		});

		tvSublimt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Only the team name is checked here; member checks run in dateOk inside intoNet
				// before any request is sent.
				if (MyTextUtils.isEmpty(teamname_input.getText().toString())) {
					Toast.makeText(getContext(), "请输入团队名称", Toast.LENGTH_SHORT).show();
					return;
				}
				intoNet();
			}
		});

		add_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Projects of 0 or 1 people take no member rows. Otherwise the row count plus one
				// may not reach teampeoplenum: with 4, a row can be added at 0 to 2 rows, and at 3
				// rows 3 + 1 >= 4 blocks further adds.
				if (teampeoplenum == 0 || teampeoplenum == 1) {
					Toast.makeText(getContext(), "此项目无需添加团队成员", Toast.LENGTH_SHORT).show();
					return;
				}
				if ((adapter.getItemCount() + 1) >= teampeoplenum) {
					Toast.makeText(getContext(), "此项目最多添加" + (teampeoplenum - 1) + "名团队成员", Toast.LENGTH_SHORT).show();
					return;
				}
				List<CheckTeamPeoplePojo> list = new ArrayList<>();
				list.add(new CheckTeamPeoplePojo());
				adapter.addDate(list);
				// The scroll is delayed so the new row is laid out before the outer
				// NestedScrollView scrolls to the bottom.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						nsv.fullScroll(View.FOCUS_DOWN);
					}
				}, 200);
			}
		});
	}

	private void intoNet() {
		Map<String, String> map = new HashMap<>();

		// Validation runs before showLoading, so a failed check never opens a loading state that
		// no request would close.
		if (!dateOk(adapter.list)) {
			return;
		}
		showLoading();
		// The name sent for the availability check has all spaces and newlines stripped, while the
		// teamname extra passed on later carries the text as typed.
		map.put("name", teamname_input.getText().toString().replace(" ", "").replace("\n", ""));
		map.put("matchgroupid", typeid);
		OkGo.<String>post(API.checkAppTeamNameService)
				.params(map)
				.execute(new MyStringCallback(getActivity(), true) {
					@Override
					public void onloadonSuccess(Response<String> response) {
						AboutsReportPojo aboutsReportPojo = JSONObject.parseObject(response.body(), AboutsReportPojo.class);
						if (aboutsReportPojo.getCode().equals("200")) {
							String str = JSONObject.toJSONString(adapter.list);
							// Reusing getIntent carries every extra this screen was opened with
							// (match name, project, group id, headcount, limits) on to the payment
							// screen, retargeted and extended.
							Intent intent = getIntent();
							intent.setClass(getContext(), PayReportMoneyActivity.class);
							intent.putExtra("teamname", teamname_input.getText().toString());
							intent.putExtra("ascriptionname", ascription_input.getText().toString());
							intent.putExtra("res", str);
							// setResult marks this screen's outcome as OK for its own caller;
							// request code 1001 lets onActivityResult close this screen once
							// payment returns RESULT_OK.
							setResult(RESULT_OK, intent);
							startActivityForResult(intent, 1001);
							Toast.makeText(getContext(), "创建成功", Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getContext(), aboutsReportPojo.getMsg() + "", Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onError(Response<String> response) {
						super.onError(response);
						// HTTP 500 is reported with the server-error message; every other failure
						// code uses the network-error message.
						if (response.code() == 500) {
							Toast.makeText(getContext(), getResources().getString(R.string.server_error), Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(getContext(), getResources().getString(R.string.net_error), Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onFinish() {
						super.onFinish();
						dismissLoading();
					}
				});
	}

	@Override
	public String getActivityName() {
		return "团队创建页面";
	}

	/**
	 * Returns false at the first failing check, after showing a toast for it, and true only when
	 * every member passes. Per member the order is ID number present, name present, ID format
	 * valid, age within bounds, gender matching; the phone field is not checked. Member numbers in
	 * messages are 1-based.
	 */
	public boolean dateOk(List<CheckTeamPeoplePojo> list) {
		if (list == null) {
			Toast.makeText(getContext(), "数据异常", Toast.LENGTH_SHORT).show();
			return false;
		}
		// Rows must reach teampeoplenum - 1: with 4, three members are required; with 0 or 1 the
		// bound is 0 or below and an empty list passes.
		if (list.size() < teampeoplenum - 1) {
			Toast.makeText(getContext(), "请添加" + (teampeoplenum - 1) + "名团队成员", Toast.LENGTH_SHORT).show();
			return false;
		}
		for (int i = 0; i < list.size(); i++) {
			if (MyTextUtils.isEmpty(list.get(i).getAuthcode())) {
				Toast.makeText(getContext(), "请输入成员" + (i + 1) + "的身份证号", Toast.LENGTH_SHORT).show();
				return false;
			}
			if (MyTextUtils.isEmpty(list.get(i).getName())) {
				Toast.makeText(getContext(), "请输入成员" + (i + 1) + "的姓名", Toast.LENGTH_SHORT).show();
				return false;
			}
			try {
				if (!IdCardUtils.validateCard(list.get(i).getAuthcode())) {
					Toast.makeText(getContext(), "成员" + (i + 1) + "的身份证号格式不正确", Toast.LENGTH_SHORT).show();
					return false;
				}
				// Age is derived from the ID number; an exception from any IdCardUtils call falls
				// to the catch below and fails that member.
				int age = IdCardUtils.getAgeByIdCard(list.get(i).getAuthcode(), false);

				// Distinct bounds form an inclusive range: with minage 18 and maxage 35, ages 18
				// through 35 pass. Equal bounds, such as 12 and 12, require that exact age.
				if (maxage != minage) {
					if (age > maxage) {
						Toast.makeText(getContext(), "成员" + (i + 1) + "的年龄需要小于等于" + maxage + "岁", Toast.LENGTH_SHORT).show();
						return false;
					}
					if (age < minage) {
						Toast.makeText(getContext(), "成员" + (i + 1) + "的年龄需要大于等于" + minage + "岁", Toast.LENGTH_SHORT).show();
						return false;
					}
				} else {
					if (age != minage) {
						Toast.makeText(getContext(), "成员" + (i + 1) + "的年龄需要等于" + minage + "岁", Toast.LENGTH_SHORT).show();
						return false;
					}
				}
				if (sextype != 0) {
					String sex = IdCardUtils.getGenderByIdCard(list.get(i).getAuthcode());
					if (sextype == 1 && !"M".equals(sex)) {
						Toast.makeText(getContext(), "成员" + (i + 1) + "的性别不符", Toast.LENGTH_SHORT).show();
						return false;
					}
					if (sextype == 2 && !"F".equals(sex)) {
						Toast.makeText(getContext(), "成员" + (i + 1) + "的性别不符", Toast.LENGTH_SHORT).show();
						return false;
					}
				}
			} catch (Exception e) {
				Toast.makeText(getContext(), "成员" + (i + 1) + "身份证号认证失败", Toast.LENGTH_SHORT).show();
				return false;
			}
		}
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1001 is the request code used to open the payment screen; a RESULT_OK from it ends this
		// screen too, returning straight to this screen's caller.
		if (requestCode == 1001 && resultCode == RESULT_OK) {
			finish();
		}
	}
}
