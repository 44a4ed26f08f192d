/*
 * Factory for the month's MonthCalendar from MonthModule.createMonthData. A null result raises
 * NullPointerException, and DaggerMonthComponent caches the calendar so it is built once.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.adapter.MonthCalendar;

public final class MonthDataProvider implements dagger.internal.Factory<MonthCalendar> {
  private final MonthModule module;

  public MonthDataProvider(MonthModule module) {
    assert module != null;
    this.module = module;
  }

  public static dagger.internal.Factory<MonthCalendar> create(MonthModule module) {
    return new MonthDataProvider(module);
  }

  @Override
  public MonthCalendar get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createMonthData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
