/*
 * Receives the login stream for LoginPresenter's view: progress is shown when the subscription
 * starts, an error's message is shown on failure, and any emitted item opens the schedule.
 */
package velbetor.fuckxdf.login;

import rx.Subscriber;

class LoginSubscriber extends Subscriber<Object> {
    final LoginPresenter presenter;

    LoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onStart() {
        presenter.view.showProgress(true);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // 登陆出错
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void onNext(Object o) {
        // 登陆成功
        presenter.view.openSchedule();
    }
}
