/*
 * Dagger factory that builds a new LoginPresenter on every get call, taking a UserSession from the
 * provider at that moment; create only wraps the constructor.
 */
package velbetor.fuckxdf.login;

import velbetor.fuckxdf.app.UserSession;

public final class LoginPresenterFactory implements dagger.internal.Factory<LoginPresenter> {
  private final javax.inject.Provider<UserSession> userSessionProvider;

  public LoginPresenterFactory(javax.inject.Provider<UserSession> userSessionProvider) {    
    assert userSessionProvider != null;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public LoginPresenter get() {    
    return new LoginPresenter(userSessionProvider.get());
  }

  public static dagger.internal.Factory<LoginPresenter> create(javax.inject.Provider<UserSession> userSessionProvider) {    
    return new LoginPresenterFactory(userSessionProvider);  
  }
}
