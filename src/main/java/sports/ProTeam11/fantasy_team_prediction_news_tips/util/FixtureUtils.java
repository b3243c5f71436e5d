/*
 * Provides static helpers that group, count and wrap link or title strings by case-insensitive
 * substring markers, convert a feed Entry into a PostBean, and drive a countdown shown in a
 * TextView. The grouping and bean-building methods share addToGroup. addToGroup fills a
 * LinkedHashMap, so groups keep the order in which their first link appears. For each marker
 * family, the count method tests the same three markers as the group method. Each link lands in at
 * most one group, so the count equals the total size of all group lists. showCountdown expects its
 * caller to keep the returned timer and pass it back on the next call.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.blogdata.Entry;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.PostBean;
import sports.ProTeam11.fantasy_team_prediction_news_tips.data.model.TeamBean;

public class FixtureUtils {

    /**
     * Cancels the passed timer before showing anything, and returns the new timer it starts, or
     * null when it starts none, so that the caller can cancel it on the next call.
     */
    public static CountDownTimer showCountdown(final Context context, final TextView tvTime, CountDownTimer countDownTimer, final String start, final String date) {
        try {

            // Cancelling first keeps an earlier timer from overwriting the same TextView once a
            // new countdown or fixed time is shown.
            if(countDownTimer!=null) {
                countDownTimer.cancel();
            }

            if(start!=null) {

                // start is read as epoch milliseconds. A non-numeric start throws
                // NumberFormatException, which the catch below absorbs, so nothing is shown and
                // null is returned.
                long diff = Long.parseLong(start) - System.currentTimeMillis();

                // Only a start still in the future gets a live countdown. A difference of zero or
                // less falls through to showing the fixed start time.
                if(diff >0 ){
                    tvTime.setTextColor(context.getResources().getColor(R.color.colorActive));
                    return new CountDownTimer(diff, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Example: millisUntilFinished 3,725,000 gives seconds 3725 % 60 = 5,
                            // minutes 62 % 60 = 2 and hours 1, shown as 01h 02m 05s. Hours are not
                            // wrapped at 24, so 30 hours left shows 30h.
                            int seconds = (int) (millisUntilFinished / 1000) % 60;
                            int minutes = (int) ((millisUntilFinished / (60000)) % 60);
                            int hours = (int) (millisUntilFinished / 3600000);
                            String hh = String.format("%02d", hours) + "h";
                            String mm = String.format("%02d", minutes) + "m";
                            String ss = String.format("%02d", seconds) + "s";
                            tvTime.setText("\uD83D\uDD52"+" " + hh + " " + mm + " " + ss);
                        }

                        @Override
                        public void onFinish() {
                            // On finish the view ends in the same state as the branch taken when
                            // the start has already passed.
                            tvTime.setText("\uD83D\uDD52"+" " + AppUtils.formatDateTime(Long.valueOf(start)));
                            tvTime.setTextColor(context.getResources().getColor(R.color.colorDead));
                        }
                    }.start();
                }else{
                    tvTime.setText("\uD83D\uDD52"+" " + AppUtils.formatDateTime(Long.valueOf(start)));
                    tvTime.setTextColor(context.getResources().getColor(R.color.colorDead));
                }

            } else {
                // With no start, only the text before the first "T" of date is formatted. A null
                // date throws NullPointerException, which the catch absorbs.
                tvTime.setText("\uD83D\uDD52"+" " + AppUtils.formatDate(date.split("T")[0]));
                tvTime.setTextColor(context.getResources().getColor(R.color.colorDead));
            }

        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // Reached on every path except a started countdown, including failures, so the caller then
        // holds no timer.
        return null;
    }

    /**
     * Checks finalh2h, then finalsl, then finalgl, and uses the first marker found; for example
     * "X_FinalSL_2" goes under "finalsl". A link holding two markers joins only the earlier one,
     * and links with none are dropped.
     */
    public static LinkedHashMap<String, ArrayList<String>> groupFinalTeams(final List<String> items) {
        LinkedHashMap<String, ArrayList<String>> groupedItems = new LinkedHashMap<>();

        for (String link : items) {
            String item;

            if (link.toLowerCase().contains("finalh2h")) {
                item = "finalh2h";
            } else if (link.toLowerCase().contains("finalsl")) {
                item = "finalsl";
            } else if (link.toLowerCase().contains("finalgl")) {
                item = "finalgl";
            } else {
                continue;
            }

            addToGroup(groupedItems, item, link);
        }
        return groupedItems;
    }

    /**
     * A null element throws NullPointerException, as in the other list methods.
     */
    public static int countFinalFixtures(final List<String> items) {
        int count = 0;
        for (String link : items) {
            if (link.toLowerCase().contains("finalh2h") || link.toLowerCase().contains("finalsl") || link.toLowerCase().contains("finalgl")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Groups exactly as groupFinalTeams does, then makes one TeamBean per group with the marker as
     * title and its links as image URLs. Empty or unmatched input gives an empty list.
     */
    public static ArrayList<TeamBean> buildFinalTeamBeans(final List<String> items) {
        LinkedHashMap<String, ArrayList<String>> headerTeams = new LinkedHashMap<>();
        ArrayList<TeamBean> teamBeans = new ArrayList<>();

        for (String link : items) {
            String item;

            if (link.toLowerCase().contains("finalh2h")) {
                item = "finalh2h";
            } else if (link.toLowerCase().contains("finalsl")) {
                item = "finalsl";
            } else if (link.toLowerCase().contains("finalgl")) {
                item = "finalgl";
            } else {
                continue;
            }

            addToGroup(headerTeams, item, link);
        }

        for (String header : headerTeams.keySet()) {
            TeamBean teamBean = new TeamBean();
            teamBean.setTitle(header);
            teamBean.setImgUrl(headerTeams.get(header));
            teamBeans.add(teamBean);
        }

        return teamBeans;
    }

    /**
     * Reads fixed positions: the fourth link's href and the first category's term. An entry with
     * fewer links or no category throws, and the catch then returns an empty PostBean rather than
     * null.
     */
    public static PostBean toPostBean(final Context context, final Entry entry) {
        try{
            PostBean postBean = new PostBean();
            postBean.setLinkId(entry.getId().get$t());
            postBean.setTitle(entry.getTitle().get$t());
            postBean.setUrl(AppUtils.toHttps(entry.getLink().get(3).getHref()));
            postBean.setPostTime(entry.getUpdated().get$t());
            postBean.setContent(entry.getContent().get$t());
            postBean.setLevel(entry.getCategory().get(0).getTerm());

            postBean.setImgUrl(AppUtils.extractImageUrls(entry.getContent().get$t()));

            String time  = AppUtils.extractTimestamp(context, entry.getTitle().get$t());
            // When the title yields no timestamp, the deadline falls back to the published date's
            // text before the first "T", turned into milliseconds.
            if(time == null){
                time = AppUtils.parseDateToMillis(entry.getPublished().get$t().split("T")[0]);
            }
            postBean.setDeadLine(time);

            return postBean;
        }catch (Exception exception){
            exception.printStackTrace();
        }

        return new PostBean();
    }

    /**
     * Same first-match grouping as groupFinalTeams, using the pre-match markers preh2h, presl and
     * pregl.
     */
    public static LinkedHashMap<String, ArrayList<String>> groupPreFixtures(final List<String> items) {
        LinkedHashMap<String, ArrayList<String>> groupedItems = new LinkedHashMap<>();

        for (String link : items) {
            String item;

            if (link.toLowerCase().contains("preh2h")) {
                item = "preh2h";
            } else if (link.toLowerCase().contains("presl")) {
                item = "presl";
            } else if (link.toLowerCase().contains("pregl")) {
                item = "pregl";
            } else {
                continue;
            }

            addToGroup(groupedItems, item, link);
        }
        return groupedItems;
    }

    /**
     * Counts links holding any of the three pre-match markers, so it equals the total size of
     * groupPreFixtures' lists.
     */
    public static int countPreFixtures(final List<String> items) {
        int count = 0;
        for (String link : items) {
            if (link.toLowerCase().contains("preh2h") || link.toLowerCase().contains("presl") || link.toLowerCase().contains("pregl")) {
                count++;
            }
        }
        return count;
    }

    /**
     * Builds one TeamBean per pre-match group, titled by its marker, in first-appearance order.
     */
    public static ArrayList<TeamBean> buildPreTeamBeans(final List<String> items) {
        LinkedHashMap<String, ArrayList<String>> headerTeams = new LinkedHashMap<>();
        ArrayList<TeamBean> teamBeans = new ArrayList<>();

        for (String link : items) {
            String item;

            if (link.toLowerCase().contains("preh2h")) {
                item = "preh2h";
            } else if (link.toLowerCase().contains("presl")) {
                item = "presl";
            } else if (link.toLowerCase().contains("pregl")) {
                item = "pregl";
            } else {
                continue;
            }

            addToGroup(headerTeams, item, link);
        }

        for (String header : headerTeams.keySet()) {
            TeamBean teamBean = new TeamBean();
            teamBean.setTitle(header);
            teamBean.setImgUrl(headerTeams.get(header));
            teamBeans.add(teamBean);
        }

        return teamBeans;
    }

    /**
     * A title is kept when its lower-cased form contains "pro"; every title containing "proteam"
     * also passes that test. For example, "ProTeam 11" and "pro tips" both pass.
     */
    public static ArrayList<String> filterProTeams(final List<String> titles) {
        ArrayList<String> results = new ArrayList<>();

        for (String title : titles) {
            if(title.toLowerCase().contains("proteam") || title.toLowerCase().contains("pro")){
                results.add(title);
            }
        }

        return results;
    }

    public static ArrayList<String> filterPreTeams(final List<String> titles) {
        ArrayList<String> results = new ArrayList<>();

        for (String title : titles) {
            if(title.toLowerCase().contains("preteam")){
                results.add(title);
            }
        }

        return results;
    }

    /**
     * Creates a key's list on its first value and appends after that, so values keep input order
     * and duplicates stay.
     */
    private static void addToGroup(LinkedHashMap<String, ArrayList<String>> groupedItems, String key, String value) {
        if (groupedItems.get(key) == null) {
            ArrayList<String> list = new ArrayList<>();
            list.add(value);
            groupedItems.put(key, list);
        } else {
            groupedItems.get(key).add(value);
        }
    }

    /**
     * Lower-cases once, then accepts any of the pro, preteam, final and pre markers the other
     * methods use. A null title throws NullPointerException.
     */
    public static boolean isProTitle(String title) {
        title = title.toLowerCase();

        return title.contains("proteam") ||
               title.contains("pro") ||
               title.contains("preteam") ||
               title.contains("finalh2h") ||
               title.contains("finalsl") ||
               title.contains("finalgl") ||
               title.contains("preh2h") ||
               title.contains("presl") ||
               title.contains("pregl");
    }
}
