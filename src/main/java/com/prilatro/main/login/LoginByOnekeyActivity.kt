/*
 * Runs a one-key login screen. On create it fills phone_tv with the device's line number, but only
 * if READ_PHONE_STATE is already granted, then routes clicks from four views through one onClick.
 * The password button opens LoginByEnCodeActivity for a result. The skip button goes back. Tapping
 * the agreement label toggles the checkbox. onRequestPermissionsResult reads the number again and
 * splits it between the field's text and hint.
 */
package com.prilatro.main.login

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Toast

import cn.jiguang.verifysdk.api.JVerificationInterface

import com.bhxdty.prilatro.R
import com.selbetia.utils.AnimeUtils
import com.selbetia.utils.MyTextUtils
import com.prilatro.base.BaseActivity
import com.prilatro.utils.LoginUtils

import kotlinx.android.synthetic.main.activity_login_by_onekey.*

class LoginByOnekeyActivity : BaseActivity(),View.OnClickListener{
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login_by_onekey)
        intoDate()
        intoLisner()
    }
    // The permission is only checked here, so without it phone_tv keeps whatever text the layout
    // gave it.
    private  fun intoDate(){
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
            == PackageManager.PERMISSION_GRANTED) {
            val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager

            // TelephonyManager can return null for line1Number, so the value is wrapped with
            // getNotNullString before it reaches the view.
            phone_tv.text= MyTextUtils.getNotNullString(telephonyManager.line1Number)
        }
    }
    // All four views share this activity as their listener, so onClick tells them apart by view
    // id.
    private fun intoLisner() {
        password_btn.setOnClickListener(this)
        tvSumit.setOnClickListener(this)
        jump_btn.setOnClickListener(this)
        need_under_mode.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == password_btn.id) {
            startActivityForResult(Intent(getContext(), LoginByEnCodeActivity().javaClass),1001)
        } else if (id == jump_btn.id) {
            onBackPressed()
        } else if (id == tvSumit.id) {
            // The agreement must be ticked first. One-key login then starts only when the verify
            // SDK reports it can run; otherwise a toast says the current environment does not
            // support it.
            if (!need_under_check.isChecked) {
                // Shakes the checkbox and shows a toast asking the user to read the agreement; no
                // login starts.
                AnimeUtils.VibratorAndXMove(need_under_check)
                Toast.makeText(context, "请先阅读用户协议与隐私条款", Toast.LENGTH_SHORT).show()
            } else if (JVerificationInterface.checkVerifyEnable(context)) {
                showLoading()
                // Hands this activity and a callback built by getPublicLoginCallBack, with both
                // flags false, to LoginUtils.toLogin after the loading indicator is shown.
                LoginUtils.toLogin(this,LoginUtils.getPublicLoginCallBack(this,false,false))
            } else {
                Toast.makeText(context, "当前环境下不支持一键登录", Toast.LENGTH_SHORT).show()
            }
        } else if (id == need_under_mode.id) {
            // Tapping the agreement text toggles the checkbox by replaying a click on it, so any
            // listener on the checkbox runs as well.
            need_under_check.performClick()
        }
    }
    // Ignores requestCode, permissions and grantResults and checks the permission itself; any
    // exception while reading the number is swallowed and the field stays unchanged.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        try {
            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
                val telephonyManager = getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // Text and hint come from the same number: the text goes through getPassWordPhone,
                // and the hint is the plain non-null value.
                phone_tv.text= MyTextUtils.getPassWordPhone(telephonyManager.line1Number)
                phone_tv.hint=MyTextUtils.getNotNullString(telephonyManager.line1Number)
            }
        }catch (e: Exception){}
    }
    // Converts dp to pixels with rounding. For example, 10dp at density 2.75 gives 27.5 + 0.5 =
    // 28. If reading the display metrics throws, the dp value is returned truncated.
    private fun dp2Pix(context: Context, dp: Float): Int {
        return try {
            val density = context.resources.displayMetrics.density
            (dp * density + 0.5f).toInt()
        } catch (e: Exception) {
            dp.toInt()
        }
    }

    // Returns the page's display name, "one-key login page".
    override fun getActivityName(): String {
        return "一键登录页面"
    }
}
