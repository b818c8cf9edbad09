/*
 * Bridges an activity and the background step service: it checks the activity-recognition
 * permission, loads and trims the stored daily records, then binds to and starts the service. Step
 * totals reach the screens as handler messages sent by upStepMessage, either from the stored
 * record for the selected date or live from the service. The selected date in curSelDate is shared
 * by the calendar listener, setDatas and handleMessage. Call initData first, then
 * requestPermission, which leads to getRecordList, setDatas and setupService in that order, and
 * onDestroy when the activity ends.
 */
package com.prilatro.stepcounter.utils

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Message
import android.os.Messenger
import android.os.RemoteException
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.widget.Toast

import com.prilatro.base.BaseActivity
import com.prilatro.main.Main
import com.prilatro.stepcounter.bean.StepEntity
import com.prilatro.stepcounter.dao.StepDataDao
import com.prilatro.stepcounter.service.StepService
import com.prilatro.stepcounter.ui.view.BeforeOrAfterCalendarView

import java.text.DecimalFormat
import java.util.Timer
import java.util.TimerTask

//新建类用于管理计步传感器服务
class StepServiceManager(private var activity: BaseActivity) : Handler.Callback{

    /**
     * The date whose steps are shown; only while it equals today are live service counts
     * forwarded.
     */
    private var curSelDate: String = ""
    private var calenderView: BeforeOrAfterCalendarView? = null
    private var stepDataDao: StepDataDao? = null
    /**
     * Formats with at most two decimals and drops trailing zeros, so 0.70 prints as "0.7".
     */
    private val df = DecimalFormat("#.##")
    private var isBind: Boolean = false
    private val stepEntityList: MutableList<StepEntity> = ArrayList()
    private var timer: Timer? = null
    private var timerTask: TimerTask? = null
    private var messenger: Messenger? = null
    /**
     * The service replies to this messenger, and the replies arrive in handleMessage on the thread
     * whose looper built the Handler.
     */
    private val mGetReplyMessenger = Messenger(Handler(this))


    /**
     * This must run before anything else, because the calendar listener and curSelDate start here.
     */
    fun initData() {
        curSelDate = TimeUtil.getCurrentDate()
        calenderView = BeforeOrAfterCalendarView(activity)
        initListener()
}

    /**
     * 设置监听
     */
    private fun initListener() {
        // Picking a day in the calendar reloads that day's stored steps; this needs getRecordList
        // to have created stepDataDao already.
        calenderView!!.setOnBoaCalenderClickListener(object : BeforeOrAfterCalendarView.BoaCalenderClickListener {
            override fun onClickToRefresh(position: Int, curDate: String) {
                curSelDate = curDate
                setDatas()
            }
        })
    }

