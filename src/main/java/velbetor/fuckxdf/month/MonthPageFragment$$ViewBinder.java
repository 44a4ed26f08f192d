/*
 * Fills MonthPageFragment's five bound fields from the page view and sends taps on the class
 * filter row to onClickFilterLayout. Each lookup is required and raises an error naming the field
 * when its id is absent. unbind nulls the same five fields but leaves the click listener on the
 * filter view.
 */
package velbetor.fuckxdf.month;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velbetor.fuckxdf.R;

public class MonthPageFragment$$ViewBinder<T extends velbetor.fuckxdf.month.MonthPageFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lv_courses, "field 'listView'");
    target.listView = finder.castView(view, R.id.lv_courses, "field 'listView'");
    view = finder.findRequiredView(source, R.id.layout_class_filter, "field 'filterLayout' and method 'onClickFilterLayout'");
    // No cast is needed here because filterLayout is declared as a plain View.
    target.filterLayout = view;
    // The debouncing listener ignores repeat taps in quick succession, so a double tap opens the
    // filter dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickFilterLayout();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_filter_content, "field 'tvFilterContent'");
    target.tvFilterContent = finder.castView(view, R.id.tv_filter_content, "field 'tvFilterContent'");
    view = finder.findRequiredView(source, R.id.tv_summary_content, "field 'tvSummaryContent'");
    target.tvSummaryContent = finder.castView(view, R.id.tv_summary_content, "field 'tvSummaryContent'");
    view = finder.findRequiredView(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'");
  }

  @Override public void unbind(T target) {
    target.listView = null;
    target.filterLayout = null;
    target.tvFilterContent = null;
    target.tvSummaryContent = null;
    target.swipeRefreshLayout = null;
  }
}
