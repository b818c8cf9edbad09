package com.prilatro.base;

import com.github.piasy.biv.BigImageViewer;
import com.github.piasy.biv.loader.glide.GlideImageLoader;
import android.Manifest;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.text.format.DateFormat;

import java.util.List;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.DaoMaster;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.DaoSession;
import com.evrarex.aserbaosandroid.functions.database.greenDao.db.StepBeanDao;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.HttpHeaders;
import com.orhanobut.hawk.Hawk;
import com.prilatro.chatPack.chat.utils.swipeback.Utils;
import com.prilatro.common.BDLocationUtil;
import com.prilatro.main.movementPack.PojoPack.StepBean;
import com.prilatro.main.movementPack.Service.StepJobService;
import com.prilatro.main.ocr.Config;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.utils.OSUtils;
import com.selbetia.utils.MyTextUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

/**
 * The application: Hawk, ARouter and the local database start at once; push, analytics, crash
 * reports and the other SDKs only once the first-run agreement was accepted (Hawk "isfirst").
 */
public class BaseApplication extends Application {

    public static String UMAppKey = "YOUR_UMENG_APP_KEY";
    public static String UMAppSecret = "YOUR_UMENG_APP_SECRET";

    /**
     * True once the agreement is accepted and the push and analytics SDKs are running.
     */
    public static boolean isFirst = false;
    /**
     * Set by Main: true on the first start of a day.
     */
    public static boolean TodayFirsetStart = false;
    public static SharedPreferences sharedPreferences;

