package velbetor.fuckxdf.app;

import velbetor.fuckxdf.data.AccountStore;

public final class AccountStoreFactory implements a.a.a_2 {
    private final AppModule module;

    public AccountStoreFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static a.a.a_2<AccountStore> create(AppModule module) {
        return new AccountStoreFactory(module);
    }

    @Override
    public Object a() {
        return get();
    }

    public AccountStore get() {
        return a.a.b_2.a(module.provideAccountStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
