/*
 * Builds a ScheduleRepository through MonthModule each time get is called. It feeds in the current
 * UserSession and AccountStore from their providers, and passes the schedule-response provider
 * itself. The null check turns a module method that returns null into an immediate
 * NullPointerException with a clear message.
 */
package velbetor.fuckxdf.month.di;

import okhttp3.ResponseBody;

import rx.Observable;

import velbetor.fuckxdf.data.ScheduleRepository;

public final class MonthRepositoryProvider implements dagger.internal.Factory<ScheduleRepository> {
  private final MonthModule module;
  private final javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider;
  private final javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> accountStoreProvider;
  private final javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider;

  public MonthRepositoryProvider(
      MonthModule module,
      javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> accountStoreProvider,
      javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider) {
    // These asserts are checked only when assertions are enabled in the running VM.
    assert module != null;
    this.module = module;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert accountStoreProvider != null;
    this.accountStoreProvider = accountStoreProvider;
    assert scheduleResponseProvider != null;
    this.scheduleResponseProvider = scheduleResponseProvider;
  }

  public static dagger.internal.Factory<ScheduleRepository> create(
      MonthModule module,
      javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> accountStoreProvider,
      javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider) {
    return new MonthRepositoryProvider(
        module, userSessionProvider, accountStoreProvider, scheduleResponseProvider);
  }

  @Override
  public ScheduleRepository get() {
    // The session and store are resolved once for each repository. scheduleResponseProvider is
    // passed unresolved, so the repository can draw a new request for every load.
    return dagger.internal.Preconditions.checkNotNull(
        module.createScheduleRepository(
            userSessionProvider.get(),
            accountStoreProvider.get(),
            scheduleResponseProvider),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
