package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.AppComponent;

class ScheduleApiProvider implements a.a.a_2<velbetor.fuckxdf.api.ScheduleApi> {
  private final AppComponent appComponent;

  final DaggerMonthComponent component;

  final MonthComponentBuilder builder;

  ScheduleApiProvider(DaggerMonthComponent component, MonthComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public velbetor.fuckxdf.api.ScheduleApi a() {
    return a.a.b_2.a(appComponent.getRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
