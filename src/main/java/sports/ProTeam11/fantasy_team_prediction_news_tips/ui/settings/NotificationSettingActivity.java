/*
 * Lets the user choose how notifications for one level behave, using four check boxes that act as
 * one exclusive choice: priority, sound, sound off or mute. The level name comes from the "level"
 * intent extra and is the key for every preferences read and write. Each select method ticks its
 * own box, stores a priority value and unticks the rest. Those code-driven changes re-enter
 * onCheckedChanged, so the muted and muteToggleArmed flags decide which re-entries act. onResume
 * rebuilds the boxes from stored preferences.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.settings;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class NotificationSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener {

    ImageView ivBack, ivSettings;
    TextView tvTitle, tvShare, tvRate;
    RelativeLayout rlBell;

    CheckBox cbPriority, cbSound, cbSoundOff, cbMute;

    String level;

    // Cleared before the mute box is changed from code, so its listener skips that change once.
    boolean muteToggleArmed = true;
    /**
     * Set by applyMute before it unticks the other boxes, so their untick handlers pick no
     * fallback. Each select method clears it again.
     */
    boolean muted = false;


    /**
     * Handles OK. The chosen radio button sets the mute length: 8, 24 or 24 * 7 = 168 hours from
     * now, stored with push disabled for this level. With no button chosen, the mute box is
     * unticked while disarmed, so the listener skips its re-enable step and nothing is stored.
     */
    private void applyMuteOption(RadioGroup radioGroup, DialogInterface dialog, int which) {
        int radioId = radioGroup.getCheckedRadioButtonId();
        if (radioId == R.id.rb_hours) {
            preferences.setPushEnabled(false, AppUtils.hoursFromNow(8), level);
            applyMute(level + " Notification Muted for 8hours");
            return;
        }
        if (radioId == R.id.rb_day) {
            preferences.setPushEnabled(false, AppUtils.hoursFromNow(24), level);
            applyMute(level + " Notification Muted for 24hours");
            return;
        }
        if (radioId == R.id.rb_week) {
            preferences.setPushEnabled(false, AppUtils.hoursFromNow(24 * 7), level);
            applyMute(level + " Notification Muted for a Week");
            return;
        }
        muteToggleArmed = false;
        cbMute.setChecked(false);
    }

    /**
     * CANCEL acts like OK with no choice: the mute box is unticked without re-enabling push.
     */
    private void onMuteCancelled(DialogInterface dialog, int which) {
        muteToggleArmed = false;
        cbMute.setChecked(false);
    }

    /**
     * The dialog cannot be closed by back or an outside touch, so OK or CANCEL always decides
     * whether the mute box stays ticked.
     */
    private AlertDialog createMuteDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_mute, null);
        RadioGroup rgMute = dialogView.findViewById(R.id.rg_mute);
        dialogBuilder
                .setView(dialogView)
                .setPositiveButton("OK", (dialog, which) -> applyMuteOption(rgMute, dialog, which))
                .setNegativeButton("CANCEL", (dialog, which) -> onMuteCancelled(dialog, which));
        AlertDialog dialog = dialogBuilder.create();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * muted must be set before the unticks, or each one would select a fallback option through
     * onCheckedChanged. The mute box stays ticked.
     */
    private void applyMute(String message) {
        showToast(NotificationSettingActivity.this, message);
        muted = true;
        cbPriority.setChecked(false);
        cbSound.setChecked(false);
        cbSoundOff.setChecked(false);
    }

    /**
     * Rebuilds the boxes from stored prefs. A muted level ticks the mute box disarmed, so no dialog
     * appears. A box already ticked calls no listener, so the flag stays armed for the next untick.
     */
    private void syncLevelState() {
        if (!preferences.isPushEnabled(level)) {
            if (!cbMute.isChecked()) muteToggleArmed = false;
            cbMute.setChecked(true);
            return;
        }
        // A stored priority of 2 selects sound off, 3 selects sound, and any other value selects
        // priority.
        switch (preferences.getPushPriority(level)) {
            case 2:
                selectSoundOff();
                break;
            case 3:
                selectSound();
                break;
            default:
                selectPriority();
                break;
        }
    }

    /**
     * The priority is stored before the mute box is unticked because unticking an armed mute box
     * re-enables push and calls syncLevelState, which reads this stored value back. The other
     * select methods follow the same order, storing 4 and 2.
     */
    private void selectSound() {
        muted = false;
        cbSound.setChecked(true);
        preferences.setPushPriority(3, level);
        cbSoundOff.setChecked(false);
        cbMute.setChecked(false);
        cbPriority.setChecked(false);
    }

    private void selectPriority() {
        muted = false;
        cbPriority.setChecked(true);
        preferences.setPushPriority(4, level);
        cbSound.setChecked(false);
        cbSoundOff.setChecked(false);
        cbMute.setChecked(false);
    }

    private void selectSoundOff() {
        muted = false;
        cbSoundOff.setChecked(true);
        preferences.setPushPriority(2, level);
        cbMute.setChecked(false);
        cbPriority.setChecked(false);
        cbSound.setChecked(false);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_notification_settings);
    }

    @Override
    protected void initListeners() {
        ivBack = findViewById(R.id.ivBack);
        ivSettings = findViewById(R.id.ivSettings);
        tvShare = findViewById(R.id.tvShare);
        tvRate = findViewById(R.id.tvRate);

        rlBell = findViewById(R.id.rlBell);
        rlBell.setVisibility(View.GONE);
        ivSettings.setVisibility(View.GONE);

        cbPriority = findViewById(R.id.cb_priority);
        cbSound = findViewById(R.id.cb_sound);
        cbSoundOff = findViewById(R.id.cb_sound_off);
        cbMute = findViewById(R.id.cb_mute);
        tvTitle = findViewById(R.id.tv_title);
        // Without the level extra the screen goes back at once and level stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("level")) {
            level = extras.getString("level");
            tvTitle.setText(level);
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvRate.setOnClickListener(this);
        cbPriority.setOnCheckedChangeListener(this);
        cbSound.setOnCheckedChangeListener(this);
        cbSoundOff.setOnCheckedChangeListener(this);
        cbMute.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // When not muted, unticking a box by hand moves the choice around a cycle so that one box
        // stays ticked: priority goes to sound, sound to sound off, and sound off to priority. The
        // default branch handles the priority box.
        switch (buttonView.getId()) {
            default:
                if (isChecked) {
                    selectPriority();
                } else if (!muted) {
                    selectSound();
                }
                break;
            case R.id.cb_sound:
                if (isChecked) {
                    selectSound();
                } else if (!muted) {
                    selectSoundOff();
                }
                break;
            case R.id.cb_sound_off:
                if (isChecked) {
                    selectSoundOff();
                } else if (!muted) {
                    selectPriority();
                }
                break;
            // The armed flag tells a user tap apart from a code change. A user tick opens the
            // dialog. A user untick stores push as enabled with 0 and rebuilds the boxes. A
            // disarmed change does neither, and the flag is re-armed afterwards in every case.
            case R.id.cb_mute:
                if (isChecked) {
                    if (muteToggleArmed) {
                        AlertDialog dialog = createMuteDialog();
                        dialog.show();
                    }
                } else if (muteToggleArmed) {
                    preferences.setPushEnabled(true, 0, level);
                    syncLevelState();
                }
                muteToggleArmed = true;
                break;
        }
    }


    @Override
    public void onClick(View v) {
        clickAction(v);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the boxes whenever the screen returns, so they match stored preferences.
        syncLevelState();
    }
}
