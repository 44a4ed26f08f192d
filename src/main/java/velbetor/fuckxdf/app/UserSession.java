/*
 * Keeps the current login in memory and mirrors it to AccountStore. The constructor restores the
 * active account, and refreshSession calls the login API. Through LoginResultCallback, saveSession
 * then stores the result and marks it active, while clearSession only drops the active mark.
 * Getters return empty strings rather than null when nothing is loaded.
 */
package velbetor.fuckxdf.app;

import rx.Observable;

import java.util.Map;

import velbetor.fuckxdf.api.UserApi;
import velbetor.fuckxdf.exception.ValidationException;
import velbetor.fuckxdf.api.model.UserInfo;
import velbetor.fuckxdf.network.ResponseStringConverter;
import velbetor.fuckxdf.common.ObjectUtils;
import velbetor.fuckxdf.data.Account;
import velbetor.fuckxdf.data.AccountStore;
import velbetor.fuckxdf.data.LoginInfo;

public class UserSession {

    private AccountStore accountStore;
    private javax.inject.Provider<UserApi> serviceProvider;

    private UserInfo userInfo;
    private String cookie;
    private String role;

    public UserSession(AccountStore accountStore, javax.inject.Provider<UserApi> serviceProvider) {
        this.accountStore = accountStore;
        this.serviceProvider = serviceProvider;
        loadSession();
    }

    /**
     * All three fields are reset first, so a missing active id leaves a logged-out session. An
     * active id with no stored account is also cleared from the store.
     */
    private void loadSession() {
        userInfo = null;
        cookie = null;
        role = null;
        String activeUserId = accountStore.getActiveUserId();
        if (!ObjectUtils.isEmpty(activeUserId)) {
            Account account = accountStore.getAccount(activeUserId);
            if (account == null) {
                accountStore.setActiveUserId(null);
            } else {
                userInfo = account.token;
                cookie = account.cookie;
                role = account.role;
            }
        }
    }

    /**
     * Nothing is saved until the returned Observable emits through the map steps. Reply or parse
     * failures reach the subscriber as errors such as ValidationException.
     */
    public Observable<String> refreshSession(String account,String password) {
        ObjectUtils.checkNotNull(account);
        ObjectUtils.checkNotNull(password);
        return serviceProvider.get().callUserApi("CheckLogin", account, password, "role_avatar", "5001")
                .map(new ResponseStringConverter())
                .map(new LoginResultCallback(this, account, password));
    }

    /**
     * Memory is updated before persisting, and the active id is set last, after saveLogin has run.
     */
    public void saveSession(String userId,String email, String account,String password, UserInfo token, String cookie,String role) {
        userInfo = token;
        this.cookie = cookie;
        this.role = role;
        accountStore.saveLogin(userId,email, account, password, token, cookie,role);
        accountStore.setActiveUserId(userId);
    }

    /**
     * A role is not required. After clearSession or a failed restore, both fields are null and
     * this returns false.
     */
    public boolean isLoggedIn() {
        return userInfo != null && cookie != null;
    }

    /**
     * Stored logins stay in AccountStore and only the active marker is removed, so the next load
     * starts logged out.
     */
    public void clearSession() {
        userInfo = null;
        cookie = null;
        role = null;
        accountStore.setActiveUserId(null);
    }

    public Observable<String> relogin() {
        // This dereferences userInfo, so relogin must only be called while a session is loaded;
        // otherwise it throws NullPointerException.
        LoginInfo loginInfo = accountStore.getLogin(userInfo.userId);
        if (loginInfo == null) {
            return Observable.error(new ValidationException("登录失败"));
        } else {
            return refreshSession(loginInfo.loginParamJson, loginInfo.loginParamSign);
        }
    }

    public Map<String, LoginInfo> getAccounts() {
        return accountStore.getAllLogins();
    }

    public String getUserId() {
        return userInfo == null ? "" : userInfo.userId;
    }

    public String getTokenKey() {
        return userInfo == null ? "" : userInfo.tokenKey;
    }

    public String getCookie() {
        return cookie == null ? "":cookie;
    }

    public String getRole() {

        return role == null ? "":role;
    }


    public String getNickName() {
        return userInfo == null ? "":userInfo.nickName;
    }

    public String getCreatedTime() {
        return userInfo == null ? "" : userInfo.createdTime;
    }

    public String getEmail() {
        return userInfo ==  null ? "": userInfo.email;
    }
}
