/*
 * LoginActivity implements this, which keeps Android view types out of the presenter.
 */
package velbetor.fuckxdf.login;

/**
 * What LoginPresenter needs from the login screen.
 */
public interface LoginView {

    void showProgress(boolean show);

    void showError(String message);

    void openSchedule();
}
