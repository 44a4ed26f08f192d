/*
 * Declares the schedule endpoint: one form-encoded POST that carries the method name, JSON data,
 * JSON token, signature and app id. The answer comes back as a raw body for the caller to convert.
 */
package velbetor.fuckxdf.api;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface ScheduleApi {

    @FormUrlEncoded
    @POST("MobileXdf.ashx")
    Observable<ResponseBody> callScheduleApi(@Field("method") String method, @Field("postData") String postDataJson,
                                             @Field("postToken") String postTokenJson, @Field("sign") String sign,
                                             @Field("appId") String appId);
}
