/*
 * Factory for the methodKey string. Each get passes the current UserSession to
 * MonthModule.computeSignature and caches nothing. If hashing fails, the module returns an empty
 * string, which passes the null check; only a null result raises NullPointerException.
 */
package velbetor.fuckxdf.month.di;

import velbetor.fuckxdf.app.UserSession;

public final class SignatureProvider implements dagger.internal.Factory<String> {
  private final MonthModule module;
  private final javax.inject.Provider<UserSession> userSessionProvider;

  public SignatureProvider(MonthModule module, javax.inject.Provider<UserSession> userSessionProvider) {
    assert module != null;
    this.module = module;
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  public static dagger.internal.Factory<String> create(MonthModule module, javax.inject.Provider<UserSession> userSessionProvider) {
    return new SignatureProvider(module, userSessionProvider);
  }

  @Override
  public String get() {
    return dagger.internal.Preconditions.checkNotNull(
        module.computeSignature(userSessionProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
