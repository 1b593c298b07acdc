/*
 * Lets the user set a new password: the two fields must match and hold at least five characters
 * before the value is POSTed as a JSON body, with a stored token as the access_token query
 * parameter. The progress button spins while the request runs and takes its success or error state
 * from the Volley callbacks. The request queue is built lazily on the first valid tap and stopped
 * in onDestroy.
 */
package com.melnelio.conseil_prono.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.dd.CircularProgressButton;
import com.melnelio.conseil_prono.R;

import java.util.HashMap;

import org.json.JSONObject;

public class ChangePassword extends AppCompatActivity {
    /**
     * Same object as this, kept as the Context for the Toasts and the request queue.
     */
    Activity activity;
    EditText pwd1,pwd2;
    CircularProgressButton validateBtn;
    /**
     * Null until the first submission that passes both checks.
     */
    RequestQueue requestQueue;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);

        activity = this;
        pwd1 = (EditText) findViewById(R.id.pwd1);
        pwd1.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        pwd2 = (EditText) findViewById(R.id.pwd2);
        pwd2.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));

        validateBtn = (CircularProgressButton) findViewById(R.id.connexion);
        // Indeterminate mode shows a continuous spinner for the in-progress state instead of a
        // percentage.
        validateBtn.setIndeterminateProgressMode(true);
        validateBtn.setProgress(CircularProgressButton.IDLE_STATE_PROGRESS);
        validateBtn.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        validateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                changePassword();
            }
        });

    }

    public void changePassword(){
        // Compares the full text of both fields; e.g. "abc12" against "abc13" shows this Toast and
        // sends nothing.
        if( !(pwd1.getText().toString().equals(pwd2.getText().toString()))){
            Toast toast = Toast.makeText(activity,"Les mots de passe ne sont pas similaires",Toast.LENGTH_LONG);
            toast.show();
        }else {
            // Checked only once both fields match, so one length test covers both; e.g. "abcd" (4
            // characters) stops here, "abcde" (5) goes on.
            if( pwd1.getText().length() < 5 ){
                Toast toast = Toast.makeText(activity,"Le mot de passe doit contenir au moins 4 caractères",Toast.LENGTH_LONG);
                toast.show();
            }else{
                // The spinner runs from here until one of the two listeners below replaces it.
                validateBtn.setProgress(CircularProgressButton.INDETERMINATE_STATE_PROGRESS);
                HashMap<String, String> params = new HashMap<>();
                // One request queue serves every tap; onDestroy stops it.
                if (requestQueue == null)
                    requestQueue = Volley.newRequestQueue(activity);

                // These params are sent below as the request's JSON body.
                params.put("password",pwd1.getText().toString());

                SharedPreferences cpSettings = this.getSharedPreferences("CONSEIL-PRONO-PREF", Context.MODE_PRIVATE);
                String tokenForm = cpSettings.getString("token_cp_form", "");

                // Volley calls both listeners on the main thread, so they can update the button
                // directly.
                JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                        Request.Method.POST,
                        "https://www.betting-tips.example/api/users/editpasswords?access_token="+tokenForm,
                        new JSONObject(params).toString(),
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                // Reached only for a successful reply that parses as a JSON
                                // object; its content is not read.
                                validateBtn.setProgress(CircularProgressButton.SUCCESS_STATE_PROGRESS);

                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Progress -1 puts the button in its error state; the success
                                // listener sets 100, its done state.
                                validateBtn.setProgress(CircularProgressButton.ERROR_STATE_PROGRESS);
                            }
                        }
                );
                // The request runs on Volley's worker threads, so this method returns before any
                // reply.
                requestQueue.add(jsonObjectRequest);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The queue is created lazily, so it is null when no request was ever sent.
        if (requestQueue != null)
            requestQueue.stop();
    }

    /**
     * Standard navigation with an empty, hidden title leaves only the menu items in the bar.
     */
    public void restoreActionBar() {

        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");

    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_analyse, menu);
        restoreActionBar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        // The settings item is reported as handled with no action; other items fall through to the
        // default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
