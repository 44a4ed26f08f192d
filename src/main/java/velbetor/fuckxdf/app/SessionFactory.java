package velbetor.fuckxdf.app;

import velbetor.fuckxdf.api.UserApi;
import velbetor.fuckxdf.data.AccountStore;

public final class SessionFactory implements dagger.internal.Factory<UserSession> {
    private final AppModule module;
    private final javax.inject.Provider<AccountStore> accountStoreProvider;
    private final javax.inject.Provider<UserApi> repositoryProvider;

    public SessionFactory(AppModule module, javax.inject.Provider<AccountStore> accountStoreProvider, javax.inject.Provider<UserApi> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert accountStoreProvider != null;
        this.accountStoreProvider = accountStoreProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static dagger.internal.Factory<UserSession> create(AppModule module, javax.inject.Provider<AccountStore> accountStoreProvider, javax.inject.Provider<UserApi> repositoryProvider) {
        return new SessionFactory(module, accountStoreProvider, repositoryProvider);
    }

    public UserSession get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideUserSession(accountStoreProvider.get(), repositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
