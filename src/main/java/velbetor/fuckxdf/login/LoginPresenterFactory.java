package velbetor.fuckxdf.login;

import velbetor.fuckxdf.app.UserSession;

/**
 * Each call builds a new presenter with a fresh lookup from the provider.
 */
public final class LoginPresenterFactory implements a.a.a_2<LoginPresenter> {
  private final b.a.a_2<UserSession> appProvider;

  public LoginPresenterFactory(b.a.a_2<UserSession> appProvider) {    
    // This check only runs when assertions are enabled.
    assert appProvider != null;
    this.appProvider = appProvider;
  }

  @Override
  public LoginPresenter a() {    
    return new LoginPresenter(appProvider.a());
  }

  public static a.a.a_2<LoginPresenter> create(b.a.a_2<UserSession> appProvider) {    
    return new LoginPresenterFactory(appProvider);  
  }
}
