/*
 * Gson serialises this object into the request token JSON. The SerializedName keys fix the names
 * on the wire, so the Java fields can be renamed without changing what the server receives.
 */
package velbetor.fuckxdf.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The schedule request's token: who calls which method, and the method key of the session.
 */
public class ScheduleRequest {
    @SerializedName("UserId")
    public String userId;
    @SerializedName("CallApiUrl")
    public String callApiUrl;
    @SerializedName("CallMethod")
    public String callMethod;
    @SerializedName("MethodKey")
    public String methodKey;
    @SerializedName("FromAppId")
    public String fromAppId;
}
