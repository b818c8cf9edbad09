/*
 * Turns JPush broadcasts into app actions. For a custom message, onReceive matches phrases in the
 * alert text and sends code 1001 or 1002 to every Handler registered with addmessagelist. For an
 * opened notification, it parses the extras JSON, reads the nested androidNotification object and
 * passes its fields to toPushIntent, which picks a screen from contenttype. An unmatched action,
 * or an opened notification with empty extras, brings the app to the front with OSUtils.setTopApp.
 * Any exception in onReceive is swallowed, so a bad payload does nothing.
 */
package com.prilatro.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.selbetia.utils.MyTextUtils;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Public.Activity.MotionMovementSignhistoryMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity.StudentMovementSignListActivity;
import com.prilatro.main.motionPack.PlayStudentWorkActivity;
import com.prilatro.main.motionPack.Student.StudentClassMainActivity2;
import com.prilatro.main.movementSignPack.View.Activity.MovementSignMoreActivity;
import com.prilatro.main.orderpack.neworderpack.OrderMoreActivity;
import com.prilatro.main.orderpack.neworderpack.RefundOrderActivity;
import com.prilatro.main.societyPack.SocietyMoreActivity;
import com.prilatro.main.stadiumsPack.StadiumsMorePack.StadiumsMoreActivity;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.utils.OSUtils;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

