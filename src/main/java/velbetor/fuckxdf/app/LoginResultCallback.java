/*
 * Turns the login service's raw text reply into a stored session. Used as an Rx map step, it
 * parses the reply, records the user, cookie and role through UserSession.saveSession, and emits
 * an empty string.
 */
package velbetor.fuckxdf.app;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import velbetor.fuckxdf.exception.ValidationException;
import velbetor.fuckxdf.api.model.UserInfo;
import velbetor.fuckxdf.login.LoginPresenter;

public class LoginResultCallback implements rx.functions.Func1<String, String> {

    private UserSession userSession;
    private String account;
    private String password;

    public LoginResultCallback(UserSession userSession,String account, String password) {
        this.userSession = userSession;
        this.account = account;
        this.password = password;
    }

    public String parseLoginResult(String result) {
        // The whole input must be code$userJson$cookie$desc, and the first three parts stop at the
        // nearest $. For example, "1$J$C$D" gives code 1, JSON J, cookie C and desc D. Because dot
        // skips line breaks, a multi-line reply does not match.
        Pattern pattern = Pattern.compile("\\A(-?\\d+?)\\$(.+?)\\$(.+?)\\$(.*)\\Z");
        Matcher matcher = pattern.matcher(result);
        if (matcher.find()) {
            String code = matcher.group(1);
            // The parsed value is discarded; a code too long for a long throws
            // NumberFormatException.
            Long.parseLong(code);
            String userJson = matcher.group(2);
            String cookie = matcher.group(3);
            String desc = matcher.group(4);

            String role = LoginPresenter.parseRole(desc);
            UserInfo token = null;
            try {
                token = new Gson().fromJson(userJson, UserInfo.class);
            } catch (JsonSyntaxException e) {
                throw new ValidationException("登录结果解析异常");
            }
            userSession.saveSession(token.userId, token.email, account, password, token, cookie, role);
            return "";
        } else {
            // A reply that does not match becomes a ValidationException whose message carries the
            // raw reply.
            throw new ValidationException("登录失败，" + result);
        }
    }

    @Override
    public String call(String result) {
        return parseLoginResult(result);
    }
}
