/*
 * Handles the positive button of the class filter dialog. It turns the ticked positions in the
 * shared checked array into class codes, using items as the index-to-class mapping. It then hands
 * the set to the presenter and reapplies both filters.
 */
package velbetor.fuckxdf.statistic;

import android.content.DialogInterface;

import java.util.Set;

    class ClassFilterListener implements DialogInterface.OnClickListener {
        final StatisticActivity activity;
        final boolean[] checked;
        final Set<String> classFilter;
        final ClassItem[] items;

        ClassFilterListener(StatisticActivity activity, boolean[] checked, Set<String> classFilter, ClassItem[] items) {
            this.activity = activity;
            this.checked = checked;
            this.classFilter = classFilter;
            this.items = items;
        }

        @Override
        public void onClick(DialogInterface d, int which) {
            // checked and items are built with the same length and order in showClassFilterDialog,
            // so index i names the same class in both.
            for (int i = 0; i < checked.length; i++) {
                if (checked[i]) {
                    this.classFilter.add(this.items[i].classCode);
                }
            }
            // setClassFilter copies the set into the presenter's own set, and applyFilters then
            // redraws the list and labels.
            this.activity.presenter.setClassFilter(this.classFilter);
            this.activity.presenter.applyFilters();
        }
    }