public class PushReceiver extends BroadcastReceiver {
    /**
     * Static, so registrations outlive each broadcast and receiver instance; a Handler stays
     * referenced until removemessagelist is called for it.
     */
    private static List<Handler> handlers = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // getExtras can return null; a branch that then uses bundle throws, and the outer
            // catch ends the broadcast quietly.
            Bundle bundle = intent.getExtras();
            if (JPushInterface.ACTION_REGISTRATION_ID.equals(intent.getAction())) {
                bundle.getString(JPushInterface.EXTRA_REGISTRATION_ID);
            } else if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
                // Each test fetches the alert again, and a null alert throws and is caught, so no
                // code is sent. The first phrase found wins: the first two send 1001, the third
                // 1002.
                if (intent.getStringExtra(JPushInterface.EXTRA_ALERT).contains("申请入场已成功")) {
                    sendMessage(1001);
                } else if (intent.getStringExtra(JPushInterface.EXTRA_ALERT).contains("审核已超时")) {
                    sendMessage(1001);
                } else if (intent.getStringExtra(JPushInterface.EXTRA_ALERT).contains("签到成功")) {
                    sendMessage(1002);
                }
            } else if (JPushInterface.ACTION_NOTIFICATION_RECEIVED.equals(intent.getAction())) {
                // 通知到达时不做处理
            } else if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
                {
                    String extrasJson = bundle.getString(JPushInterface.EXTRA_EXTRA);
                    String parentId = null;
                    if (!MyTextUtils.isEmpty(extrasJson)) {
                        // The cast assumes a JSON object; an array or plain value throws
                        // ClassCastException, caught below, and nothing opens.
                        JSONObject json = (JSONObject) JSON.parse(extrasJson);
                        // The value is read as text and parsed a second time, so it must itself
                        // hold a JSON object.
                        parentId = json.getString("androidNotification");

                        // Parsing comes before the emptiness check on parentId, so text that is
                        // not a JSON object fails here and reaches the catch, not the setTopApp
                        // fallback.
                        JSONObject json2 = (JSONObject) JSON.parse(parentId);
                        if (!MyTextUtils.isEmpty(parentId)) {
                            // getTryString gives "" only when the lookup throws, and a missing key
                            // can still give null. A null type is passed on as "", so the app is
                            // only brought to the front.
                            String type = getTryString(json2,"contenttype");
                            String uid = getTryString(json2,"contentid");
                            String orderclass = getTryString(json2, "orderclass");
                            String sporttype = getTryString(json2, "sporttype");
                            String time = getTryString(json2,"time");
                            String taskid = getTryString(json2, "taskid");
                            toPushIntent(context, type == null ? "" : type, uid, orderclass, sporttype, time, taskid);
                        } else {
                            OSUtils.setTopApp(context);
                        }
                    } else {
                        OSUtils.setTopApp(context);
                    }
                }
            } else if (intent.getAction().equals("android.intent.action.BOOT_COMPLETED")){

            } else {
                OSUtils.setTopApp(context);
            }
        } catch (Exception e) {
        }
    }

    /**
     * If json2 is null, getString throws and is caught, so each key reads as "" and an empty type
     * falls to the default branch.
     */
    private String getTryString(JSONObject json2,String key){
        String mm = "";
        try {
            mm = json2.getString(key);
        }catch (Exception e){

        }
        return mm;
    }

    // contenttype   0 外链
    // 1 比赛详情
    // 2 场馆预定详情
    // 3 课程详情
    // 4 社团详情
    // contentid  类型对应的id
    public static void toPushIntent(Context context, String type, String uid, String orderclass, String sporttype, String time, String taskid) {
        // A switch on a null String throws NullPointerException; onReceive maps null to "" first,
        // and other callers must also pass non-null. Codes not listed, including "", bring the app
        // to the front.
        switch (type) {
            case "1":
                Intent intent = new Intent(context, MatchMoreActivity.class);
                intent.putExtra("id", uid);
                // A receiver's Context is not an Activity, so startActivity needs
                // FLAG_ACTIVITY_NEW_TASK; setFlags also replaces any flags already set.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case "2":
                Intent intent2 = new Intent(context, StadiumsMoreActivity.class);
                intent2.putExtra("id", uid);
                intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent2);
                break;
            case "3":
                Intent intent3 = new Intent(context, TrainMoreActivity.class);
                intent3.putExtra("id", uid);
                intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent3);
                break;
            case "4":
                Intent intent4 = new Intent(context, SocietyMoreActivity.class);
                intent4.putExtra("id", uid);
                intent4.putExtra("title","");
                intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent4);
                break;
            case "0":
                // Here uid carries the URL and orderclass the title; an empty uid returns without
                // the setTopApp fallback, so the tap opens nothing.
                if (MyTextUtils.isEmpty(uid)) return;
                ARouter.getInstance().
                        build("/home/h5")
                        .withInt("type", 1)
                        .withString("url", uid)
                        .withString("title", orderclass)
                        .withString("moretitle","")
                        .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                        .navigation();
                break;
            case "11":
                Intent intent5 = new Intent(context, PlayStudentWorkActivity.class);
                intent5.putExtra("contentid", uid);
                intent5.putExtra("type", "");
                intent5.putExtra("isNotifComming", true);
                intent5.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent5);
                break;
            case "12":
                Intent intent6 = new Intent(context, OrderMoreActivity.class);
                intent6.putExtra("id", uid);
                intent6.putExtra("orderclass", orderclass);
                intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent6);
                break;
            case "13":
                Intent intent7 = new Intent(context, RefundOrderActivity.class);
                intent7.putExtra("id", uid);
                intent7.putExtra("orderclass", orderclass);
                intent7.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent7);
                break;
                case "14":
                    Intent intent8 = new Intent(context, StudentClassMainActivity2.class);
                    intent8.putExtra("studentid",uid);
                    intent8.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent8);
                    break;
                // 运动签到详情
                case "15":{
                    Intent intent9 = new Intent(context, MovementSignMoreActivity.class);
                    intent9.putExtra("id",uid);
                    intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent9);
                    break;
            }
                // 体育签到推送(学生端详情)，缺少任务信息时打开签到列表
                case "16":{
                    Intent intent9 = new Intent(context, MotionMovementSignhistoryMoreActivity.class);
                    intent9.putExtra("classid",orderclass);
                    intent9.putExtra("studentid",uid);
                    intent9.putExtra("uid",uid);
                    // taskid, time and sporttype must all be non-empty for the detail screen with
                    // ctype "2"; otherwise setClass retargets the same intent to the sign list,
                    // still carrying classid, studentid and uid. For example, taskid "7", time "",
                    // sporttype "1" opens the list.
                    if (!MyTextUtils.isEmpty(taskid) && !MyTextUtils.isEmpty(time) && !MyTextUtils.isEmpty(sporttype)){
                        intent9.putExtra("taskid",taskid);
                        intent9.putExtra("time",time);
                        intent9.putExtra("ctype", "2");
                        intent9.putExtra("sportClass",sporttype);
                    }else {
                        intent9.setClass(context,StudentMovementSignListActivity.class);
                    }
                    intent9.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent9);
                    break;
            }
            default:
                OSUtils.setTopApp(context);
                break;
        }
    }

    /**
     * Sends the same code to each registered Handler in list order; a Handler added twice gets it
     * twice.
     */
    private void sendMessage(int what) {
        for (Handler handler : handlers) {
            handler.sendEmptyMessage(what);
        }
    }

    public static void addmessagelist(Handler handler) {
        handlers.add(handler);
    }

    /**
     * List.remove drops only the first matching entry, so a Handler added twice needs two calls.
     */
    public static void removemessagelist(Handler handler) {
        handlers.remove(handler);
    }
}
