package velbetor.fuckxdf.app;

import velbetor.fuckxdf.api.UserApi;
import velbetor.fuckxdf.data.AccountStore;

public final class SessionFactory implements a.a.a_2 {
    private final AppModule module;
    private final b.a.a_2<AccountStore> accountStoreProvider;
    private final b.a.a_2<UserApi> repositoryProvider;

    public SessionFactory(AppModule module, b.a.a_2<AccountStore> accountStoreProvider, b.a.a_2<UserApi> repositoryProvider) {
        assert module != null;
        this.module = module;
        assert accountStoreProvider != null;
        this.accountStoreProvider = accountStoreProvider;
        assert repositoryProvider != null;
        this.repositoryProvider = repositoryProvider;
    }

    public static a.a.a_2<UserSession> create(AppModule module, b.a.a_2<AccountStore> accountStoreProvider, b.a.a_2<UserApi> repositoryProvider) {
        return new SessionFactory(module, accountStoreProvider, repositoryProvider);
    }

    @Override
    public Object a() {
        return get();
    }

    public UserSession get() {
        return a.a.b_2.a(module.provideUserSession(accountStoreProvider.a(), repositoryProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
