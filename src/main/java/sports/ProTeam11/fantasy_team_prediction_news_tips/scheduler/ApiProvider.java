/*
 * Builds a fresh Retrofit with its own OkHttp client on each call, using Gson for bodies and
 * RxJava2 Observables for calls. The feed.host property is read when an API is created, so it must
 * be set before that call to take effect.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.scheduler;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the HTTP APIs. The system property "feed.host" (e.g. http://127.0.0.1:8080), when set,
 * sends every request to its scheme, host and port, keeping the path and query.
 */
public class ApiProvider {

    public static BloggerApi defaultApi() {
        return create("https://www.blogger.com/feeds/YOUR_BLOG_ID/").create(BloggerApi.class);
    }

    public static BloggerApi alternateApi() {
        return create("https://www.blogger.com/feeds/YOUR_ALTERNATE_BLOG_ID/").create(BloggerApi.class);
    }

    public static PushApi pushApi() {
        return create("https://fcm.googleapis.com/").create(PushApi.class);
    }

    private static Retrofit create(String baseUrl) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        String feedHost = System.getProperty("feed.host");
        if (feedHost != null) {
            // HttpUrl.get throws IllegalArgumentException for a value that is not an http or https
            // URL.
            HttpUrl host = HttpUrl.get(feedHost);
            client.addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                    .url(chain.request().url().newBuilder().scheme(host.scheme()).host(host.host()).port(host.port()).build())
                    .build()));
        }
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
