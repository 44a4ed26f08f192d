/*
 * Fills the userSession field of a MainActivity with whatever the provider gives. The static
 * create method wraps the constructor, so a component can build the injector from a Provider of
 * UserSession.
 */
package velbetor.fuckxdf;

import dagger.MembersInjector;

import javax.inject.Provider;

import velbetor.fuckxdf.app.UserSession;

/**
 * Sets MainActivity.userSession from the provider.
 */
public final class MainActivityMembersInjector implements MembersInjector<MainActivity> {
    private final Provider<UserSession> sessionProvider;

    public MainActivityMembersInjector(Provider<UserSession> sessionProvider) {
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(MainActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider's get is called on every injection, so whether activities share one session
        // depends on the provider passed in, not on this class.
        instance.userSession = this.sessionProvider.get();
    }

    public static MembersInjector<MainActivity> create(Provider<UserSession> sessionProvider) {
        return new MainActivityMembersInjector(sessionProvider);
    }
}
