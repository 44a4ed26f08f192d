/*
 * Hands the month component the AccountStore of the app component taken from the builder. The
 * result is checked for null on every get.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.AppComponent;
import velbetor.fuckxdf.data.AccountStore;

class AccountStoreProvider implements dagger.internal.Factory<AccountStore> {
  private final AppComponent appComponent;

  /**
   * component and builder are kept, but only builder.appComponent is read, and only at
   * construction.
   */
  final DaggerMonthComponent component;

  final MonthComponentBuilder builder;

  AccountStoreProvider(DaggerMonthComponent component, MonthComponentBuilder builder) {
    this.component = component;
    this.builder = builder;
    this.appComponent = builder.appComponent;
  }

  @Override
  public AccountStore get() {
    return dagger.internal.Preconditions.checkNotNull(appComponent.getAccountStore(), "Cannot return null from a non-@Nullable component method");
  }
}
