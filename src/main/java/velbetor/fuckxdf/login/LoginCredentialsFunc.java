/*
 * Maps any upstream item to a session refresh: the stored username and password become login
 * parameters and a signature through LoginPresenter's static helpers, and the presenter's user
 * session turns them into the returned observable.
 */
package velbetor.fuckxdf.login;

import rx.Observable;

import velbetor.fuckxdf.exception.DataException;

class LoginCredentialsFunc implements rx.functions.Func1<Object, Observable<String>> {
    final LoginPresenter presenter;
    final String username;
    final String password;

    LoginCredentialsFunc(LoginPresenter presenter, String username, String password) {
        this.presenter = presenter;
        this.username = username;
        this.password = password;
    }

    @Override
    public Observable<String> call(Object obj) {
        // A failure while building the parameters or signature becomes an error observable, so the
        // stream ends through onError instead of throwing.
        try {
            String params = LoginPresenter.encryptLoginParams(username, password);
            String sign = LoginPresenter.buildCheckLoginSign(params);
            return presenter.userSession.refreshSession(params, sign);
        } catch (Exception e) {
            e.printStackTrace();
            return Observable.error(new DataException("数据加密出错"));
        }
    }
}
