/*
 * A DialogFragment whose only content is the dialog_loading layout. It keeps no state and adds
 * nothing to onCreate, so the caller decides when to show and dismiss it.
 */
package sports.ProTeam11.fantasy_team_prediction_news_tips.util;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import sports.ProTeam11.fantasy_team_prediction_news_tips.R;

public class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_loading, container, false);
    }
}
