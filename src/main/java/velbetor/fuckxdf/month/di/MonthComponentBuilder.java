/*
 * Collects the MonthModule and AppComponent, then passes itself to the DaggerMonthComponent
 * constructor, which reads both fields.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.AppComponent;

/**
 * Builds a {@link MonthComponent}; both the {@link MonthModule} and the
 * {@link AppComponent} must be set.
 */
public final class MonthComponentBuilder {
  /**
   * Package-private so DaggerMonthComponent and ScheduleApiProvider can read these fields
   * directly.
   */
  MonthModule module;

  AppComponent appComponent;

  MonthComponentBuilder() {
  }

  /**
   * The setters reject null at once with NullPointerException. A missing value is only caught
   * later, by build.
   */
  public MonthComponentBuilder appComponent(AppComponent appComponent) {
    this.appComponent = dagger.internal.Preconditions.checkNotNull(appComponent);
    return this;
  }

  public MonthComponentBuilder module(MonthModule module) {
    this.module = dagger.internal.Preconditions.checkNotNull(module);
    return this;
  }

  /**
   * The module is checked first, so with both unset the IllegalStateException names MonthModule.
   */
  public MonthComponent build() {
    if (module == null) {
      throw new IllegalStateException(MonthModule.class.getCanonicalName() + " must be set");
    }
    if (appComponent == null) {
      throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
    }
    return new DaggerMonthComponent(this);
  }
}
