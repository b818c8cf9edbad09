/*
 * Runs the account deletion request screen. It shows the deletion notice and starts a ten-second
 * background countdown. Each second the countdown posts message 1001 to a main-thread handler,
 * which relabels the submit button. Submit opens a confirmation dialog only once time reaches 0.
 * Confirming posts to API.editUserIsdeleteInfo; on code "200" it logs out of chat, blanks the uid
 * and token common headers, clears stored messages, returns RESULT_OK and finishes. The countdown
 * thread, the handler, the click listener and onDestroy all share islive and time.
 */
package com.prilatro.main.myPack

import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View
import android.widget.Toast

import cn.jpush.im.android.api.JMessageClient

import com.alibaba.fastjson.JSON
import com.bhxdty.prilatro.R
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.HttpHeaders
import com.lzy.okgo.model.Response
import com.selbetia.utils.MyTextUtils
import com.prilatro.base.BaseActivity
import com.prilatro.base.BaseApplication
import com.prilatro.constant.API
import com.prilatro.myview.MyStringCallback
import com.prilatro.myview.iosDialog.AlertDialog
import com.prilatro.pojo.ResultPojo

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_cancellation.*

/**
 * 账户注销申请页面
 */
class CancellationActivity : BaseActivity() {
    // Keeps the countdown loop running; onDestroy clears it so the loop stops.
    var islive=false
    // Seconds left in the countdown. The submit click acts only at exactly 0, and onDestroy sets
    // it to -1.
    var time=10
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cancellation)
        intoData()
        intoLisener()
    }

    private fun intoData() {
        message_tv.text="注销须知：\n" +
                "很遗憾不能继续为您提供服务，在账号注销前，请您仔细阅读以下内容：\n\n" +
                "1、注销账号是不可恢复操作，为了保护您的合法权益，在开始操作前，请您自行备份拟注销账号的相关信息和数据，并务必审慎阅读、充分理解以下内容。如果您有任何疑问、意见、建议，可与我们联系，我们会给与您必要的帮助。\n" +
                "账号注销后：\n" +
                "1)您将无法登录津门体育App。\n" +
                "2)您在津门体育App的个人资料和历史信息（包括头像、订单、参赛视频作品、赛事风采、赛事成绩等）都将无法找回。\n" +
                "\n" +
                "2、如果您的账号被他人投诉、被国家机关调查或者正处于诉讼中、仲裁程序中、我方有权自行终止您的账号注销而无需另行得到您的同意。\n" +
                "\n" +
                "3、注销账号并不代表本账号注销前的账号行为和相关责任得到豁免或减轻。"
        // Both flags are set before start so the loop condition holds on its first check. A Thread
        // object can be started only once, and only this onCreate path starts it.
        islive=true
        time=10
        timeThread.start()
    }

    private fun intoLisener(){
        linBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                this@CancellationActivity.onBackPressed()
            }

        })//点击返回
        tvsubmit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Taps during the countdown do nothing and show no message.
                if (time == 0){
                    AlertDialog.getAlertDialog(
                        v!!.context,
                        "注销确认",
                        "你即将完成账号注销，注销后该账户及账号关联数据将无法使用，确认要注销？",
                        true,
                        "确定",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {
                                // Only the confirm button reaches the server; the cancel button's
                                // listener has an empty body.
                                cancellation()
                            }

                        },
                        "取消",
                        object : View.OnClickListener {
                            override fun onClick(v: View?) {

                            }

                        }
                    ).show()
                }
            }
        })
    }

    /**
     * 倒计时线程
     */
    var timeThread: Thread = object : Thread() {
        override fun run() {
            super.run()
            time = 10
            // islive is checked after each one-second sleep, so after onDestroy the loop exits
            // within about a second.
            while (islive && time > 0) {
                try {
                    sleep(1000)
                } catch (e: InterruptedException) {
                    e.printStackTrace()
                }
                // The decrement follows the sleep, so after the first second time is 9, and the
                // tenth pass brings it to 0.
                time--
                handler.sendEmptyMessage(1001)
            }
            time=0
        }
    }

    /**
     * 倒计时刷新Hander
     */
    var handler: Handler = object:Handler(){
        // The no-argument Handler binds to the looper of the thread that builds the activity, so
        // view updates run there rather than on timeThread.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 1001){
                //刷新倒计时
                try{
                    // Reads the shared time when the message is handled. Positive values show the
                    // count in the label, 0 drops the count and swaps the background, and -1 after
                    // destroy matches neither branch.
                    if (time > 0){
                        tvsubmit.text = "我已阅读以上风险，继续注销（" + time.toString() + "）"
                    }else if (time == 0){
                        tvsubmit.text = "我已阅读以上风险，继续注销"
                        tvsubmit.setBackgroundResource(R.drawable.btn_noclick_blue)
                    }
                }catch (e: Exception){}
            }
        }
    }

    override fun onDestroy() {
        islive=false
        time=-1
        super.onDestroy()
    }
    fun cancellation(){
        showLoading()
        showLoading()
        var map=HashMap<String,String>()
        // Sends an empty parameter map tagged with this activity; onFinish dismisses the loading
        // indicator whatever the outcome.
        OkGo.post<String>(API.editUserIsdeleteInfo).tag(this).params(map).execute(object: MyStringCallback(getActivity(),true){
            override fun onloadonSuccess(response: Response<String>) {
                // An empty body returns silently; onFinish still dismisses the loading indicator.
                if (MyTextUtils.isEmpty(response.body())){
                    return
                }
                val pojo = JSON.parseObject(response.body(), ResultPojo::class.java)
                // The code is compared as the string "200"; any other value shows pojo.msg
                // instead.
                if (pojo.code == "200") {
                    //注销聊天账号
                    lgout()
                    JMessageClient.logout()
                    //清除token
                    var headers=HttpHeaders()
                    headers.put("uid","")
                    headers.put("token","")
                    OkGo.getInstance().addCommonHeaders(headers)
                    try {
                        // A failure while clearing stored messages is ignored, so the result is
                        // still set and the screen still finishes.
                        BaseApplication.deleteDaoMessage()
                    }catch (e: Exception){}
                    setResult(Activity.RESULT_OK)
                    Toast.makeText(getContext(), "账户注销成功", Toast.LENGTH_SHORT).show()
                    finish()
                } else {
                    lightToast(pojo.msg)
                }
            }
            override fun onError(response: Response<String>) {
                super.onError(response)
                // HTTP 500 shows the server error string; every other error code shows the network
                // error string.
                if (response.code() == 500) {
                    Toast.makeText(getContext(),resources.getString(R.string.server_error), Toast.LENGTH_SHORT).show()
                }else{
                    Toast.makeText(getContext(),resources.getString(R.string.net_error), Toast.LENGTH_SHORT).show()
                }
            }

            override fun onFinish() {
                super.onFinish()
                dismissLoading()
            }

        })
    }

    override fun getActivityName(): String {
        return "账户注销申请页面"
    }

}
