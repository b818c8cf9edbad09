/*
 * Inflates its layout and then finishes at once, so the screen closes as soon as it opens.
 */
package com.prilatro.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.bhxdty.prilatro.R;

public class ResultActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result);
        finish();
    }
}
