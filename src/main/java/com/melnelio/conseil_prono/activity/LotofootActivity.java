/*
 * Loads Lotofoot grids from a JSON endpoint with Volley, parses each into a LotofootGrid of
 * LotofootMatch entries, and shows them through LotofootAdapter. onCreateView wires the views and
 * starts the load. The response callback replaces the grids field, and the click listener reads
 * that field to map a tapped row to a match. The click mapping assumes one header row before each
 * grid's matches, and it reads only the first two grids. The request queue is created on the first
 * load and stopped when the fragment is destroyed.
 */
package com.melnelio.conseil_prono.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.facebook.ads.AdView;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.adapter.LotofootAdapter;
import com.melnelio.conseil_prono.core.DataHandler;
import com.melnelio.conseil_prono.dialogs.DialogTextLotofoot;
import com.melnelio.conseil_prono.models.LotofootGrid;
import com.melnelio.conseil_prono.models.LotofootMatch;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LotofootActivity extends Fragment {

    /**
     * Null until the first successful response; rows exist only after that, so taps never see it
     * unset.
     */
    private ArrayList<LotofootGrid> grids;
    private TextView error;
    private Activity activity;
    private ListView listViewLotofoot;
    private AdView adView;
    private RequestQueue requestQueue;
    /**
     * Switches the layout between its loading state and its content.
     */
    ProgressActivity progressActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.activity_lotofoot, container, false);
        progressActivity = (ProgressActivity) rootView.findViewById(R.id.progress);
        listViewLotofoot = (ListView) rootView.findViewById(R.id.listViewLotofoot);
        error = (TextView) rootView.findViewById(R.id.labelError);
        activity = getActivity();

        listViewLotofoot.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


                // With n matches in grid 0, position 0 is its header, 1 to n are its matches and
                // n+1 is grid 1's header. For n = 7, positions above 8 belong to grid 1.
                if (position > (grids.get(0).getMatchs().size() + 1)) {
                    if (position == grids.get(0).getMatchs().size()) {

                    } else {
                        // For n = 7, position 9 gives pos 0, the first match of grid 1.
                        int pos = position - (grids.get(0).getMatchs().size() + 2);
                        if (position == 0 || position == (grids.get(0).getMatchs().size() + 1)) {

                        } else {
                            DialogTextLotofoot dialogText = new DialogTextLotofoot(activity, grids.get(1).getMatchs().get(pos));
                            dialogText.show();
                        }
                    }
                } else {
                    // Header rows open nothing.
                    if (position == 0 || position == (grids.get(0).getMatchs().size() + 1)) {

                    } else {
                        // Skips the header: position 1 opens match 0 of grid 0.
                        DialogTextLotofoot dialogText = new DialogTextLotofoot(activity, grids.get(0).getMatchs().get(position - 1));
                        dialogText.show();
                    }
                }
            }
        });

        // Logs a view event each time the fragment's view is created.
        Answers.getInstance().logContentView(new ContentViewEvent().putContentName("Lotofoot view").putContentType("View").putContentId("Lotofoot"));
        getLotofoot(getContext());

        return rootView;
    }

    public void getLotofoot(final Context context) {
        // Offline, no request is sent and the loader is not shown, so the view stays as inflated.
        if (DataHandler.isNetworkUp(context)) {
            progressActivity.showLoading();

            // Made once, stopped in onDestroy.
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(context);
            // A GET whose JSON array holds one object per grid, each with a gridmatchs array.
            JsonArrayRequest requestJson = new JsonArrayRequest(com.android.volley.Request.Method.GET, "https://www.tips-site.example/api/lotofoot.json", "", new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {

                    // A fresh list on each response, so the click listener always maps against the
                    // latest data.
                    grids = new ArrayList<LotofootGrid>();


                    // The try is inside the loop, so a malformed grid is skipped and the other
                    // grids are still kept.
                    for (int i = 0; i < response.length(); i++) {
                        try {
                            JSONObject jsonobject = response.getJSONObject(i);
                            ArrayList<LotofootMatch> matchs = new ArrayList<LotofootMatch>();
                            LotofootMatch match;
                            for (int j = 0; j < jsonobject.getJSONArray("gridmatchs").length(); j++) {
                                // Defaults for optional keys: choice 0 and an empty advice. A
                                // missing id or team name throws instead and drops the whole grid.
                                int choice = 0;
                                String advice = "";
                                JSONObject matchTmp = jsonobject.getJSONArray("gridmatchs").getJSONObject(j);
                                if (matchTmp.has("choice")) {
                                    choice = matchTmp.getInt("choice");
                                }
                                if (matchTmp.has("advice")) {
                                    advice = matchTmp.getString("advice");
                                }
                                match = new LotofootMatch(matchTmp.getInt("id"), matchTmp.getString("team1"), matchTmp.getString("team2"), choice, advice);
                                matchs.add(match);
                            }
                            LotofootGrid grid = new LotofootGrid(jsonobject.getInt("id"), jsonobject.getInt("list_id"), jsonobject.getInt("numbermatch"), jsonobject.getString("date_end"), matchs);
                            grids.add(grid);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    // If no grid parsed, the error label is shown and the list is hidden;
                    // otherwise the label text is cleared.
                    if (grids.size() > 0) {
                        LotofootAdapter adapterList = new LotofootAdapter(context, grids);
                        listViewLotofoot.setAdapter(adapterList);
                        error.setText("");
                    } else {
                        error.setVisibility(View.VISIBLE);
                        listViewLotofoot.setVisibility(View.GONE);
                    }
                    // The loader is hidden whether or not any grid was shown.
                    progressActivity.showContent();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A failed request is only logged; the loader is hidden and no message is set.
                    Log.d("Test", error.toString());
                    progressActivity.showContent();
                }
            });
            // add the request object to the queue to be executed

            requestQueue.add(requestJson);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (requestQueue != null)
            requestQueue.stop();
    }
}
