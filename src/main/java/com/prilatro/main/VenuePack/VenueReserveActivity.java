/*
 * Builds a screen of four lists filled from fixed in-memory data: two horizontal day strips
 * showing seven day entries, a vertical column of eight time labels and a five-column grid of 4000
 * labels. onCreate looks up the views, attaches the back handler, then fills the lists, so the
 * fill step must come after lookup or the fields are still null. Scroll listeners on the time
 * column and the grid forward each other's offsets, and onDestroy removes them.
 */
package com.prilatro.main.VenuePack;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.buyCardPack.BuyCardMessageAdapter;
import com.prilatro.main.buyCardPack.BuyCardTimeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 预约详情
 */
public class VenueReserveActivity extends BaseActivity {
	LinearLayout linBack;
	RecyclerView time_rv, scene_add_rv, scene_time_rv, more_scene_rv;
	int nowscrolly = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_venue_reserve);
		goneTitle();

		intoView();
		intolisener();
		intoDate();
	}

	private void intoDate() {

		time_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		scene_add_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
		scene_time_rv.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
		GridLayoutManager mLayoutManager = new GridLayoutManager(this, 5);
		more_scene_rv.setLayoutManager(mLayoutManager);
		List<String> list = new ArrayList();
		List<String> list1 = new ArrayList();
		// Labels are built by appending i after "24:0", so i = 3 gives "24:03" and i = 12 gives
		// "24:012".
		for (int i = 0; i < 8; i++) {
			list.add("24:0" + i);
		}
		scene_time_rv.setAdapter(new BuyCardTimeAdapter(list, this));
		for (int i = 0; i < 4000; i++) {
			list1.add("24:0" + i);
		}
		more_scene_rv.setAdapter(new BuyCardMessageAdapter(list1, this));
		List<VenuReserveTimeBean> timeBeans = new ArrayList<>();
		timeBeans.add(new VenuReserveTimeBean("今天", "8", true));
		timeBeans.add(new VenuReserveTimeBean("周五", "9", false));
		timeBeans.add(new VenuReserveTimeBean("周六", "10", false));
		timeBeans.add(new VenuReserveTimeBean("周日", "11", false));
		timeBeans.add(new VenuReserveTimeBean("周一", "12", false));
		timeBeans.add(new VenuReserveTimeBean("周二", "13", false));
		timeBeans.add(new VenuReserveTimeBean("周三", "14", false));
		// Both adapters receive the same list instance.
		scene_add_rv.setAdapter(new VenueReserveTimeAdaper(timeBeans, this));
		time_rv.setAdapter(new VenueReserveTimeAdaper(timeBeans, getContext()));
		// 两个列表滚动同步
		more_scene_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Only a drag or fling is forwarded. The scrollBy call below fires the other
				// list's onScrolled while that list stays idle, so the echo is not sent back and
				// the two listeners do not loop.
				if (recyclerView.getScrollState()!= RecyclerView.SCROLL_STATE_IDLE){
					scene_time_rv.scrollBy(dx, dy);
				}
			}
		});
		scene_time_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				if (recyclerView.getScrollState()!= RecyclerView.SCROLL_STATE_IDLE) {
					more_scene_rv.scrollBy(dx, dy);
				}
			}});
	}

	private void intolisener() {
		linBack.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	private void intoView() {
		linBack = findViewById(R.id.linBack);
		time_rv = findViewById(R.id.time_rv);
		scene_add_rv = findViewById(R.id.scene_add_rv);
		scene_time_rv = findViewById(R.id.scene_time_rv);
		more_scene_rv = findViewById(R.id.more_scene_rv);
	}

	@Override
	protected void onDestroy() {
		// Any exception here is swallowed so that super.onDestroy still runs.
		try {
			more_scene_rv.clearOnScrollListeners();
			scene_time_rv.clearOnScrollListeners();
		}catch (Exception e){}
		super.onDestroy();
	}

	@Override
	public String getActivityName() {
		return "预约详情";
	}
}
