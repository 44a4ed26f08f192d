package velbetor.fuckxdf.app;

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
    private b.a.a_2<UserSession> userSessionProvider;
    private b.a.a_2<AccountStore> accountStoreProvider;
    private b.a.a_2<UserApi> apiServiceProvider;
    private b.a.a_2<ScheduleApi> repositoryProvider;
    private b.a.a_2<LoginPresenter> loginPresenterProvider;
    private a.a_2<LoginActivity> loginActivityMembersInjector;
    private a.a_2<SettingsActivity> settingsActivityMembersInjector;
    private a.a_2<StatisticActivity> statisticActivityMembersInjector;

    DaggerAppComponent(AppComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static AppComponentBuilder builder() {
        return new AppComponentBuilder();
    }

    private void initialize(final AppComponentBuilder builder) {


        this.accountStoreProvider = a.a.c_2.a(AccountStoreFactory.create(builder.appModule));

        this.apiServiceProvider = UserApiFactory.create(builder.dataModule);




        this.userSessionProvider = a.a.c_2.a(SessionFactory.create(builder.appModule, accountStoreProvider, apiServiceProvider));

        this.loginPresenterProvider = LoginPresenterFactory.create(userSessionProvider);


        this.loginActivityMembersInjector = LoginActivityMembersInjector.create(loginPresenterProvider);

        this.statisticActivityMembersInjector = StatisticActivityMembersInjector.create(StatisticPresenterFactory.provider());

        this.settingsActivityMembersInjector = SettingsActivityMembersInjector.create(userSessionProvider);

        this.repositoryProvider = ScheduleApiFactory.create(builder.dataModule);
    }

    @Override
    public UserSession getUserSession() {
        return userSessionProvider.a();
    }


    @Override
    public AccountStore getAccountStore() {
        return accountStoreProvider.a();
    }

    @Override
    public ScheduleApi getRepository() {
        return repositoryProvider.a();
    }

    @Override
    public void injectLoginActivity(LoginActivity activity) {
        loginActivityMembersInjector.a(activity);
    }

    @Override
    public void injectStatisticActivity(StatisticActivity activity) {
        statisticActivityMembersInjector.a(activity);
    }

    @Override
    public void injectSettingsActivity(SettingsActivity activity) {
        settingsActivityMembersInjector.a(activity);
    }

}
