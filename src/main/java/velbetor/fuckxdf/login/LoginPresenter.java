/*
 * Turns an account and password into encoded login parameters and an MD5 sign over them plus a
 * salt. The sign-in runs through LoginCredentialsFunc and LoginSubscriber off the main thread, and
 * the result is observed on the main thread. parseRole extracts the role from the description that
 * the login answer carries.
 */
package velbetor.fuckxdf.login;

import android.util.Base64;

import com.google.gson.Gson;

import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.util.LinkedHashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import velbetor.fuckxdf.api.CryptoUtils;
import velbetor.fuckxdf.app.UserSession;

/**
 * Signs in with an account and password: the credentials are encrypted and signed off the main
 * thread, and the result reaches the view on the main thread.
 */
public class LoginPresenter {
    // The real salt is not in the sources.
    static final String LOGIN_SALT = "LOGIN_SALT_PLACEHOLDER";

    final UserSession userSession;
    LoginView view;

    public LoginPresenter(UserSession userSession) {
        this.userSession = userSession;
    }

    public void attachView(LoginView view) {
        this.view = view;
    }

    public void login(String username, String password) {
        // just(null) only starts the chain. The credential work runs inside flatMap, which
        // subscribeOn moves to an io thread.
        Observable.just(null)
                .flatMap(new LoginCredentialsFunc(this, username, password))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoginSubscriber(this));
    }

    /**
     * The login parameters as JSON; the real key is not in the sources, so they are only
     * Base64-encoded.
     */
    public static String encryptLoginParams(String username, String password) {
        // LinkedHashMap keeps UserName before Password in the JSON, and the sign depends on that
        // exact text. For user a and password b, the JSON is {"UserName":"a","Password":"b"}
        // before Base64.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("UserName", username);
        params.put("Password", password);
        byte[] json = new Gson().toJson(params).getBytes(StandardCharsets.UTF_8);
        // NO_WRAP keeps the Base64 on one line, so no newline enters the form field or the signed
        // text.
        return Base64.encodeToString(json, Base64.NO_WRAP);
    }

    public static String buildCheckLoginSign(String params) throws NoSuchAlgorithmException {
        // The salt is appended after the parameters before hashing, so the sign changes if either
        // one changes.
        return CryptoUtils.md5(params + LOGIN_SALT);
    }

    /**
     * The login answer's description is "role_avatar": the role comes before the first '_'.
     */
    public static String parseRole(String desc) {
        // For example, "teacher_12" gives "teacher", and a description with no '_' is returned
        // whole.
        int end = desc.indexOf('_');
        return end < 0 ? desc : desc.substring(0, end);
    }
}
