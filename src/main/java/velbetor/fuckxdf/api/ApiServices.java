/*
 * Turns a Retrofit service interface into a working client. Every client posts through one shared
 * OkHttpClient and returns RxJava Observables.
 */
package velbetor.fuckxdf.api;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

/**
 * Builds the Retrofit services. The base address is the setting "velbetor.api.base" (a system
 * property, read when a service is built), by default the school's server.
 */
public class ApiServices {
    public static final String BASE_URL_SETTING = "velbetor.api.base";
    public static final String DEFAULT_BASE_URL = "http://i.xdf.cn/cloud/contract/";

    private final OkHttpClient client = new OkHttpClient();

    /**
     * The base address is read on every call, so setting the property before a service is built
     * redirects that service. A service built earlier keeps its old address, and each call builds
     * a new Retrofit.
     */
    public <T> T create(Class<T> service) {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_SETTING, DEFAULT_BASE_URL))
                .client(client)
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(service);
    }
}
