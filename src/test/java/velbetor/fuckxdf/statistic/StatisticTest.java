/*
 * Checks StatisticActivity opened from the month screen. It groups the month's lessons by day,
 * shows a total line, and filters by class and course through multi-choice dialogs. It also covers
 * the lesson detail dialog and the up button. Separately, an empty lesson list must open with no
 * groups and a zero total. The expected figures are recomputed from a weekly pattern over the
 * current month with java.util.Calendar.
 */
package velbetor.fuckxdf.statistic;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import velbetor.fuckxdf.AppTestBase;
import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.adapter.StatisticResultAdapter;

public class StatisticTest extends AppTestBase {

    private static String text(StatisticActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Builds the total line as the screen shows it, leaving out the minutes when they make whole
     * hours. For example, 5 lessons over 450 minutes gives 7 hours 30 minutes, and 4 lessons over
     * 360 minutes gives just 6 hours.
     */
    private static String total(int count, int minutes) {
        return minutes % 60 == 0 ? String.format("共%d节课，%d小时", count, minutes / 60)
                : String.format("共%d节课，%d小时%d分钟", count, minutes / 60, minutes % 60);
    }

    /** Ticks the items whose label starts with one of the prefixes, then confirms. */
    private static void filter(StatisticActivity activity, int layout, String... prefixes) {
        // Each matching item is tapped once to tick it. With no prefixes nothing is ticked, and
        // confirming clears that filter, as the later calls show.
        click(activity, layout);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView items = dialog.getListView();
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            for (String prefix : prefixes) {
                if (items.getAdapter().getItem(i).toString().startsWith(prefix)) {
                    items.performItemClick(null, i, i);
                }
            }
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void theMonthsStatisticsAreGroupedTotalledAndFiltered() throws Exception {
        signIn("teacher", "secret123");
        MainActivity main = openMonthScreen();
        click(main, R.id.btn_month_style);
        StatisticActivity activity = launch(StatisticActivity.class, shadowOf(main).getNextStartedActivity());
        ExpandableListView list = activity.findViewById(R.id.lv_courses);
        StatisticResultAdapter results = (StatisticResultAdapter) list.getExpandableListAdapter();

        // The stand-in's weekly lessons in minutes and their count, Sunday first.
        int[] minutes = {0, 180, 90, 120, 0, 90, 90};
        int[] counts = {0, 2, 1, 1, 0, 1, 1};
        int lessons = 0, total = 0, days = 0, c101 = 0;
        String firstDay = null;
        Calendar day = Calendar.getInstance();
        String[] weekdays = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
        for (int d = 1; d <= day.getActualMaximum(Calendar.DAY_OF_MONTH); d++) {
            day.set(Calendar.DAY_OF_MONTH, d);
            int w = day.get(Calendar.DAY_OF_WEEK) - 1;
            lessons += counts[w];
            total += minutes[w];
            // The C101 lessons are one on Monday and one on Friday, each 90 minutes, which is why
            // the filtered total below is c101 * 90.
            c101 += (w == 1 || w == 5) ? 1 : 0;
            if (counts[w] > 0) {
                days++;
                if (firstDay == null) {
                    // %tF formats the Calendar as yyyy-MM-dd, followed by the weekday label. Only
                    // the first day with lessons titles group 0.
                    firstDay = String.format("%tF / %s", day, weekdays[w]);
                }
            }
        }
        assertEquals(days, results.getGroupCount());
        assertEquals(firstDay, results.getGroupTitle(0));
        assertEquals(total(lessons, total), text(activity, R.id.tv_total));

        filter(activity, R.id.layout_class_num, "C101");
        assertEquals("C101", text(activity, R.id.tv_class_code));
        assertEquals(total(c101, c101 * 90), text(activity, R.id.tv_total));

        filter(activity, R.id.layout_course, "英语写作");
        // No lesson has both class C101 and this course, so the two filters together give a zero
        // total.
        assertEquals(total(0, 0), text(activity, R.id.tv_total));

        // Clearing the class filter leaves only the course filter, whose first lesson belongs to
        // C102.
        filter(activity, R.id.layout_class_num);
        assertEquals("", text(activity, R.id.tv_class_code));
        assertEquals("英语写作", text(activity, R.id.tv_course_name));
        assertEquals("C102", results.getCourseAt(0, 0).classCode);

        // Flat position 1 follows the first group's header. Tapping it opens the detail dialog of
        // that C102 lesson.
        list.performItemClick(null, 1, 0);
        AlertDialog info = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("班号：C102", info.getListView().getAdapter().getItem(0));
        info.dismiss();

        // With both filters cleared, the full total and every day group return.
        filter(activity, R.id.layout_course);
        assertEquals(total(lessons, total), text(activity, R.id.tv_total));
        assertEquals(days, results.getGroupCount());

        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aMonthWithoutLessonsOpensEmpty() {
        Bundle bundle = new Bundle();
        // The activity reads its lessons from a Bundle stored under "bundle", holding a
        // serializable list under "list".
        bundle.putSerializable("list", new ArrayList<>());
        Intent intent = new Intent(app(), StatisticActivity.class).putExtra("bundle", bundle);

        StatisticActivity activity = launch(StatisticActivity.class, intent);

        assertEquals(0, ((ExpandableListView) activity.findViewById(R.id.lv_courses)).getExpandableListAdapter().getGroupCount());
        assertEquals("共0节课，0小时", text(activity, R.id.tv_total));
    }
}
