/*
 * Runs one month's load for the current user. Each load takes a freshly signed request from the
 * provider, converts the body to text on an io thread and parses it on the main thread. A code 0
 * answer is cached through AccountStore with the current time, then passed to the callback. A
 * session-expired answer can trigger one silent re-login followed by one more load. The
 * subscription field holds whichever step is running, so cancel stops either the request or the
 * re-login.
 */
package velbetor.fuckxdf.data;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.List;

import javax.inject.Provider;

import okhttp3.ResponseBody;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.schedulers.Schedulers;
import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.exception.BaseException;
import velbetor.fuckxdf.network.ResponseStringConverter;

/**
 * Loads one month's lessons of the signed-in user and caches them in the AccountStore. The
 * answer is {"code": 0, "message": "", "data": [lessons]}; code 401 means the session expired.
 */
public class ScheduleRepositoryImpl implements ScheduleRepository {
    static final int CODE_OK = 0;
    static final int CODE_SESSION_EXPIRED = 401;

    private final int year;
    private final int month;
    private final UserSession userSession;
    private final AccountStore accountStore;
    private final Provider<Observable<ResponseBody>> scheduleResponses;
    private final Gson gson = new Gson();
    /**
     * Holds the running request or re-login. Each step replaces it, and cancel clears it.
     */
    private Subscription subscription;

    public ScheduleRepositoryImpl(int year, int month, UserSession userSession, AccountStore accountStore,
                                  Provider<Observable<ResponseBody>> scheduleResponses) {
        this.year = year;
        this.month = month;
        this.userSession = userSession;
        this.accountStore = accountStore;
        this.scheduleResponses = scheduleResponses;
    }

    @Override
    public List<ScheduleItem> getSchedules() {
        // The user id is read at call time, so after signing in as another user this returns that
        // user's cache.
        return accountStore.getSchedules(userSession.getUserId(), year, month);
    }

    @Override
    public long getLastUpdated() {
        return accountStore.getSchedulesTime(userSession.getUserId(), year, month);
    }

    @Override
    public void load(final boolean reloginOnExpired, final ScheduleCallback callback) {
        // Cancelling first means a second load replaces the first, instead of both answering the
        // callback.
        cancel();
        // Each get builds a new request, signed with the session as it is now.
        Observable<String> response = scheduleResponses.get().map(new ResponseStringConverter());
        // The request and its conversion run on the io thread, and observeOn hands the result over
        // so that every callback arrives on the main thread.
        subscription = response
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String body) {
                        onResponse(body, reloginOnExpired, callback);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        callback.onError("加载失败：" + e.getMessage());
                    }
                });
    }

    private void onResponse(String body, boolean reloginOnExpired, ScheduleCallback callback) {
        JsonObject answer;
        // A body that is not JSON makes Gson throw. Treating that like a missing code sends both
        // cases to the same parse error.
        try {
            answer = gson.fromJson(body, JsonObject.class);
        } catch (RuntimeException e) {
            answer = null;
        }
        if (answer == null || !answer.has("code")) {
            callback.onError("数据解析异常");
            return;
        }
        int code = answer.get("code").getAsInt();
        if (code == CODE_OK) {
            // Parses with the cache's list type, so the stored JSON has the same shape as the
            // server's data array.
            List<ScheduleItem> schedules = gson.fromJson(answer.get("data"), AccountStore.SCHEDULE_LIST);
            // The cache is written before onLoaded runs, so a callback that reads getSchedules or
            // getLastUpdated already sees this answer.
            accountStore.saveSchedules(userSession.getUserId(), year, month, schedules, System.currentTimeMillis());
            callback.onLoaded(schedules);
        } else if (code == CODE_SESSION_EXPIRED && reloginOnExpired) {
            relogin(callback);
        } else {
            // This branch also takes a 401 when reloginOnExpired is false, as well as any other
            // code such as 500. It reports the server's message, or a generic load-failure text
            // when there is none.
            callback.onError(answer.has("message") ? answer.get("message").getAsString() : "加载失败");
        }
    }

    /**
     * Signs in again with the saved login, then loads once more. A refused login ends the session.
     */
    private void relogin(final ScheduleCallback callback) {
        // defer delays the userSession.relogin call until subscription, so the re-login starts on
        // the io thread rather than on the caller's thread.
        subscription = Observable.defer(new Func0<Observable<String>>() {
                    @Override
                    public Observable<String> call() {
                        return userSession.relogin();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String result) {
                        // Passing false allows only one re-login per load, so a second 401 goes to
                        // onError instead of looping. The new load cancels this subscription and
                        // takes its place.
                        load(false, callback);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable e) {
                        // A BaseException means the saved login was refused: the session is
                        // cleared and the user must sign in again. Any other error leaves the
                        // session as it is.
                        if (e instanceof BaseException) {
                            userSession.clearSession();
                            callback.onLoginRequired();
                        } else {
                            callback.onError("登录失败：" + e.getMessage());
                        }
                    }
                });
    }

    @Override
    public void cancel() {
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }
}
