/*
 * Supplies AccountStore instances by handing each get to AppModule.provideAccountStore and
 * rejecting a null result with a NullPointerException. The component caches the first result, so
 * the module runs once.
 */
package velbetor.fuckxdf.app;

import velbetor.fuckxdf.data.AccountStore;

public final class AccountStoreFactory implements dagger.internal.Factory<AccountStore> {
    private final AppModule module;

    public AccountStoreFactory(AppModule module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<AccountStore> create(AppModule module) {
        return new AccountStoreFactory(module);
    }

    public AccountStore get() {
        return dagger.internal.Preconditions.checkNotNull(module.provideAccountStore(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
