/*
 * Factory for the schedule request Observable. Each get pulls the API, the session and the
 * methodKey from their providers, then asks MonthModule.fetchSchedule to build a new call.
 * DaggerMonthComponent caches neither this factory nor the signature provider. So every get
 * recomputes the methodKey from the session as it stands at that moment, and the date range always
 * comes from the module's fixed year and month.
 */
package velbetor.fuckxdf.month.di;

import okhttp3.ResponseBody;

import rx.Observable;

public final class ScheduleResponseProvider implements dagger.internal.Factory<Observable<ResponseBody>> {
  private final MonthModule module;
  private final javax.inject.Provider<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider;
  private final javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider;
  private final javax.inject.Provider<String> methodKeyProvider;

  public ScheduleResponseProvider(
      MonthModule module,
      javax.inject.Provider<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider,
      javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      javax.inject.Provider<String> methodKeyProvider) {
    assert module != null;
    this.module = module;
    assert scheduleApiProvider != null;
    this.scheduleApiProvider = scheduleApiProvider;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
    assert methodKeyProvider != null;
    this.methodKeyProvider = methodKeyProvider;
  }

  public static dagger.internal.Factory<Observable<ResponseBody>> create(
      MonthModule module,
      javax.inject.Provider<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider,
      javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider,
      javax.inject.Provider<String> methodKeyProvider) {
    return new ScheduleResponseProvider(
        module, scheduleApiProvider, userSessionProvider, methodKeyProvider);
  }

  /**
   * The three providers are resolved in argument order before fetchSchedule runs. A null
   * Observable from the module raises NullPointerException with Dagger's message.
   */
  @Override
  public Observable<ResponseBody> get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.fetchSchedule(
            scheduleApiProvider.get(), userSessionProvider.get(), methodKeyProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }
}
