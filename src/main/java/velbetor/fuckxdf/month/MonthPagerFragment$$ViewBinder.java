/*
 * ButterKnife binder for MonthPagerFragment: bind looks up each required view by id in the source,
 * casts it where the field type needs it, stores it in the fragment's fields, and then gives the
 * refresh layout a debounced click listener. unbind clears the same seven fields; the click
 * listener stays on its view.
 */
package velbetor.fuckxdf.month;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import velbetor.fuckxdf.R;

public class MonthPagerFragment$$ViewBinder<T extends MonthPagerFragment> implements ViewBinder<T> {
  @Override
  public void bind(Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the id is absent, so a layout missing
    // any of these views cannot be bound.
    view = finder.findRequiredView(source, R.id.grid_month, "field 'monthGridView'");
    target.monthGridView = finder.castView(view, R.id.grid_month, "field 'monthGridView'");
    view = finder.findRequiredView(source, R.id.lv_courses, "field 'coursesListView'");
    target.coursesListView = finder.castView(view, R.id.lv_courses, "field 'coursesListView'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'refreshTimeTextView'");
    target.refreshTimeTextView = finder.castView(view, R.id.tv_refresh_time, "field 'refreshTimeTextView'");
    view = finder.findRequiredView(source, R.id.iv_refresh, "field 'refreshImage'");
    target.refreshImage = finder.castView(view, R.id.iv_refresh, "field 'refreshImage'");
    view = finder.findRequiredView(source, R.id.bar_loading, "field 'progressBar'");
    target.progressBar = finder.castView(view, R.id.bar_loading, "field 'progressBar'");
    view = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
    // emptyView and errorView are declared as plain View, so no cast is needed.
    target.emptyView = view;
    view = finder.findRequiredView(source, R.id.error_view, "field 'errorView'");
    target.errorView = view;
    view = finder.findRequiredView(source, R.id.refresh_layout, "method 'onRefreshLayoutClick'");
    view.setOnClickListener(new RefreshClickListener(this, target));
  }

  @Override  public void unbind(T target) {
    target.monthGridView = null;
    target.coursesListView = null;
    target.refreshTimeTextView = null;
    target.refreshImage = null;
    target.progressBar = null;
    target.emptyView = null;
    target.errorView = null;
  }
}
