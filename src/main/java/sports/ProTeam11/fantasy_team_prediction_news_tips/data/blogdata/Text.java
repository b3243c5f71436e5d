package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

import com.google.gson.annotations.SerializedName;

/**
 * A text field of an entry (id, title, content, published, updated): JSON {"$t": "..."}.
 */
public class Text {
    /**
     * "$t" is the JSON key; the annotation keeps it fixed even if the field is renamed.
     */
    @SerializedName("$t")
    private String $t;

    public String get$t() {
        return $t;
    }
}
