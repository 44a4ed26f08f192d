/*
 * Initialises the AVOSCloud SDK and crash reporting at startup, then builds the dependency
 * component that activities fetch through getAppComponent.
 */
package velbetor.fuckxdf.app;

import android.app.Application;

import com.avos.avoscloud.AVAnalytics;
import com.avos.avoscloud.AVOSCloud;

public class App extends Application {

    private AppComponent appComponent;

    /**
     * Null until onCreate has run.
     */
    public AppComponent getAppComponent() {
        return appComponent;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AVOSCloud.initialize(this,"YOUR_APP_ID","YOUR_APP_KEY");
        AVAnalytics.enableCrashReport(this,true);
        appComponent = DaggerAppComponent.builder()
                .setAppModule(new AppModule(this))
                .build();
    }
}
