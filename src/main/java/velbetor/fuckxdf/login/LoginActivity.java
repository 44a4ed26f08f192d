/*
 * Builds the login screen, binds its views, gets a presenter from the app component and attaches
 * itself as that presenter's view. A click passes the typed account and password to the presenter,
 * which answers through showProgress, showError or openSchedule.
 */
package velbetor.fuckxdf.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import velbetor.fuckxdf.MainActivity;
import velbetor.fuckxdf.R;
import velbetor.fuckxdf.app.App;

/**
 * Signs in with account and password; on success it opens the month screen and closes itself.
 */
public class LoginActivity extends AppCompatActivity implements LoginView {

    @Bind(R.id.et_account)
    EditText accountEditText;
    @Bind(R.id.et_password)
    EditText passwordEditText;
    @Bind(R.id.btn_login)
    Button loginButton;
    @Bind(R.id.bar_loading)
    ProgressBar progressBar;
    @Bind(R.id.tv_error)
    TextView errorTextView;

    @Inject
    LoginPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // The views are bound before injection and attachView, so they already exist when the
        // presenter calls back.
        ButterKnife.bind(this);
        ((App) getApplication()).getAppComponent().injectLoginActivity(this);
        presenter.attachView(this);
    }

    @OnClick(R.id.btn_login)
    public void onLoginClick() {
        presenter.login(accountEditText.getText().toString(), passwordEditText.getText().toString());
    }

    @Override
    public void showProgress(boolean show) {
        progressBar.setVisibility(show ? View.VISIBLE : View.GONE);
        // Disabling the button while the request runs keeps a second login from starting.
        loginButton.setEnabled(!show);
        if (show) {
            errorTextView.setText("");
        }
    }

    @Override
    public void showError(String message) {
        // The progress state is reset first, so the button is usable again when the error appears.
        showProgress(false);
        errorTextView.setText(message);
    }

    @Override
    public void openSchedule() {
        startActivity(new Intent(this, MainActivity.class));
        // finish removes the login screen, so going back from the month screen does not return to
        // it.
        finish();
    }
}
