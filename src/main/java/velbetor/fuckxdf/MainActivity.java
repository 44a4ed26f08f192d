/*
 * Builds the schedule screen: a ViewPager of month pages under a header with a title, a
 * refresh-time line and three buttons. onCreate binds the views, injects the UserSession and
 * installs a MonthPagerAdapter at INITIAL_POSITION. It then reports the active page to the adapter
 * on every selection, plus once after the first layout, because the initial page is set before the
 * listener exists. It also bumps a per-user open counter on the backend and tracks analytics.
 * onResume sends the user to LoginActivity whenever the session is not logged in.
 */
package velbetor.fuckxdf;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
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

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import velbetor.fuckxdf.adapter.MonthPagerAdapter;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.data.stats.Analytics;
import velbetor.fuckxdf.data.stats.AnalyticsInit;
import velbetor.fuckxdf.login.LoginActivity;
import velbetor.fuckxdf.settings.SettingsActivity;
import velbetor.fuckxdf.statistic.StatisticActivity;

/**
 * Hosts the month pager and the shared header controls. Pages call back into it for the title,
 * loading state and toasts.
 */
public class MainActivity extends AppCompatActivity {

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

    /**
     * Created in onCreate and used by onPageChanged and onClickMonthStyle, so neither may run
     * before onCreate has set it.
     */
    private MonthPagerAdapter pagerAdapter;

    @Inject
    UserSession userSession;
    /**
     * The last toast shown. showToast keeps it so the previous message can be cancelled, which
     * makes a new message replace the old one instead of queueing behind it.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_schedule);
        // Must follow setContentView, because the bound ids are looked up in the layout it
        // inflates; pager is used a few lines below.
        ButterKnife.bind(this);

        App app = (App) getApplication();
        // Injection must come before the session is read below.
        app.getAppComponent().injectMainActivity(this);


        pagerAdapter = new MonthPagerAdapter(getSupportFragmentManager());
        pager.setAdapter(pagerAdapter);
        // This runs before addOnPageChangeListener, so the initial selection never reaches
        // onPageChanged; the layout listener below covers that first page.
        pager.setCurrentItem(MonthPagerAdapter.INITIAL_POSITION);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageChanged(position);
            }
        });
        // Runs once, after the first layout, when the first page's fragment exists.
        pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed before doing its work so it runs once; otherwise every
                // later layout pass would call onPageChanged again. removeGlobalOnLayoutListener
                // is the older name used below JELLY_BEAN, where removeOnGlobalLayoutListener does
                // not exist.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    pager.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                onPageChanged(pager.getCurrentItem());
            }
        });

        // Skipped when the id is null or empty, because TextUtils.isEmpty is true for both.
        // Otherwise the "UserInfo" object is referenced by id without fetching it, its
        // openAppCount is incremented, and the save runs off the main thread.
        String objectId = userSession.getUserId();
        if (!TextUtils.isEmpty(objectId)) {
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

    /**
     * The adapter activates the page's fragment, if it exists yet.
     */
    private void onPageChanged(int position) {
        pagerAdapter.setCurrentPage(position);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This is checked on every resume, not only at creation, so a session that ended while
        // another activity was on top still leads to login.
        if (!userSession.isLoggedIn()) {
            goToLogin();
        }
    }

    private void goToLogin() {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen from the back stack, so pressing back on the login screen
        // does not return to the schedule.
        finish();
    }

    @OnClick(R.id.btn_account)
    public void onAccountClick() {
        startActivity(new Intent(this, SettingsActivity.class));
        Analytics.track("account_button_ck");
    }


    /**
     * Opens the statistics of the current page's month.
     */
    @OnClick(R.id.btn_month_style)
    public void onClickMonthStyle() {
        // The courses are copied into an ArrayList, which is Serializable, so they can go into the
        // Bundle. A null list becomes an empty one, so the statistics screen receives a list in
        // either case. The keys "bundle" and "list" must match what StatisticActivity reads.
        List<ScheduleItem> courses = pagerAdapter.currentFragment().getCourses();
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", courses == null ? new ArrayList<ScheduleItem>() : new ArrayList<>(courses));
        startActivity(new Intent(this, StatisticActivity.class).putExtra("bundle", bundle));
        Analytics.track("statistic_button_ck");
    }

    @OnClick(R.id.btn_day_style)
    public void onDayStyleClick() {
        // Leaves detail mode in the header: the day-style button is hidden and the month-style
        // button is shown.
        updateStyleButtons(false);
        Analytics.track("statistic_button_ck");
    }

    /**
     * Exactly one of the two style buttons is visible. Detail mode shows the day-style button and
     * any other mode shows the month-style button. GONE also frees the button's space in the
     * layout.
     */
    public void updateStyleButtons(boolean isDetailMode) {
        btnDayStyle.setVisibility(isDetailMode ? View.VISIBLE : View.GONE);
        btnMonthStyle.setVisibility(isDetailMode ? View.GONE : View.VISIBLE);
    }

    public void setTitleText(String title) {
        tvTitle.setText(title);
    }

    /**
     * The header says that the shown month is updating while it loads.
     */
    public void setLoading(boolean loading) {
        // Ending a load clears the line to empty rather than restoring the earlier time; text only
        // returns through setRefreshTime.
        tvRefreshTime.setText(loading ? getString(R.string.is_updating) : "");
    }

    public void setRefreshTime(String time) {
        tvRefreshTime.setText(time);
    }

    public void showToast(String message) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        // The toast is shown at the top centre with no offset instead of at its default position.
        toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.show();
    }

}
