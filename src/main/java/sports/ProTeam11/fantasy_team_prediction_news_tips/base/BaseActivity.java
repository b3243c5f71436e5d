/*
 * Base for the app's activities. onCreate first fetches the shared PushPrefs and DreamTeamDbHelper
 * singletons, then calls the subclass hooks initViews, initListeners and initData in that order,
 * so every hook can read those fields. clickAction is one shared click handler for back, bell,
 * settings, rate and share views. The navigateTo helpers build the intent and can also finish the
 * current screen or clear the task.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.storage.db.DreamTeamDbHelper;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.notification.NotificationListActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.settings.SettingsActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.PushPrefs;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Shared singleton from DreamTeamDbHelper.getInstance, set in onCreate before any init hook
     * runs.
     */
    protected DreamTeamDbHelper database;
    protected PushPrefs preferences;

    protected abstract void initData();
    protected abstract void initListeners();
    protected abstract void initViews();

    /**
     * Picks an action by the clicked view's id, and ids not listed do nothing. The public void
     * method taking a View is the signature a layout's onClick attribute needs.
     */
    public void clickAction(View view) {
        Intent intent;

        switch (view.getId()) {
            case R.id.ivBack:
                // Routes through onBackPressed, so any back handling a subclass overrides also
                // applies to the ivBack button.
                this.onBackPressed();
                break;
            case R.id.rlBell:
                intent = new Intent(this, NotificationListActivity.class);
                startActivity(intent);
                break;
            case R.id.ivSettings:
                intent = new Intent(this, SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.tvRate:
                AppUtils.openPlayStore(this);
                break;
            case R.id.tvShare:
                AppUtils.shareApp(this);
                break;

        }
    }

    /**
     * finishCurrent finishes this activity after starting the target; clearTask makes the target
     * the root of a fresh task, clearing the back stack.
     */
    public void navigateTo(Context context, Class cls, boolean finishCurrent, boolean clearTask) {
        Intent intent = new Intent(context, cls);
        // Both flags are needed together: CLEAR_TASK has effect only alongside NEW_TASK, and it
        // removes every activity in the task before the target starts.
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        // finish runs after startActivity, so the current screen is removed only once the new one
        // has been requested.
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * Same flow as navigateTo, except that every entry in bundle is copied onto the intent as
     * extras first.
     */
    public void navigateToWithExtras(Context context, Class cls, Bundle bundle, boolean finishCurrent, boolean clearTask) {
        Intent intent = new Intent(context, cls);
        intent.putExtras(bundle);
        if (clearTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        }
        startActivity(intent);
        if (finishCurrent) {
            finish();
        }
    }

    /**
     * Every toast uses LENGTH_LONG. The context may be any context, not only this activity.
     */
    public void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public void showMessage(String message) {
        showToast(this, message);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.preferences = PushPrefs.getInstance(this);
        this.database = DreamTeamDbHelper.getInstance(this);
        // The hooks run after preferences and database are set, so they may use both. Views are
        // built before listeners are attached, and both happen before data loads.
        initViews();
        initListeners();
        initData();
    }
}
