package velbetor.fuckxdf.month;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;

/**
 * Fills the fragment fields from the providers in the order adapter, calendar, then presenter.
 */
public final class MonthPagerFragment_MembersInjector implements a.a_2<MonthPagerFragment> {
  private final b.a.a_2<MonthDayAdapter> gridAdapterProvider;

  private final b.a.a_2<MonthCalendar> calendarProvider;

  private final b.a.a_2<MonthPresenter> presenterProvider;

  public MonthPagerFragment_MembersInjector(
      b.a.a_2<MonthDayAdapter> gridAdapterProvider,
      b.a.a_2<MonthCalendar> calendarProvider,
      b.a.a_2<MonthPresenter> presenterProvider) {    
    // These checks only run when assertions are enabled.
    assert gridAdapterProvider != null;
    this.gridAdapterProvider = gridAdapterProvider;    
    assert calendarProvider != null;
    this.calendarProvider = calendarProvider;    
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(MonthPagerFragment instance) {    
    // A null target fails loudly instead of being skipped.
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }    
    // Each injection asks the providers again. Whether instances are shared depends on their
    // scope.
    instance.gridAdapter = gridAdapterProvider.a();    
    instance.calendar = calendarProvider.a();    
    instance.presenter = presenterProvider.a();  
  }

  public static a.a_2<MonthPagerFragment> create(
      b.a.a_2<MonthDayAdapter> gridAdapterProvider,
      b.a.a_2<MonthCalendar> calendarProvider,
      b.a.a_2<MonthPresenter> presenterProvider) {    
    return new MonthPagerFragment_MembersInjector(
        gridAdapterProvider, calendarProvider, presenterProvider);  
  }
}
