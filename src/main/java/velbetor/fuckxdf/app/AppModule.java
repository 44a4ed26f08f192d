/*
 * Builds an AccountStore from the App's application context. It builds a UserSession from that
 * store and a UserApi provider, which the session resolves on each login call.
 */
package velbetor.fuckxdf.app;

import velbetor.fuckxdf.api.UserApi;
import velbetor.fuckxdf.data.AccountStore;

public class AppModule {

    private App app;

    public AppModule(App app) {
        this.app = app;
    }

    public AccountStore provideAccountStore() {
        return new AccountStore(app.getApplicationContext());
    }

    public UserSession provideUserSession(AccountStore accountStore, javax.inject.Provider<UserApi> serviceProvider) {
        return new UserSession(accountStore, serviceProvider);
    }
}
