/*
 * Tests of the splash start-up against the mock web server. On a first run the splash fetches the
 * privacy page and shows it in a dialog. Accepting clears the first-run flag, fetches the settings
 * page and stores its flags, while rejecting fetches nothing more. A later run skips the dialog
 * and fetches settings directly. Every path ends by starting HomeActivity, even when the settings
 * load fails.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.home.HomeActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class SplashActivityTest extends AppTestBase {
    /**
     * Request paths are compared exactly, query included, against what the server recorded.
     */
    static final String PRIVACY = "/feeds/YOUR_PRIVACY_BLOG_ID/pages/default/YOUR_PRIVACY_PAGE_ID?alt=json";
    static final String SETTINGS = "/feeds/YOUR_BLOG_ID/pages/default/YOUR_PAGE_ID?alt=json";

    /**
     * Serves the privacy page, starts the splash and waits, since the dialog appears only after
     * the response; it also checks that the first request went to the privacy path.
     */
    private AlertDialog policyDialog() throws Exception {
        route(PRIVACY, single(page("YOUR_PRIVACY_PAGE_ID", "Privacy", "<p>We keep nothing.</p>")));
        start(SplashActivity.class, new Intent());
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(PRIVACY, takeRequest().getPath());
        return dialog;
    }

    @Test
    public void firstRunShowsPolicyAndAcceptStoresSettingsAndOpensHome() throws Exception {
        // The settings page title carries four pipe-separated fields, read in order as pop-up
        // version, app URL, pro_i and pro_r per the messages below; the spaces around them show
        // they are trimmed.
        route(SETTINGS, single(page("YOUR_PAGE_ID", " 2.0 | 0 | 1 | 0 ", "")));
        AlertDialog dialog = policyDialog();
        assertEquals("We keep nothing.", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString().trim());
        // Nothing starts while the dialog waits for a choice.
        assertNull("nothing opens before the choice", nextStarted());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The settings fetch is the second request and happens only after accepting.
        waitFor(() -> server.getRequestCount() == 2);
        assertEquals(SETTINGS, takeRequest().getPath());
        Intent home = waitForStart();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());

        PushPrefs prefs = PushPrefs.getInstance(app);
        assertFalse(prefs.isFirstRun(99));
        // "2.0" does not match the app's version name, so the pop-up flag stays off.
        assertFalse("pop_up 2.0 is not in versionName 1.0", prefs.isPopUpVersion());
        assertFalse("app_url 0", prefs.isAppUrlDefault());
        assertTrue("pro_i 1", prefs.isProIEnabled());
        assertFalse("pro_r 0", prefs.isProREnabled());
    }

    @Test
    public void rejectingThePolicyOpensHomeAndAsksAgainNextTime() throws Exception {
        AlertDialog dialog = policyDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        // Rejecting leaves the first-run flag set, so the dialog comes back, and the single
        // request shows settings were never fetched.
        assertTrue(PushPrefs.getInstance(app).isFirstRun(99));
        assertEquals(1, server.getRequestCount());
    }

    @Test
    public void laterStartSkipsPolicyAndLoadsSettings() throws Exception {
        // Clearing the first-run flag makes the splash skip the policy dialog.
        PushPrefs.getInstance(app).setFirstRun(false, 99);
        route(SETTINGS, single(page("YOUR_PAGE_ID", "1.0 | 1 | 0 | 1", "")));
        start(SplashActivity.class, new Intent());
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertEquals(SETTINGS, takeRequest().getPath());
        assertEquals(1, server.getRequestCount());
        assertNull(ShadowDialog.getLatestDialog());
        // The third field here is 0, so the pro_i flag ends up off.
        assertFalse(PushPrefs.getInstance(app).isProIEnabled());
    }

    @Test
    public void failedSettingsLoadStillOpensHomeKeepingDefaults() throws Exception {
        PushPrefs.getInstance(app).setFirstRun(false, 99);
        // A server error still leads to Home, and the app URL flag keeps its default.
        route(SETTINGS, new MockResponse().setResponseCode(500));
        start(SplashActivity.class, new Intent());
        assertEquals(HomeActivity.class.getName(), waitForStart().getComponent().getClassName());
        assertTrue(PushPrefs.getInstance(app).isAppUrlDefault());
    }

    private Intent waitForStart() throws InterruptedException {
        // An array holds the result because the lambda cannot assign a local; checking it first
        // stops a later nextStarted call from replacing an intent already found.
        Intent[] started = new Intent[1];
        waitFor(() -> started[0] != null || (started[0] = nextStarted()) != null);
        assertNotNull(started[0]);
        return started[0];
    }
}
