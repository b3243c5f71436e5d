/*
 * Robolectric tests that drive the notification settings screen for the "Cricket" level and read
 * back what each tap stored. Each case opens NotificationSettingActivity with that level as the
 * "level" extra and clicks its check boxes or the mute dialog. It then checks the PushPrefs
 * singleton for the app and the ticked state of the views. The stored values are kept per level,
 * so every read names "Cricket" again.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import sports.ProTeam11.fantasy_team_prediction_news_tips.AppTestBase;
import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public class NotificationSettingActivityTest extends AppTestBase {

    /**
     * The "level" extra picks which level's settings the screen edits; the same string ends the
     * stored keys, as in "mute_timeCricket" below.
     */
    private NotificationSettingActivity open() {
        return start(NotificationSettingActivity.class, new Intent().putExtra("level", "Cricket"));
    }

    @Test
    public void choosingABoxStoresItsPriority() {
        NotificationSettingActivity screen = open();
        PushPrefs prefs = PushPrefs.getInstance(app);
        CheckBox priority = screen.findViewById(R.id.cb_priority);
        // A fresh screen starts with the priority box ticked.
        assertTrue(priority.isChecked());

        // The three priority boxes act as one choice: sound stores 3 and unticks priority, sound
        // off stores 2, and priority stores 4 and is ticked again.
        screen.findViewById(R.id.cb_sound).performClick();
        assertEquals(3, prefs.getPushPriority("Cricket"));
        assertFalse(priority.isChecked());
        screen.findViewById(R.id.cb_sound_off).performClick();
        assertEquals(2, prefs.getPushPriority("Cricket"));
        priority.performClick();
        assertEquals(4, prefs.getPushPriority("Cricket"));
        assertTrue(priority.isChecked());
    }

    @Test
    public void muteDialogStoresTheChosenDuration() {
        NotificationSettingActivity screen = open();
        PushPrefs prefs = PushPrefs.getInstance(app);
        CheckBox mute = screen.findViewById(R.id.cb_mute);
        // Each row pairs a radio button id with its mute length in hours; a week is 24 * 7 = 168.
        int[][] options = {{R.id.rb_hours, 8}, {R.id.rb_day, 24}, {R.id.rb_week, 24 * 7}};
        for (int[] option : options) {
            // This click opens the dialog only while the level is unmuted, which the unmute click
            // at the end of each pass restores; otherwise it would unmute instead.
            mute.performClick();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            ((RadioButton) dialog.findViewById(option[0])).performClick();
            // The expected end is taken just before confirming; for 8 hours it is now plus
            // 28,800,000 ms, and the one-minute tolerance below absorbs the gap to the screen's
            // own clock read.
            long expected = System.currentTimeMillis() + option[1] * 3_600_000L;
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // Idling the main looper lets the confirm handler finish before the stored values are
            // read.
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(prefs.isPushEnabled("Cricket"));
            // Reads the raw preference file; a missing key yields 0, which fails the tolerance
            // check.
            long muteEnd = app.getSharedPreferences("PushPreferences", Context.MODE_PRIVATE).getLong("mute_timeCricket", 0);
            assertTrue("mute of " + option[1] + "h ends at " + muteEnd, Math.abs(muteEnd - expected) < 60_000);
            assertTrue(mute.isChecked());
            // Muting also unticks the priority box.
            assertFalse(((CheckBox) screen.findViewById(R.id.cb_priority)).isChecked());

            mute.performClick(); // unmute: back on, at the stored priority
            assertTrue(prefs.isPushEnabled("Cricket"));
        }
    }

    @Test
    public void aMutedLevelCanBeUnmutedAfterTheScreenResumesAgain() {
        PushPrefs prefs = PushPrefs.getInstance(app);
        // The mute, ending one hour (3,600,000 ms) ahead, is stored before the screen exists, so
        // the ticked box at setup must come from the saved state.
        prefs.setPushEnabled(false, System.currentTimeMillis() + 3_600_000L, "Cricket");
        ActivityController<NotificationSettingActivity> controller = Robolectric.buildActivity(
                NotificationSettingActivity.class, new Intent().putExtra("level", "Cricket")).setup();
        CheckBox mute = controller.get().findViewById(R.id.cb_mute);
        assertTrue(mute.isChecked());

        // After a pause and resume the mute box must still react: one tap turns pushes back on and
        // unticks it.
        controller.pause().resume();
        mute.performClick();
        assertTrue(prefs.isPushEnabled("Cricket"));
        assertFalse(mute.isChecked());
    }
}
