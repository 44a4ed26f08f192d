package velbetor.fuckxdf.month.di;

import c.bk;

import e.h_2;

import velbetor.fuckxdf.data.ScheduleRepository;

public final class SchedulePresenterProvider implements a.a.a_2<ScheduleRepository> {
  private final MonthModule module;
  private final b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider;
  private final b.a.a_2<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider;
  private final b.a.a_2<h_2<bk>> scheduleResponseProvider;

  public SchedulePresenterProvider(
      MonthModule module,
      b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      b.a.a_2<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider,
      b.a.a_2<h_2<bk>> scheduleResponseProvider) {
    assert module != null;
    this.module = module;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert scheduleResponseProvider != null;
    this.scheduleResponseProvider = scheduleResponseProvider;
  }

  public static a.a.a_2<ScheduleRepository> create(
      MonthModule module,
      b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      b.a.a_2<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider,
      b.a.a_2<h_2<bk>> scheduleResponseProvider) {
    return new SchedulePresenterProvider(
        module, userSessionProvider, scheduleRepositoryProvider, scheduleResponseProvider);
  }

  @Override
  public ScheduleRepository a() {
    return a.a.b_2.a(
        module.createSchedulePresenter(
            userSessionProvider.a(),
            scheduleRepositoryProvider.a(),
            scheduleResponseProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
