package velbetor.fuckxdf.month.di;

import c.bk;

import e.h_2;

import velbetor.fuckxdf.month.MonthPagerFragment;
import velbetor.fuckxdf.month.MonthPagerFragment_MembersInjector;
import velbetor.fuckxdf.month.MonthPresenter_Factory;

public final class DaggerMonthComponent implements MonthComponent {
  private b.a.a_2<velbetor.fuckxdf.adapter.MonthCalendar> monthDataProvider;

  private b.a.a_2<velbetor.fuckxdf.adapter.MonthDayAdapter> monthAdapterProvider;

  private b.a.a_2<velbetor.fuckxdf.app.UserSession> userSessionProvider;

  private b.a.a_2<velbetor.fuckxdf.data.AccountStore> scheduleRepositoryProvider;

  private b.a.a_2<velbetor.fuckxdf.api.ScheduleApi> scheduleApiProvider;

  private b.a.a_2<String> methodKeyProvider;

  private b.a.a_2<h_2<bk>> scheduleResponseProvider;

  private b.a.a_2<velbetor.fuckxdf.data.ScheduleRepository> schedulePresenterProvider;

  private b.a.a_2<velbetor.fuckxdf.month.MonthPresenter> monthPresenterProvider;

  private a.a_2<velbetor.fuckxdf.month.MonthPagerFragment>
      monthPagerFragmentInjector;

  DaggerMonthComponent(MonthComponentBuilder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static MonthComponentBuilder builder() {
    return new MonthComponentBuilder();
  }

  private void initialize(final MonthComponentBuilder builder) {
    this.monthDataProvider =
        a.a.c_2.a(MonthDataProvider.create(builder.module));
    this.monthAdapterProvider =
        a.a.c_2.a(
            MonthAdapterProvider.create(builder.module, monthDataProvider));
    this.userSessionProvider =
        new AppProvider(this, builder);
    this.scheduleRepositoryProvider =
        new ScheduleRepositoryProvider(this, builder);
    this.scheduleApiProvider =
        new ScheduleApiProvider(this, builder);
    this.methodKeyProvider =
        SignatureProvider.create(builder.module, userSessionProvider);
    this.scheduleResponseProvider =
        ScheduleResponseProvider.create(
            builder.module,
            scheduleApiProvider,
            userSessionProvider,
            methodKeyProvider);
    this.schedulePresenterProvider =
        a.a.c_2.a(
            SchedulePresenterProvider.create(
                builder.module,
                userSessionProvider,
                scheduleRepositoryProvider,
                scheduleResponseProvider));
    this.monthPresenterProvider =
        MonthPresenter_Factory.create(schedulePresenterProvider, monthDataProvider);
    this.monthPagerFragmentInjector =
        MonthPagerFragment_MembersInjector.create(
            monthAdapterProvider, monthDataProvider, monthPresenterProvider);
  }

  @Override
  public void inject(MonthPagerFragment f) {
    monthPagerFragmentInjector.a(f);
  }
}
