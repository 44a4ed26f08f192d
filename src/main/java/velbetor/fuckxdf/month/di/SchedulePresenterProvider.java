package velbetor.fuckxdf.month.di;

import okhttp3.ResponseBody;

import rx.Observable;

import velbetor.fuckxdf.data.ScheduleRepository;

public final class SchedulePresenterProvider implements dagger.internal.Factory<ScheduleRepository> {
  private final MonthModule module;
  private final javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider;
  private final javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider;
  private final javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider;

  public SchedulePresenterProvider(
      MonthModule module,
      javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider,
      javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider) {
    assert module != null;
    this.module = module;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert scheduleRepositoryProvider != null;
    this.scheduleRepositoryProvider = scheduleRepositoryProvider;
    assert scheduleResponseProvider != null;
    this.scheduleResponseProvider = scheduleResponseProvider;
  }

  public static dagger.internal.Factory<ScheduleRepository> create(
      MonthModule module,
      javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider,
      javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider) {
    return new SchedulePresenterProvider(
        module, userSessionProvider, scheduleRepositoryProvider, scheduleResponseProvider);
  }

  @Override
  public ScheduleRepository get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.createSchedulePresenter(
            userSessionProvider.get(),
            scheduleRepositoryProvider.get(),
            scheduleResponseProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
