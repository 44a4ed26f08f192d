package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.adapter.MonthCalendar;

public final class MonthDataProvider implements a.a.a_2<MonthCalendar> {
  private final MonthModule module;

  public MonthDataProvider(MonthModule module) {
    assert module != null;
    this.module = module;
  }

  public static a.a.a_2<MonthCalendar> create(MonthModule module) {
    return new MonthDataProvider(module);
  }

  @Override
  public MonthCalendar a() {
    return a.a.b_2.a(
        module.createMonthData(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
