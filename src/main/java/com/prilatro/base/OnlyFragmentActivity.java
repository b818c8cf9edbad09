/*
 * Set-up runs once in onCreate. It builds the layout, applies the title and optional background
 * from the intent, then asks getFragment for the list named by "fragmenttype" and puts it in
 * R.id.only_fragment_f. The title read there is also what getActivityName reports.
 */
package com.prilatro.base;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.prilatro.main.FindPack.FinderSubFrgment01;
import com.prilatro.main.FindPack.FinderSubFrgment02;
import com.prilatro.main.FindPack.SocialinstructorFragment;
import com.prilatro.main.home.HealthFragment02;
import com.prilatro.main.movementSignPack.View.Fragment.MovementSignListFragment;
import com.selbetia.utils.MyTextUtils;

/**
 * A titled screen holding one list fragment, picked by the int extra "fragmenttype": 1 and 5
 * coaches (the list reads the extras "type" and "id"), 2 associations, 3 clubs, 4 the social
 * sports instructor page, 6 movement check-ins. Extras "title" and "bgColor" set the title and the
 * background.
 */
public class OnlyFragmentActivity extends BaseActivity {
    /**
     * Filled in onCreate from the "title" extra through getNotNullString, and null before that.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_only_fragment);
        goneTitle(findViewById(R.id.only_fragment_top), 2);
        title = MyTextUtils.getNotNullString(getIntent().getStringExtra("title"));
        ((TextView) findViewById(R.id.title_tv)).setText(title);
        findViewById(R.id.back_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        String bgColor = getIntent().getStringExtra("bgColor");
        // A missing or empty bgColor keeps the layout's own background.
        if (!MyTextUtils.isEmpty(bgColor)) {
            // Color.parseColor throws IllegalArgumentException for text it cannot read, such as
            // "blue-ish". The catch swallows it, so the screen still opens with its default
            // background.
            try {
                findViewById(R.id.only_fragment_root).setBackgroundColor(Color.parseColor(bgColor));
            } catch (Exception e) {
            }
        }
        // Only on a fresh start. After recreation the fragment manager restores the fragment it
        // placed, and a new instance would replace that one and lose its state.
        if (savedInstanceState == null) {
            // A missing extra reads as 0, which getFragment maps to null, so the container stays
            // empty.
            Fragment fragment = getFragment(getIntent().getIntExtra("fragmenttype", 0));
            if (fragment != null)
                getSupportFragmentManager().beginTransaction().replace(R.id.only_fragment_f, fragment).commit();
        }
    }

    private Fragment getFragment(int type) {
        // Types 1 and 5 build the same fragment. Any number outside 1..6 falls through to null.
        switch (type) {
            case 1:
            case 5:
                return HealthFragment02.newInstance("");
            case 2:
                return FinderSubFrgment01.newInstance("");
            case 3:
                return FinderSubFrgment02.newInstance("");
            case 4:
                return new SocialinstructorFragment();
            case 6:
                MovementSignListFragment fragment = new MovementSignListFragment();
                Bundle bundle = new Bundle();
                bundle.putBoolean("hidden", false);
                fragment.setArguments(bundle);
                return fragment;
        }
        return null;
    }

    @Override
    public String getActivityName() {
        return title;
    }
}
