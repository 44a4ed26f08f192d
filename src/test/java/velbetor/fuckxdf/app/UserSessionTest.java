/*
 * Drives UserSession and LoginResultCallback against an AccountStore on the Robolectric
 * application. A parsed login answer must save a session that a fresh UserSession over the same
 * store also sees. A refusal, or user data that is not JSON, must throw ValidationException and
 * leave no session. relogin must fail when the store holds the session but no saved login for its
 * user.
 */
package velbetor.fuckxdf.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import velbetor.fuckxdf.api.model.UserInfo;
import velbetor.fuckxdf.data.AccountStore;
import velbetor.fuckxdf.exception.ValidationException;

@RunWith(RobolectricTestRunner.class)
public class UserSessionTest {
    private AccountStore store;
    private UserSession session;

    @Before
    public void setUp() {
        store = new AccountStore(RuntimeEnvironment.getApplication());
        session = new UserSession(store, null);
    }

    @Test
    public void aLoginAnswerSavesTheSessionWithItsCookieAndRole() {
        // The answer is split on '$': a leading 0, the user JSON, the cookie, then the role and a
        // picture URL joined by '_'. The assertions below show the cookie becomes cookie-1 and the
        // role becomes 2.
        String answer = "0${\"userId\":\"7\",\"nickName\":\"Li\",\"email\":\"li@example.com\"}$cookie-1$2_http://a/b.png";

        new LoginResultCallback(session, "params", "sign").parseLoginResult(answer);

        assertTrue(session.isLoggedIn());
        assertEquals("7", session.getUserId());
        assertEquals("cookie-1", session.getCookie());
        assertEquals("2", session.getRole());
        assertEquals("params", store.getLogin("7").loginParamJson);
        assertEquals("sign", store.getLogin("7").loginParamSign);
        // A second UserSession over the same store still reports a login, so the session is kept
        // in AccountStore and not only in the first object.
        assertTrue(new UserSession(store, null).isLoggedIn());
    }

    @Test
    public void aRefusalOrAnUnreadableUserFailsWithoutASession() {
        LoginResultCallback callback = new LoginResultCallback(session, "params", "sign");
        try {
            // An answer without the '$' fields counts as a refusal, and the expected message is a
            // fixed prefix followed by the answer text itself.
            callback.parseLoginResult("用户名或密码错误");
            fail();
        } catch (ValidationException e) {
            assertEquals("登录失败，用户名或密码错误", e.getMessage());
        }
        try {
            // The fields are present but the second is not JSON, so this must fail with the parse
            // message rather than the refusal message.
            callback.parseLoginResult("0$not json$cookie$2_");
            fail();
        } catch (ValidationException e) {
            assertEquals("登录结果解析异常", e.getMessage());
        }
        assertFalse(session.isLoggedIn());
    }

    @Test
    public void reloginWithoutASavedLoginFails() {
        UserInfo user = new UserInfo();
        user.userId = "7";
        // The session is saved through the normal store, so the overriding store below finds the
        // session but gets null for its login parameters.
        session.saveSession("7", "", "params", "sign", user, "cookie", "2");
        // Another store of the app knows the session but not its login.
        AccountStore withoutLogin = new AccountStore(RuntimeEnvironment.getApplication()) {
            @Override
            public velbetor.fuckxdf.data.LoginInfo getLogin(String userId) {
                return null;
            }
        };

        // materialize wraps the error in a Notification, so toBlocking().first() returns it
        // instead of throwing and the test can read the Throwable.
        Throwable error = new UserSession(withoutLogin, null).relogin().materialize().toBlocking().first().getThrowable();

        assertTrue(error instanceof ValidationException);
        assertEquals("登录失败", error.getMessage());
    }
}
