/*
 * AccountStore serialises this under login_ plus the user id.
 */
package velbetor.fuckxdf.data;

import velbetor.fuckxdf.common.Storable;

/**
 * The encrypted login parameters and their sign, kept to sign in again.
 */
public class LoginInfo implements Storable {
    public String loginParamJson;
    public String loginParamSign;
}
