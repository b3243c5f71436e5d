package sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata;

import com.google.gson.annotations.SerializedName;

public class Id {
    @SerializedName("$t")
    private String $t;

    public String get$t() {
        return $t;
    }
}
