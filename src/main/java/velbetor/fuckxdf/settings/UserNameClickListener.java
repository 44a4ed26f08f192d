/*
 * Forwards a click on the settings screen's user-name row to SettingsActivity.onUserNameClick,
 * after the debouncing base class filters it, to drive the tap-count unlock.
 */
package velbetor.fuckxdf.settings;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

    class UserNameClickListener extends DebouncingOnClickListener {
        final SettingsActivity$$ViewBinder binder;
        final SettingsActivity activity;

        UserNameClickListener(SettingsActivity$$ViewBinder binder, SettingsActivity activity) {
            this.binder = binder;
            this.activity = activity;
        }

        @Override
        public void doClick(View view) {
            this.activity.onUserNameClick();
        }
    }
