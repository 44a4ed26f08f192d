/*
 * Hands the month component the app component's UserSession. It asks the app component on each
 * get, so it returns whatever session that component holds at that moment.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.AppComponent;

class UserSessionProvider implements dagger.internal.Factory<velbetor.fuckxdf.app.UserSession> {
  private final AppComponent appComponent;

  final DaggerMonthComponent component;

  final MonthComponentBuilder builder;

  UserSessionProvider(DaggerMonthComponent component, MonthComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    // The app component is taken from the builder here, so the builder must have one set before
    // this provider is made.
    this.appComponent = builder.appComponent;
  }

  @Override
  public velbetor.fuckxdf.app.UserSession get() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getUserSession(), "Cannot return null from a non-@Nullable component method");
  }
}
