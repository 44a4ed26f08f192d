/*
 * Factory that wraps the month's MonthCalendar in a MonthDayAdapter through
 * MonthModule.createAdapter.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;

public final class MonthAdapterProvider implements dagger.internal.Factory<MonthDayAdapter> {
  private final MonthModule module;
  private final javax.inject.Provider<MonthCalendar> monthDataProvider;

  public MonthAdapterProvider(
      MonthModule module,
      javax.inject.Provider<MonthCalendar> monthDataProvider) {
    assert module != null;
    this.module = module;
    assert monthDataProvider != null;
    this.monthDataProvider = monthDataProvider;
  }

  public static dagger.internal.Factory<MonthDayAdapter> create(
      MonthModule module,
      javax.inject.Provider<MonthCalendar> monthDataProvider) {
    return new MonthAdapterProvider(module, monthDataProvider);
  }

  /**
   * Each get pulls the calendar from the provider, which DaggerMonthComponent caches, so adapters
   * see the same instance the presenter edits. A null adapter from the module raises
   * NullPointerException with Dagger's message.
   */
  @Override
  public MonthDayAdapter get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createAdapter(monthDataProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
