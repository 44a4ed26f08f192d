package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;

public final class MonthAdapterProvider implements a.a.a_2<MonthDayAdapter> {
  private final MonthModule module;
  private final b.a.a_2<MonthCalendar> monthDataProvider;

  public MonthAdapterProvider(
      MonthModule module,
      b.a.a_2<MonthCalendar> monthDataProvider) {
    assert module != null;
    this.module = module;
    assert monthDataProvider != null;
    this.monthDataProvider = monthDataProvider;
  }

  public static a.a.a_2<MonthDayAdapter> create(
      MonthModule module,
      b.a.a_2<MonthCalendar> monthDataProvider) {
    return new MonthAdapterProvider(module, monthDataProvider);
  }

  @Override
  public MonthDayAdapter a() {
    return a.a.b_2.a(
        module.createAdapter(monthDataProvider.a()), "Cannot return null from a non-@Nullable @Provides method");
  }
}
