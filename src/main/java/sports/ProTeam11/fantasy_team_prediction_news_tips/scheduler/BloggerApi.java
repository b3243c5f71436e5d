package sports.ProTeam11.fantasy_team_prediction_news_tips.scheduler;

import io.reactivex.Observable;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Url;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.BloggerData;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.PostData;

/**
 * A Blogger feed, served from the default or the alternate blog.
 */
public interface BloggerApi {
    /**
     * No leading slash, so the path resolves under the base URL's "feeds/.../" part instead of
     * replacing it.
     */
    @GET("posts/default?alt=json")
    Observable<Response<BloggerData>> getFeed();

    /**
     * Retrofit encodes the label, so a "/" in it becomes %2F, not a new segment.
     */
    @GET("posts/default/-/{label}?alt=json")
    Observable<Response<BloggerData>> searchFeed(@Path("label") String label);

    /**
     * One post or page by its full JSON address.
     */
    @GET
    Observable<Response<PostData>> getPost(@Url String url);
}
