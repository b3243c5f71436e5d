/*
 * Process-wide SQLite store for push notifications in push_table and saved team posts in
 * team_table. Neither table has a key, so rows are matched by the linkId text column. Incoming
 * push JSON goes through saveOrUpdatePush, which calls hasPush and then updates or inserts.
 * Readers list the newest 20 pushes, count unseen rows or map unseen link ids. The mark and delete
 * methods also cancel the matching system notification through NotificationHelper. Most write
 * methods open the database, run one statement and close it, and they log and absorb exceptions,
 * returning 0 or false instead.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.fcm.NotificationHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class DreamTeamDbHelper extends SQLiteOpenHelper {
    /**
     * Shared helper, created on first use by getInstance.
     */
    private static DreamTeamDbHelper instance;
    /**
     * Used only to reach NotificationHelper when notifications must be cancelled.
     */
    private Context context;

    /**
     * File dream_team_db.db at schema version 1. Raising the version runs onUpgrade, which drops
     * both tables and loses their rows.
     */
    public DreamTeamDbHelper(Context context) {
        super(context, "dream_team_db.db", null, 1);
        this.context = context;
    }

    /**
     * synchronized so that concurrent first calls create a single helper. The context from the
     * first call is kept from then on, and contexts from later calls are ignored.
     */
    public static synchronized DreamTeamDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DreamTeamDbHelper(context);
        }
        return instance;
    }

    /**
     * Removes the push rows and notification for linkId first through deletePushByLinkId, which
     * opens and closes its own connection, then deletes the team rows. Returns only the team row
     * count, or 0 on error.
     */
    public int deleteTeamByLinkId(String linkId) {
        int deleted = 0;
        deletePushByLinkId(linkId);
        SQLiteDatabase writableDb = getWritableDb();
        try {
            deleted = writableDb.delete("team_table", "linkId = ?", new String[]{linkId});
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            writableDb.close();
        }
        return deleted;
    }

    /**
     * Returns at most 20 push rows, newest first by currentTime. currentTime is TEXT, so the order
     * is by string comparison: in this descending order "9" comes before "10". Times sort
     * correctly only in a fixed-width format.
     */
    public List<PushBean> getPushList() {
        List<PushBean> list;
        try (SQLiteDatabase readableDb = getReadableDb()) {
            list = new ArrayList<>();
            // A query or read failure is caught here. The database still closes, and the rows read
            // so far, possibly none, are returned.
            try (Cursor cursor = readableDb.rawQuery("SELECT  * FROM push_table ORDER BY currentTime DESC LIMIT 20", null)) {
                // moveToFirst returns false on an empty table, which leaves the list empty.
                if (cursor.moveToFirst()) {
                    do {
                        PushBean pushBean = new PushBean();
                        pushBean.setLinkId(cursor.getString(cursor.getColumnIndex("linkId")));
                        pushBean.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                        pushBean.setBody(cursor.getString(cursor.getColumnIndex("body")));
                        pushBean.setLevel(cursor.getString(cursor.getColumnIndex("level")));
                        pushBean.setDeadLine(cursor.getString(cursor.getColumnIndex("deadLine")));
                        pushBean.setCurrentTime(cursor.getString(cursor.getColumnIndex("currentTime")));
                        pushBean.setPostUrl(cursor.getString(cursor.getColumnIndex("post_url")));
                        pushBean.setIsSeen(cursor.getString(cursor.getColumnIndex("is_seen")));
                        list.add(pushBean);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * Missing JSON keys are stored as empty strings via optString, and new rows always start
     * unseen. The table has no unique key, so CONFLICT_REPLACE never merges rows and each call
     * adds one. Returns 0 if an exception is caught.
     */
    public long insertPush(JSONObject json) {
        long rowId = 0;
        SQLiteDatabase writableDb = getWritableDb();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("linkId", json.optString("linkId"));
            contentValues.put("title", json.optString("title"));
            contentValues.put("body", json.optString("body"));
            contentValues.put("level", json.optString("level"));
            contentValues.put("deadLine", json.optString("deadLine"));
            contentValues.put("currentTime", json.optString("currentTime"));
            contentValues.put("post_url", json.optString("post_url"));
            contentValues.put("is_seen", "0");
            rowId = writableDb.insertWithOnConflict("push_table", null, contentValues, SQLiteDatabase.CONFLICT_REPLACE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rowId;
    }

    /**
     * Counts unseen rows by loading them all and reading the cursor size. Returns 0 if the query
     * fails.
     */
    public int getUnseenCount() {
        int count;
        try (SQLiteDatabase readableDb = getReadableDb()) {
            count = 0;
            try (Cursor cursor = readableDb.rawQuery("SELECT  * FROM push_table WHERE is_seen = '0'", null)) {
                if (cursor != null) {
                    count = cursor.getCount();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return count;
    }

    /**
     * Returns true when one or more rows carry linkId, and false when none match or the query
     * throws. The database is closed in finally after every lookup.
     */
    public boolean hasPush(String linkId) {
        boolean found = false;
        SQLiteDatabase writableDatabase = getWritableDatabase();
        try (Cursor cursor = writableDatabase.rawQuery("SELECT * FROM push_table WHERE linkId= ?", new String[]{linkId})) {
            if (cursor.getCount() > 0) {
                found = true;
            }
            return found;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            writableDatabase.close();
        }
    }

    /**
     * Both key and value are the linkId, so the map works as a set: several unseen rows with the
     * same linkId give one entry.
     */
    public Map<String, String> getUnseenLinks() {
        Map<String, String> map;
        try (SQLiteDatabase readableDb = getReadableDb()) {
            map = new HashMap<>();
            try (Cursor cursor = readableDb.rawQuery("SELECT  * FROM push_table WHERE is_seen = '0'", null)) {
                if (cursor.moveToFirst()) {
                    do {
                        String linkId = cursor.getString(cursor.getColumnIndex("linkId"));
                        map.put(linkId, linkId);
                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Cancels every shown notification first. If that throws, the error is logged and the table is
     * still cleared.
     */
    public int deleteAllPush() {
        int deleted = 0;
        try {
            NotificationHelper.getInstance(this.context).cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        SQLiteDatabase writableDb = getWritableDb();
        try {
            deleted = writableDb.delete("push_table", null, null);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            writableDb.close();
        }
        return deleted;
    }

    public SQLiteDatabase getReadableDb() {
        return getReadableDatabase();
    }

    /**
     * The notification id comes from linkId through AppUtils.parseIdSuffix. If the cancel throws,
     * the rows are still deleted. Returns the number of rows removed, or 0 on error.
     */
    public int deletePushByLinkId(String linkId) {
        try {
            NotificationHelper.getInstance(this.context).cancelNotification(AppUtils.parseIdSuffix(linkId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SQLiteDatabase writableDb = getWritableDb();
        try {
            return writableDb.delete("push_table", "linkId = ?", new String[]{linkId});
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            writableDb.close();
        }
    }

    public SQLiteDatabase getWritableDb() {
        return getWritableDatabase();
    }

    /**
     * Sets is_seen from "0" to "1" on every unseen row. Returns true only if at least one row
     * changed, and any error gives false.
     */
    public boolean markAllSeen() {
        boolean changed = false;
        SQLiteDatabase writableDb = getWritableDb();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_seen", "1");
            if (writableDb.update("push_table", contentValues, "is_seen = ?", new String[]{"0"}) > 0) {
                changed = true;
            }
        } catch (Exception ignored) {
        } finally {
            writableDb.close();
        }
        return changed;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Every column is TEXT, including is_seen, which holds "0" or "1", and currentTime.
        // Neither table has a key, so several rows can share one linkId.
        db.execSQL("CREATE TABLE push_table(linkId TEXT, title TEXT, body TEXT, level TEXT, deadLine TEXT, currentTime TEXT, post_url TEXT, is_seen TEXT)");
        db.execSQL("CREATE TABLE team_table(linkId TEXT, post_title TEXT, level TEXT, post_url TEXT, post_content TEXT, post_img TEXT, post_time TEXT, deadLine TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs on any version change and discards stored pushes and teams before recreating the
        // schema.
        db.execSQL("DROP TABLE IF EXISTS push_table");
        db.execSQL("DROP TABLE IF EXISTS team_table");
        onCreate(db);
    }

    /**
     * Clears all notifications and push rows through deleteAllPush, then deletes every team row.
     */
    public int clearTeams() {
        deleteAllPush();
        SQLiteDatabase writableDb = getWritableDb();
        try {
            return writableDb.delete("team_table", null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        } finally {
            writableDb.close();
        }
    }

    /**
     * Cancels the system notification for linkId, then marks all of that linkId's rows seen.
     * Returns true if any row matched, and false on no match or error.
     */
    public boolean markSeenByLinkId(String linkId) {
        boolean changed = false;
        try {
            NotificationHelper.getInstance(this.context).cancelNotification(AppUtils.parseIdSuffix(linkId));
        } catch (Exception e) {
            e.printStackTrace();
        }
        SQLiteDatabase writableDb = getWritableDb();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("is_seen", "1");
            if (writableDb.update("push_table", contentValues, "linkId = ?", new String[]{linkId}) > 0) {
                changed = true;
            }
        } catch (Exception ignored) {
        } finally {
            writableDb.close();
        }
        return changed;
    }

    /**
     * An existing linkId is overwritten in place and reset to unseen, and a new linkId is
     * inserted. A JSON object without linkId reads as "", so all such messages end up matched to
     * the same "" rows.
     */
    public void saveOrUpdatePush(JSONObject json) {
        if (hasPush(json.optString("linkId"))) {
            updatePush(json);
        } else {
            insertPush(json);
        }
    }

    /**
     * Overwrites every column of all rows with this linkId and sets them back to unseen, so a push
     * that is sent again shows as new. Returns true if any row changed, and false on no match or
     * error.
     */
    public boolean updatePush(JSONObject json) {
        boolean changed = false;
        SQLiteDatabase writableDb = getWritableDb();
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("linkId", json.optString("linkId"));
            contentValues.put("title", json.optString("title"));
            contentValues.put("body", json.optString("body"));
            contentValues.put("level", json.optString("level"));
            contentValues.put("deadLine", json.optString("deadLine"));
            contentValues.put("currentTime", json.optString("currentTime"));
            contentValues.put("post_url", json.optString("post_url"));
            contentValues.put("is_seen", "0");
            if (writableDb.update("push_table", contentValues, "linkId = ?", new String[]{json.optString("linkId")}) > 0) {
                changed = true;
            }
        } catch (Exception ignored) {
        } finally {
            writableDb.close();
        }
        return changed;
    }
}
