package velbetor.fuckxdf.login;

import e.z;

/**
 * Progress is shown on start, the message on failure, and the schedule screen on each emitted
 * value.
 */
class LoginSubscriber extends z<Object> {
    final LoginPresenter presenter;

    LoginSubscriber(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void c() {
        presenter.view.showProgress(true);
    }

    @Override
    public void a() {

    }

    @Override
    public void a(Throwable e) {
        // 登陆出错
        presenter.view.showError(e.getMessage());
    }

    @Override
    public void a(Object o) {
        // 登陆成功
        presenter.view.openSchedule();
    }
}
