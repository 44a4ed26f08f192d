/*
 * Binds LoginActivity's views by id and connects the login button to onLoginClick. unbind clears
 * the same fields, so the activity no longer refers to its views.
 */
package velbetor.fuckxdf.login;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import velbetor.fuckxdf.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView throws with the quoted description when the id is missing from the
        // layout, so a renamed id fails at bind time rather than later.
        target.accountEditText = finder.castView(finder.findRequiredView(source, R.id.et_account, "field 'accountEditText'"), R.id.et_account, "field 'accountEditText'");
        target.passwordEditText = finder.castView(finder.findRequiredView(source, R.id.et_password, "field 'passwordEditText'"), R.id.et_password, "field 'passwordEditText'");
        // The button is looked up once and used both for the field and for the click listener.
        View view = finder.findRequiredView(source, R.id.btn_login, "field 'loginButton' and method 'onLoginClick'");
        target.loginButton = finder.castView(view, R.id.btn_login, "field 'loginButton'");
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable step, so a quick double tap sends only one login.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onLoginClick();
            }
        });
        target.progressBar = finder.castView(finder.findRequiredView(source, R.id.bar_loading, "field 'progressBar'"), R.id.bar_loading, "field 'progressBar'");
        target.errorTextView = finder.castView(finder.findRequiredView(source, R.id.tv_error, "field 'errorTextView'"), R.id.tv_error, "field 'errorTextView'");
    }

    @Override
    public void unbind(T target) {
        target.accountEditText = null;
        target.passwordEditText = null;
        target.loginButton = null;
        target.progressBar = null;
        target.errorTextView = null;
    }
}
