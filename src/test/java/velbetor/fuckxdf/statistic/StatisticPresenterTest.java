/*
 * Tests StatisticPresenter's choice lists and filters with a view that records what it was last
 * shown. loadRecords collects distinct class items and course names and shows every record.
 * setClassFilter and setCourseFilter only store selections. applyFilters then shows the records
 * that match both filters and reports the chosen codes and names as text.
 */
package velbetor.fuckxdf.statistic;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import velbetor.fuckxdf.api.model.ScheduleItem;

@RunWith(RobolectricTestRunner.class)
public class StatisticPresenterTest {

    private List<ScheduleItem> shown;
    private String classCodes;
    private String courseNames;

    private final StatisticPresenter presenter = new StatisticPresenter();

    {
        presenter.attachView(new StatisticView() {
            public void showCourses(List<ScheduleItem> records) {
                shown = records;
            }

            public void showCourseNames(String names) {
                courseNames = names;
            }

            public void showClassCodes(String codes) {
                classCodes = codes;
            }
        });
    }

    private static ScheduleItem lesson(String classCode, String students, String course) {
        ScheduleItem item = new ScheduleItem();
        item.classCode = classCode;
        item.studentNames = students;
        item.courseName = course;
        return item;
    }

    /**
     * a and c share class C1 with the same students. d has an empty class code and repeats a's
     * course. So the choices must skip d's code and list each course once.
     */
    private final ScheduleItem a = lesson("C1", "Ann", "口语");
    private final ScheduleItem b = lesson("C2", null, "写作");
    private final ScheduleItem c = lesson("C1", "Ann", "写作");
    private final ScheduleItem d = lesson("", null, "口语");

    @Test
    public void theChoicesSkipBlankClassCodesAndRepeats() {
        presenter.loadRecords(Arrays.asList(a, b, c, d));

        // Set equality means C1 must appear once even though both a and c carry it. The item with
        // no students is kept too.
        assertEquals(new HashSet<>(Arrays.asList(new ClassItem("C1", "Ann"), new ClassItem("C2", null))),
                presenter.getClassItems());
        assertEquals(new HashSet<>(Arrays.asList("口语", "写作")), presenter.getCourseNames());
        assertEquals(4, shown.size());
    }

    @Test
    public void classAndCourseFiltersNarrowTogetherAndEmptyOnesMatchAll() {
        presenter.loadRecords(Arrays.asList(a, b, c, d));

        presenter.setClassFilter(Collections.singleton("C1"));
        // Only the class filter is set, so both C1 records show, in their original order.
        presenter.applyFilters();
        assertEquals(Arrays.asList(a, c), shown);
        assertEquals("C1", classCodes);

        presenter.setCourseFilter(Collections.singleton("写作"));
        presenter.applyFilters();
        assertEquals(Arrays.asList(c), shown);
        assertEquals("写作", courseNames);

        // An empty class filter matches all classes, leaving only the course filter: b and c share
        // that course name, and the class text becomes empty.
        presenter.setClassFilter(Collections.<String>emptySet());
        presenter.applyFilters();
        assertEquals(Arrays.asList(b, c), shown);
        assertEquals("", classCodes);
    }
}
