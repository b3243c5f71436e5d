/*
 * Holds one post in String fields with setters, carries it between screens as a Parcelable, and
 * orders posts by deadline through compareTo. The parcel constructor and writeToParcel must handle
 * the same nine fields in the same order, since a Parcel holds values by position, not by name.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One post as the screens show it. Sorting follows the deadline (epoch milliseconds), earliest
 * first; a bean without a numeric deadline cannot be sorted.
 */
public class PostBean implements Parcelable, Comparable<PostBean> {
    private String linkId;
    private String title;
    private String url;
    private String postTime;
    private String level;
    private String content;
    private List<String> imgUrl;
    private String isSeen;
    private String deadLine;

    public PostBean() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. Swapping two lines here would silently put
     * one field's text into another, and adding a field to only one of the two methods shifts
     * every value after it.
     */
    protected PostBean(Parcel in) {
        linkId = in.readString();
        title = in.readString();
        url = in.readString();
        postTime = in.readString();
        level = in.readString();
        content = in.readString();
        // An ArrayList, so callers can still remove from it after unparcelling.
        imgUrl = in.createStringArrayList();
        isSeen = in.readString();
        deadLine = in.readString();
    }

    public static final Creator<PostBean> CREATOR = new Creator<PostBean>() {
        @Override
        public PostBean createFromParcel(Parcel in) {
            return new PostBean(in);
        }

        @Override
        public PostBean[] newArray(int size) {
            return new PostBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(linkId);
        dest.writeString(title);
        dest.writeString(url);
        dest.writeString(postTime);
        dest.writeString(level);
        dest.writeString(content);
        // A null list is written as a length of -1 and comes back as null, so imgUrl may still be
        // null after unparcelling.
        dest.writeStringList(imgUrl);
        dest.writeString(isSeen);
        dest.writeString(deadLine);
    }

    @Override
    public int describeContents() {
        // Zero declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public int compareTo(PostBean other) {
        // Both deadlines are parsed on every comparison. For example, "1700000000000" against
        // "1700000060000" gives a negative result, so the first bean sorts earlier. A null or
        // non-numeric deadline on either side makes Long.parseLong throw NumberFormatException.
        return Long.compare(Long.parseLong(deadLine), Long.parseLong(other.deadLine));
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

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPostTime() {
        return postTime;
    }

    public void setPostTime(String postTime) {
        this.postTime = postTime;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public List<String> getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(List<String> imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getIsSeen() {
        return isSeen;
    }

    public void setIsSeen(String isSeen) {
        this.isSeen = isSeen;
    }

    public String getDeadLine() {
        return deadLine;
    }

    public void setDeadLine(String deadLine) {
        this.deadLine = deadLine;
    }
}
