package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.AppComponent;
import velbetor.fuckxdf.data.AccountStore;

class ScheduleRepositoryProvider implements a.a.a_2<AccountStore> {
  private final AppComponent appComponent;

  final DaggerMonthComponent component;

  final MonthComponentBuilder builder;

  ScheduleRepositoryProvider(DaggerMonthComponent component, MonthComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public AccountStore a() {
    return a.a.b_2.a(appComponent.getAccountStore(), "Cannot return null from a non-@Nullable component method");
  }
}
