/*
 * Robolectric tests of the settings screen: the list of notification levels, the about link and a
 * hidden developer sign-in. Each case starts SettingsActivity through the shared base and taps a
 * view. It then inspects the next started intent from nextStarted, or the dialog and preferences
 * left behind.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page.PageViewActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class SettingsActivityTest extends AppTestBase {

    @Test
    public void listsLevelsWithoutAllAndOpensTheTappedOne() {
        // "All" is stored among the levels but must not appear as a row.
        PushPrefs.getInstance(app).setLevelValues(Arrays.asList("All", "Cricket", "Football"));
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        RecyclerView recycler = settings.findViewById(R.id.recycler_notification);

        List<String> shown = new ArrayList<>();
        View football = null;
        // Collects every row's label and keeps the Football row for the tap below.
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = recycler.findViewHolderForAdapterPosition(i).itemView;
            shown.add(((TextView) row.findViewById(R.id.tv_level)).getText().toString());
            if (shown.get(i).equals("Football")) football = row;
        }
        // Sorting makes the check independent of the row order.
        shown.sort(null);
        assertEquals(Arrays.asList("Cricket", "Football"), shown);

        // Tapping a row's main area opens the per-level screen with that row's label as the
        // "level" extra.
        football.findViewById(R.id.rl_main).performClick();
        Intent opened = nextStarted();
        assertEquals(NotificationSettingActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Football", opened.getStringExtra("level"));
    }

    @Test
    public void aboutOpensTheAboutPage() {
        SettingsActivity settings = start(SettingsActivity.class, new Intent());

        settings.findViewById(R.id.tv_about).performClick();

        Intent opened = nextStarted();
        assertEquals(PageViewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_ABOUT_PAGE_ID", opened.getStringExtra("url"));
    }

    @Test
    public void titleTapsOpenDeveloperSignInOnlyWithAValidPass() {
        PushPrefs prefs = PushPrefs.getInstance(app);
        SettingsActivity settings = start(SettingsActivity.class, new Intent());
        View title = settings.findViewById(R.id.tv_title);
        // Eleven taps with no pass stored show nothing, so the tap count alone does not open the
        // sign-in.
        for (int i = 0; i < 11; i++) title.performClick();
        assertNull("no pass sent: no dialog", ShadowDialog.getLatestDialog());

        // Once a pass is stored, the earlier taps do not count: ten more taps still show no dialog
        // and the eleventh opens it.
        prefs.resetDevPass("s3cret");
        for (int i = 0; i < 10; i++) title.performClick();
        assertNull(ShadowDialog.getLatestDialog());
        title.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.username)).setText("dev-key");
        ((TextView) dialog.findViewById(R.id.password)).setText("s3cret");
        // Confirms with the stored pass; idling runs the handler before the checks.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // The typed username becomes the developer id, a toast confirms it and the dialog closes.
        assertTrue(prefs.isDev());
        assertEquals("dev-key", prefs.getDevId());
        assertEquals("Developer Mode Activated now.", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
    }
}
