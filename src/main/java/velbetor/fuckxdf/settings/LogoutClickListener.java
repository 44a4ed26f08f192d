/*
 * Forwards a click on the settings screen's logout row to SettingsActivity.onLogoutClick. The
 * settings view binder attaches it, and the debouncing base class filters the click before doClick
 * runs.
 */
package velbetor.fuckxdf.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class LogoutClickListener extends DebouncingOnClickListener {
        final SettingsActivity$$ViewBinder binder;
        final SettingsActivity activity;

        LogoutClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onLogoutClick();
        }
    }
