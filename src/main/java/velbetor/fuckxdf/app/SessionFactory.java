/*
 * Creates the UserSession by resolving the AccountStore at get time and passing the UserApi
 * provider through unresolved. No API object is built until a login is requested. A null result
 * from the module raises a NullPointerException with a message.
 */
package velbetor.fuckxdf.app;

import velbetor.fuckxdf.api.UserApi;
import velbetor.fuckxdf.data.AccountStore;

public final class SessionFactory implements dagger.internal.Factory<UserSession> {
    private final AppModule module;
    private final javax.inject.Provider<AccountStore> accountStoreProvider;
    private final javax.inject.Provider<UserApi> userApiProvider;

    public SessionFactory(AppModule module, javax.inject.Provider<AccountStore> accountStoreProvider, javax.inject.Provider<UserApi> userApiProvider) {
        assert module != null;
        this.module = module;
        assert accountStoreProvider != null;
        this.accountStoreProvider = accountStoreProvider;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
    }

    public static dagger.internal.Factory<UserSession> create(AppModule module, javax.inject.Provider<AccountStore> accountStoreProvider, javax.inject.Provider<UserApi> userApiProvider) {
        return new SessionFactory(module, accountStoreProvider, userApiProvider);
    }

    public UserSession get() {
        // The component wraps this factory in DoubleCheck, so this runs once, and the session's
        // constructor loads any saved login at that moment.
        return dagger.internal.Preconditions.checkNotNull(module.provideUserSession(accountStoreProvider.get(), userApiProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
