/*
 * Fills SettingsActivity.session from a Dagger provider. Each injectMembers call fetches a value
 * from the provider and rejects a null activity with a NullPointerException. create builds an
 * injector around a given provider.
 */
package velbetor.fuckxdf.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import velbetor.fuckxdf.app.UserSession;

public final class SettingsActivityMembersInjector implements MembersInjector<SettingsActivity> {
    private final Provider<UserSession> sessionProvider;

    public SettingsActivityMembersInjector(Provider<UserSession> sessionProvider) {
        // This check runs only when Java assertions are enabled.
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public void injectMembers(SettingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.session = this.sessionProvider.get();
    }

    public static MembersInjector<SettingsActivity> create(Provider<UserSession> sessionProvider) {
        return new SettingsActivityMembersInjector(sessionProvider);
    }
}
