/*
 * Feeds PushReceiver the broadcasts JPush would deliver, with no JPush service running. open()
 * wraps a notification's JSON under androidNotification, calls onReceive, then calls
 * TestApp.settle and returns the next activity start Robolectric recorded. The first test sends
 * four notifications in a row and checks each started intent. The second registers a main-looper
 * Handler in PushReceiver's static listener list and checks which message codes reach it.
 */
package com.prilatro.push;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.login.Splash;
import com.prilatro.main.home.H5;
import com.prilatro.main.match.matchHomePack.Activity.MatchMoreActivity;
import com.prilatro.main.motionPack.MotionMovementSignPack.Student.Activity.StudentMovementSignListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** A notification opened, as the broadcast JPush sends the receiver, opens the screen of its type. */
@RunWith(AppTestRunner.class)
public class PushReceiverTest {

    private static Intent open(String notification) {
        Context app = RuntimeEnvironment.getApplication();
        Intent broadcast = new Intent(JPushInterface.ACTION_NOTIFICATION_OPENED)
                .putExtra(JPushInterface.EXTRA_EXTRA, "{\"androidNotification\":" + com.alibaba.fastjson.JSON.toJSONString(notification) + "}");
        new PushReceiver().onReceive(app, broadcast);
        TestApp.settle();
        // getNextStartedActivity removes the oldest recorded start and gives null when there is
        // none. Each open() consumes exactly one start, so an extra start left unread would shift
        // every later check.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void notificationOpensItsScreen() {
        TestApp.routes();
        Intent match = open("{\"contenttype\":\"1\",\"contentid\":\"m9\"}");
        // If nothing was started, match is null and getComponent throws, so the test fails before
        // the assertion runs.
        assertEquals(MatchMoreActivity.class.getName(), match.getComponent().getClassName());
        assertEquals("m9", match.getStringExtra("id"));

        Intent link = open("{\"contenttype\":\"0\",\"contentid\":\"http://news.example/a.html\",\"orderclass\":\"通知\"}");
        assertEquals(H5.class.getName(), link.getComponent().getClassName());
        assertEquals("通知", link.getStringExtra("title"));

        // For type 16, orderclass is read as the class id rather than as a title, so the same
        // field means different things per type.
        Intent sign = open("{\"contenttype\":\"16\",\"contentid\":\"s1\",\"orderclass\":\"c1\"}");
        assertEquals(StudentMovementSignListActivity.class.getName(), sign.getComponent().getClassName());
        assertEquals("c1", sign.getStringExtra("classid"));

        Intent plain = open("{\"contentid\":\"m9\"}"); // no type: the app comes to the front
        assertEquals(Splash.class.getName(), plain.getComponent().getClassName());
    }

    @Test
    public void messageBroadcastReachesTheScreensListening() {
        final List<Integer> got = new ArrayList<>();
        Handler h = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                got.add(msg.what);
            }
        };
        // The listener list is static, so the handler is removed after the broadcast to keep it
        // from receiving messages in other tests.
        PushReceiver.addmessagelist(h);
        new PushReceiver().onReceive(RuntimeEnvironment.getApplication(),
                new Intent(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_ALERT, "您已签到成功"));
        TestApp.settle();
        PushReceiver.removemessagelist(h);
        // Comparing the whole list's text also fails if the message is duplicated or other codes
        // arrive.
        assertEquals("[1002]", got.toString());
    }
}
