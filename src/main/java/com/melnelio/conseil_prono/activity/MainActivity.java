package com.melnelio.conseil_prono.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.adapter.ChangePassword;
import com.melnelio.conseil_prono.adapter.NavigationListAdapter;
import com.melnelio.conseil_prono.dialogs.DialogDatePicker;
import com.melnelio.conseil_prono.fragment.HomeFragment;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

import io.realm.Realm;

/**
 * Start screen: HomeFragment as content and the menu in the left drawer. Drawer row 0 is the
 * header, rows 1 to 4 the titles of R.array.menu_titles, the last row the like button.
 */
public class MainActivity extends AppCompatActivity {

    private DrawerLayout drawerLayout;
    private ListView drawerList;
    private NavigationListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
                        i = new Intent(MainActivity.this, ListAnalyseActivity.class);
                        break;
                    case 3:
                        i = new Intent(MainActivity.this, ListBetDayActivity.class);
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

    @Override
    protected void onResume() {
        super.onResume();
        // The header is redrawn so a sign-in made meanwhile shows the user's points.
        adapter.notifyDataSetChanged();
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
                    Fragment shown = getSupportFragmentManager().findFragmentById(R.id.main_container);
                    if (shown instanceof ParionsSportActivity)
                        ((ParionsSportActivity) shown).getParionsSport(MainActivity.this);
                }
            });
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
