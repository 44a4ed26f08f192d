/*
 * Forwards a click on the statistic screen's class row to StatisticActivity.onClassNumLayoutClick,
 * after the debouncing base class filters it, which opens the class filter dialog.
 */
package velbetor.fuckxdf.statistic;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class ClassNumClickListener extends DebouncingOnClickListener {
        final StatisticActivity$$ViewBinder binder;
        final StatisticActivity activity;

        ClassNumClickListener(StatisticActivity$$ViewBinder binder, StatisticActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onClassNumLayoutClick();
        }
    }
