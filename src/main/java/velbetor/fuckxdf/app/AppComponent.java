/*
 * Declares what the dependency graph exposes: getters for the shared session, account store and
 * schedule API, plus one method per activity that fills that activity's injected fields.
 * DaggerAppComponent implements it.
 */
package velbetor.fuckxdf.app;

import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.api.ScheduleApi;
import velbetor.fuckxdf.data.AccountStore;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.settings.SettingsActivity;
import velbetor.fuckxdf.statistic.StatisticActivity;

public interface AppComponent {

    // user
    UserSession getUserSession();

    // data
    AccountStore getAccountStore();
    ScheduleApi getScheduleApi();

    //-------------------------------------------------
    //## Inject into activity

    void injectMainActivity(MainActivity activity);

    void injectLoginActivity(LoginActivity activity);

    void injectSettingsActivity(SettingsActivity activity);

    void injectStatisticActivity(StatisticActivity activity);
}
