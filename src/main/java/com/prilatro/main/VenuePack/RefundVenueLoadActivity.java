/*
 * Shows a venue's refund progress as a vertical list. onCreate sets the layout and finds the views
 * first, because filling the list and attaching the back listener both use the fields that
 * intoView sets. It also reads the "id" extra from the launching intent.
 */
package com.prilatro.main.VenuePack;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.orderpack.RefundMessageAdapter;

import java.util.ArrayList;
import java.util.List;

public class RefundVenueLoadActivity extends BaseActivity {

    String id;
    LinearLayout linBack;
    RecyclerView recyclerView;
    RefundMessageAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_venue_refund_load);
        intoView();
        getIntentDate();
        intoDate();
        intoLisener();
    }

    private void intoDate() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        List<String> list = new ArrayList<>();
        list.add("哈哈1");
        list.add("哈哈4");
        list.add("哈哈3");
        list.add("哈哈2");
        // The adapter gets the four strings in the order they were added, so the rows appear in
        // that order; getActivity supplies the host context.
        adapter = new RefundMessageAdapter(list,getActivity());
        recyclerView.setAdapter(adapter);
    }


    private void intoLisener() {
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void intoView() {
        linBack = findViewById(R.id.linBack);
        recyclerView = findViewById(R.id.recycler);
    }

    private void getIntentDate() {
        // Null when the intent has no "id" string extra.
        id = getIntent().getStringExtra("id");

    }

    @Override
    public String getActivityName() {
        return "场馆退款进度页面";
    }
}
