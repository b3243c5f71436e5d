/*
 * Settings screen that lists notification levels with their current state. From here the user can
 * open the per-level screen, info pages, a feedback email, and share and rate actions. Levels are
 * reloaded in every onResume, so returning from NotificationSettingActivity shows the priority
 * just set there. Row taps and info links go through openOption, which maps an option number to a
 * destination. Repeated title taps can open a developer sign-in dialog that is checked against
 * stored preferences.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.settings;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.DividerItemDecoration;

import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.NSBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.ui.page.PageViewActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.util.AppUtils;

public class SettingsActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack, ivSettings;
    TextView tvShare, tvRate;
    LinearLayout llShare, llRate, llFeedback;
    TextView tvTitle;
    RelativeLayout rlBell;
    RelativeLayout llTab;
    TextView tvAbout, tvPrivacy, tvDisclaimer;

    /**
     * Level from the last tapped row. openOption(1) passes it to the per-level screen.
     */
    public String selectedLevel;

    int devTapCount = 0;

    /**
     * Last number given to openOption, including numbers that open nothing.
     */
    int lastOption = 0;

    private void setLastOption(int option) {
        lastOption = option;
        openOption(option);
    }

    /**
     * The credentials are read from the dialog's fields only when Submit is pressed and are
     * checked by verifyDevPass. Success shows a toast, failure shows nothing, and Cancel only
     * closes the dialog.
     */
    private AlertDialog showDeveloperDialog() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_signin, null);
        dialogBuilder
                .setView(dialogView)
                .setPositiveButton("Submit", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        TextView username = dialogView.findViewById(R.id.username);
                        TextView password = dialogView.findViewById(R.id.password);
                        boolean b = preferences.verifyDevPass(username.getText().toString(), password.getText().toString());
                        if (b) {
                            Toast.makeText(SettingsActivity.this, "Developer Mode Activated now.", Toast.LENGTH_LONG).show();
                        }
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                    }
                });
        return dialogBuilder.create();
    }

    RecyclerView recyclerNotification;
    LinearLayoutManager layoutManager;
    NotificationSettingAdapter adapter;

    // Tapping the title more than ten times opens the developer sign-in dialog.
    private void onTitleClick(View view) {
        // Counting runs only while isDevValid is true. Taps one to ten raise the count to 10, and
        // the eleventh shows the dialog and resets the count to 0. If isDev is already true, the
        // count keeps rising and no dialog appears.
        if (preferences.isDevValid()) {
            if (devTapCount >= 10 && !preferences.isDev()) {
                AlertDialog dialog = showDeveloperDialog();
                dialog.show();
                devTapCount = 0;
            } else {
                devTapCount++;
            }
        }
    }

    /**
     * Row taps go through setLastOption, so they use openOption's routing as option 1.
     */
    private void onLevelSelected(String levelName) {
        selectedLevel = levelName;
        setLastOption(1);
    }

    private void openNotificationSettings(String levelName) {
        Intent intent = new Intent(this, NotificationSettingActivity.class);
        intent.putExtra("level", levelName);
        startActivity(intent);
    }

    /**
     * Option numbers: 0 does nothing, 1 opens the per-level screen for selectedLevel, 2 is about,
     * 4 is privacy and 5 is disclaimer. Any other number, 3 included, returns without opening
     * anything. Only 2, 4 and 5 reach openPage.
     */
    private void openOption(int option) {
        final String url;
        lastOption = option;
        if (option == 0) {
            return;
        } else if (option == 1) {
            openNotificationSettings(selectedLevel);
            return;
        } else if (option == 2) {
            url = "https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_ABOUT_PAGE_ID";
        } else if (option == 4) {
            url = "https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_PRIVACY_PAGE_ID";
        } else if (option != 5) {
            return;
        } else {
            url = "https://www.blogger.com/feeds/YOUR_BLOG_ID/pages/default/YOUR_DISCLAIMER_PAGE_ID";
        }
        openPage(url);
    }

    private void loadNotificationLevels() {
        List<String> levels = preferences.getLevelValues();
        // A null or empty list rebuilds nothing, so any earlier adapter stays in place. Otherwise
        // the "All" entry is dropped so it gets no row, and a new adapter is built from the stored
        // values.
        if (levels != null && levels.size() > 0) {
            if (levels.contains("All")) levels.remove("All");
            List<NSBean> notificationSettings = AppUtils.buildNotificationBeans(levels, this);
            adapter = new NotificationSettingAdapter(this, notificationSettings);
            recyclerNotification.setAdapter(adapter);
            adapter.setOnLevelClickListener(levelName -> onLevelSelected(levelName));
        }
    }

    private void openPage(String url) {
        // With no network the page is not opened and the user is not told.
        if (!AppUtils.isNetworkAvailable(this)) {
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        navigateToWithExtras(this, PageViewActivity.class, bundle, false, false);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_settings);
    }

    @Override
    protected void initListeners() {
        ivBack = findViewById(R.id.ivBack);
        ivSettings = findViewById(R.id.ivSettings);
        tvShare = findViewById(R.id.tvShare);
        tvRate = findViewById(R.id.tvRate);

        rlBell = findViewById(R.id.rlBell);
        tvTitle = findViewById(R.id.tv_title);
        rlBell.setVisibility(View.GONE);
        ivSettings.setVisibility(View.GONE);


        llTab = findViewById(R.id.ll_tab);
        llShare = findViewById(R.id.ll_share);
        llRate = findViewById(R.id.ll_rate);
        llFeedback = findViewById(R.id.ll_feedback);
        tvAbout = findViewById(R.id.tv_about);
        tvPrivacy = findViewById(R.id.tv_privacy);
        tvDisclaimer = findViewById(R.id.tv_disclaimer);
        recyclerNotification = findViewById(R.id.recycler_notification);
        // Vertical list with divider lines. The adapter is attached later, in
        // loadNotificationLevels.
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerNotification.setLayoutManager(layoutManager);
        recyclerNotification.setItemAnimator(new DefaultItemAnimator());
        recyclerNotification.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL));
    }

    @Override
    protected void initData() {
        ivBack.setOnClickListener(this);
        tvShare.setOnClickListener(this);
        tvRate.setOnClickListener(this);
        llFeedback.setOnClickListener(this);
        tvAbout.setOnClickListener(this);
        tvPrivacy.setOnClickListener(this);
        tvDisclaimer.setOnClickListener(this);
        llShare.setOnClickListener(this);
        llRate.setOnClickListener(this);
        // The title has its own handler, so title taps never reach onClick.
        tvTitle.setOnClickListener(this::onTitleClick);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_feedback:
                sendFeedbackEmail();
                break;
            case R.id.ll_rate:
                AppUtils.openPlayStore(this);
                break;
            case R.id.ll_share:
                AppUtils.shareApp(this);
                break;
            case R.id.tv_about:
                openOption(2);
                break;
            case R.id.tv_disclaimer:
                openOption(5);
                break;
            case R.id.tv_privacy:
                openOption(4);
                break;
            // The back button and the header share and rate views fall through to clickAction in
            // the base class.
            default:
                clickAction(v);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any exception while loading levels is printed and swallowed, so the screen still opens
        // but without a refreshed list.
        try {
            loadNotificationLevels();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a feedback email with device and app details placed under a separator line.
     * ACTION_SENDTO with a bare mailto: URI limits the choice to email apps.
     */
    public void sendFeedbackEmail() {
        String appVersion = null;
        String feedbackBody;
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            feedbackBody = "\n\n-----------------------------\nPlease don't remove this information\n "
                    + "Device OS: Android \n Device OS version: " + Build.VERSION.RELEASE + "\n App Version: " + appVersion
                    + "\n Device Brand: " + Build.BRAND + "\n Device Model: " + Build.MODEL
                    + "\n Device Manufacturer: " + Build.MANUFACTURER;
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, the text extra is null and no device details are added.
            feedbackBody = null;
        }
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mail.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "Query from android app");
        intent.putExtra(Intent.EXTRA_TEXT, feedbackBody);
        startActivity(Intent.createChooser(intent, getString(R.string.choose_email_client)));
    }

}
