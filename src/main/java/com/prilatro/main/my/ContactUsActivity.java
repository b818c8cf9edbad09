/*
 * Runs a contact and about screen: a back row closes it, and a phone row offers two fixed numbers
 * in a bottom menu and opens the dialer with the one picked. An agreement row navigates by ARouter
 * path, a button opens VersionMessageActivity, and a text view shows the installed version name.
 * onCreate sets the layout and calls intoView before intoLisener, because the listeners use the
 * fields that intoView fills.
 */
package com.prilatro.main.my;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.kongzue.dialog.listener.OnMenuItemClickListener;
import com.kongzue.dialog.v2.BottomMenu;
import com.prilatro.base.BaseActivity;
import com.prilatro.main.myPack.VersionMessageActivity;

public class ContactUsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Swapping these two calls would make intoLisener dereference null fields and throw
        // NullPointerException.
        intoView();
        intoLisener();
    }

    LinearLayout linBack;
    private void intoView(){
        linBack = findViewById(R.id.lin_back);
        tel_phone = findViewById(R.id.tel_phone);
        work_phone_tv = findViewById(R.id.work_phone_tv);
        visible_tv =  findViewById(R.id.visible_tv);
        rlXieyi = findViewById(R.id.rlXieyi);
        visible_btn = findViewById(R.id.visible_btn);
    }

    private void intoLisener(){
        linBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tel_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The menu passes the tapped entry's text, which is the number itself.
                    // ACTION_DIAL only pre-fills the dialer, so no calling permission is needed to
                    // start it.
                    BottomMenu.show(ContactUsActivity.this.getActivity(), new String[]{"13800000001", "13800000002"}, new OnMenuItemClickListener() {
                        @Override
                        public void onClick(String text, int index) {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + text);
                            intent.setData(data);
                            ContactUsActivity.this.startActivity(intent);
                        }
                    });
                } catch (Exception e) {
                    Toast.makeText(ContactUsActivity.this.getContext(),"请检查权限",Toast.LENGTH_SHORT).show();
                }
            }
        });
        rlXieyi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FLAG_ACTIVITY_SINGLE_TOP stops repeated taps from stacking another copy when
                // that page is already on top.
                ARouter.getInstance().build("/my/usersee").addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation();
            }
        });
        visible_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)  {
                Intent intent = new Intent(getContext(),VersionMessageActivity.class);
                startActivity(intent);
            }
        });
        // The version text is set once during setup, from the installed package's versionName.
        visible_tv.setText(getVersioninfo());
    }

    TextView visible_tv;
    View rlXieyi;
    View visible_btn;
    View tel_phone;
    TextView work_phone_tv;

     private String getVersioninfo()
      {
          // Flag 0 requests no optional package details, since only versionName is read.
          PackageManager manager = getActivity().getPackageManager();
          try {
              PackageInfo info = manager.getPackageInfo(getActivity().getPackageName(), 0);
              String version = info.versionName;
              return version;
          } catch (Exception e) {
              e.printStackTrace();
              return "无法获取";
          }
      }


    @Override
    public String getActivityName() {
        return "关于我们页面";
    }
}
