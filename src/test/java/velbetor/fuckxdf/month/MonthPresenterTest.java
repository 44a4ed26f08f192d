/*
 * Tests MonthPresenter on the plain JVM, using hand-written fakes for ScheduleRepository and
 * MonthView. The fake repository serves a settable cache and timestamp and counts load calls, but
 * never calls its callback. The fake view counts grid refreshes and records the loading flag and
 * the last-update text. It renders getString as the resource id followed by its arguments. The
 * presenter runs over a MonthCalendar for December 2026 and is attached to the view in an instance
 * initializer, so every test starts attached.
 */
package velbetor.fuckxdf.month;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.data.ScheduleCallback;
import velbetor.fuckxdf.data.ScheduleRepository;

public class MonthPresenterTest {

    /**
     * cached stays null until a test sets it, which the presenter treats as having no cache. load
     * only counts calls, so a started load never finishes.
     */
    private static class Repository implements ScheduleRepository {
        List<ScheduleItem> cached;
        long lastUpdated;
        int loads;

        public List<ScheduleItem> getSchedules() {
            return cached;
        }

        public long getLastUpdated() {
            return lastUpdated;
        }

        public void load(boolean reloginOnExpired, ScheduleCallback callback) {
            loads++;
        }

        public void cancel() {
        }
    }

    private static class View implements MonthView {
        String lastUpdate;
        Boolean loading;
        int grids;

        public String getString(int resId) {
            return getString(resId, new Object[0]);
        }

        public String getString(int resId, Object... args) {
            // Renders id 42 with argument 2 as "42[2]", so a test can check which string was
            // chosen and with what argument, without needing resources.
            return resId + Arrays.toString(args);
        }

        public void refreshGrid() {
            grids++;
        }

        public void showLastUpdate(String string) {
            lastUpdate = string;
        }

        public void showLoading(boolean loading) {
            this.loading = loading;
        }

        public void showMessage(String message) {
        }

        public void goToLogin() {
        }

        public void refreshCourses() {
        }
    }

    private static ScheduleItem lesson(String begin) {
        ScheduleItem item = new ScheduleItem();
        item.sectBegin = begin;
        return item;
    }

    private final Repository repository = new Repository();
    private final View view = new View();
    // December 2026 starts on a Tuesday.
    private final MonthCalendar calendar = new MonthCalendar(2026, 11);
    private final MonthPresenter presenter = new MonthPresenter(repository, calendar);

    {
        presenter.attachView(view);
    }

    @Test
    public void theCacheIsShownAndRefetchedOnlyFromFiveMinutesOnOrOnRefresh() {
        repository.cached = new ArrayList<>();
        // 299 s old is just inside the five-minute limit, so the cache is drawn and nothing loads.
        // At exactly 300000 ms the cache counts as stale, so it is drawn and a load starts.
        repository.lastUpdated = System.currentTimeMillis() - 299000;
        presenter.loadCourses(false);
        assertEquals(1, view.grids);
        assertEquals(0, repository.loads);
        assertFalse(view.loading);

        repository.lastUpdated = System.currentTimeMillis() - 300000;
        presenter.loadCourses(false);
        assertEquals(2, view.grids);
        assertEquals(1, repository.loads);
        assertTrue(view.loading);

        repository.lastUpdated = System.currentTimeMillis();
        // A forced refresh loads even though the cache is brand new, and it does not redraw the
        // grid.
        presenter.loadCourses(true);
        assertEquals(2, view.grids);
        assertEquals(2, repository.loads);
    }

    @Test
    public void withoutACacheItLoads() {
        presenter.loadCourses(false);

        // With no cache there is nothing to draw, so the grid is left alone and only a load
        // starts.
        assertEquals(0, view.grids);
        assertEquals(1, repository.loads);
        assertTrue(view.loading);
    }

    @Test
    public void theLastUpdateTextSaysHowOld() {
        long now = System.currentTimeMillis();
        // Each age falls into one bucket. 59 s is under a minute. 150 s gives 2 minutes, rounded
        // down. 2 h 1 s gives 2 hours and 3 days 1 s gives 3 days. 30 days falls back to the
        // updating text, as does a timestamp of 0.
        long[] ages = {59000, 150000, 2 * 3600000L + 1000, 3 * 86400000L + 1000, 30 * 86400000L};
        String[] texts = {R.string.just_updated + "[]", R.string.n_minutes_ago_updated + "[2]",
                R.string.n_hours_ago_updated + "[2]", R.string.n_days_ago_updated + "[3]", R.string.is_updating + "[]"};
        for (int i = 0; i < ages.length; i++) {
            repository.lastUpdated = now - ages[i];
            presenter.updateLastUpdate();
            assertEquals(texts[i], view.lastUpdate);
        }
        repository.lastUpdated = 0;
        presenter.updateLastUpdate();
        assertEquals(R.string.is_updating + "[]", view.lastUpdate);
    }

    @Test
    public void lessonsGoToTheirDaysCellsAfterTheLeadingBlanks() {
        ScheduleItem first = lesson("2026-12-01 09:00:00");
        ScheduleItem last = lesson("2026-12-31 18:00:00");
        ScheduleItem unreadable = lesson("soon");
        // One lesson has a begin time that cannot be parsed. It stays in getCourses, which reports
        // all four, but it lands in no day cell.
        presenter.onCoursesLoaded(Arrays.asList(first, last, unreadable, lesson("2026-12-31 20:00:00")));
        MonthDayAdapter days = new MonthDayAdapter(calendar);

        // There are two blanks (Sunday and Monday) before Tuesday the 1st, and 2 + 31 days gives
        // 33 cells.
        assertEquals(2, calendar.firstDayOffset);
        assertEquals(33, days.getCount());
        // Position 1 is a blank and returns null, not an empty list. Day 1 sits at position 2 and
        // day 31 at position 32, which holds both lessons of the 31st in their given order.
        assertNull(days.getDayCourses(1));
        assertEquals(Arrays.asList(first), days.getDayCourses(2));
        assertEquals(2, days.getDayCourses(32).size());
        assertEquals(last, days.getDayCourses(32).get(0));
        assertEquals(4, presenter.getCourses().size());

        calendar.selectedDay = 5;
        // Selecting a blank returns -1 and keeps the previous day. Selecting position 32 selects
        // and returns day 31.
        assertEquals(-1, days.selectDay(0));
        assertEquals(5, calendar.selectedDay);
        assertEquals(31, days.selectDay(32));
    }
}
