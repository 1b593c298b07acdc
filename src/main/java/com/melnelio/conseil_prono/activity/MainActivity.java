/*
 * Runs the start screen. HomeFragment fills the content area, and a drawer list of
 * NavigationListAdapter rows sends the user to the other screens. Most rows start an activity at
 * once. The analyses row first fills AppConf with detached copies of the latest stored analyses.
 * The bets-of-the-day row first downloads the day's bets into AppConf and starts
 * ListBetDayActivity only from the network callback. The Volley queue is created on first use and
 * stopped in onDestroy, and the drawer header is redrawn on every resume. The date menu item opens
 * DialogDatePicker and, once it closes, may ask the shown fragment to reload.
 */
package com.melnelio.conseil_prono.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.adapter.ChangePassword;
import com.melnelio.conseil_prono.adapter.NavigationListAdapter;
import com.melnelio.conseil_prono.core.DataHandler;
import com.melnelio.conseil_prono.dialogs.DialogDatePicker;
import com.melnelio.conseil_prono.fragment.HomeFragment;
import com.melnelio.conseil_prono.libraries.AppConf;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.BetDay;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Start screen: HomeFragment as content and the menu in the left drawer. Drawer row 0 is the
 * header, rows 1 to 4 the titles of R.array.menu_titles, the last row the like button.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * Kept as a field because the click listener closes the drawers from inside its callback.
     */
    private DrawerLayout drawerLayout;
    private ListView drawerList;
    /**
     * Kept so onResume can redraw every row, the header included.
     */
    private NavigationListAdapter adapter;
    /**
     * Created lazily by getBetDays. It stays null until the first bets-of-the-day request, which
     * is why onDestroy checks it.
     */
    private RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Realm must be initialised before any row click reaches DatabaseUtils or
        // Realm.getDefaultInstance().
        Realm.init(this);
        setContentView(R.layout.activity_main);

        // On a restart the fragment manager restores HomeFragment itself.
        if (savedInstanceState == null)
            getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, new HomeFragment()).commit();

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawerList = (ListView) findViewById(R.id.left_drawer);
        adapter = new NavigationListAdapter(this, getResources().getStringArray(R.array.menu_titles));
        drawerList.setAdapter(adapter);
        drawerList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // position is the row index in the adapter. For example, a tap on the third title is
            // position 3 and goes through getBetDays instead of building an Intent.
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = null;
                switch (position) {
                    case 0:
                        // The header opens the sign-in only while no user is stored.
                        if (DatabaseUtils.getUser(MainActivity.this) == null)
                            i = new Intent(MainActivity.this, WelcomeActivity.class);
                        break;
                    case 1:
                        i = new Intent(MainActivity.this, ListBetCombine.class);
                        break;
                    case 2:
                        // The list goes into the pager's Intent, so it holds plain copies.
                        AppConf.getInstance().getAnalyses().clear();
                        // A Realm instance is opened only for the copy and closed right after. The
                        // copies stay readable after the close because copyFromRealm returns
                        // unmanaged objects.
                        Realm realm = Realm.getDefaultInstance();
                        for (Analyse analyse : DatabaseUtils.getLastestAnalyse())
                            AppConf.getInstance().getAnalyses().add(realm.copyFromRealm(analyse));
                        realm.close();
                        i = new Intent(MainActivity.this, ListAnalyseActivity.class);
                        break;
                    case 3:
                        // The screen opens once the bets of the day have arrived.
                        drawerLayout.closeDrawers();
                        getBetDays();
                        break;
                    case 4:
                        i = new Intent(MainActivity.this, ChangePassword.class);
                        break;
                }
                // The like row opens nothing.
                if (i != null) {
                    drawerLayout.closeDrawers();
                    startActivity(i);
                }
            }
        });
    }

    /**
     * Fetches the bets of the day into AppConf, then opens their screen; an error leaves the menu.
     */
    private void getBetDays() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        // Each call queues a new GET. The response listener, not this method, starts
        // ListBetDayActivity, so nothing opens until the answer arrives.
        JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, DataHandler.URL_BETDAY, "",
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {
                        // The shared list is emptied first, so a second fetch replaces the earlier
                        // bets instead of adding to them.
                        AppConf.getInstance().getBetdays().clear();
                        try {
                            for (int j = 0; j < response.length(); j++) {
                                JSONObject betday = response.getJSONObject(j);
                                // Each element needs title, stack, win, platform, date_publish and
                                // image. A missing or mistyped key throws and ends the loop, and
                                // the bets read before it are kept.
                                AppConf.getInstance().getBetdays().add(new BetDay(betday.getString("title"), betday.getInt("stack"),
                                        betday.getInt("win"), betday.getString("platform"), betday.getString("date_publish"), betday.getString("image")));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The screen opens even after a JSONException, with whatever entries were
                        // read, possibly none.
                        startActivity(new Intent(MainActivity.this, ListBetDayActivity.class));
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // The error is only logged. The drawer is already closed and no screen
                        // opens, so the user sees no message.
                        Log.d("BetDay", error.toString());
                    }
                });
        requestQueue.add(request);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The header is redrawn so a sign-in made meanwhile shows the user's points.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the queue halts its dispatchers, so requests still waiting are not sent once
        // the activity is gone.
        if (requestQueue != null)
            requestQueue.stop();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_date) {
            DialogDatePicker dialog = new DialogDatePicker(this);
            // The dialog dismisses itself on OK after storing the date in AppConf; when the
            // Parions Sport tab is shown it then reloads for that date.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // findFragmentById returns null when that container holds no fragment. The
                    // instanceof check is then false and nothing reloads.
                    Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
                    if (shown instanceof ParionsSportActivity)
                        ((ParionsSportActivity) shown).getParionsSport(MainActivity.this);
                }
            });
            dialog.show();
            return true;
        }
        // Other items go to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
