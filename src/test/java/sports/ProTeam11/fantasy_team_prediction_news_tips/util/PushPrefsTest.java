/*
 * Checks PushPrefs, the per-app singleton that keeps push, developer-pass and switch settings in
 * the "PushPreferences" file. Each test reads and writes through the class, and some also read the
 * raw file to check the keys and values it stores. The tests cover mute expiry, the developer
 * pass's ten-minute window and its verification, the popup version match, and the string switches
 * with their defaults.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;

public class PushPrefsTest extends AppTestBase {

    /**
     * Fetched again on each use, so every assertion goes through whatever getInstance returns for
     * the shared app context.
     */
    private PushPrefs prefs() {
        return PushPrefs.getInstance(app);
    }

    /**
     * Opens the same file PushPrefs writes, so the tests can see stored keys such as
     * "is_pushFootball" directly.
     */
    private SharedPreferences file() {
        return app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE);
    }

    @Test
    public void muteHoldsUntilItsEndThenResets() {
        assertTrue(prefs().isPushEnabled("NBA"));

        // 3_600_000 ms is one hour ahead, so Cricket stays muted across repeated reads.
        prefs().setPushEnabled(false, System.currentTimeMillis() + 3_600_000L, "Cricket");
        assertFalse(prefs().isPushEnabled("Cricket"));
        assertFalse(prefs().isPushEnabled("Cricket"));

        // The mute ended a second ago, so reading it enables Football again and stores true with a
        // mute time of 0.
        prefs().setPushEnabled(false, System.currentTimeMillis() - 1000, "Football");
        assertTrue(prefs().isPushEnabled("Football"));
        assertTrue(file().getBoolean("is_pushFootball", false));
        assertEquals(0L, file().getLong("mute_timeFootball", -1));
        assertTrue(prefs().isPushEnabled("Football"));
        assertFalse(prefs().isPushEnabled("Cricket"));
    }

    @Test
    public void devPassIsValidForTenMinutesAfterReset() {
        assertFalse(prefs().isDevValid());
        long before = System.currentTimeMillis();
        prefs().resetDevPass("s3cret");
        long after = System.currentTimeMillis();
        assertTrue(prefs().isDevValid());
        long deadline = file().getLong("dev_deadline", 0);
        // 600_000 ms is ten minutes, and the deadline must fall between the two timestamps taken
        // around the reset.
        assertTrue(deadline >= before + 600_000L && deadline <= after + 600_000L);

        prefs().resetDevPass("  ");
        assertFalse(prefs().isDevValid());
    }

    @Test
    public void devPassVerification() {
        prefs().resetDevPass("s3cret");
        // A wrong pass sets the wrong-attempt flag and leaves dev mode off with an empty id.
        assertFalse(prefs().verifyDevPass("dev-1", "guess"));
        assertTrue(prefs().isWrongAttempt());
        assertFalse(prefs().isDev());
        assertEquals("", prefs().getDevId());

        assertTrue(prefs().verifyDevPass("dev-1", "s3cret"));
        assertTrue(prefs().isDev());
        assertEquals("dev-1", prefs().getDevId());

        // A new reset clears both dev mode and the wrong-attempt flag.
        prefs().resetDevPass("next");
        assertFalse(prefs().isDev());
        assertFalse(prefs().isWrongAttempt());
    }

    @Test
    public void popUpVersionMatchesWhenStoredValueIsInVersionName() {
        assertTrue(prefs().isPopUpVersion());
        prefs().setPopUp(" 1. ");
        assertTrue(prefs().isPopUpVersion());
        prefs().setPopUp("0.9");
        assertFalse(prefs().isPopUpVersion());
    }

    @Test
    public void switchesReadOneIgnoringSpacesAndDefaults() {
        assertTrue(prefs().isAppUrlDefault());
        assertTrue(prefs().isProREnabled());
        assertEquals("All", prefs().getTabValue());

        // Surrounding spaces and newlines are ignored here, so " 1 " and "1\n" still count as on;
        // "2" and "0" count as off.
        prefs().setAppUrl(" 1 ");
        prefs().setProR("1\n");
        assertTrue(prefs().isAppUrlDefault());
        assertTrue(prefs().isProREnabled());

        prefs().setAppUrl("2");
        prefs().setProR("0");
        assertFalse(prefs().isAppUrlDefault());
        assertFalse(prefs().isProREnabled());
    }
}
