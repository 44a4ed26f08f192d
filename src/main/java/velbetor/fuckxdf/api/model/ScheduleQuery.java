/*
 * Gson writes this object under the SerializedName keys, so renaming a Java field does not change
 * the JSON sent.
 */
package velbetor.fuckxdf.api.model;

import com.google.gson.annotations.SerializedName;

/**
 * The schedule request's data; the names are those that its sign lists.
 */
public class ScheduleQuery {
    @SerializedName("UserId")
    public String userId;
    @SerializedName("Token")
    public String token;
    @SerializedName("BeginDate")
    public String beginDate;
    @SerializedName("EndDate")
    public String endDate;
}
