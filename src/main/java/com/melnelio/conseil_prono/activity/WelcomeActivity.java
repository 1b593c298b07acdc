/*
 * Signs a user in from an e-mail and password form. The button calls signIn, which posts both
 * fields as a JSON body through a lazily created Volley queue. On success the callback reads the
 * token and user, keeps the token, e-mail and username in the shared preferences, writes the user
 * to Realm and closes the screen. Any error or unreadable answer shows one fixed message instead.
 * Realm is initialised in onCreate because the callback stores into it, and the queue is stopped
 * in onDestroy.
 */
package com.melnelio.conseil_prono.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.core.DataHandler;
import com.melnelio.conseil_prono.models.User;

import io.realm.Realm;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Sign-in screen: e-mail and password are posted to the API; on success the form token is kept in
 * the preferences, the user is stored through Realm and the screen closes.
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Used as the Context when the request queue is created.
     */
    Activity activity;
    EditText email, password;
    Button signInBtn;
    TextView errorText;
    /**
     * Null until the first sign-in attempt, then shared by later attempts.
     */
    RequestQueue requestQueue;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);
        // The user is stored at the end of the sign-in, so Realm must be ready even when this
        // screen is the first one opened.
        Realm.init(this);

        activity = this;
        email = (EditText) findViewById(R.id.welcomeEmail);
        // The same asset font is loaded separately for each of the three views.
        email.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        password = (EditText) findViewById(R.id.welcomePassword);
        password.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        errorText = (TextView) findViewById(R.id.welcomeError);

        signInBtn = (Button) findViewById(R.id.welcomeSignIn);
        signInBtn.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        signInBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    /**
     * Posts {"email":..,"password":..}; the answer is {"token":..,"user":{"email","username",
     * "firstname","lastname","premium","total_points"}}. Any error answer (401 for a wrong
     * password) shows the message and stores nothing.
     */
    public void signIn() {
        // Hides an earlier error so it does not stay on screen while the new attempt runs.
        errorText.setVisibility(View.GONE);
        HashMap<String, String> params = new HashMap<>();
        // Both values are sent exactly as typed, even when empty.
        params.put("email", email.getText().toString());
        params.put("password", password.getText().toString());
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(activity);

        JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(
                Request.Method.POST,
                DataHandler.URL_SUBSCRIBE_SIGN_IN,
                new JSONObject(params).toString(),
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // Every key below is read with a get call, so one missing or mistyped key
                        // throws before anything is written, and the error message shows instead.
                        try {
                            String token = response.getString("token");
                            JSONObject userObject = response.getJSONObject("user");
                            User user = new User();
                            user.setEmail(userObject.getString("email"));
                            user.setUsername(userObject.getString("username"));
                            user.setFirstname(userObject.getString("firstname"));
                            user.setLastname(userObject.getString("lastname"));
                            // The premium flag is taken from the answer only.
                            user.setPremium(userObject.getBoolean("premium"));
                            user.setTotalPoints(userObject.getInt("total_points"));
                            user.setToken(token);

                            // The preferences are written with apply, which saves in the
                            // background. The token is kept here as well as on the Realm user.
                            SharedPreferences cpSettings = getSharedPreferences(DataHandler.SHARED_PREF, Context.MODE_PRIVATE);
                            cpSettings.edit()
                                    .putString(DataHandler.TOKEN_CP_FORM, token)
                                    .putString(DataHandler.USER_EMAIL, user.getEmail())
                                    .putString(DataHandler.USER_USERNAME, user.getUsername())
                                    .apply();

                            // A separate Realm instance is opened for the write and closed once it
                            // is committed. copyToRealmOrUpdate overwrites a stored user with the
                            // same primary key instead of adding a second one.
                            Realm realm = Realm.getDefaultInstance();
                            realm.beginTransaction();
                            realm.copyToRealmOrUpdate(user);
                            realm.commitTransaction();
                            realm.close();
                            // The screen closes only after the commit, so the screen that resumes
                            // next reads the signed-in user, as MainActivity's header and
                            // ConcoursFragment do.
                            finish();
                        } catch (JSONException e) {
                            e.printStackTrace();
                            showError();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network failures and error status codes both end here and show the same
                        // message.
                        showError();
                    }
                }
        );
        requestQueue.add(jsonObjectRequest);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the queue's dispatchers so a pending sign-in is not sent after the screen is gone.
        if (requestQueue != null)
            requestQueue.stop();
    }

    /**
     * Used both for a refused sign-in and for an answer that cannot be read.
     */
    private void showError() {
        errorText.setText("Email ou mot de passe incorrect");
        errorText.setVisibility(View.VISIBLE);
    }
}
