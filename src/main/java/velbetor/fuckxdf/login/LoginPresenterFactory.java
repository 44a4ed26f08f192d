package velbetor.fuckxdf.login;

import velbetor.fuckxdf.app.UserSession;

/**
 * Each call builds a new presenter with a fresh lookup from the provider.
 */
public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  private final javax.inject.Provider<UserSession> appProvider;

  public LoginPresenterFactory(javax.inject.Provider<UserSession> appProvider) {    
    // This check only runs when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LoginPresenter get() {    
    return new LoginPresenter(appProvider.get());
  }

  public static dagger.internal.Factory<LoginPresenter> create(javax.inject.Provider<UserSession> appProvider) {    
    return new LoginPresenterFactory(appProvider);  
  }
}
