/*
 * Builds the month screen's object graph from the builder's MonthModule and AppComponent, then
 * fills a MonthPagerFragment's injected members. initialize creates every provider in dependency
 * order: calendar, adapter, then app-level session, account store and API, then signature,
 * response, repository, presenter and finally the fragment's members injector. Each provider must
 * exist before the ones that take it, so reordering these steps would pass nulls. Only the
 * calendar, adapter and repository are wrapped in DoubleCheck and created once per component. The
 * other providers build a new value on every get.
 */
package velbetor.fuckxdf.month.di;

import okhttp3.ResponseBody;

import rx.Observable;

import velbetor.fuckxdf.month.MonthPagerFragment;
import velbetor.fuckxdf.month.MonthPagerFragment_MembersInjector;
import velbetor.fuckxdf.month.MonthPresenter_Factory;

public final class DaggerMonthComponent implements MonthComponent {
  private javax.inject.Provider<velbetor.fuckxdf.adapter.MonthCalendar> monthDataProvider;

  private javax.inject.Provider<velbetor.fuckxdf.adapter.MonthDayAdapter> monthAdapterProvider;

  private javax.inject.Provider<velbetor.fuckxdf.app.UserSession> userSessionProvider;

  private javax.inject.Provider<velbetor.fuckxdf.data.AccountStore> accountStoreProvider;

  private javax.inject.Provider<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider;

  private javax.inject.Provider<String> methodKeyProvider;

  private javax.inject.Provider<Observable<ResponseBody>> scheduleResponseProvider;

  private javax.inject.Provider<velbetor.fuckxdf.data.ScheduleRepository> scheduleRepositoryProvider;

  private javax.inject.Provider<velbetor.fuckxdf.month.MonthPresenter> monthPresenterProvider;

  private dagger.MembersInjector<velbetor.fuckxdf.month.MonthPagerFragment>
      monthPagerFragmentInjector;

  DaggerMonthComponent(MonthComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MonthComponentBuilder builder() {
    return new MonthComponentBuilder();
  }

  private void initialize(final MonthComponentBuilder builder) {
    // DoubleCheck memoizes the calendar, so the adapter, the presenter and the fragment all share
    // one MonthCalendar instance.
    this.monthDataProvider =
        dagger.internal.DoubleCheck.provider(MonthDataProvider.create(builder.module));
    this.monthAdapterProvider =
        dagger.internal.DoubleCheck.provider(
            MonthAdapterProvider.create(builder.module, monthDataProvider));
    // These three read from the AppComponent captured in the builder, so the session, account
    // store and API come from the parent graph.
    this.userSessionProvider =
        new UserSessionProvider(this, builder);
    this.accountStoreProvider =
        new AccountStoreProvider(this, builder);
    this.scheduleApiProvider =
        new ScheduleApiProvider(this, builder);
    // Not cached, so the signature is recomputed from the session on each get.
    this.methodKeyProvider =
        SignatureProvider.create(builder.module, userSessionProvider);
    // Also unscoped: each get calls MonthModule.fetchSchedule again and builds a new request
    // Observable.
    this.scheduleResponseProvider =
        ScheduleResponseProvider.create(
            builder.module,
            scheduleApiProvider,
            userSessionProvider,
            methodKeyProvider);
    // Cached, so one repository per component serves every presenter the factory creates.
    this.scheduleRepositoryProvider =
        dagger.internal.DoubleCheck.provider(
            MonthRepositoryProvider.create(
                builder.module,
                userSessionProvider,
                accountStoreProvider,
                scheduleResponseProvider));
    // The presenter is unscoped, so each get builds a new one, but every one shares the cached
    // repository and calendar.
    this.monthPresenterProvider =
        MonthPresenter_Factory.create(scheduleRepositoryProvider, monthDataProvider);
    this.monthPagerFragmentInjector =
        MonthPagerFragment_MembersInjector.create(
            monthAdapterProvider, monthDataProvider, monthPresenterProvider);
  }

  @Override
  public void inject(MonthPagerFragment f) {
    monthPagerFragmentInjector.injectMembers(f);
  }
}
