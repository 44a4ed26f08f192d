/*
 * Fills LoginActivity.presenter when the activity is injected. A null activity is refused with a
 * NullPointerException before the provider is asked for anything.
 */
package velbetor.fuckxdf.login;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets LoginActivity.presenter from the provider. With LoginPresenterFactory, each injection gets
 * a new presenter.
 */
public final class LoginActivityMembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivityMembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the presenter field is set here; calling attachView is left to the activity.
        instance.presenter = this.presenterProvider.get();
    }
}
