/*
 * Wires a SettingsActivity's view fields to the views in its layout and hooks click listeners onto
 * the user-name and logout rows. bind looks up each view by id through the ButterKnife finder and
 * casts it to the field's type where the field is a TextView. unbind nulls the same eleven fields
 * that bind sets. The two listeners call back into the target's onUserNameClick and onLogoutClick,
 * so those methods must keep their names and stay reachable from this package.
 */
package velbetor.fuckxdf.settings;

import android.view.View;

import butterknife.ButterKnife;

import velbetor.fuckxdf.R;

public class SettingsActivity$$ViewBinder<T extends SettingsActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is absent from the source, and the description string
        // names the field in that failure message.
        target.accountNameTextView = finder.castView(finder.findRequiredView(source, R.id.tv_account_name, "field 'accountNameTextView'"), R.id.tv_account_name, "field 'accountNameTextView'");
        target.emailTextView = finder.castView(finder.findRequiredView(source, R.id.tv_email, "field 'emailTextView'"), R.id.tv_email, "field 'emailTextView'");
        // This view is both stored in a field and given a listener, so its description names the
        // field and the click method together.
        View view = finder.findRequiredView(source, R.id.layout_user_name, "field 'userNameLayout' and method 'onUserNameClick'");
        target.userNameLayout = view;
        view.setOnClickListener(new UserNameClickListener(this, target));
        view = finder.findRequiredView(source, R.id.layout_logout, "field 'logoutView' and method 'onLogoutClick'");
        target.logoutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
        // The three layout rows are bound as plain Views because only their visibility is changed,
        // in onUserNameClick.
        target.userIdLayout = finder.findRequiredView(source, R.id.layout_user_id, "field 'userIdLayout'");
        target.createdTimeLayout = finder.findRequiredView(source, R.id.layout_created_time, "field 'createdTimeLayout'");
        target.roleLayout = finder.findRequiredView(source, R.id.layout_role, "field 'roleLayout'");
        target.userIdTextView = finder.castView(finder.findRequiredView(source, R.id.tv_user_id, "field 'userIdTextView'"), R.id.tv_user_id, "field 'userIdTextView'");
        target.createdTimeTextView = finder.castView(finder.findRequiredView(source, R.id.tv_created_time, "field 'createdTimeTextView'"), R.id.tv_created_time, "field 'createdTimeTextView'");
        target.roleTextView = finder.castView(finder.findRequiredView(source, R.id.tv_role, "field 'roleTextView'"), R.id.tv_role, "field 'roleTextView'");
        target.versionTextView = finder.castView(finder.findRequiredView(source, R.id.tv_version, "field 'versionTextView'"), R.id.tv_version, "field 'versionTextView'");
    }

    @Override
    public void unbind(T target) {
        target.accountNameTextView = null;
        target.emailTextView = null;
        target.userNameLayout = null;
        target.logoutView = null;
        target.userIdLayout = null;
        target.createdTimeLayout = null;
        target.roleLayout = null;
        target.userIdTextView = null;
        target.createdTimeTextView = null;
        target.roleTextView = null;
        target.versionTextView = null;
    }
}
