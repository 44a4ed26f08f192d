/*
 * AccountStore serialises this to JSON under account_ plus the user id. The token field holds the
 * server's UserInfo.
 */
package velbetor.fuckxdf.data;

import velbetor.fuckxdf.api.model.UserInfo;
import velbetor.fuckxdf.common.Storable;

/**
 * A signed-in user's session: what the server said of the user, its cookie and the role.
 */
public class Account implements Storable {
    public UserInfo token;
    public String cookie;
    public String role;
}
