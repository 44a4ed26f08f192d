/*
 * Handles the positive button of the logout confirmation dialog. It clears the activity's user
 * session and then closes the settings screen.
 */
package velbetor.fuckxdf.settings;

import android.content.DialogInterface;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    LogoutConfirmListener(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface d, int which) {
        // The session is cleared before finish, so it is already empty when the screen goes away.
        this.activity.session.clearSession();
        this.activity.finish();
    }
}
