/*
 * Carries one push as ten String fields, filled by setters or rebuilt from a Parcel so it can
 * travel as an intent extra. The notification screen reads title, body, linkId, level, deadLine,
 * postUrl and banner from it to build the data of a push.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.data.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One push: a stored row of push_table, or the post handed to the push composer.
 */
public class PushBean implements Parcelable {
    private String linkId;
    private String title;
    private String body;
    private String level;
    private String deadLine;
    private String currentTime;
    /**
     * Holds the post's JSON address; the notification screen sends it under the key post_url, not
     * postUrl.
     */
    private String postUrl;
    private String isSeen;
    /**
     * sendPush calls getBanner().isEmpty() with no null check, so a bean sent from that screen
     * must carry a banner, empty when the post has no image.
     */
    private String banner;
    private String postTime;

    public PushBean() {
    }

    /**
     * Reads the ten strings in the order writeToParcel writes them. The two lists must change
     * together, because any mismatch shifts every later field into the wrong slot.
     */
    protected PushBean(Parcel in) {
        linkId = in.readString();
        title = in.readString();
        body = in.readString();
        level = in.readString();
        deadLine = in.readString();
        currentTime = in.readString();
        postUrl = in.readString();
        isSeen = in.readString();
        banner = in.readString();
        postTime = in.readString();
    }

    public static final Creator<PushBean> CREATOR = new Creator<PushBean>() {
        @Override
        public PushBean createFromParcel(Parcel in) {
            return new PushBean(in);
        }

        @Override
        public PushBean[] newArray(int size) {
            return new PushBean[size];
        }
    };

    /**
     * Nulls are written too, and readString gives them back as null, so an unset field survives a
     * round trip unchanged.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkId);
        dest.writeString(title);
        dest.writeString(body);
        dest.writeString(level);
        dest.writeString(deadLine);
        dest.writeString(currentTime);
        dest.writeString(postUrl);
        dest.writeString(isSeen);
        dest.writeString(banner);
        dest.writeString(postTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getLinkId() {
        return linkId;
    }

    public void setLinkId(String linkId) {
        this.linkId = linkId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }

    public String getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(String currentTime) {
        this.currentTime = currentTime;
    }

    public String getPostUrl() {
        return postUrl;
    }

    public void setPostUrl(String postUrl) {
        this.postUrl = postUrl;
    }

    public void setIsSeen(String isSeen) {
        this.isSeen = isSeen;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }
}
