package com.prilatro.main.my;

import android.widget.DatePicker;

import com.bhxdty.prilatro.R;
import com.prilatro.AppTestRunner;
import com.prilatro.TestApp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import stubs.backend.Backend;

import static org.junit.Assert.assertEquals;

/** The older personal-info screen, opened from the older settings screen's 个人资料 row. */
@RunWith(AppTestRunner.class)
public class PersonalInfoTest {
    @Before
    public void setUp() {
        TestApp.routes();
        TestApp.login();
    }

    @Test
    public void submitKeepsTheBirthdayTheServerAnswered() {
        TestApp.answer("appgetuserinfo.rest.json", TestApp.data("appgetuserinfo.rest.json")
                .replace("\"gender\"", "\"birthday\":\"1990-03-07\",\"gender\""));
        Setting s = TestApp.start(Setting.class);
        // sd_setting.xml and sd_setting_person.xml hold their rows and submit as bare views of no size: clicked, not tapped
        TestApp.click(s.findViewById(R.id.rlgrzl));
        PersonalInfo p = TestApp.start(PersonalInfo.class, TestApp.next(s, PersonalInfo.class));
        TestApp.until(() -> p.list3 != null);
        DatePicker picker = p.customView3.findViewById(R.id.date_pick);
        assertEquals("1990 2 7", picker.getYear() + " " + picker.getMonth() + " " + picker.getDayOfMonth());

        TestApp.click(p.findViewById(R.id.tvSubmit));
        assertEquals("1990-03-07", Backend.last("appedituserbascinfo.rest").params.get("birthday"));
    }
}
