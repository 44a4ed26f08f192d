/*
 * Forwards a click on the statistic screen's course row to StatisticActivity.onCourseLayoutClick,
 * after the debouncing base class filters it, which opens the course filter dialog.
 */
package velbetor.fuckxdf.statistic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class CourseLayoutClickListener extends DebouncingOnClickListener {
        final StatisticActivity$$ViewBinder binder;
        final StatisticActivity activity;

        CourseLayoutClickListener(StatisticActivity$$ViewBinder binder, StatisticActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onCourseLayoutClick();
        }
    }