    private static Context context;
    private static DaoSession mDaoSession;
    private static boolean haveSensor = false;
    private static int senertype = -1;
    private boolean reLoadApp = false;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        sharedPreferences = getSharedPreferences("prilatro", Context.MODE_PRIVATE);
        Hawk.init(this).build();
        ARouter.init(this);
        OkGo.getInstance().init(this);
        BigImageViewer.initialize(GlideImageLoader.with(this));
        mDaoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "prilatro.db").getWritableDb()).newSession();
        // A stored login goes on sending its token with every request.
        LoginPojo.ResBean usr = Hawk.get("usr");
        if (usr != null && !MyTextUtils.isEmpty(Hawk.get("token", ""))) {
            HttpHeaders headers = new HttpHeaders();
            headers.put("uid", "" + usr.getId());
            headers.put("token", "" + Hawk.get("token", ""));
            OkGo.getInstance().addCommonHeaders(headers);
        }
        if (Hawk.get("isfirst", false)) {
            try {
                JPushInterface.setDebugMode(Utils.isdebug);
                JPushInterface.init(this);
                UMConfigure.init(this, UMAppKey, OSUtils.getChannel(this), UMConfigure.DEVICE_TYPE_PHONE, UMAppSecret);
                CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false);
                isFirst = true;
                initLib();
                initShare();
            } catch (Exception e) {
            }
        }
    }

    public static Context getContext() {
        return context;
    }

    public static DaoSession getmDaoSession() {
        return mDaoSession;
    }

    public void setReLoadApp(boolean reLoadApp) {
        this.reLoadApp = reLoadApp;
    }

    /**
     * SDKs started after the agreement: one-key login, location and face detection.
     */
    public void initLib() {
        JVerificationInterface.init(this);
        try {
            BDLocationUtil.init(this);
        } catch (Exception e) {
        }
        FaceSDKManager.getInstance().initialize(this, Config.licenseID, Config.licenseFileName);
    }

    public void initShare() {
        JShareInterface.init(this);
    }

    /**
     * Looks up the step sensor (counter, else detector) and schedules the daily step job. Needs
     * ACTIVITY_RECOGNITION from Android 10; without it nothing is loaded and isHaveSensor stays
     * false, so a later call (after the grant) tries again.
     */
    public void loadSensorDate() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                && checkSelfPermission(Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED)
            return;
        SensorManager sm = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        if (sm == null)
            return;
        if (sm.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
            senertype = Sensor.TYPE_STEP_COUNTER;
        } else if (sm.getDefaultSensor(Sensor.TYPE_STEP_DETECTOR) != null) {
            senertype = Sensor.TYPE_STEP_DETECTOR;
        } else {
            return;
        }
        JobScheduler jobScheduler = (JobScheduler) getSystemService(Context.JOB_SCHEDULER_SERVICE);
        JobInfo.Builder builder = new JobInfo.Builder(1, new ComponentName(this, StepJobService.class));
        builder.setOverrideDeadline(0);
        jobScheduler.schedule(builder.build());
        sm.registerListener(new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                saveSensorStep(event);
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        }, sm.getDefaultSensor(senertype), SensorManager.SENSOR_DELAY_NORMAL);
        haveSensor = true;
    }

    /**
     * Today's steps into the StepBean record that the step page reads: the counter minus the day's
     * baseline "deleteStep" (taken at the day's first reading, or by StepJobService), or one more
     * per detector event. A counter below the baseline (after a reboot) starts a new baseline.
     */
    private void saveSensorStep(SensorEvent event) {
        StepBeanDao dao = mDaoSession.getStepBeanDao();
        List<StepBean> list = dao.queryBuilder().where(StepBeanDao.Properties.Uid.eq("usr.getId()")).list();
        StepBean bean = list.size() > 0 ? list.get(0) : new StepBean();
        bean.setUid("usr.getId()");
        int value = (int) event.values[0];
        int base = Hawk.get("deleteStep", -1);
        if (!DateFormat.format("yyyy-MM-dd", bean.getDateCurrentTimeMillis()).toString().equals(DateFormat.format("yyyy-MM-dd", System.currentTimeMillis()).toString())) {
            bean.setDateCurrentTimeMillis(System.currentTimeMillis());
            bean.setStep(0);
            base = value;
        } else if (!Hawk.contains("deleteStep") || value < base) {
            base = value - bean.getStep();
        }
        if (senertype == Sensor.TYPE_STEP_COUNTER) {
            Hawk.put("deleteStep", base);
            bean.setStep(value - base);
        } else {
            bean.setStep(bean.getStep() + 1);
        }
        bean.setLastStepCurrentTimeMillis(System.currentTimeMillis());
        dao.insertOrReplace(bean);
    }

    public static boolean isHaveSensor() {
        return haveSensor;
    }

    /**
     * Sensor.TYPE_STEP_COUNTER or TYPE_STEP_DETECTOR, -1 before loadSensorDate found one.
     */
    public static int getSenertype() {
        return senertype;
    }

    /**
     * Clears the cached server lists (home, discover, broadcasts, favourites...). The remembered
     * login phone, step records, run tracks and search history stay.
     */
    public static void deleteDaoMessage() {
        DaoSession s = mDaoSession;
        s.getCollectionUserBeanDao().deleteAll();
        s.getBroadcastLsitPojoDao().deleteAll();
        s.getBroadcastMainTitlePojoDao().deleteAll();
        s.getBroadcastRankItemPojoDao().deleteAll();
        s.getBroadcastVideoPojoDao().deleteAll();
        s.getClubPojoDao().deleteAll();
        s.getSocietyPojoDao().deleteAll();
        s.getMajorBroadcastTitlePojoDao().deleteAll();
        s.getMajorBroadcastVideoPojoDao().deleteAll();
        s.getMajorSportClassPojoDao().deleteAll();
        s.getHomeMainMatchPojoDao().deleteAll();
        s.getHomeMainPojoDao().deleteAll();
        s.getHomeMainSchoolPojoDao().deleteAll();
        s.getHomeMainSocietyPojoDao().deleteAll();
        s.getHomeMainTrainPojoDao().deleteAll();
        s.getHomePojoDao().deleteAll();
        s.getHomeStadiumsPojoDao().deleteAll();
        s.getOnlineActiviteMainRankPojoDao().deleteAll();
        s.getOnlineActiviteMainVideoPojoDao().deleteAll();
        s.getSportsFitnessMainTitleBannerPojoDao().deleteAll();
        s.getStadiumsSelectItemPojoDao().deleteAll();
        s.getAboutsPojoDao().deleteAll();
        s.getFinderPojoDao().deleteAll();
        s.getHealthSportPojoDao().deleteAll();
        s.getHealthSportTitlePojoDao().deleteAll();
        s.getHealthTeacherPojo2Dao().deleteAll();
        s.getLocationPojoDao().deleteAll();
        s.getMySociaContactByUserPojoDao().deleteAll();
        s.getSchoolPojoDao().deleteAll();
        s.getSportClassPojoDao().deleteAll();
    }
}
