package sports.ProTeam11.fantasy_team_prediction_news_tips.ui.push;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.base.BaseActivity;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PushBean;

/**
 * Developer screen: sends the post handed over as the "bean" extra as a push to every subscriber
 * of the app's topic, with the title and body typed here.
 */
public class MyNotificationActivity extends BaseActivity implements NotificationView, View.OnClickListener {

    ImageView backButton, settingsButton;
    TextView shareText, rateText;
    RelativeLayout bellLayout;
    EditText titleEdit, bodyEdit;
    Button sendButton;
    NotificationPresenter presenter;
    PushBean bean;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_notification);
    }

    @Override
    protected void initListeners() {
        backButton = findViewById(R.id.ivBack);
        settingsButton = findViewById(R.id.ivSettings);
        shareText = findViewById(R.id.tvShare);
        rateText = findViewById(R.id.tvRate);
        bellLayout = findViewById(R.id.rlBell);
        titleEdit = findViewById(R.id.etTitle);
        bodyEdit = findViewById(R.id.etBody);
        sendButton = findViewById(R.id.btnSend);
        presenter = new NotificationPresenter(this, getSupportFragmentManager());
        // Attached before any send so its results reach showSuccess and showError.
        presenter.attach(this);
        // Without a "bean" extra the screen closes at once.
        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey("bean")) {
            bean = extras.getParcelable("bean");
            titleEdit.setText(bean.getTitle());
            bodyEdit.setText(bean.getBody());
        } else {
            onBackPressed();
        }
    }

    @Override
    protected void initData() {
        backButton.setOnClickListener(this);
        shareText.setOnClickListener(this);
        rateText.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        bellLayout.setVisibility(View.GONE);
        settingsButton.setVisibility(View.GONE);
    }

    /**
     * Builds the data that MyFirebaseMessagingService reads and sends it to the app's topic; the
     * developer id typed at sign-in is the key of the send API.
     */
    private void sendPush() {
        JsonObject data = new JsonObject();
        // Stored in the push list and shown as a notification.
        data.addProperty("notify_key", "post_and_push");
        // linkId is what later push_reset and post_reset deletes match on.
        data.addProperty("linkId", bean.getLinkId());
        // Title and body come from the edit fields, so changes typed here win over the bean's.
        data.addProperty("title", titleEdit.getText().toString());
        data.addProperty("body", bodyEdit.getText().toString());
        data.addProperty("level", bean.getLevel());
        data.addProperty("deadLine", bean.getDeadLine());
        // Stamped at send time, not taken from the bean.
        data.addProperty("currentTime", String.valueOf(System.currentTimeMillis()));
        // The key is "post_url", the name the receiving service reads.
        data.addProperty("post_url", bean.getPostUrl());
        data.addProperty("banner", bean.getBanner());
        // "1" shows the banner style, so only a post with an image asks for it.
        data.addProperty("bannerValue", bean.getBanner().isEmpty() ? "0" : "1");
        // 4 is the highest priority; each level's own setting still caps it, and 1 would hide it.
        data.addProperty("pushValue", "4");

        JsonObject body = new JsonObject();
        // Goes to every device subscribed to this topic, not to one token.
        body.addProperty("to", "/topics/" + getString(R.string.subscribe_to));
        // Data only, with no "notification" block, so MyFirebaseMessagingService.onMessageReceived
        // handles it even when the app is in the background.
        body.add("data", data);
        presenter.sendNotification(body, preferences.getDevId());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSend:
                sendPush();
                break;
            default:
                clickAction(v);
                break;
        }
    }

    @Override
    public void showSuccess(String msg) {
        showToast(this, msg);
    }

    @Override
    public void showError(String msg) {
        showToast(this, msg);
    }

    @Override
    protected void onDestroy() {
        // A send still in flight ends with the screen.
        presenter.detach();
        super.onDestroy();
    }
}
