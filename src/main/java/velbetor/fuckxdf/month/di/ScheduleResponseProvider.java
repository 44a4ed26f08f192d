package velbetor.fuckxdf.month.di;

import c.bk;

import e.h_2;

public final class ScheduleResponseProvider implements a.a.a_2<h_2<bk>> {
  private final MonthModule module;
  private final b.a.a_2<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider;
  private final b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider;
  private final b.a.a_2<String> methodKeyProvider;

  public ScheduleResponseProvider(
      MonthModule module,
      b.a.a_2<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider,
      b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      b.a.a_2<String> methodKeyProvider) {
    assert module != null;
    this.module = module;
    assert scheduleApiProvider != null;
    this.scheduleApiProvider = scheduleApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert methodKeyProvider != null;
    this.methodKeyProvider = methodKeyProvider;
  }

  public static a.a.a_2<h_2<bk>> create(
      MonthModule module,
      b.a.a_2<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider,
      b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      b.a.a_2<String> methodKeyProvider) {
    return new ScheduleResponseProvider(
        module, scheduleApiProvider, userSessionProvider, methodKeyProvider);
  }

  @Override
  public h_2<bk> a() {
    return a.a.b_2.a(
        module.fetchSchedule(
            scheduleApiProvider.a(), userSessionProvider.a(), methodKeyProvider.a()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
