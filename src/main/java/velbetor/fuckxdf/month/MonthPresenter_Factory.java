/*
 * Dagger factory that creates a new MonthPresenter on each get call from a ScheduleRepository and
 * a MonthCalendar taken from the providers at that time; whether the calendar is the fragment's
 * instance depends on the providers' scoping.
 */
package velbetor.fuckxdf.month;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.data.ScheduleRepository;

public final class MonthPresenter_Factory implements dagger.internal.Factory<MonthPresenter> {
  private final javax.inject.Provider<ScheduleRepository> repositoryProvider;

  private final javax.inject.Provider<MonthCalendar> calendarProvider;

  public MonthPresenter_Factory(
      javax.inject.Provider<ScheduleRepository> repositoryProvider,
      javax.inject.Provider<MonthCalendar> calendarProvider) {    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;    
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public MonthPresenter get() {    
    // The presenter has no view yet; attachView must follow before loading.
    return new MonthPresenter(repositoryProvider.get(), calendarProvider.get());
  }

  public static dagger.internal.Factory<MonthPresenter> create(
      javax.inject.Provider<ScheduleRepository> repositoryProvider,
      javax.inject.Provider<MonthCalendar> calendarProvider) {    
    return new MonthPresenter_Factory(repositoryProvider, calendarProvider);  
  }
}
