/*
 * Builds and posts push notifications for the app. One shared instance wraps the first Context it
 * is given and fetches the NotificationManager lazily. Each show method stacks the home screen
 * under a post screen, creates the channel for the given value, and sets priority and sound from
 * that same value. It posts under an id taken from the linkId suffix, so a later push with the
 * same id replaces the earlier one. The banner variant first downloads its picture on the calling
 * thread and falls back to a sport icon.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.fcm;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Pair;

import androidx.core.app.NotificationCompat;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;

/**
 * Push notification helper class.
 * Creates notification channels and shows
 * push notifications to the user.
 */
public class NotificationHelper extends ContextWrapper {
    /**
     * Created on the first getInstance call and kept for the process lifetime.
     */
    private static NotificationHelper instance;
    private NotificationManager notificationManager;

    private NotificationHelper(Context base) {
        super(base);
    }

    /**
     * The first call's context becomes the base for good, and later context arguments are ignored.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
        }
        return instance;
    }

    private void createChannel(Pair<String, String> channelPair, int importance) {
        // Channels exist only from Android 8.0 on, so older versions skip this step and rely on
        // the builder priority instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The value passed in serves as the importance, so 4, 3 and 2 line up with Android's
            // high, default and low importance constants.
            NotificationChannel channel = new NotificationChannel(channelPair.first, channelPair.second, importance);
            getNotificationManager().createNotificationChannel(channel);
        }
    }

    public void showNotification(JSONObject data, int value) {
        //to open home after notification click
        Intent homeScreen = new Intent(this, HomeActivity.class);
        // SINGLE_TOP reuses a home screen that is already on top instead of stacking a new one.
        homeScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        //to open related post according to link
        Intent postIntent = AppUtils.createPostIntent(getApplicationContext(), data.optString("linkId"), data.optString("post_url"), data.optString("level"), true);

        //it will create a parent activity for a desired activity
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        //adding parent activity and then desired activity
        stackBuilder.addNextIntent(homeScreen);
        // The post screen goes last, so it opens first, and Back returns to home.
        stackBuilder.addNextIntent(postIntent);
        //pending intent which will be opened on notification click
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // The channel id and name come from AppUtils for this value, so each value maps to its own
        // channel.
        Pair<String, String> channelPair = AppUtils.getChannelImportance(value);
        // On Android 8.0 and later the channel must exist before notify, or the notification is
        // not shown.
        createChannel(channelPair, value);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelPair.first)
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
            .setContentTitle(data.optString("title"))
            .setContentText(data.optString("body"))
            .setStyle(new NotificationCompat.BigTextStyle().bigText(data.optString("body")))
            .setAutoCancel(true)
            .setCategory(data.optString("level"))
            .setContentIntent(pendingIntent)
            .setColor(getResources().getColor(R.color.colorPrimary)); // color in which app name and time will show

        // Value 2 gets no sound and 3 gets default priority with sound. Both 4 and any other value
        // get high priority with sound.
        switch (value) {
            case 4:
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setSound(alarmSound);
                break;
            case 3:
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setSound(alarmSound);
                break;
            case 2:
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                break;
            default:
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setSound(alarmSound);
                break;
        }

        // Reusing a linkId suffix as the id replaces the earlier notification rather than adding
        // another one.
        getNotificationManager().notify(AppUtils.parseIdSuffix(data.optString("linkId")), builder.build());
    }

    /**
     * Follows the same steps as showNotification, but shows the banner picture instead of expanded
     * text.
     */
    public void showBannerNotification(JSONObject data, int value) {
        //to open home after notification click
        Intent homeScreen = new Intent(this, HomeActivity.class);
        homeScreen.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        //to open related post according to link
        Intent postIntent = AppUtils.createPostIntent(getApplicationContext(), data.optString("linkId"), data.optString("post_url"), data.optString("level"), true);
        //it will create a parent activity for a desired activity
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        //adding parent activity and then desired activity
        stackBuilder.addNextIntent(homeScreen);
        stackBuilder.addNextIntent(postIntent);
        //pending intent which will be opened on notification click
        PendingIntent pendingIntent = stackBuilder.getPendingIntent(0, PendingIntent.FLAG_UPDATE_CURRENT);

        // The download blocks this thread until it finishes or fails.
        Bitmap bigIcon = downloadBitmap(data.optString("banner"));
        // A null result covers any download or decode failure, including an empty or malformed
        // banner URL.
        if(bigIcon == null) {
            bigIcon = BitmapFactory.decodeResource(getResources(), AppUtils.getSportIcon(data.optString("level")));
        }

        Pair<String, String> channelPair = AppUtils.getChannelImportance(value);
        createChannel(channelPair, value);

        Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        // Passing null to bigLargeIcon hides the large icon while the picture is expanded.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, channelPair.first)
            .setSmallIcon(R.drawable.notification_icon)
            .setLargeIcon(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher))
            .setContentTitle(data.optString("title"))
            .setContentText(data.optString("body"))
            .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bigIcon).bigLargeIcon((Bitmap) null))
            .setAutoCancel(true)
            .setCategory(data.optString("level"))
            .setContentIntent(pendingIntent)
            .setColor(getResources().getColor(R.color.colorPrimary)); // color in which app name and time will show

        switch (value) {
            case 4:
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setSound(alarmSound);
                break;
            case 3:
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                builder.setSound(alarmSound);
                break;
            case 2:
                builder.setPriority(Notification.PRIORITY_DEFAULT);
                break;
            default:
                builder.setPriority(Notification.PRIORITY_HIGH);
                builder.setSound(alarmSound);
                break;
        }

        getNotificationManager().notify(AppUtils.parseIdSuffix(data.optString("linkId")), builder.build());
    }

    /**
     * The id must equal the parseIdSuffix value of the linkId that was used when the notification
     * was posted.
     */
    public void cancelNotification(int id) {
        getNotificationManager().cancel(id);
    }

    public void cancelAll() {
        getNotificationManager().cancelAll();
    }

    /**
     * Returns null on any exception, and BitmapFactory also returns null when the bytes cannot be
     * decoded.
     */
    public Bitmap downloadBitmap(String receivedUrl) {
        try {
            URL url = new URL(receivedUrl);
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            connection.setDoInput(true);
            connection.connect();
            // try-with-resources closes the stream even if decoding throws.
            try (InputStream inImage = connection.getInputStream()) {
                return BitmapFactory.decodeStream(inImage);
            }
        } catch(Exception e) {
            e.printStackTrace();
            return null;
       }

    }

    public NotificationManager getNotificationManager() {
        // The service is fetched once and cached for later calls.
        if (notificationManager == null) {
            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        }
        return notificationManager;
    }
}
