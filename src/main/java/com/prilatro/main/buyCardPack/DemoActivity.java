/*
 * Fills 40 time-style labels and shows the same list twice: as a vertical list through
 * BuyCardTimeAdapter and as a horizontal grid through BuyCardMessageAdapter.
 */
package com.prilatro.main.buyCardPack;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.bhxdty.prilatro.R;
import com.selbetia.utils.RecycleViewUtils;

import java.util.ArrayList;
import java.util.List;

public class DemoActivity extends AppCompatActivity {

    RecyclerView rv;
    RecyclerView rv1;

    RecycleViewUtils rvu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo);
        rv = findViewById(R.id.rv);
        rv1 = findViewById(R.id.rv1);

        rv.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));

        List<String> list = new ArrayList<>();

        // The 0 is always prepended, so i from 0 to 9 gives 24:00 to 24:09, but i of 10 gives
        // 24:010 and 39 gives 24:039.
        for (int i = 0;i < 40;i++){
            list.add("24:0"+i);
        }

        // The vertical list shows one row per label, 40 rows in all.
        rv.setAdapter(new BuyCardTimeAdapter(list,this));

        // 40 spans, and the orientation is HORIZONTAL, so the spans are laid out as rows.
        GridLayoutManager manager = new GridLayoutManager(this,40);

        manager.setOrientation(GridLayoutManager.HORIZONTAL);

        rv1.setLayoutManager(manager);

        // The grid shares the same list, so all 40 labels show.
        rv1.setAdapter(new BuyCardMessageAdapter(list,this));
    }
}
