/*
 * Holds the shown year and month and supplies the month's objects: calendar model, adapter,
 * repository and the signed schedule request. fetchSchedule turns the month into a
 * first-to-last-day range, serializes a query and a request to JSON with Gson, hashes the query
 * fields with MD5 and returns the API's Observable. computeSignature produces the methodKey placed
 * in that request, through SignatureProvider. The month is zero-based, as it goes straight to
 * Calendar.set and is compared with Calendar.MONTH.
 */
package velbetor.fuckxdf.month.di;

import okhttp3.ResponseBody;

import com.google.gson.Gson;

import rx.Observable;

import java.util.Calendar;

import velbetor.fuckxdf.adapter.MonthCalendar;
import velbetor.fuckxdf.adapter.MonthDayAdapter;
import velbetor.fuckxdf.api.CryptoUtils;
import velbetor.fuckxdf.api.ScheduleApi;
import velbetor.fuckxdf.api.model.ScheduleQuery;
import velbetor.fuckxdf.api.model.ScheduleRequest;
import velbetor.fuckxdf.app.UserSession;
import velbetor.fuckxdf.common.DateUtils;
import velbetor.fuckxdf.data.AccountStore;
import velbetor.fuckxdf.data.ScheduleRepository;
import velbetor.fuckxdf.data.ScheduleRepositoryImpl;

public class MonthModule {
  private int year;
  private int month;

  public MonthModule(int year, int month) {
    this.year = year;
    this.month = month;
  }


  public Observable<ResponseBody> fetchSchedule(ScheduleApi api, UserSession userSession, String methodKey) {
    Gson gson = new Gson();

    Calendar calendar = Calendar.getInstance();
    // The month is zero-based: month 1 sets February 1. The time of day stays current, but only
    // the date is formatted.
    calendar.set(year, month, 1);
    String beginDate = DateUtils.format(calendar, "yyyy-MM-dd");
    // getActualMaximum follows the month's real length, so month 1 ends on day 29 in a leap year
    // and day 28 otherwise.
    calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
    String endDate = DateUtils.format(calendar, "yyyy-MM-dd");

    ScheduleQuery query = new ScheduleQuery();
    query.userId = userSession.getUserId();
    query.token = userSession.getUserId();
    query.beginDate = beginDate;
    query.endDate = endDate;

    ScheduleRequest request = new ScheduleRequest();
    request.userId = userSession.getUserId();
    request.callApiUrl = "http://i.xdf.cn/cloud/contract/MobileXdf.ashx";
    request.callMethod = "GetScheduleInfoByUserIdAndTimeRange";
    request.methodKey = methodKey;
    request.fromAppId = "APP_ID_PLACEHOLDER";

    String postDataJson = gson.toJson(query);
    String postTokenJson = gson.toJson(request);

    // The request is signed with the MD5 of its query parameters followed by a salt
    String signStr = String.format("BeginDate=%s&EndDate=%s&Token=%s&UserId=%s%s", beginDate, endDate, userSession.getUserId(), userSession.getUserId(), "SIGN_SALT_PLACEHOLDER");
    String sign = "";

    // A hashing failure is only printed, and the request is still sent with the empty sign.
    try {
      sign = CryptoUtils.md5(signStr);
    } catch (Exception e) {
      e.printStackTrace();
    }

    // The call method name and app id are sent as separate arguments, alongside the two JSON
    // bodies and the sign.
    return api.callScheduleApi("GetScheduleInfoByUserIdAndTimeRange",
        postDataJson,
        postTokenJson,
        sign, "APP_ID_PLACEHOLDER");
  }


  /**
   * The order of the appended fields is part of the signature. The whole string is lower-cased
   * before hashing, and only the resulting digest is upper-cased.
   */
  String computeSignature(UserSession userSession) {
    String appId = "APP_ID_PLACEHOLDER";
    String appKey = "APP_KEY_PLACEHOLDER";
    String callMethod = "GetScheduleInfoByUserIdAndTimeRange";
    String callApiUrl = "http://i.xdf.cn/cloud/contract/MobileXdf.ashx";

    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append(appId)
        .append(callApiUrl)
        .append(callMethod)
        .append(userSession.getUserId())
        .append(userSession.getUserId())
        .append(userSession.getTokenKey())
        .append(userSession.getCookie())
        .append(appKey);

    // Upper-case MD5 of the lower-cased concatenation; empty when hashing fails
    String sign = "";
    try {
      sign = CryptoUtils.md5(stringBuilder.toString().toLowerCase()).toUpperCase();
    } catch (Exception e) {
      e.printStackTrace();
    }

    return sign;
  }


  /**
   * In the current month both today and the selection become today's day of month, for example 15
   * and 15. In any other month, today is -1 and the selection starts at day 1.
   */
  public MonthCalendar createMonthData() {
    MonthCalendar calendar = new MonthCalendar(year, month);

    Calendar today = Calendar.getInstance();
    if (this.year == today.get(Calendar.YEAR) && month == today.get(Calendar.MONTH)) {
      calendar.today = today.get(Calendar.DAY_OF_MONTH);
      calendar.selectedDay = calendar.today;
    } else {
      calendar.today = -1;
      calendar.selectedDay = 1;
    }

    return calendar;
  }

  public MonthDayAdapter createAdapter(MonthCalendar data) {
    return new MonthDayAdapter(data);
  }




  /**
   * The repository gets the response provider itself, and that provider is unscoped, so each get
   * it makes builds a new request Observable.
   */
  public ScheduleRepository createScheduleRepository(UserSession userSession, AccountStore accountStore, javax.inject.Provider<Observable<ResponseBody>> scheduleResponses) {
    return new ScheduleRepositoryImpl(year, month, userSession, accountStore, scheduleResponses);
  }
}
