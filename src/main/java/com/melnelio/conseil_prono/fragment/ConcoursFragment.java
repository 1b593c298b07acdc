package com.melnelio.conseil_prono.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

/**
 * Concours tab: the stored user's points, or, with no stored user, the button that opens the
 * sign-in screen.
 */
public class ConcoursFragment extends Fragment {

    private TextView points;
    private Button joinBtn;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_concours, container, false);
        points = (TextView) rootView.findViewById(R.id.concoursPoints);
        joinBtn = (Button) rootView.findViewById(R.id.concoursJoin);
        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sign-in screen closes itself on success; onResume then shows the points.
                startActivity(new Intent(getActivity(), WelcomeActivity.class));
            }
        });
        return rootView;
    }

    /**
     * Read again on every resume, so coming back from the sign-in screen shows the points.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Null means no one has signed in.
        User user = DatabaseUtils.getUser(getActivity());
        // With no user, the points stay hidden and only the join button shows.
        if (user == null) {
            points.setVisibility(View.GONE);
            joinBtn.setVisibility(View.VISIBLE);
        } else {
            // Same text as the menu header.
            points.setText(String.valueOf(user.getTotalPoints() + " point(s)"));
            points.setVisibility(View.VISIBLE);
            joinBtn.setVisibility(View.GONE);
        }
    }
}
