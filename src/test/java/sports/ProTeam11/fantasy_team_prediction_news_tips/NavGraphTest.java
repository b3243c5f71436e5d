/*
 * Checks the navigation graph on its own. A bare activity hosts it, the button on each fragment is
 * clicked, and the controller's current destination is checked after each step, from FirstFragment
 * to SecondFragment and back.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NavGraphTest {

    /** A plain host for the app's navigation graph. */
    public static class HostActivity extends AppCompatActivity {
        NavHostFragment host;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate so the AppCompat views inflate with the app's
            // theme.
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            host = NavHostFragment.create(R.xml.nav_graph);
            // commitNow attaches the host at once, so getNavController works as soon as setup
            // returns.
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, host)
                    .setPrimaryNavigationFragment(host).commitNow();
        }
    }

    @Test
    public void firstButtonGoesToSecondAndSecondButtonComesBack() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        NavController nav = activity.host.getNavController();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.button_first).performClick();
        // Idling the main looper runs any work the click posted before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.SecondFragment, nav.getCurrentDestination().getId());

        activity.findViewById(R.id.button_second).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.FirstFragment, nav.getCurrentDestination().getId());
    }
}
