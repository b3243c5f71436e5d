/*
 * Handles incoming Firebase data messages and routes them by payload field. A message with "key"
 * deletes stored pushes or teams, or changes a stored value. A message with "notify_key" may store
 * the payload, then shows a notification, sets the refresh flag and sends a local "PUSH_FILTER"
 * broadcast. The helper and prefs fields are assigned at the start of each onMessageReceived, so
 * showPushNotification depends on that call order.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.fcm;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import org.json.JSONObject;

import sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db.DreamTeamDbHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    PushPrefs pushSettings;
    NotificationHelper notificationHelper;

    @Override
    public void onNewToken(String token) {
        sendTokenToServer(token);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // These fields are assigned only here, on every message, and showPushNotification reads
        // them afterwards.
        notificationHelper = NotificationHelper.getInstance(getApplicationContext());
        pushSettings = PushPrefs.getInstance(getApplicationContext());

        Map<String, String> data = remoteMessage.getData();
        // Messages without a data payload are ignored.
        if (data.size() > 0) {
            try {

                // "key" is checked first, so a message carrying both fields runs only its reset
                // branch and shows nothing.
                if (data.containsKey("key")) {
                    // Values not listed fall through and do nothing.
                    switch (data.get("key")) {
                        case "push_reset":
                            resetPushes(data.get("linkId"));
                            break;
                        case "post_reset":
                            resetPosts(data.get("linkId"));
                            break;
                        case "pass":
                            pushSettings.resetDevPass(data.get("value"));
                            break;
                    }
                } else if (data.containsKey("notify_key")) {
                    switch (data.get("notify_key")) {
                        case "push_add":
                            // The whole data map becomes one JSONObject, so every payload field
                            // reaches insertPush.
                            DreamTeamDbHelper.getInstance(getApplicationContext()).insertPush(new JSONObject(data));
                            break;
                        case "post_add":
                            // shown below without being stored
                            break;
                        case "post_and_push":
                            DreamTeamDbHelper.getInstance(getApplicationContext()).insertPush(new JSONObject(data));
                            break;

                    }
                    // This runs for every notify_key value, including "post_add" and unknown
                    // values, even though only two cases store anything.
                    showPushNotification(data);

                    // The refresh flag is set before the broadcast, so receivers see it when they
                    // react.
                    PushPrefs.getInstance(getApplicationContext()).setRefresh(true);
                    broadcastPushFilter();
                }


            } catch (Exception e) {
                // Any failure, such as a missing linkId in a reset, is only printed, and the
                // remaining steps for this message are skipped.
                e.printStackTrace();
            }

        }
    }

    private void resetPushes(String id) {
        // "all" is matched ignoring case and clears every push; any other value deletes by that
        // link id.
        if (id.equalsIgnoreCase("all"))
            DreamTeamDbHelper.getInstance(getApplicationContext()).deleteAllPush();

        else
            DreamTeamDbHelper.getInstance(getApplicationContext()).deletePushByLinkId(id);

        // The broadcast comes after the deletion, so listeners reload the updated data.
        broadcastPushFilter();
    }

    private void resetPosts(String id) {
        if (id.equalsIgnoreCase("all"))
            DreamTeamDbHelper.getInstance(getApplicationContext()).clearTeams();

        else
            DreamTeamDbHelper.getInstance(getApplicationContext()).deleteTeamByLinkId(id);

        broadcastPushFilter();
    }

    private void sendTokenToServer(String token) {
    }

    private void showPushNotification(Map<String, String> data) {
        JSONObject jsonObject = new JSONObject(data);
        // The push is dropped if its level is disabled or pushValue is exactly 1. A missing
        // pushValue reads as 0 here, so it passes this check.
        if(pushSettings.isPushEnabled(jsonObject.optString("level")) && jsonObject.optInt("pushValue") != 1 ) {

            try {
                int appValue = pushSettings.getPushPriority(jsonObject.optString("level"));
                int pushValue = jsonObject.optInt("pushValue", 4);

                // The stored level value caps what the push may ask for, and a push without a
                // pushValue asks for 4. For example, app 3 with push 4 gives 3, and app 3 with
                // push 2 gives 2. App 2 always stays 2, and any other stored value becomes 4.
                if(appValue == 4)
                    appValue = pushValue;
                else if(appValue == 3)
                    appValue = pushValue == 4 ? 3 : pushValue;
                else if(appValue == 2)
                    appValue = 2;
                else
                    appValue = 4;

                // Only a bannerValue of "1", ignoring case, takes the picture path; a missing
                // value reads as "" and gets the plain text notification.
                if (jsonObject.optString("bannerValue").equalsIgnoreCase("1"))
                    notificationHelper.showBannerNotification(jsonObject, appValue);
                else
                    notificationHelper.showNotification(jsonObject, appValue);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void broadcastPushFilter() {
        // Receivers must register for this exact action string. The broadcast stays inside the app
        // process.
        Intent intent = new Intent("PUSH_FILTER");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }
}
