/*
 * Checks the activity zone list, which groups a school's activities into upcoming, joined and past
 * sections. It then opens an activity's detail and signs up for it. Each test starts logged in
 * against StubServer. Sections are checked row by row through the adapter's own getView. A sign-up
 * is checked both in the server's table and in the list rebuilt afterwards.
 */
package com.galdabex.homeandschool;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galdabex.homeandschool.activity.activities.MyActivityActivity;
import com.galdabex.homeandschool.activity.school.MySchollDetailActivity;
import com.galdabex.homeandschool.adapter.MyActivityAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The activity zone's three sections, an activity's detail, and signing up for it. */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.server();
        TestSupport.loginAs("13800000001");
    }

    @Test
    public void zoneListsUpcomingJoinedAndPastActivitiesUnderTheirLabels() {
        MyActivityActivity zone = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        ListView list = (ListView) zone.findViewById(R.id.activityListView);
        MyActivityAdapter adapter = (MyActivityAdapter) list.getAdapter();
        // The list fills only once the server answers, so the count is awaited first.
        TestSupport.waitFor(() -> adapter.getCount() > 0);
        // this school's activities only; the joined section is this parent's sign-ups only
        assertSections(list, "即将开始", "春季亲子运动会", null, "科技节作品展", "我参与的", "新年联欢会",
                "往期活动", "新年联欢会", null, "读书分享会");
        // A row built with no recycled view shows the start time as stored.
        View first = adapter.getView(0, null, list);
        assertEquals("2099-04-20 08:30:00", ((TextView) first.findViewById(R.id.activityDate)).getText().toString());
        assertEquals("http://cdn.school.example/act1.png", adapter.getEntity(0).getActivity_pic());
    }

    @Test
    public void rowOpensTheDetailWithPictureAndContent() {
        MySchollDetailActivity detail = openDetailOfFirstRow();
        assertEquals("活动页面", ((TextView) detail.findViewById(R.id.headTitleView)).getText().toString());
        assertEquals("亲子接力、跳绳、拔河，欢迎家长报名参加。",
                ((TextView) detail.findViewById(R.id.fragTvIntrduce)).getText().toString().trim());
        ImageView picture = (ImageView) detail.findViewById(R.id.fragImgIntrduce);
        TestSupport.waitFor(() -> picture.getDrawable() != null);
    }

    @Test
    public void signingUpIsRecordedOnceAndListedUnderJoined() {
        MySchollDetailActivity detail = openDetailOfFirstRow();
        TestSupport.click(detail.findViewById(R.id.online_register));
        TestSupport.waitForToast("报名成功");
        // The second tap must be refused. After both taps the sign-up table holds 3 rows, so the
        // repeat added none.
        TestSupport.click(detail.findViewById(R.id.online_register));
        TestSupport.waitForToast("您已报名该活动，无需重复报名");
        assertEquals(3, StubServer.table("activity_signups").size());

        MyActivityActivity zone = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        ListView list = (ListView) zone.findViewById(R.id.activityListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        // 春季亲子运动会 now shows twice: as the first upcoming row, and under joined without its own
        // label.
        assertSections(list, "即将开始", "春季亲子运动会", null, "科技节作品展", "我参与的", "新年联欢会",
                null, "春季亲子运动会", "往期活动", "新年联欢会", null, "读书分享会");
    }

    /** Opens the zone and taps its first row (春季亲子运动会), as the parent does. */
    private static MySchollDetailActivity openDetailOfFirstRow() {
        MyActivityActivity zone = Robolectric.buildActivity(MyActivityActivity.class).setup().get();
        ListView list = (ListView) zone.findViewById(R.id.activityListView);
        TestSupport.waitFor(() -> list.getAdapter().getCount() > 0);
        // Clicks position 0 through the ListView so that its item-click listener starts the
        // detail.
        list.performItemClick(null, 0, 0);
        Intent next = shadowOf(zone).getNextStartedActivity();
        assertEquals("活动专区", next.getStringExtra("fragmentTitle"));
        // The detail is built from that very intent, so it gets the extras the list passed.
        return Robolectric.buildActivity(MySchollDetailActivity.class, next).setup().get();
    }

    /** Label and name pairs, row by row: the label shows on a section's first row only (null: hidden). */
    private static void assertSections(ListView list, String... labelsAndNames) {
        MyActivityAdapter adapter = (MyActivityAdapter) list.getAdapter();
        // Values come in pairs, so 12 values mean 6 rows.
        assertEquals(labelsAndNames.length / 2, adapter.getCount());
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            TextView label = (TextView) row.findViewById(R.id.noticeTitle);
            // A null label means the row continues the section above: its label view is gone and
            // its entity has no type.
            if (labelsAndNames[2 * i] == null) {
                assertEquals(View.GONE, label.getVisibility());
                assertNull(adapter.getEntity(i).getType());
            } else {
                assertEquals(labelsAndNames[2 * i], label.getText().toString());
            }
            assertEquals(labelsAndNames[2 * i + 1], ((TextView) row.findViewById(R.id.activityTitle)).getText().toString());
        }
    }
}
