/*
 * Dagger members injector that fills MonthPagerFragment's gridAdapter, calendar and presenter
 * fields from three providers. Each injectMembers call asks every provider again, so whether
 * instances are shared depends on how those providers are scoped.
 */
package velbetor.fuckxdf.month;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;

public final class MonthPagerFragment_MembersInjector implements dagger.MembersInjector<MonthPagerFragment> {
  private final javax.inject.Provider<MonthDayAdapter> gridAdapterProvider;

  private final javax.inject.Provider<MonthCalendar> calendarProvider;

  private final javax.inject.Provider<MonthPresenter> presenterProvider;

  public MonthPagerFragment_MembersInjector(
      javax.inject.Provider<MonthDayAdapter> gridAdapterProvider,
      javax.inject.Provider<MonthCalendar> calendarProvider,
      javax.inject.Provider<MonthPresenter> presenterProvider) {    
    // Asserts run only with assertions enabled; otherwise a null provider surfaces later at
    // injection.
    assert gridAdapterProvider != null;
    this.gridAdapterProvider = gridAdapterProvider;    
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;    
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MonthPagerFragment instance) {    
    // A null fragment is refused before any provider is asked.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }    
    instance.gridAdapter = gridAdapterProvider.get();    
    instance.calendar = calendarProvider.get();    
    instance.presenter = presenterProvider.get();  
  }

  public static dagger.MembersInjector<MonthPagerFragment> create(
      javax.inject.Provider<MonthDayAdapter> gridAdapterProvider,
      javax.inject.Provider<MonthCalendar> calendarProvider,
      javax.inject.Provider<MonthPresenter> presenterProvider) {    
    return new MonthPagerFragment_MembersInjector(
        gridAdapterProvider, calendarProvider, presenterProvider);  
  }
}
