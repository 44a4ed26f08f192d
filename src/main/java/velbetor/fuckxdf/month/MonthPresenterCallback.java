/*
 * Forwards one load's results to its MonthPresenter: loaded lists and error messages go to the
 * presenter's handlers, and a login demand goes straight to the attached view's goToLogin.
 */
package velbetor.fuckxdf.month;

import java.util.List;

import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.data.ScheduleCallback;

class MonthPresenterCallback implements ScheduleCallback {
    final MonthPresenter presenter;

    MonthPresenterCallback(MonthPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(List<ScheduleItem> result) {
        presenter.onCoursesLoaded(result);
    }

    @Override
    public void onError(String message) {
        presenter.onError(message);
    }

    @Override
    public void onLoginRequired() {
        presenter.view.goToLogin();
    }
}
