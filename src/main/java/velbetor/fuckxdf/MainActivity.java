package velbetor.fuckxdf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.d_2;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.avos.avoscloud.AVObject;

import javax.inject.Inject;

import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.app.AppSession;
import velbetor.fuckxdf.data.DataStore;
import velbetor.fuckxdf.data.Refresher;
import velbetor.fuckxdf.data.stats.Analytics;
import velbetor.fuckxdf.data.stats.AnalyticsInit;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.month.MonthPageFragment;
import velbetor.fuckxdf.settings.SettingsActivity;

/**
 * Hosts the month pager and the shared header controls. Pages call back into it for the title,
 * refresh time, toasts and style buttons.
 */
public class MainActivity extends d_2 {

    @Bind(R.id.pager)
    ViewPager pager;
    @Bind(R.id.tv_year_and_month)
    TextView tvTitle;
    @Bind(R.id.tv_refresh_time)
    TextView tvRefreshTime;
    @Bind(R.id.btn_account)
    ImageButton btnAccount;
    @Bind(R.id.btn_day_style)
    ImageButton btnDayStyle;
    @Bind(R.id.btn_month_style)
    ImageButton btnMonthStyle;

    private MonthPagerAdapter pagerAdapter;

    @Inject
    DataStore dataStore;
    @Inject
    AppSession appSession;
    private Refresher refresher;
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must exist before ButterKnife.bind looks them up by id.
        setContentView(R.layout.activity_schedule);
        ButterKnife.bind(this);

        App app = (App) getApplication();
        // Injection must come before the adapter is built, which reads the start year and month
        // from dataStore.
        app.getComponent().inject(this);


        pagerAdapter = new MonthPagerAdapter(f(), dataStore.getStartYear(), dataStore.getStartMonth());
        pager.setAdapter(pagerAdapter);
        // Page 80 is the first page shown. The layout listener below reports it, because the page
        // listener fires only on a change of page.
        pager.setCurrentItem(80);
        pager.a(new ViewPager.j() {
            @Override
            public void a(int position) {
                onPageChanged(false, position);
            }
        });
        // Runs once, after the first layout, so the first page gets onShown without any earlier
        // page getting onHidden.
        pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeOnGlobalLayoutListener exists only from Jelly Bean, so older devices use
                // the older name.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                onPageChanged(true, pager.getCurrentItem());
            }
        });
        refresher = new Refresher(this);
        refresher.start();

        String objectId = appSession.getUserId();
        // Signed-out sessions have no user id, so nothing is counted for them.
        if (!TextUtils.isEmpty(objectId)) {
            // Built from the id alone, without a fetch. increment sends a counter change, so this
            // open is added to whatever the stored count is.
            AVObject avObject = AVObject.createWithoutData("UserInfo", objectId);
            avObject.increment("openAppCount");
            avObject.saveInBackground();

        }

        AnalyticsInit.init(getApplicationContext());
        Analytics.track("main_activity_created");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Deliberately does not call super.
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the refresher started in onCreate so it does not outlive the activity.
        if (refresher != null) {
            refresher.stop();
        }
    }

    /**
     * firstPageShowing is true only for the first-layout call, when no page has been shown yet.
     */
    private void onPageChanged(boolean firstPageShowing, int position) {


        // The old position must be read before setCurrentPosition overwrites it, or onHidden would
        // reach the new page.
        if (!firstPageShowing) {
            int lastPosition = pagerAdapter.getCurrentPosition();
            MonthPageFragment monthPageFragment = pagerAdapter.getFragment(lastPosition);
            // A page's fragment may not exist yet, so both lookups are null-checked.
            if (monthPageFragment != null) {
                monthPageFragment.onHidden();
            }
        }

        pagerAdapter.setCurrentPosition(position);

        MonthPageFragment monthPageFragment = pagerAdapter.getFragment(position);
        if (monthPageFragment != null) {
            monthPageFragment.onShown();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Checked on every resume, so signing out in settings sends the user to login on return.
        // finish keeps Back from reopening this screen.
        if (!appSession.isLoggedIn()) {
            goToLogin();
        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @OnClick(R.id.btn_account)
    public void onAccountClick() {
        startActivity(new Intent(this, SettingsActivity.class));
        Analytics.track("account_button_ck");
    }


    @OnClick(R.id.btn_month_style)
    public void onClickMonthStyle() {
        pagerAdapter.getFragment(pagerAdapter.getCurrentPosition()).setDetailMode(true);
        updateStyleButtons(true);
        Analytics.track("statistic_button_ck");
    }

    @OnClick(R.id.btn_day_style)
    public void onDayStyleClick() {
        pagerAdapter.getFragment(pagerAdapter.getCurrentPosition()).setDetailMode(false);
        updateStyleButtons(false);
        Analytics.track("statistic_button_ck");
    }

    /**
     * Exactly one of the two style buttons is visible at a time: the one that switches to the
     * other mode.
     */
    public void updateStyleButtons(boolean isDetailMode) {
        btnDayStyle.setVisibility(isDetailMode ? View.VISIBLE : View.GONE);
        btnMonthStyle.setVisibility(isDetailMode ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    public void setRefreshTime(String time) {
        tvRefreshTime.setText(time);
    }

    public void showToast(String message) {
        // Cancels the previous toast so quick messages replace each other instead of queueing.
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

}
