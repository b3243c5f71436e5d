/*
 * Posts a JSON body to fcm/send under the base URL from ApiProvider, with headers chosen per call
 * and the reply body left unparsed.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.scheduler;

import com.google.gson.JsonObject;

import java.util.Map;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;

/**
 * The push send API.
 */
public interface PushApi {
    @POST("fcm/send")
    Observable<Response<ResponseBody>> sendNotification(@HeaderMap Map<String, String> headers, @Body JsonObject body);
}
