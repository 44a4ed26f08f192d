/*
 * Shows the logged-in user's nickname, email, user id, creation time and role, all read from an
 * injected UserSession, together with the app version. onCreate binds the views and injects the
 * session before any field is read. Tapping the user-name row five times in quick succession
 * reveals the role, user id and creation-time rows. Tapping logout opens a confirmation dialog
 * whose positive button, LogoutConfirmListener, clears the session and closes the screen.
 */
package velbetor.fuckxdf.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import velbetor.fuckxdf.R;
import velbetor.fuckxdf.app.App;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.common.DialogUtils;
import velbetor.fuckxdf.common.ObjectUtils;

public class SettingsActivity extends AppCompatActivity {

    @Bind(R.id.tv_version)
    TextView versionTextView;
    @Bind(R.id.tv_account_name)
    TextView accountNameTextView;
    @Bind(R.id.tv_email)
    TextView emailTextView;
    @Bind(R.id.layout_user_name)
    View userNameLayout;
    @Bind(R.id.layout_logout)
    View logoutView;
    @Bind(R.id.layout_user_id)
    View userIdLayout;
    @Bind(R.id.layout_created_time)
    View createdTimeLayout;
    @Bind(R.id.layout_role)
    View roleLayout;
    @Bind(R.id.tv_user_id)
    TextView userIdTextView;
    @Bind(R.id.tv_created_time)
    TextView createdTimeTextView;
    @Bind(R.id.tv_role)
    TextView roleTextView;
    @Inject
    UserSession session;

    /**
     * Timestamp of the previous user-name tap. It starts at 0, so the first tap starts a fresh
     * count.
     */
    private long lastClickTime;
    private int clickCount;
    /**
     * Once true, later user-name taps are ignored for the life of this activity instance.
     */
    private boolean roleUnlocked;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        // Binding and injection must both come before the setText calls below, which read the
        // bound views and the session.
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().injectSettingsActivity(this);
        // If the package lookup fails, the version label keeps its layout text and onCreate
        // carries on.
        try {
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = packageInfo.versionName;
            versionTextView.setText("version " + version);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        accountNameTextView.setText(session.getNickName());
        emailTextView.setText(session.getEmail());
        userIdTextView.setText(session.getUserId());
        createdTimeTextView.setText(session.getCreatedTime());

        String role = session.getRole();
        // A role value of "2" is shown as a fixed label; any other value is shown unchanged.
        roleTextView.setText("2".equals(role) ? "教师" : role);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_settings, menu);
        return true;
    }

    @OnClick(R.id.layout_logout)
    public void onLogoutClick() {
        showLogoutDialog();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home closes the screen, the info item opens the about dialog, and any other item goes to
        // the superclass, whose answer is returned.
        boolean consumed = true;
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
        } else if (id == R.id.action_info) {
            DialogUtils.showAboutDialog(this);
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
    }

    @OnClick(R.id.layout_user_name)
    public void onUserNameClick() {
        // 激活角色、userId、createTime功能
        if (!roleUnlocked) {
            // Example with taps at 0, 300, 600, 900 and 1200 ms. The first gap from lastClickTime
            // is 500 ms or more, so clickCount becomes 1. Each of the next four taps arrives under
            // 500 ms after the one before and raises the count, reaching 5 and unlocking the rows.
            // A gap of 500 ms or more restarts the count at 1.
            long clickTime = System.currentTimeMillis();
            if (clickTime - lastClickTime < 500) {
                clickCount++;
                if (clickCount >= 5) {
                    roleLayout.setVisibility(View.VISIBLE);
                    userIdLayout.setVisibility(View.VISIBLE);
                    createdTimeLayout.setVisibility(View.VISIBLE);
                    roleUnlocked = true;
                }
            } else {
                clickCount = 1;
            }
            // This runs on every tap, so the 500 ms window is measured between consecutive taps,
            // not from the first one.
            lastClickTime = clickTime;
        }
    }

    private void showLogoutDialog() {
        // The dialog gets a title only when a nickname exists; otherwise it shows just the
        // message.
        String userName = session.getNickName();
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        // 用户名
        if (!ObjectUtils.isEmpty(userName)) {
            dialogBuilder.setTitle(userName);
        }
        // The negative button has no listener, so it and a back press only dismiss the dialog and
        // leave the session intact.
        dialogBuilder
                .setMessage(R.string.ensure_logout)
                .setCancelable(true)
                .setPositiveButton(R.string.sure, new LogoutConfirmListener(this))
                .setNegativeButton(R.string.cancel, null)
                .create()
                .show();
    }

}
