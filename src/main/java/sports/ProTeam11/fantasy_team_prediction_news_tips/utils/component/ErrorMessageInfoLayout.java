package sports.ProTeam11.fantasy_team_prediction_news_tips.utils.component;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;

public class ErrorMessageInfoLayout extends LinearLayout
        implements View.OnClickListener {

    ImageView infoImage;
    TextView infoMessage;
    TextView errorMessage;
    TextView tryAgainButton;
    // Indices into the styled attribute array built in initView
    int infoImageIndex = 0;
    int infoTextIndex = 1;
    int errorTextIndex = 2;
    int tryAgainButtonIndex = 3;

    /**
     * Interface for listening retry button click.
     */
    public interface RetryListener {
        void onRetry();
    }

    RetryListener retryListener;

    /**
     * This is the only constructor, so the layout can be built from XML with attributes but not
     * from code alone.
     */
    public ErrorMessageInfoLayout(Context context, AttributeSet attr) {
        super(context, attr);
        initView(context, attr, 0, 0);
    }

    private void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflates the layout with this view as parent, so the child views exist before
        // findViewById runs in bindViews.
        inflate(context, R.layout.error_info_layout, this);

        // The attribute ids must stay in the same order as the index fields above, because
        // getDrawable and getText read by position: infoImage is 0, infoText 1, errorText 2 and
        // tryAgainButton 3.
        TypedArray attribute = context.obtainStyledAttributes(attrs,
                new int[]{R.attr.infoImage, R.attr.infoText, R.attr.errorText, R.attr.tryAgainButton});

        // An attribute left out in XML gives null here, and the setters pass that null to the
        // view, leaving it empty.
        Drawable imageDrawable = attribute.getDrawable(infoImageIndex);
        CharSequence infoText = attribute.getText(infoTextIndex);
        CharSequence errorText = attribute.getText(errorTextIndex);
        CharSequence tryAgainText = attribute.getText(tryAgainButtonIndex);
        // Every value is read into a local first, since the array must not be used after recycle.
        attribute.recycle();

        // Views are bound only after inflation, and the setters below need the bound fields, so
        // this call must stay between the two.
        bindViews();
        setInfoImage(imageDrawable);
        setInfoMessage(infoText);
        setErrorMessage(errorText);
        setTryAgainButton(tryAgainText);

    }

    private void bindViews() {
        infoImage = findViewById(R.id.infoImage);
        infoMessage = findViewById(R.id.infoText);
        errorMessage = findViewById(R.id.errorText);
        tryAgainButton = findViewById(R.id.tryAgainButton);
        // This view is the only click listener it sets, so every tap on the try again button goes
        // through onClick.
        tryAgainButton.setOnClickListener(this);
    }

    /**
     * Blinks the error message.
     *
     * @param context Context for resource access
     */
    public void blinkErrorMessage(Context context) {
        // The animation is loaded again on every call; the context only serves to resolve the
        // resource.
        Animation blinkAnimation = AnimationUtils.loadAnimation(context, R.anim.blink);
        errorMessage.startAnimation(blinkAnimation);
    }

    /**
     * Sets the RetryListener to listen for retry clicks.
     *
     * @param listener Retry listener
     */
    public void setRetryListener(RetryListener listener) {
        retryListener = listener;
    }

    /**
     * Invoked when a view is clicked.
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Nothing is set by default, so a tap before setRetryListener does nothing.
        if (retryListener != null)
            retryListener.onRetry();
    }

    /**
     * Sets the error message to be displayed.
     *
     * @param errorMessage Message to set
     */
    public void setErrorMessage(CharSequence errorMessage) {
        this.errorMessage.setText(errorMessage);
    }

    /**
     * Sets the image drawable to display.
     *
     * @param imageDrawable Image drawable to set
     */
    public void setInfoImage(Drawable imageDrawable) {
        this.infoImage.setImageDrawable(imageDrawable);
    }

    /**
     * Sets the message to be displayed.
     *
     * @param message Info message
     */
    public void setInfoMessage(CharSequence message) {
        this.infoMessage.setText(message);
    }

    /**
     * Sets the retry message (a button).
     * @param text Button text
     */
    public void setTryAgainButton(CharSequence text) {
        this.tryAgainButton.setText(text);
    }

    /**
     * Handles the visibility of error message.
     *
     * @param visible True -> visible, False -> not visibile
     */
    public void setVisibleErrorMessage(boolean visible) {
        if(visible) {
            this.errorMessage.setVisibility(View.VISIBLE);
        } else {
            // GONE also frees the space in the linear layout, so the remaining children close up.
            this.errorMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the visibility of info image.
     *
     * @param visible True -> visible, False -> not visible
     */
    public void setVisibleInfoImage(boolean visible) {
        if(visible) {
            this.infoImage.setVisibility(View.VISIBLE);
        } else {
            this.infoImage.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the visibility of info message.
     *
     * @param visible True -> visible, False -> not visible
     */
    public void setVisibleInfoMessage(boolean visible) {
        if(visible) {
            this.infoMessage.setVisibility(View.VISIBLE);
        } else {
            this.infoMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Handles the visibility of try again button.
     *
     * @param visible True -> visible, False -> not visible
     */
    public void setVisibleTryAgainButton(boolean visible) {
        if(visible) {
            this.tryAgainButton.setVisibility(View.VISIBLE);
        } else {
            this.tryAgainButton.setVisibility(View.GONE);
        }
    }
}
