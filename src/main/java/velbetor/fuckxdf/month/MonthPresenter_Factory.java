package velbetor.fuckxdf.month;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.data.ScheduleRepository;

/**
 * Each call builds a new presenter.
 */
public final class MonthPresenter_Factory implements a.a.a_2<MonthPresenter> {
  private final b.a.a_2<ScheduleRepository> repositoryProvider;

  private final b.a.a_2<MonthCalendar> calendarProvider;

  public MonthPresenter_Factory(
      b.a.a_2<ScheduleRepository> repositoryProvider,
      b.a.a_2<MonthCalendar> calendarProvider) {    
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;    
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;
  }

  @Override
  public MonthPresenter a() {    
    // The presenter fills this calendar and the fragment reads its own. The fragment shows loaded
    // courses only if both providers yield the same MonthCalendar.
    return new MonthPresenter(repositoryProvider.a(), calendarProvider.a());
  }

  public static a.a.a_2<MonthPresenter> create(
      b.a.a_2<ScheduleRepository> repositoryProvider,
      b.a.a_2<MonthCalendar> calendarProvider) {    
    return new MonthPresenter_Factory(repositoryProvider, calendarProvider);  
  }
}
