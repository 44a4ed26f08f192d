/*
 * Implements AppComponent by wiring providers in initialize. The account store and user session
 * are cached once per component, while the API, presenter and injector providers come straight
 * from factories. Getters return provider values, and each inject method hands the activity to its
 * members injector. The builder must already hold AppModule and ApiServices, which
 * AppComponentBuilder.build guarantees.
 */
package velbetor.fuckxdf.app;

import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.MainActivityMembersInjector;
import velbetor.fuckxdf.api.ScheduleApi;
import velbetor.fuckxdf.api.ScheduleApiFactory;
import velbetor.fuckxdf.api.UserApi;
import velbetor.fuckxdf.api.UserApiFactory;
import velbetor.fuckxdf.data.AccountStore;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.login.LoginActivityMembersInjector;
import velbetor.fuckxdf.login.LoginPresenter;
import velbetor.fuckxdf.login.LoginPresenterFactory;
import velbetor.fuckxdf.settings.SettingsActivity;
import velbetor.fuckxdf.settings.SettingsActivityMembersInjector;
import velbetor.fuckxdf.statistic.StatisticActivity;
import velbetor.fuckxdf.statistic.StatisticActivityMembersInjector;
import velbetor.fuckxdf.statistic.StatisticPresenterFactory;

public final class DaggerAppComponent implements AppComponent {
    private javax.inject.Provider<UserSession> userSessionProvider;
    private javax.inject.Provider<AccountStore> accountStoreProvider;
    private javax.inject.Provider<UserApi> userApiProvider;
    private javax.inject.Provider<ScheduleApi> scheduleApiProvider;
    private javax.inject.Provider<LoginPresenter> loginPresenterProvider;
    private dagger.MembersInjector<MainActivity> mainActivityMembersInjector;
    private dagger.MembersInjector<LoginActivity> loginActivityMembersInjector;
    private dagger.MembersInjector<SettingsActivity> settingsActivityMembersInjector;
    private dagger.MembersInjector<StatisticActivity> statisticActivityMembersInjector;

    DaggerAppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    /**
     * Order matters here. accountStoreProvider and userApiProvider are passed by reference into
     * SessionFactory, and userSessionProvider into the presenter and injectors, so each must be
     * assigned before its consumers. SessionFactory asserts that its providers are non-null.
     */
    private void initialize(final AppComponentBuilder builder) {


        // DoubleCheck caches the first AccountStore, so every get on this component returns the
        // same instance.
        this.accountStoreProvider = dagger.internal.DoubleCheck.provider(AccountStoreFactory.create(builder.appModule));

        // Not wrapped in DoubleCheck, so each get goes back to UserApiFactory.
        this.userApiProvider = UserApiFactory.create(builder.apiServices);




        // Also cached, giving one UserSession per component. It is shared by getUserSession, the
        // main and settings screens, and the login presenter.
        this.userSessionProvider = dagger.internal.DoubleCheck.provider(SessionFactory.create(builder.appModule, accountStoreProvider, userApiProvider));

        this.loginPresenterProvider = LoginPresenterFactory.create(userSessionProvider);


        this.mainActivityMembersInjector = MainActivityMembersInjector.create(userSessionProvider);

        this.loginActivityMembersInjector = LoginActivityMembersInjector.create(loginPresenterProvider);

        // The statistic screen's presenter comes from a static provider and takes nothing from the
        // session.
        this.statisticActivityMembersInjector = StatisticActivityMembersInjector.create(StatisticPresenterFactory.provider());

        this.settingsActivityMembersInjector = SettingsActivityMembersInjector.create(userSessionProvider);

        // Nothing in initialize depends on this provider, so it can come last; only getScheduleApi
        // reads it.
        this.scheduleApiProvider = ScheduleApiFactory.create(builder.apiServices);
    }

    @Override
    public UserSession getUserSession() {
        return userSessionProvider.get();
    }


    @Override
    public AccountStore getAccountStore() {
        return accountStoreProvider.get();
    }

    @Override
    public ScheduleApi getScheduleApi() {
        return scheduleApiProvider.get();
    }

    @Override
    public void injectMainActivity(MainActivity activity) {
        mainActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        loginActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectStatisticActivity(StatisticActivity activity) {
        statisticActivityMembersInjector.injectMembers(activity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
        settingsActivityMembersInjector.injectMembers(activity);
    }

}