    /**
     * 权限判断方法
     */
    fun requestPermission() {
        try {
            //判断运动权限，Android 10 获取传感器信息被定义为运动权限.ACTIVITY_RECOGNITION
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(
                        activity,
                        Manifest.permission.ACTIVITY_RECOGNITION
                    )
                    !=
                    PackageManager.PERMISSION_GRANTED
                ) {
                    // Request code 1 is the value that onRequestPermissionsResult matches.
                    ActivityCompat.requestPermissions(
                        activity,
                        arrayOf<String>(Manifest.permission.ACTIVITY_RECOGNITION),
                        1
                    )
                    //需要说明时提示用户
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            activity,
                            Manifest.permission.ACTIVITY_RECOGNITION
                        )
                    ) {
                        Toast.makeText(activity, "请允许获取健身运动信息，不然不能为你计步哦~", Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    startStepService()
                }
            } else {
                startStepService()
            }
        } catch (E: Exception) {
        }
    }

    //开始计步服务
    private fun startStepService() {
        if (StepCountCheckUtil.isSupportStepCountSensor(activity)) {
            getRecordList()
            setDatas()
            setupService()
        }//判断是否支持计步,支持则初始化并绑定服务
    }

    //处理权限请求结果
    fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                for (i in permissions.indices) {
                    // Each granted entry starts the service, so a grant triggers a full reload and
                    // a bind.
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        startStepService()
                    } else {
                        Toast.makeText(activity, "请允许获取健身运动信息，不然不能为你计步哦~", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            }
        }
    }

    //绑定并启动计步服务
    private fun setupService() {
        val intent = Intent(activity, StepService::class.java)
        // isBind records whether binding succeeded, so onDestroy unbinds only a live binding.
        isBind = activity.bindService(intent, conn, Context.BIND_AUTO_CREATE)
        //BIND_AUTO_CREATE 绑定时自动创建服务
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            activity.startForegroundService(intent)
        } else {
            activity.startService(intent)
        }
    }

    //实现ServiceConnection用于监听服务连接
    private val conn = object : ServiceConnection {
        override fun onServiceDisconnected(name: ComponentName) {
        }

        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            try {
                messenger = Messenger(service)
                // A message with what 0 that carries replyTo lets the service learn where to send
                // its updates.
                val msg = Message.obtain(null, 0)
                msg.replyTo = mGetReplyMessenger
                messenger!!.send(msg)
            } catch (e: RemoteException) {
                e.printStackTrace()
            }
        }
    }

    //设置数据
    fun setDatas() {
        // 获取当天数据
        val curData = stepDataDao!!.getCurDataByDate(curSelDate)
        // A day with no record is shown as 0 steps; a record with null steps throws at step!!, the
        // throw is caught, and nothing is sent.
        if (curData != null) {
            val step = curData.steps?.toInt()
            try {
                upStepMessage(step!!)
            } catch (e: Exception) {
            }
        } else {
            upStepMessage(0)
        }
        //获取周的时间段
        val week = TimeUtil.getWeekStr(curSelDate)
    }

    //将步数数据发送给各个Handler
    private fun upStepMessage(stepCount: Int) {
        try {
            // The handler list from Main is copied, null entries are skipped, and each handler
            // gets what = Main.FroStep with the step count in obj.
            val handlerList: MutableList<Handler?> = java.util.ArrayList()
            handlerList.addAll(Main.getMoveHandlerList())
            if (handlerList.size > 0) {
                for (i in 0 until handlerList.size) {
                    if (handlerList[i] != null) {
                        val msg = handlerList[i]?.obtainMessage()
                        msg?.obj = stepCount
                        msg!!.what = Main.FroStep
                        handlerList[i]!!.sendMessage(msg)
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * 获取公里数
     *
     * @param step step数
     * @return 公里数
     */
    private fun countTotalKM(step: Int): String {
        //计步约等于走路步数，一步即走一次，走一步约等于0.7米
        val m = step * 0.7
        var k = m / 1000
        var format = df.format(k)
        return format
        //根据计成人每一步系数，计算出总的千米（小数点后两位）
    }

    fun getRecordList() {
        stepDataDao = StepDataDao(activity)
        stepEntityList.clear()
        stepEntityList.addAll(stepDataDao!!.getAllDatas())
        // Stored records are pruned only when there are more than seven; the ones that
        // isDateOutDate flags are deleted from the database, while the in-memory list keeps them.
        if (stepEntityList.size > 7) {
            for (step in stepEntityList) {
                if (TimeUtil.isDateOutDate(step.curDate!!)) {
                    if (stepDataDao != null) {
                        stepDataDao!!.deleteCurData(step.curDate!!)
                    }
                }
            }
        }
    }

    override fun handleMessage(msg: Message): Boolean {
        when (msg.what) {
            // Only what == 1 is handled; the count is read from the bundle key "steps", turned
            // into a string and parsed to Int.
            1 -> if (curSelDate == TimeUtil.getCurrentDate()) {
                val step = ("" + msg.data.get("steps")).toInt()
                //实时上传步数
                try {
                    upStepMessage(step)
                } catch (e: Exception) {
                }
            }
        }
        // Returning false lets the Handler's own handleMessage run as well.
        return false
    }

    fun onDestroy() {
        if (isBind) {
            // Unbinding does not stop a service that was also started with startService.
            activity.unbindService(conn)
        }
    }

}
