/*
 * Plain fields that Gson fills from the login answer; Account stores an instance as its token.
 */
package velbetor.fuckxdf.api.model;

import velbetor.fuckxdf.common.Storable;

/**
 * The signed-in user, as the login answer describes it.
 */
public class UserInfo implements Storable {
    public String userId;
    public String email;
    public String nickName;
    public String tokenKey;
    public String createdTime;
}
