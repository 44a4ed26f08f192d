/*
 * Handles the positive button of the course filter dialog. It collects the names at the ticked
 * positions of the shared checked array and passes them to the presenter as the course filter. It
 * then reapplies both filters.
 */
package velbetor.fuckxdf.statistic;

import android.content.DialogInterface;

import java.util.Set;

class CourseFilterListener implements DialogInterface.OnClickListener {
    final StatisticActivity activity;
    final boolean[] checked;
    final Set<String> courseFilter;
    final CharSequence[] chosenNames;

    CourseFilterListener(StatisticActivity activity, boolean[] checked, Set<String> courseFilter, CharSequence[] chosenNames) {
        this.activity = activity;
        this.checked = checked;
        this.courseFilter = courseFilter;
        this.chosenNames = chosenNames;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // checked and chosenNames have the same length and order, both built in
        // showCourseFilterDialog, so index i refers to one course in both.
        for (int i = 0; i < checked.length; i++) {
            if (checked[i]) {
                // chosenNames was filled from a Set<String>, so every entry is a String and the
                // cast holds.
                this.courseFilter.add((String) this.chosenNames[i]);
            }
        }
        this.activity.presenter.setCourseFilter(this.courseFilter);
        this.activity.presenter.applyFilters();
    }
}
