/*
 * Persists per-user data as JSON strings and longs in one private SharedPreferences file. Each key
 * is a prefix plus the user id, or, for lessons, the user id, year and month. saveLogin writes an
 * Account and its LoginInfo together, and saveSchedules writes a month's lessons together with
 * their load time. Reads go back through Gson, so a missing key reads as null, or as 0 for the
 * time. All writes use apply, so later reads in the same process see the new values at once, while
 * the disk write happens in the background.
 */
package velbetor.fuckxdf.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import velbetor.fuckxdf.api.model.ScheduleItem;
import velbetor.fuckxdf.api.model.UserInfo;

/**
 * Keeps the accounts, their logins and their cached lessons in the app's preferences, so they
 * outlive a restart.
 */
public class AccountStore {
    private static final String ACTIVE_USER_ID = "active_user_id";
    private static final String ACCOUNT = "account_";
    private static final String LOGIN = "login_";
    private static final String SCHEDULES = "schedules_";
    private static final String SCHEDULES_TIME = "schedules_time_";
    /**
     * ScheduleRepositoryImpl shares this type, so lessons parse the same way from the server and
     * from the cache. The anonymous TypeToken subclass keeps the list's element type, which
     * erasure would otherwise drop.
     */
    static final Type SCHEDULE_LIST = new TypeToken<List<ScheduleItem>>() {}.getType();

    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AccountStore(Context context) {
        preferences = context.getSharedPreferences("account_store", Context.MODE_PRIVATE);
    }

    public String getActiveUserId() {
        return preferences.getString(ACTIVE_USER_ID, null);
    }

    public void setActiveUserId(String userId) {
        preferences.edit().putString(ACTIVE_USER_ID, userId).apply();
    }

    public Account getAccount(String userId) {
        // Gson returns null for a null string, so an unknown user id gives a null Account.
        return gson.fromJson(preferences.getString(ACCOUNT + userId, null), Account.class);
    }

    public LoginInfo getLogin(String userId) {
        return gson.fromJson(preferences.getString(LOGIN + userId, null), LoginInfo.class);
    }

    public Map<String, LoginInfo> getAllLogins() {
        Map<String, LoginInfo> logins = new HashMap<>();
        // Scans every key in the file. For example, the key login_1001 yields user id 1001, which
        // is then read back through getLogin.
        for (String key : preferences.getAll().keySet()) {
            if (key.startsWith(LOGIN)) {
                String userId = key.substring(LOGIN.length());
                logins.put(userId, getLogin(userId));
            }
        }
        return logins;
    }

    /**
     * account and password are the encrypted login parameters and their sign.
     */
    public void saveLogin(String userId, String email, String account, String password, UserInfo token, String cookie, String role) {
        Account saved = new Account();
        saved.token = token;
        saved.cookie = cookie;
        saved.role = role;
        LoginInfo login = new LoginInfo();
        login.loginParamJson = account;
        login.loginParamSign = password;
        // One editor holds both keys, so the account and its login are applied together.
        preferences.edit()
                .putString(ACCOUNT + userId, gson.toJson(saved))
                .putString(LOGIN + userId, gson.toJson(login))
                .apply();
    }

    /**
     * month is the 0-based Calendar month value.
     */
    public List<ScheduleItem> getSchedules(String userId, int year, int month) {
        String json = preferences.getString(SCHEDULES + monthKey(userId, year, month), null);
        return gson.fromJson(json, SCHEDULE_LIST);
    }

    public long getSchedulesTime(String userId, int year, int month) {
        return preferences.getLong(SCHEDULES_TIME + monthKey(userId, year, month), 0);
    }

    public void saveSchedules(String userId, int year, int month, List<ScheduleItem> schedules, long time) {
        // Both keys come from monthKey, so a month's lessons and its time are written together.
        // For user 1001, year 2024 and month 0 the keys are schedules_1001_2024_0 and
        // schedules_time_1001_2024_0.
        String key = monthKey(userId, year, month);
        preferences.edit()
                .putString(SCHEDULES + key, gson.toJson(schedules))
                .putLong(SCHEDULES_TIME + key, time)
                .apply();
    }

    private static String monthKey(String userId, int year, int month) {
        return userId + "_" + year + "_" + month;
    }
}
