/*
 * Wraps the private "PushPreferences" SharedPreferences file as a lazily created singleton that
 * every getter and setter opens by name. It stores per-tag push flags, priorities and mute times,
 * developer-pass state, ad time, pop-up version, tab and level choices, and first-run flags. Every
 * write goes through a static editor field and is saved asynchronously with apply(). Some values
 * work together. resetDevPass installs a pass and deadline that isDevValid checks, and
 * verifyDevPass then records is_dev or wrong_attempt. setPushEnabled stores a mute time that
 * isPushEnabled reads and clears once it has passed.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class PushPrefs {

    /**
     * Holds the context from the first getInstance call for the life of the singleton; contexts
     * passed in later calls are ignored.
     */
    private Context context;
    private static PushPrefs instance;
    /**
     * Each writer reassigns this field before use, so it carries nothing from one call to the
     * next.
     */
    private static  SharedPreferences.Editor editor;


    private PushPrefs(final Context context) {
        this.context = context;
    }

    /**
     * Creation is lazy and not synchronized.
     */
    public static PushPrefs getInstance(final Context context) {
        if(instance == null){
            instance = new PushPrefs(context);
        }

        return instance;
    }

    public void setRefresh(final boolean refresh) {
        try{
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putBoolean("refresh_value", refresh);
            editor.apply();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public void setTabValue(final String tabValue) {
        try{
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("tab_value", tabValue);
            editor.apply();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public boolean isAdExpired() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        // A missing ad_time reads as 0, so ads count as expired until setAdTime stores a future
        // time. A stored time equal to now also counts as expired.
        return prefs.getLong("ad_time",0) <= System.currentTimeMillis();
    }

    public String getDevId() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        return prefs.getString("dev_id", "");
    }

    /**
     * Returns a new list copied from the stored set, so its order is not the one given to
     * setLevelValues. The list is empty when nothing is stored or reading fails.
     */
    public List<String> getLevelValues() {
        List<String> levels = new ArrayList<>();

        try{
            SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
            Set<String> values = new HashSet<>();
            values = prefs.getStringSet("level_value", values);
            if(values!=null && values.size()>0) {
                levels.addAll(values);
            }
        }catch (Exception exception) {
            exception.printStackTrace();
        }

        return levels;
    }

    /**
     * The key is "push_priority" joined directly to tag; for tag "news" it is "push_prioritynews".
     * The result is 4 when unset or when reading fails.
     */
    public int getPushPriority(final String tag) {
        try{
            SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
            return prefs.getInt("push_priority" + tag,4);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return 4;
    }

    /**
     * Tags with no stored flag count as enabled. A disabled tag stays muted only while its
     * mute_time is later than now. For example, setPushEnabled(false, 0, tag) stores a mute time
     * of 0, so the next check re-enables the tag.
     */
    public boolean isPushEnabled(final String tag) {
        boolean enabled = false;
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);

        if(prefs.getBoolean("is_push" + tag,true)){
            enabled = true;
        } else if(prefs.getLong("mute_time" + tag,0)>System.currentTimeMillis()) {
            enabled = false;
        } else {
            // The mute has expired, so the tag's flags are reset to enabled with no mute time.
            // This call and later ones return true.
            editor = prefs.edit();
            editor.putBoolean("is_push" + tag,true);
            editor.putLong("mute_time" + tag,0);
            editor.apply();
            enabled = true;
        }

        return enabled;
    }


    public String getTabValue() {
        try{
            SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
            return prefs.getString("tab_value", "All");
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return "All";
    }

    /**
     * Needs a non-blank stored pass and a current time before dev_deadline. With no stored
     * deadline, the default is taken before the later clock read, so the check is false.
     */
    public boolean isDevValid() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        String value = prefs.getString("dev_pass", "").trim();
        long time = prefs.getLong("dev_deadline", System.currentTimeMillis());
        return System.currentTimeMillis() < time && (value.length()>0);
    }

    public boolean isDev() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        return prefs.getBoolean("is_dev", false);
    }

    public boolean verifyDevPass(final String devId, final String devPass) {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);

        // Uses an exact, case-sensitive match against the stored pass; devId is saved only on a
        // match.
        if(devPass.equals(prefs.getString("dev_pass",""))) {
            editor = prefs.edit();
            editor.putString("dev_id", devId);
            editor.putBoolean("is_dev", true);
            editor.apply();
            return true;
        } else {
            editor = prefs.edit();
            // This flag stays set until resetDevPass clears it.
            editor.putBoolean("wrong_attempt", true);
            editor.apply();
            return false;
        }
    }

    public boolean isFirstRun(final int id) {
        try{
            SharedPreferences prefs = context.getSharedPreferences("PushPreferences",Context.MODE_PRIVATE);
            // Unset ids count as a first run, but a failed read returns false.
            return prefs.getBoolean("first_run_" + id,true);
        }catch (Exception exception){
            exception.printStackTrace();
        }
        return false;
    }

    public boolean isPopUpVersion() {
        try{
            String appVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0 ).versionName;
            SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
            // With nothing stored, the default is the current versionName, so the result is true.
            // Otherwise it is true when versionName contains the trimmed stored value; for
            // example, a stored "2.1" matches versionName "2.1.3".
            String popUp = prefs.getString("pop_up", appVersion);
            return  appVersion.contains(popUp.trim());
        }catch (PackageManager.NameNotFoundException exception){
            exception.printStackTrace();
        }
        return false;
    }

    public boolean isAppUrlDefault() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        String appUrl = prefs.getString("app_url", "1");
        // A missing key reads as "1", and surrounding spaces and case are ignored, so " 1 " also
        // counts as the default.
        return appUrl.trim().equalsIgnoreCase("1");
    }

    public boolean isProIEnabled() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        // Enabled when unset or when the stored value is "1" once trimmed; the same rule applies
        // to pro_r below.
        String proI = prefs.getString("pro_i", "1");
        return proI.trim().equalsIgnoreCase("1");
    }

    public boolean isProREnabled() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        String proR = prefs.getString("pro_r", "1");
        return proR.trim().equalsIgnoreCase("1");
    }

    public boolean isWrongAttempt() {
        SharedPreferences prefs = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
        return prefs.getBoolean("wrong_attempt", false);
    }

    public void setAdTime(final long time) {
        editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
        editor.putLong("ad_time", time).apply();
    }

    /**
     * Installing a pass also revokes developer mode, clears dev_id and wrong_attempt, and sets
     * dev_deadline from AppUtils.minutesFromNow(10) for isDevValid to check.
     */
    public void resetDevPass(final String devPass){
        editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
        editor.putString("dev_pass", devPass);
        editor.putBoolean("is_dev", false);
        editor.putString("dev_id", "");
        editor.putLong("dev_deadline", AppUtils.minutesFromNow(10));
        editor.putBoolean("wrong_attempt", false);
        editor.apply();
    }

    public void setFirstRun(boolean isFirstRun, final int id){
        try{
            editor = context.getSharedPreferences("PushPreferences",Context.MODE_PRIVATE).edit();
            editor.putBoolean("first_run_" + id,isFirstRun);
            editor.apply();
        }catch (Exception exception){
            exception.printStackTrace();
        }

    }

    public void setPopUp(final String version){
        try{
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("pop_up", version);
            editor.apply();
        }catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setLevelValues(final List<String> levels) {
        try{
            // Converting to a HashSet drops duplicates and order. A null list throws
            // NullPointerException, which the catch absorbs, and nothing is written.
            Set<String> values = new HashSet<>(levels);
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putStringSet("level_value", values);
            editor.apply();
        }catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setAppUrl(final String appUrl) {
        try{
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("app_url", appUrl);
            editor.apply();
        }catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void setPushPriority(final int pushPriority, final String tag) {
        editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
        // Writes under the same tag-joined key that getPushPriority reads.
        editor.putInt("push_priority" + tag, pushPriority);
        editor.apply();
    }

    public void setProI(final String proI) {
        try{
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("pro_i", proI);
            editor.apply();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public void setProR(final String proR) {
        try{
            editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
            editor.putString("pro_r", proR);
            editor.apply();
        }catch (Exception exception){
            exception.printStackTrace();
        }
    }

    public void setPushEnabled(boolean enabled, long time, final String tag) {
        editor = context.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).edit();
        editor.putBoolean("is_push" + tag,enabled);

        // Enabling ignores time and stores 0. Disabling stores time as the epoch-millisecond
        // moment when isPushEnabled lets the tag turn back on.
        if(enabled){
            editor.putLong("mute_time" + tag,0);
        } else{
            editor.putLong("mute_time" + tag,time);
        }

        editor.apply();
    }
}
