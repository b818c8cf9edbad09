/*
 * Covers the training screens: the course list and search, an offer's detail with classes, coaches
 * and reviews, the class detail leading to the order screen, sharing, and the coach profile.
 * offer() walks the path a user takes from Main through the hub, so several tests begin on the
 * same detail screen. After each start or tap that loads data, delayed work is flushed with
 * VenueScreens.idle. Assertions then read either the shown texts or the params of the last request
 * recorded for a path. Some tests swap one response body through TestApp.answer, built by string
 * replace on the default data, to reach edge cases.
 */
package com.prilatro.main.trainPack;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.bhxdty.prilatro.R;
import com.orhanobut.hawk.Hawk;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;
import com.prilatro.pojo.LoginPojo;
import com.prilatro.main.orderpack.TrainPack.ReportTrainOrderActivity;
import com.prilatro.main.sportsFitnessPack.Activity.SportsFitnessMainActivity;
import com.prilatro.main.stadiumsPack.VenueScreens;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreActivity;
import com.prilatro.main.trainPack.trainMorePack.TrainMoreMessageActivity;
import com.prilatro.main.trainPack.trainMorePack.TrainSevaluateListActivity;
import com.prilatro.main.trainPack.trainMorePack.TrainTeacherMoreActivity;
import com.prilatro.main.trainPack.trainSelectPack.TrainReserveListActivity;
import com.prilatro.main.trainPack.trainSelectPack.TrainReserveSearchListActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(AppTestRunner.class)
public class TrainTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    /** The course list with its region filter, and the course search. */
    @Test
    public void browseAndSearchCourses() {
        TrainReserveListActivity list = TestApp.start(TrainReserveListActivity.class);
        VenueScreens.idle();
        VenueScreens.shows(list, "少儿游泳培训", "羽毛球提高班");
        // The region panel is opened first, because the region names are looked up inside
        // address_sll. Picking one reloads the list with that region's id in regionId.
        TestApp.tap(list.findViewById(R.id.address_select_btn));
        VenueScreens.click(list.findViewById(R.id.address_sll), "和平区");
        VenueScreens.idle();
        assertEquals("2", Backend.last("appTrainAllList_2_4_0.rest").params.get("regionId"));

        TrainReserveSearchListActivity search = TestApp.start(TrainReserveSearchListActivity.class);
        // An empty search is refused with a toast before any text is typed.
        TestApp.tap(search.findViewById(R.id.tvSearch));
        assertEquals("请输入要搜索的培训课程", VenueScreens.toast());
        ((EditText) search.findViewById(R.id.etSearch)).setText("游泳");
        TestApp.tap(search.findViewById(R.id.tvSearch));
        VenueScreens.idle();
        assertEquals("游泳", Backend.last("appTrainAllList_2_4_0.rest").params.get("trainName"));
        VenueScreens.shows(search, "少儿游泳培训");
    }

    /** The offer with its classes, coaches and reviews, then all reviews. */
    @Test
    public void viewTrainingAndReviews() {
        // Opened directly with id t1, which the detail passes on unchanged to the all-reviews
        // screen.
        TrainMoreActivity more = TestApp.start(TrainMoreActivity.class, new Intent().putExtra("id", "t1"));
        VenueScreens.idle();
        VenueScreens.shows(more, "少儿游泳培训", "暑期游泳班", "王教练", "1条评价", "孩子学得很快");
        TestApp.tap(more.findViewById(R.id.seeAll));
        Intent all = TestApp.next(more);
        assertEquals("t1", all.getStringExtra("id"));
        TrainSevaluateListActivity reviews = TestApp.start(TrainSevaluateListActivity.class, all);
        VenueScreens.idle();
        VenueScreens.shows(reviews, "王妈妈");
    }

    @Test
    public void detailServerErrorIsShown() throws Exception {
        // withoutData runs the block with no response data, so the detail request fails and the
        // screen shows that failure text as a toast.
        TestApp.withoutData(new Runnable() {
            @Override
            public void run() {
                TestApp.start(TrainMoreActivity.class, new Intent().putExtra("id", "t1"));
                assertEquals("no data for appTrainDetails.rest", VenueScreens.toast());
            }
        });
    }

    /** The offer a user opens from Main: the hub's training tab, then its row. */
    private static TrainMoreActivity offer() {
        SportsFitnessMainActivity hub = VenueScreens.hub();
        // Uses find plus tap rather than VenueScreens.click, so the tab title itself gets the tap
        // without climbing to a clickable parent.
        TestApp.tap(TestApp.find(hub.getWindow().getDecorView(), "培训课程"));
        VenueScreens.idle();
        VenueScreens.click(hub, "少儿游泳培训");
        // The row's intent is launched by hand, then idled, so the detail's lists are filled
        // before callers read them.
        TrainMoreActivity more = TestApp.start(TrainMoreActivity.class, TestApp.next(hub));
        VenueScreens.idle();
        return more;
    }

    /** A class item, its detail, then the order screen with the class, its struck-through prices named 原价. */
    @Test
    public void buyTrainingClass() {
        TrainMoreActivity more = offer();
        RecyclerView classes = more.findViewById(R.id.buyrv);
        // The first class row carries item i1 and offer t1 into the class detail.
        TestApp.tap(classes.getChildAt(0));
        Intent open = TestApp.next(more);
        assertEquals("i1", open.getStringExtra("itemid"));
        assertEquals("t1", open.getStringExtra("trainid"));

        TrainMoreMessageActivity item = TestApp.start(TrainMoreMessageActivity.class, open);
        VenueScreens.idle();
        assertEquals("i1", Backend.last("appClassDetails.rest").params.get("classId"));
        VenueScreens.shows(item, "暑期游泳班", "自带泳衣", "6-12岁");
        TestApp.tap(item.findViewById(R.id.tvSublimt));
        Intent order = TestApp.next(item);
        assertEquals(ReportTrainOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order screen receives the class as JSON text in jsonDate, so only the class name
        // inside it is checked.
        assertTrue(order.getStringExtra("jsonDate").contains("暑期游泳班"));
        ReportTrainOrderActivity report = TestApp.start(ReportTrainOrderActivity.class, order);
        // For each price view, the label is the sibling just before it in the same parent. Each
        // label must contain 原价 and each price must start with 150. A price that is its row's
        // first child would give index -1 and a null label.
        for (int id : new int[]{R.id.single_discount_tv, R.id.discount_tv}) {
            TextView price = report.findViewById(id);
            ViewGroup row = (ViewGroup) price.getParent();
            TextView label = (TextView) row.getChildAt(row.indexOfChild(price) - 1);
            assertTrue(label.getText().toString(), label.getText().toString().contains("原价"));
            assertTrue(price.getText().toString().startsWith("150"));
        }
    }

    @Test
    public void buyingNeedsRealName() {
        LoginPojo.ResBean user = Hawk.get("usr");
        // With isrealauth 0, tapping buy shows a dialog containing 未实名认证 and starts no screen, so
        // next returns null.
        user.setIsrealauth("0");
        Hawk.put("usr", user);
        TrainMoreMessageActivity item = TestApp.start(TrainMoreMessageActivity.class,
                new Intent().putExtra("trainid", "t1").putExtra("itemid", "i1"));
        TestApp.tap(item.findViewById(R.id.tvSublimt));
        assertTrue(VenueScreens.dialogTexts().contains("未实名认证"));
        assertNull(TestApp.next(item));
    }

    /** Sharing a class from its detail: the class has no picture, and the share board still opens. */
    @Test
    public void shareClassWithoutPicture() {
        // The default detail's linkurl is empty. This answer puts a local URL in it before the
        // offer opens, so the share tap runs on a class that has a link but no picture.
        TestApp.answer("appTrainDetails.rest.json",
                TestApp.data("appTrainDetails.rest.json").replace("\"linkurl\":\"\"", "\"linkurl\":\"http://127.0.0.1/share/t1.html\""));
        TrainMoreActivity more = offer();
        TestApp.tap(((RecyclerView) more.findViewById(R.id.buyrv)).getChildAt(0));
        TrainMoreMessageActivity item = TestApp.start(TrainMoreMessageActivity.class, TestApp.next(more));
        VenueScreens.idle();
        TestApp.tap(item.findViewById(R.id.linFilter));
        // Waits until the latest dialog is showing and lists the first share target, since the
        // board comes after delayed work. Only then are both targets checked.
        TestApp.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && VenueScreens.dialogTexts().contains("微信"));
        assertTrue(VenueScreens.dialogTexts().toString(), VenueScreens.dialogTexts().containsAll(Arrays.asList("微信", "朋友圈")));
    }

    /** A coach from the offer's coach grid, and the coach profile with trainings and stadiums. */
    @Test
    public void viewCoachProfile() {
        TrainMoreActivity more = offer();
        // Clicking inside teacher_rv makes the tap reach the grid row rather than a same-named
        // text elsewhere on the detail.
        VenueScreens.click(more.findViewById(R.id.teacher_rv), "王教练");
        Intent open = TestApp.next(more);
        assertEquals(TrainTeacherMoreActivity.class.getName(), open.getComponent().getClassName());

        TrainTeacherMoreActivity coach = TestApp.start(TrainTeacherMoreActivity.class, open);
        VenueScreens.idle();
        // The profile loads teacher k1, the id carried by the grid row.
        assertEquals("k1", Backend.last("appTeacherDetails.rest").params.get("teacherId"));
        VenueScreens.shows(coach, "王教练", "从业5年", "国家二级运动员", "少儿游泳培训", "滨海体育馆");
        // For each title, climbs to its row (the ancestor whose parent is the RecyclerView). It
        // then requires the title to start at or right of the image's right edge, with its top
        // within the image's height. Example: an image at x 16 with width 80 needs the title at x
        // 96 or more.
        for (String name : new String[]{"少儿游泳培训", "滨海体育馆"}) {
            View title = TestApp.find(coach.getWindow().getDecorView(), name);
            View row = title;
            while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
            View image = row.findViewById(R.id.head_iv);
            int[] at = new int[2], from = new int[2];
            title.getLocationInWindow(at);
            image.getLocationInWindow(from);
            assertTrue(name + " lies beside its image", at[0] >= from[0] + image.getWidth() && at[1] >= from[1] && at[1] < from[1] + image.getHeight());
        }
    }

    /** A coach whose profile names no sport: the profile shows 暂无 as its tag. */
    @Test
    public void coachWithoutSport() {
        TestApp.answer("appTeacherDetails.rest.json",
                TestApp.data("appTeacherDetails.rest.json").replace("\"sportname\":\"游泳,羽毛球\",", ""));
        TrainMoreActivity more = offer();
        VenueScreens.click(more.findViewById(R.id.teacher_rv), "王教练");
        TrainTeacherMoreActivity coach = TestApp.start(TrainTeacherMoreActivity.class, TestApp.next(more));
        VenueScreens.idle();
        VenueScreens.shows(coach, "王教练", "从业5年");
        assertEquals("暂无", ((TextView) ((ViewGroup) coach.findViewById(R.id.tag_f)).getChildAt(0)).getText().toString());
    }
}
