/*
 * Click listener for the month page's refresh layout that calls the fragment's refresh handler;
 * ButterKnife's debouncing base class drops clicks arriving in quick succession.
 */
package velbetor.fuckxdf.month;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RefreshClickListener extends DebouncingOnClickListener {
    final MonthPagerFragment$$ViewBinder binder;
    final MonthPagerFragment fragment;

    RefreshClickListener(MonthPagerFragment$$ViewBinder binder, MonthPagerFragment fragment) {
        this.binder = binder;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View v) {
        fragment.onRefreshLayoutClick();
    }
}
