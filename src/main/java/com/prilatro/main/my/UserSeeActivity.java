/*
 * Shows the agreements-and-terms screen and turns taps on its rows into navigation to the /home/h5
 * route. onCreate inflates the layout and binds the annotated views. onViewClicked picks a fixed
 * page address and title by the clicked view's id and hands them to toH5, which builds the route
 * request.
 */
package com.prilatro.main.my;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bhxdty.prilatro.R;
import com.prilatro.base.BaseActivity;

/**
 * Describe:协议与条款页面: user agreement, privacy terms and disclaimer, each opened in /home/h5.
 */
@Route(path = "/my/usersee")
public class UserSeeActivity extends BaseActivity {

    @BindView(R.id.user_tk)
    TextView user_tk;
    @BindView(R.id.user_xy)
    TextView user_xy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_see);
        // Binding has to follow setContentView, because the views it looks up by id exist only
        // once the layout is inflated.
        ButterKnife.bind(this);
    }

    /**
     * Ids outside the four cases fall through the switch and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.lin_back:
                onBackPressed();
                break;
            case R.id.user_xy:
                toH5("http://www.app.example/xieyi.html", "用户协议");
                break;
            case R.id.user_tk:
                toH5("http://www.app.example/tiaokuan.html", "隐私条款");
                break;
            case R.id.user_mz:
                toH5("http://www.app.example/yydxieyi.html", "免责条款");
                break;
        }
    }

    /**
     * Every document is opened with type 1 and an empty moretitle; only url and title vary.
     * FLAG_ACTIVITY_SINGLE_TOP reuses the target screen if it is already on top of the back stack,
     * instead of pushing a second copy.
     */
    private void toH5(String url, String title) {
        ARouter.getInstance().build("/home/h5")
                .withInt("type", 1)
                .withString("url", url)
                .withString("title", title)
                .withString("moretitle", "")
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                .navigation();
    }

    @Override
    public String getActivityName() {
        return "协议与条款页面";
    }
}
