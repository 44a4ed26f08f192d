/*
 * Collects the modules for DaggerAppComponent and is obtained through
 * DaggerAppComponent.builder(). setAppModule must be called before build, which otherwise throws
 * IllegalStateException; ApiServices falls back to a fresh default instance.
 */
package velbetor.fuckxdf.app;

import velbetor.fuckxdf.api.ApiServices;

public final class AppComponentBuilder {
    AppModule appModule;
    ApiServices apiServices;

    AppComponentBuilder() {
    }

    public AppComponent build() {
        if (appModule == null) {
            throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
        }
        if (apiServices == null) {
            apiServices = new ApiServices();
        }
        return new DaggerAppComponent(this);
    }

    public AppComponentBuilder setAppModule(AppModule appModule) {
        this.appModule = dagger.internal.Preconditions.checkNotNull(appModule);
        return this;
    }
}
