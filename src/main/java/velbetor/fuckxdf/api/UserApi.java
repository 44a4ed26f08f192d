/*
 * Declares the user endpoint used to sign in: a form-encoded POST whose answer comes back as a raw
 * body, which the caller parses itself.
 */
package velbetor.fuckxdf.api;

import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import rx.Observable;

public interface UserApi {

    /**
     * params are the encrypted login parameters and sign their signature; fields names what the
     * answer describes.
     */
    @FormUrlEncoded
    @POST("UserApi.ashx")
    Observable<ResponseBody> callUserApi(@Field("method") String method, @Field("params") String params,
                                         @Field("sign") String sign, @Field("fields") String fields,
                                         @Field("appId") String appId);
}
