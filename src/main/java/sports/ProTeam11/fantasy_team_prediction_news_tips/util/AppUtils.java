/*
 * Stateless static helpers used by the screens: share and Play Store intents, routing a post to
 * the right screen, parsing and formatting dates, pulling image URLs and timestamps out of text,
 * mapping notification settings to labels, and checking connectivity. Each date helper builds its
 * own SimpleDateFormat on every call, in the default locale and time zone. createPostIntent is the
 * routing entry point, and it hands off to createPageIntent, getPlayStoreIntent,
 * createWebViewIntent, createViewIntent or createDetailIntent.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.NSBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.detail.DetailActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page.PageViewActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.web.WebViewActivity;

public class AppUtils {
    public static void shareApp(Activity context) {
        // Character.toChars turns each code point into a two-char surrogate string, because both
        // code points lie above U+FFFF.
        String share_text = "Get Fantasy Guide and GL SL team by expert\n" +
                String.valueOf(Character.toChars(0x1F3C6)) +
                " Select team and win more.\n\n" +
                String.valueOf(Character.toChars(0x1F449)) + " https://play.google.com/store/apps/details?id=" + context.getPackageName();
        shareText(context, share_text);
    }

    public static void shareText(Activity context, String text) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_SUBJECT, "Take a look at \"" + context.getString(R.string.app_name) + "\"");
        share.putExtra(Intent.EXTRA_TEXT, text);
        // createChooser shows the picker every time, even if the user has set a default share app.
        context.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static Intent createViewIntent(final Context context, final String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static List<String> extractImageUrls(String input){
        List<String> matches = new ArrayList<>();

        String regex = "https?:/(?:/[^/]+)+\\.(?:jpg|jpeg|gif|png)";

        Pattern p = Pattern.compile(regex, Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(input);

        while (m.find()) {
            matches.add(input.substring(m.start(0), m.end(0)));
        }

        // The LinkedHashSet drops repeated URLs but keeps first-seen order, so [a, b, a] becomes
        // [a, b].
        LinkedHashSet<String> hashSet = new LinkedHashSet<>(matches);
        ArrayList<String> listWithoutDuplicates = new ArrayList<>(hashSet);

        return listWithoutDuplicates;
    }

    /**
     * Both halves of the pair carry the same label. Priorities 4, 3 and 2 map to HIGH, DEFAULT and
     * LOW, and any other value, including 1, falls back to HIGH.
     */
    public static Pair<String, String> getChannelImportance(int priority) {
        if (priority ==4)
            return new Pair<>("IMPORTANCE_HIGH", "IMPORTANCE_HIGH");
        else if (priority ==3)
            return new Pair<>("IMPORTANCE_DEFAULT", "IMPORTANCE_DEFAULT");
        else if (priority ==2)
            return new Pair<>("IMPORTANCE_LOW", "IMPORTANCE_LOW");
        else
            return new Pair<>("IMPORTANCE_HIGH", "IMPORTANCE_HIGH");
    }

    /**
     * Converts yyyy-MM-dd into MMM dd, yyyy, with the month name in the default locale. Text that
     * does not parse is returned unchanged.
     */
    public static String formatDate(String strDate) {
        SimpleDateFormat inputDateformat = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat outputDateFormat = new SimpleDateFormat("MMM dd, yyyy");
        Date date;
        String str = null;
        try {
            date = inputDateformat.parse(strDate);
            str = outputDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
            str = strDate;
        }
        return str;
    }

    public static long minutesFromNow(int minutes) {
        // The product is computed in int before it is added to the long, so it is correct only up
        // to 35791 minutes; for example, 30 adds 1,800,000 ms.
        return System.currentTimeMillis()+(minutes*60*1000);
    }

    /**
     * Order matters: a "/pages/" URL wins over every linkId check, and the fixed link ids are
     * tested before the detail screen fallback.
     */
    public static Intent createPostIntent(final Context context, final String linkId, final String url, String title, boolean isLatest) {
        // url and linkId must be non-null. A "/pages/" URL returns here before any linkId is
        // compared.
        if (url.contains("/pages/")) {
            // A page titled "AppUpdate" opens the Play Store.
            return createPageIntent(context, url, title);
        }
        // These two fixed ids both open the store page, compared without regard to case.
        if (linkId.equalsIgnoreCase("AppUpdate/posts/0000011100000011")
            || linkId.equalsIgnoreCase("RateUs/posts/0000011100000010")) {
            return getPlayStoreIntent(context);
        }
        // This promotional id opens inside the app's WebViewActivity, while the next one goes out
        // through an ACTION_VIEW intent to whatever app handles the URL.
        if (linkId.equalsIgnoreCase("Promotional/posts/0000011100000077")) {
            return createWebViewIntent(context, url);
        } else if (linkId.equalsIgnoreCase("Promotional/posts/0000011100000066")) {
            return createViewIntent(context, url);
        }
        // Any linkId that matches none of the checks above ends up on the detail route.
        return createDetailIntent(context, url, isLatest);
    }

    private static Intent createDetailIntent(final Context context, String url, boolean isLatest) {
        Intent intent;
        // When isLatest is true, DetailActivity is opened on top of the current stack. Otherwise
        // HomeActivity starts with NEW_TASK | CLEAR_TASK, which clears the existing task and makes
        // Home its root. Both carry the url extra.
        if (isLatest)
            intent = new Intent(context, DetailActivity.class);
        else {
            intent = new Intent(context, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        intent.putExtra("url", url);
        return intent;
    }

    /**
     * Returns the epoch millis of local midnight for a yyyy-MM-dd date, as a string.
     */
    public static String parseDateToMillis(String dateString) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        Calendar calendar = Calendar.getInstance();
        // The current time is set first, so text that does not parse yields "now" rather than
        // null.
        String currentTime = "" + System.currentTimeMillis();
        try {
            date = sdf.parse(dateString);
            calendar.setTime(date);
            currentTime = "" + calendar.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    public static String formatDateTime(long millis) {
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(millis);
        // Uses a 12-hour clock with an AM/PM marker, in the default locale.
        return new SimpleDateFormat("MMM dd | hh:mm a").format(calender.getTime());
    }

    public static String getSoundDescription(int type) {
        switch (type) {
            // Type 1 describes notifications being off, which matches the priority of 1 that
            // buildNotificationBeans gives a level whose push is disabled.
            case 1:
                return "Turn off notifications for a while.";
            case 2:
                return "Default notification without Sound";
            case 3:
                return "Default notification with Sound";
            case 4:
                return "A preview of the notifications will appear at the top of the screen with the sound";
            default:
                return "Default notification with Sound";
        }
    }

    public static int parseIdSuffix(String stringVal) {
        try {
            // Parses the last five characters; for example, "post00042" gives 42. A string shorter
            // than five characters, or a tail that is not digits, throws and drops to the catch.
            return Integer.parseInt(stringVal.substring(stringVal.length() - 5));
        } catch (Exception e) {
            // The fallback is the current time truncated to int, so it can be any value, including
            // a negative one.
            return (int) System.currentTimeMillis();
        }
    }

    public static String formatTime(long millis) {
        Calendar calender = Calendar.getInstance();
        calender.setTimeInMillis(millis);
        return new SimpleDateFormat("hh:mm a").format(calender.getTime());
    }

    public static List<NSBean> buildNotificationBeans(List<String> notificationList, Context context) {
        List<NSBean> levels = new ArrayList<>();
        for (String level : notificationList) {
            int priority = 1;
            // Disabled levels keep priority 1. Enabled levels take their stored priority, and the
            // output keeps the input order.
            if (PushPrefs.getInstance(context).isPushEnabled(level))
                priority = PushPrefs.getInstance(context).getPushPriority(level);
            NSBean bean = new NSBean();
            bean.setLevel(level);
            bean.setPriority(priority);
            levels.add(bean);
        }
        return levels;
    }

    public static int getSportIcon(String name){
        switch (name){
            case "Cricket":
                return R.drawable.cricket;
            case "Football":
                return R.drawable.football;
            case "NBA":
                return R.drawable.nba;
            case "Kabaddi":
                return R.drawable.kabaddi;
            case "Hockey":
                return R.drawable.hockey;
            default :
                return R.drawable.cricket;
        }
    }

    public static long hoursFromNow(int hours) {
        // The arithmetic is in int, so the result is correct only up to 596 hours; for example, 2
        // adds 7,200,000 ms.
        return System.currentTimeMillis() + (hours * 60 * 60 * 1000);
    }

    public static String parseDateTimeMillis(String dateString) {
        // Reads a 24-hour dd-MM-yyyy HH:mm value and returns its millis as a string. Unlike
        // parseDateToMillis, text that does not parse comes back unchanged rather than as the
        // current time.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy HH:mm");
        Date date;
        String currentTime = dateString;
        try {
            date = sdf.parse(dateString);
            currentTime = date.getTime()+"";
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return currentTime;
    }

    public static String extractTimestamp(Context context, String title) {
        String timestamp = null;
        if (title.contains("|")) {
            // The title_split resource is used as a regex. Only a split into exactly three parts
            // yields a timestamp, and every other title gives null.
            String[] split = title.split(context.getString(R.string.title_split));
            if (split.length == 3) {
                timestamp = split[2].trim();
                // If the third part does not parse, it is returned as raw text rather than millis.
                timestamp = AppUtils.parseDateTimeMillis(timestamp);
            }
        }
        return timestamp;
    }

    public static String extractTimestampFromText(String title) {
        String timestamp = null;
        // Splits on a literal pipe; for example, "Team | Venue | <dd-MM-yyyy HH:mm>" gives three
        // parts, and the trimmed third part is parsed.
        String [] split = title.split("\\|");
        if (split.length ==3) {
            timestamp = split[2].trim();
            timestamp = AppUtils.parseDateTimeMillis(timestamp);
        }
        return timestamp;
    }

    /**
     * Hides the keyboard from the activity.
     *
     * @param activity the activity
     */
    public static void hideKeyboard(Activity activity) {
        try {
            View view = activity.getCurrentFocus();
            // With no focused view there is no window token, so nothing is hidden.
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive()) {
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed, so callers never see an exception.
            Log.e("Exception", "hide keyboard exception" + e.toString());
            e.printStackTrace();
        }
    }

    public static String toHttps(String url) {
        if (url.contains("http:"))
            return url.replace("http:", "https:");
        else
            return url;
    }

    private static Intent createPageIntent(final Context context, final String url, String title) {
        Intent intent;
        // The title is compared without regard to case; any other title opens PageViewActivity
        // with both the url and the title.
        if (title.equalsIgnoreCase("AppUpdate"))
            intent = getPlayStoreIntent(context);
        else {
            intent = new Intent(context, PageViewActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("title", title);
        }
        return intent;
    }

    public static Intent createWebViewIntent(final Context context, final String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        return intent;
    }

    public static boolean isNetworkConnected(Activity activity) {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // A network that is still connecting counts as connected. Only the offline case shows a
        // toast.
        boolean isConnected = networkInfo != null && networkInfo.isConnectedOrConnecting();
        if (!isConnected)
            Toast.makeText(activity, "Please check your Internet connection", Toast.LENGTH_SHORT).show();
        return isConnected;
    }

    public static boolean isNetworkAvailable(Context context) {

        if (context == null) return false;

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager != null) {
            // On Q and later, only cellular, Wi-Fi or Ethernet transport counts as available. Null
            // capabilities fall through to false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (capabilities != null) {
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET);
                }
            } else {
                try {
                    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
                    // Below Q, only a network that is fully connected counts; one that is still
                    // connecting does not.
                    if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {
                        return true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    public static void openPlayStore(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName())));
        }
    }

    /**
     * Builds the store intent without starting it, so the caller must start it and handle the case
     * where no app resolves it.
     */
    public static Intent getPlayStoreIntent(Context context) {
        Intent intent;
        try {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        } catch (android.content.ActivityNotFoundException anfe) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + context.getPackageName()));
        }
        return intent;
    }
}
