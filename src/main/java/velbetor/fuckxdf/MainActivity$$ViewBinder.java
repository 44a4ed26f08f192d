/*
 * Connects MainActivity to its layout. bind looks up six views by id, casts each one to its
 * field's type and stores it. It also gives the three header buttons click listeners that call the
 * matching activity method. unbind sets the same six fields back to null. Every lookup is
 * required, so bind can only succeed after the activity's content view has been set.
 */
package velbetor.fuckxdf;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class MainActivity$$ViewBinder<T extends velbetor.fuckxdf.MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description text names the field, and for buttons also the method, so the error raised
    // when an id is absent says which binding failed.
    view = finder.findRequiredView(source, R.id.pager, "field 'pager'");
    target.pager = finder.castView(view, R.id.pager, "field 'pager'");
    view = finder.findRequiredView(source, R.id.tv_year_and_month, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_year_and_month, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    target.tvRefreshTime = finder.castView(view, R.id.tv_refresh_time, "field 'tvRefreshTime'");
    view = finder.findRequiredView(source, R.id.btn_account, "field 'btnAccount' and method 'onAccountClick'");
    target.btnAccount = finder.castView(view, R.id.btn_account, "field 'btnAccount'");
    // DebouncingOnClickListener drops clicks that follow each other too quickly, so a double tap
    // calls onAccountClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onAccountClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_day_style, "field 'btnDayStyle' and method 'onDayStyleClick'");
    target.btnDayStyle = finder.castView(view, R.id.btn_day_style, "field 'btnDayStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onDayStyleClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_month_style, "field 'btnMonthStyle' and method 'onClickMonthStyle'");
    target.btnMonthStyle = finder.castView(view, R.id.btn_month_style, "field 'btnMonthStyle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onClickMonthStyle();
      }
    });
  }

  /**
   * Only the fields are cleared here; the click listeners set in bind stay attached to their
   * views.
   */
  @Override public void unbind(T target) {
    target.pager = null;
    target.tvTitle = null;
    target.tvRefreshTime = null;
    target.btnAccount = null;
    target.btnDayStyle = null;
    target.btnMonthStyle = null;
  }
}
