/*
 * Success screen shown after a student is bound, offering to view the bound list or to bind
 * another student. needtohome is read from the launching intent. It decides where both the back
 * button and system back lead.
 */
package com.prilatro.main.motionPack.bindStudentPack;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;

public class BindStudentSurcessActivity extends BaseActivity {
    View linBack;
    View seeMore;
    View back;
    boolean needtohome;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_student_surcess);
        intoView();
        intoLisener();
    }

    private void intoView() {
        linBack=findViewById(R.id.myhead_lin_back);
        seeMore=findViewById(R.id.seeMore);
        back=findViewById(com.selbetia.R.id.back);
        // Defaults to false when the launching intent did not set it.
        needtohome = getIntent().getBooleanExtra("needtohome", false);
    }

    private void intoLisener() {
        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(v.getId()==seeMore.getId()){
                    // Reuses the incoming intent so its extras travel on to the list screen; this
                    // screen then finishes.
                    Intent it = getIntent();
                    it.setClass(getContext(), SelectBindStudentActivity.class);
                    startActivity(it);
                    finish();
                }else if(v.getId()==back.getId()){
                    Intent it = getIntent();
                    it.setClass(getContext(), AddBindStudentActivity.class);
                    // Passes needtohome on so the next bind flow can make the same choice.
                    it.putExtra("needtohome",needtohome);
                    startActivity(it);
                    finish();
                }else{
                    // Any other registered view, here the head back area, goes through
                    // onBackPressed so needtohome is still honoured.
                    onBackPressed();
                }
            }
        };
        linBack.setOnClickListener(onClickListener);
        seeMore.setOnClickListener(onClickListener);
        back.setOnClickListener(onClickListener);
    }

    @Override
    public String getActivityName() {
        return "学生绑定成功页面";
    }

    @Override
    public void onBackPressed() {
        // When needtohome is set, the bound-student list is opened before this screen closes.
        if(needtohome){
            startActivity(new Intent(getContext(),SelectBindStudentActivity.class));
        }
        super.onBackPressed();
    }
}
