/*
 * Keeps the unfiltered schedule records and the class and course filters, and decides which
 * records the view shows. loadRecords collects the distinct classes and course names for the
 * filter dialogs and shows every record. applyFilters keeps a record only when it matches both
 * filters, where an empty filter matches everything, then pushes the results and joined filter
 * names to the view. attachView must precede loadRecords, and loadRecords must precede
 * applyFilters.
 */
package velbetor.fuckxdf.statistic;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.common.ObjectUtils;

public class StatisticPresenter {

    private StatisticView view;
    private List<ScheduleItem> records;

    private Set<String> classFilter = new HashSet<>();
    private Set<String> courseFilter = new HashSet<>();

    private Set<ClassItem> classItems = new HashSet<>();
    private Set<String> courseNames = new HashSet<>();

    /**
     * Joins with ", " in set iteration order; for example {"A", "B"} gives "A, B" or "B, A".
     */
    private String joinNames(Set<String> set) {
        if (ObjectUtils.isEmpty(set)) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String name : set) {
            if (builder.length() > 0) {
                builder.append(", ");
            }
            builder.append(name);
        }
        return builder.toString();
    }

    public Set<ClassItem> getClassItems() {
        return classItems;
    }

    /**
     * classItems and courseNames only grow here; a second call adds to what the first call
     * collected.
     */
    public void loadRecords(List<ScheduleItem> records) {
        if (records == null) {
            records = new ArrayList<>();
        }
        for (ScheduleItem item : records) {
            // Records with an empty class code or course name are still kept and shown; they are
            // just left out of the dialog choices.
            if (!ObjectUtils.isEmpty(item.classCode)) {
                classItems.add(new ClassItem(item.classCode, item.studentNames));
            }
            if (!ObjectUtils.isEmpty(item.courseName)) {
                courseNames.add(item.courseName);
            }
        }
        this.records = records;
        view.showCourses(records);
    }

    public void setClassFilter(Set<String> filter) {
        // The incoming set is copied into this presenter's own set.
        classFilter.clear();
        classFilter.addAll(filter);
    }

    public void attachView(StatisticView view) {
        this.view = view;
    }

    public Set<String> getCourseNames() {
        return courseNames;
    }

    public void setCourseFilter(Set<String> filter) {
        courseFilter.clear();
        courseFilter.addAll(filter);
    }

    public void applyFilters() {
        List<ScheduleItem> results = new ArrayList<>();
        for (ScheduleItem item : records) {
            // For example, with classFilter {"A"} and an empty courseFilter, only records whose
            // classCode is "A" pass, whatever their course.
            if ((ObjectUtils.isEmpty(classFilter) || classFilter.contains(item.classCode)) &&
                    (ObjectUtils.isEmpty(courseFilter) || courseFilter.contains(item.courseName))) {
                results.add(item);
            }
        }
        view.showCourses(results);
        view.showClassCodes(joinNames(classFilter));
        view.showCourseNames(joinNames(courseFilter));
    }
}
