/*
 * Supplies UserApi to the injection graph through ApiServices.create. It builds a new service on
 * each get rather than caching one.
 */
package velbetor.fuckxdf.api;

public final class UserApiFactory implements dagger.internal.Factory<UserApi> {
    private final ApiServices module;

    public UserApiFactory(ApiServices module) {
        assert module != null;
        this.module = module;
    }

    public static dagger.internal.Factory<UserApi> create(ApiServices module) {
        return new UserApiFactory(module);
    }

    @Override
    public UserApi get() {
        return module.create(UserApi.class);
    }
}
