/*
 * Checks the month screen end to end under Robolectric after signing in. The current month's grid
 * must hold each day's lessons per a fixed weekly pattern, with today's cell checked and today's
 * lessons listed. It then checks that tapping days and lessons, pull-to-refresh and paging to the
 * next month update the list, the header and the title. It also checks that a page swiped away
 * during a failing refresh raises no toast, and that a restart within five minutes shows the cache
 * without a request. The helpers compute the expected grid layout with java.util.Calendar.
 */
package velbetor.fuckxdf.month;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Checkable;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import velbetor.fuckxdf.AppTestBase;
import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.adapter.MonthDayAdapter;
import velbetor.fuckxdf.api.ApiServices;
import velbetor.fuckxdf.api.model.ScheduleItem;

public class MonthTest extends AppTestBase {

    /** The stand-in's data: teacher has two lessons on Mondays, one on Tuesdays, Wednesdays, Fridays and Saturdays. */
    private static int lessonsOn(Calendar day) {
        // The index is DAY_OF_WEEK - 1, so Sunday is 0. Monday has two lessons, and Sunday and
        // Thursday have none.
        int[] perWeekday = {0, 2, 1, 1, 0, 1, 1}; // Sunday first
        return perWeekday[day.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * This is the number of blank cells before day 1 in a Sunday-first grid. For example, a month
     * that starts on a Wednesday gives 3.
     */
    private static int offset(Calendar month) {
        Calendar first = (Calendar) month.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Returns the day of the month of the first Monday, a day known to have two lessons.
     */
    private static int firstMonday(Calendar month) {
        Calendar day = (Calendar) month.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        while (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return day.get(Calendar.DAY_OF_MONTH);
    }

    @Test
    public void theMonthPageShowsItsLessonsOnTheGridAndTodaysList() throws Exception {
        signIn("teacher", "secret123");
        MainActivity activity = openMonthScreen();
        View page = currentPage(activity).getView();
        GridView grid = page.findViewById(R.id.grid_month);
        MonthDayAdapter days = (MonthDayAdapter) grid.getAdapter();
        Calendar today = Calendar.getInstance();
        int offset = offset(today);

        Calendar day = (Calendar) today.clone();
        for (int d = 1; d <= today.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            // Day d sits at grid position offset + d - 1.
            assertEquals("day " + d, lessonsOn(day), days.getDayCourses(offset + d - 1).size());
        }
        int todayPosition = offset + today.get(Calendar.DAY_OF_MONTH) - 1;
        // getChildAt counts only the visible children, so the adapter position is shifted by the
        // first visible position.
        assertTrue(((Checkable) grid.getChildAt(todayPosition - grid.getFirstVisiblePosition())).isChecked());
        assertEquals(lessonsOn(today), ((ListView) page.findViewById(R.id.lv_courses)).getAdapter().getCount());
        assertEquals("刚刚更新", ((TextView) page.findViewById(R.id.tv_refresh_time)).getText().toString());
        assertEquals(View.GONE, page.findViewById(R.id.bar_loading).getVisibility());
    }

    @Test
    public void tappingADayALessonRefreshAndSwipingMonths() throws Exception {
        signIn("teacher", "secret123");
        MainActivity activity = openMonthScreen();
        View page = currentPage(activity).getView();
        GridView grid = page.findViewById(R.id.grid_month);
        ListView list = page.findViewById(R.id.lv_courses);
        Calendar month = Calendar.getInstance();

        // Tapping the first Monday must list its two lessons, with the first row showing the 09:00
        // lesson's time, students, class code and address.
        grid.performItemClick(null, offset(month) + firstMonday(month) - 1, 0);
        assertEquals(2, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("09:00 - 10:30", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());
        assertEquals("李雷, 韩梅梅", ((TextView) row.findViewById(R.id.tv_student_name)).getText().toString());
        assertEquals("C101", ((TextView) row.findViewById(R.id.tv_class_code)).getText().toString());
        assertEquals("地址：中关村校区 301", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        // When the month has leading blanks, tapping position 0 is a blank and must leave the
        // Monday's two lessons in the list.
        if (offset(month) > 0) {
            grid.performItemClick(null, 0, 0);
            assertEquals(2, list.getAdapter().getCount());
        }

        list.performItemClick(null, 0, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("班号：C101", dialog.getListView().getAdapter().getItem(0));
        dialog.dismiss();

        TextView header = activity.findViewById(R.id.tv_refresh_time);
        // While the refresh runs, the loading bar shows and the header reads the updating text.
        // When it ends, the bar hides, the header empties and the page shows the just-updated
        // text.
        page.findViewById(R.id.refresh_layout).performClick();
        assertEquals(View.VISIBLE, page.findViewById(R.id.bar_loading).getVisibility());
        assertEquals("正在更新…", header.getText().toString());
        waitUntil(() -> page.findViewById(R.id.bar_loading).getVisibility() == View.GONE);
        assertEquals("", header.getText().toString());
        assertEquals("刚刚更新", ((TextView) page.findViewById(R.id.tv_refresh_time)).getText().toString());

        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(81);
        waitUntil(() -> currentPage(activity).getCourses() != null);
        month.add(Calendar.MONTH, 1);
        String title = String.format("%d / %02d", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        assertEquals(title, ((TextView) activity.findViewById(R.id.tv_year_and_month)).getText().toString());
        List<ScheduleItem> next = currentPage(activity).getCourses();
        assertTrue(next.size() > 0);
        // Every lesson on the new page must begin in that month, with a prefix such as "2026-05-"
        // for May 2026.
        String prefix = String.format("%d-%02d-", month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1);
        for (ScheduleItem item : next) {
            assertTrue(item.sectBegin, item.sectBegin.startsWith(prefix));
        }
    }

    @Test
    public void aMonthSwipedAwayFromWhileLoadingNoLongerSpeaksForTheScreen() throws Exception {
        signIn("teacher", "secret123");
        MainActivity activity = openMonthScreen();
        List<Fragment> pages = activity.getSupportFragmentManager().getFragments();
        // Waits until every page the fragment manager holds has loaded, so only the refresh below
        // can still be running.
        waitUntil(() -> pages.stream().allMatch(p -> ((MonthPagerFragment) p).getCourses() != null));
        MonthPagerFragment left = currentPage(activity);
        // With the server stopped, the refresh below fails. The page is swiped away first, so its
        // failure must not produce a toast.
        server.stop();

        left.getView().findViewById(R.id.refresh_layout).performClick();
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(81);
        waitUntil(() -> left.getView().findViewById(R.id.bar_loading).getVisibility() == View.GONE);

        assertNull("the failed refresh of the month left behind", ShadowToast.getLatestToast());
    }

    @Test
    public void aNewStartWithinFiveMinutesShowsTheCacheWithoutARequest() throws Exception {
        signIn("teacher", "secret123");
        openMonthScreen();
        // From here on any request fails at once.
        System.setProperty(ApiServices.BASE_URL_SETTING, "http://127.0.0.1:1/");

        MainActivity activity = launch(MainActivity.class, null);
        // Gives background work time to run before the checks. Any request would now fail at once,
        // so a shown cache, a hidden loading bar and no toast point to no request being made.
        Thread.sleep(300);
        shadowOf(getMainLooper()).idle();

        MonthPagerFragment page = currentPage(activity);
        assertTrue(page.getCourses().size() > 0);
        assertEquals(View.GONE, page.getView().findViewById(R.id.bar_loading).getVisibility());
        assertNull(ShadowToast.getLatestToast());
    }
}
