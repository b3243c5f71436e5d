/*
 * Gives Html.fromHtml a drawable for each img source and fills it in later with Picasso.
 * getDrawable returns an empty placeholder at once, and that placeholder is also the Picasso
 * Target. When the bitmap arrives, it is wrapped, scaled to the screen width minus 80 px, and the
 * TextView's text is set again so the layout picks up the new size. Sources accepted by
 * FixtureUtils.isProTitle are never loaded and stay blank.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class HtmlImageGetter implements Html.ImageGetter {
    private TextView textView = null;
    private Context context;
    private int screenWidth;

    public HtmlImageGetter(TextView textView, Context context){
        this.textView = textView;
        this.context = context;
        // The screen width is read once here, so a later rotation does not change how images are
        // scaled.
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public Drawable getDrawable(String source) {
        PicassoBitmapDrawable result = new PicassoBitmapDrawable();
        // The placeholder is returned whether or not a load starts, so Html always gets a non-null
        // drawable.
        if (!FixtureUtils.isProTitle(source))
            Picasso.get().load(source).into(result);
        return result;
    }

    private class PicassoBitmapDrawable extends BitmapDrawable implements Target {

        /**
         * This stays null until a bitmap arrives, and draw skips it until then.
         */
        protected Drawable drawable;

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            setScaledDrawable(new BitmapDrawable(context.getResources(), bitmap));
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) { }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {}

        @SuppressWarnings("deprecation")
        @Override
        public void draw(final Canvas canvas) {
            if(drawable != null)
                drawable.draw(canvas);
        }

        public void setScaledDrawable(Drawable drawable){
            this.drawable = drawable;
            float width = drawable.getIntrinsicWidth();
            float height = drawable.getIntrinsicHeight();

            // For example, a 1080 px screen gives a width of 1000, and a 500x250 bitmap is scaled
            // to round(250/500*1000) = 500 px high. The outer bounds become 40..1040, while the
            // inner drawable is offset by (1080-1000)/4 = 20.
            int widthScaled = screenWidth - 80;
            int heightScaled = Math.round(height / width * widthScaled);
            drawable.setBounds((screenWidth-widthScaled) / 4, 0, widthScaled + (screenWidth-widthScaled) / 4, heightScaled);
            setBounds((screenWidth-widthScaled) / 2, 0, widthScaled + (screenWidth-widthScaled) / 2, heightScaled);

            if (textView != null) {
                // Setting the same text again makes the TextView lay out its spans once more, now
                // with this drawable's new height.
                textView.setText(textView.getText());
            }
        }
    }
}
