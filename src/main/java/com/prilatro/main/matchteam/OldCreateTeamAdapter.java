/*
 * Backs the member rows of the team-creation screen with a list of CheckTeamPeoplePojo that the
 * activity also reads directly. In mode 1 each row shows edit fields whose watchers write the
 * typed name, phone and ID number back into that row's pojo; in mode 2 the same values appear as
 * plain text. Rows can be deleted in either mode, and addDate and update append or replace data
 * with matching change notifications.
 */
package com.prilatro.main.matchteam;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.matchteam.Pojo.CheckTeamPeoplePojo;
import com.prilatro.myview.MyEditText;

import java.util.ArrayList;
import java.util.List;

public class OldCreateTeamAdapter extends RecyclerView.Adapter<BaseViewHolder> {
	/**
	 * Replaced by the constructor's list reference, so the caller's list object is the one edited
	 * and removed from.
	 */
	List<CheckTeamPeoplePojo> list = new ArrayList<>();
	Context context;
	int type;//1是编辑  2是只能查看

	@Override
	public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View container = LayoutInflater.from(context).inflate(R.layout.create_team_item_old, parent, false);
		return new BaseViewHolder(container);
	}

	/**
	 * Holders are recycled, so every bind resets text, visibility and listeners for the item at
	 * position instead of relying on what the holder showed before.
	 */
	@Override
	public void onBindViewHolder(final BaseViewHolder holder, int position) {
		TextView type_tv = holder.getView(R.id.type_tv);
		TextView nick_name_tv = holder.getView(R.id.nick_name_tv);
		TextView nick_phone_tv = holder.getView(R.id.nick_phone_tv);
		TextView nick_code_tv = holder.getView(R.id.nick_code_tv);
		MyEditText nick_code_et = holder.getView(R.id.nick_code_et);
		MyEditText nick_phone_et = holder.getView(R.id.nick_phone_et);
		MyEditText nick_name_et = holder.getView(R.id.nick_name_et);
		View delete_user = holder.getView(R.id.delete_user);
		View phone_mode = holder.getView(R.id.phone_mode);

		nick_phone_tv.setText(MyTextUtils.getNotNullString(list.get(position).getPhone()));
		nick_name_tv.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
		nick_code_tv.setText(MyTextUtils.getNotNullString(list.get(position).getAuthcode()));

		if (type == 1) {
			nick_name_et.setVisibility(View.VISIBLE);
			nick_name_tv.setVisibility(View.INVISIBLE);
			nick_phone_et.setVisibility(View.VISIBLE);
			nick_phone_tv.setVisibility(View.INVISIBLE);
			nick_code_et.setVisibility(View.VISIBLE);
			nick_code_tv.setVisibility(View.INVISIBLE);

			// the watchers resolve the row's current position, since deletions shift the rows below
			nick_name_et.setTextChangerLisener(null);
			// Detaching the previous watcher first keeps setText from writing this item's value
			// into the item the recycled holder was bound to before.
			nick_name_et.setText(MyTextUtils.getNotNullString(list.get(position).getName()));
			nick_name_et.setTextChangerLisener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					int current = holder.getAdapterPosition();
					// NO_POSITION occurs while the row is being removed; the edit is then dropped.
					if (current != RecyclerView.NO_POSITION) {
						list.get(current).setName(s.toString());
					}
				}
			});

			nick_phone_et.setTextChangerLisener(null);
			nick_phone_et.setText(MyTextUtils.getNotNullString(list.get(position).getPhone()));
			nick_phone_et.setTextChangerLisener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					int current = holder.getAdapterPosition();
					if (current != RecyclerView.NO_POSITION) {
						list.get(current).setPhone(s.toString());
					}
				}
			});


			nick_code_et.setTextChangerLisener(null);
			nick_code_et.setText(MyTextUtils.getNotNullString(list.get(position).getAuthcode()));
			nick_code_et.setTextChangerLisener(new TextWatcher() {
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {

				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {

				}

				@Override
				public void afterTextChanged(Editable s) {
					int current = holder.getAdapterPosition();
					if (current != RecyclerView.NO_POSITION) {
						list.get(current).setAuthcode(s.toString());
					}
				}
			});
		} else if (type == 2) {
			nick_name_et.setVisibility(View.INVISIBLE);
			nick_name_tv.setVisibility(View.VISIBLE);
			nick_phone_et.setVisibility(View.INVISIBLE);
			nick_phone_tv.setVisibility(View.VISIBLE);
			nick_code_et.setVisibility(View.INVISIBLE);
			nick_code_tv.setVisibility(View.VISIBLE);
		}
		// The phone badge appears only when the item has a non-empty phone, judged at bind time;
		// later typing does not rebind the row.
		phone_mode.setVisibility(MyTextUtils.isEmpty(list.get(position).getPhone()) ? View.GONE : View.VISIBLE);

		delete_user.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A row already being removed reports NO_POSITION and the click is ignored, which
				// avoids removing a wrong or missing index.
				int current = holder.getAdapterPosition();
				if (current == RecyclerView.NO_POSITION) {
					return;
				}
				list.remove(current);
				// Only this row is notified, so rows below keep their holders without being
				// rebound.
				notifyItemRemoved(current);
			}
		});
	}

	@Override
	public int getItemCount() {
		return list == null ? 0 : list.size();
	}

	/**
	 * Clearing first makes oldSize 0 in addDate, so a replacement always triggers a full
	 * notifyDataSetChanged.
	 */
	void update(List<CheckTeamPeoplePojo> list) {
		this.list.clear();
		addDate(list);
	}


	/**
	 * The list is stored as given, not copied; type 1 selects edit mode, 2 read-only, and any
	 * other value leaves the layout's default visibilities.
	 */
	public OldCreateTeamAdapter(List<CheckTeamPeoplePojo> list, Context context, int type) {
		this.list = list;
		this.context = context;
		this.type = type;
	}

	/**
	 * 添加集合数据
	 *
	 * @param list
	 */
	public void addDate(List<CheckTeamPeoplePojo> list) {
		// Appending to a non-empty list notifies the inserted range and then a changed range
		// starting one row before it: with 2 rows and 1 added, row 2 is inserted and rows 1 and 2
		// are marked changed. An empty list gets a full refresh instead.
		int oldSize = this.list.size();
		this.list.addAll(list);
		if (oldSize > 0) {
			this.notifyItemRangeInserted(oldSize, list.size());
			this.notifyItemRangeChanged(oldSize - 1, oldSize);
		} else {
			this.notifyDataSetChanged();
		}


	}


}
