/*
 * Factory that supplies the ScheduleApi from the AppComponent, which it reads from the builder
 * when it is constructed. A null from the app component raises NullPointerException with Dagger's
 * component-method message.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.AppComponent;

class ScheduleApiProvider implements dagger.internal.Factory<velbetor.fuckxdf.api.ScheduleApi> {
  private final AppComponent appComponent;

  final DaggerMonthComponent component;

  final MonthComponentBuilder builder;

  ScheduleApiProvider(DaggerMonthComponent component, MonthComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public velbetor.fuckxdf.api.ScheduleApi get() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getScheduleApi(), "Cannot return null from a non-@Nullable component method");
  }
}
