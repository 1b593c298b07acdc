/*
 * Signs a user in from the drawer header of the main screen and checks what the app keeps
 * afterwards. With the right password the user is stored, the token lands in shared preferences
 * and the drawer shows the points; with a wrong one nothing is stored and an error text shows. It
 * also checks the address the premium offer page loads. signIn must run first in each test, since
 * it sets the main field that prefs and the drawer checks use.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.activity.OffrePremiumActivity;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
import com.melnelio.conseil_prono.core.DataHandler;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Sign in from the drawer header, premium offer page.
 */
@RunWith(RobolectricTestRunner.class)
public class SignInPremiumTest extends AppTestBase {

    /**
     * Kept so tests can read preferences through it and pause and resume it after signing in.
     */
    private ActivityController<MainActivity> main;

    /** Launcher, drawer header (no user yet), then the sign-in form with this password. */
    private WelcomeActivity signIn(String password) throws Exception {
        // The users payload holds one account; its total_points of 42 is what the drawer later
        // shows.
        write("users.json", "[{\"email\":\"marie@mail.example\",\"password\":\"secret1\",\"username\":\"Marie\","
                + "\"firstname\":\"Marie\",\"lastname\":\"Curie\",\"total_points\":42,\"premium\":true}]");
        // With no user stored yet, drawer position 0, the header, starts WelcomeActivity.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((ListView) main.get().findViewById(R.id.left_drawer)).performItemClick(null, 0, 0);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), intent.getComponent().getClassName());
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class, intent).setup().get();
        ((EditText) welcome.findViewById(R.id.welcomeEmail)).setText("marie@mail.example");
        ((EditText) welcome.findViewById(R.id.welcomePassword)).setText(password);
        welcome.findViewById(R.id.welcomeSignIn).performClick();
        View error = welcome.findViewById(R.id.welcomeError);
        // Either outcome ends the wait: success finishes the screen, failure shows welcomeError.
        waitFor(() -> welcome.isFinishing() || error.getVisibility() == View.VISIBLE);
        return welcome;
    }

    private SharedPreferences prefs() {
        // Mode 0 is MODE_PRIVATE.
        return main.get().getSharedPreferences(DataHandler.SHARED_PREF, 0);
    }

    @Test
    public void rightPasswordKeepsTokenStoresUserAndDrawerShowsPoints() throws Exception {
        assertTrue(signIn("secret1").isFinishing());

        User user = DatabaseUtils.getUser(main.get());
        assertEquals("marie@mail.example", user.getEmail());
        assertEquals("Marie", user.getUsername());
        assertEquals(Integer.valueOf(42), user.getTotalPoints());
        assertTrue(user.getToken().length() > 0);
        assertEquals(user.getToken(), prefs().getString(DataHandler.TOKEN_CP_FORM, null));

        // The drawer header is read only after a pause and resume of the main screen.
        main.pause().resume();
        ListView drawer = main.get().findViewById(R.id.left_drawer);
        TextView header = drawer.getAdapter().getView(0, null, drawer).findViewById(R.id.btn_subscribe);
        assertEquals("42 point(s)", header.getText().toString());
    }

    @Test
    public void wrongPasswordShowsMessageAndStoresNothing() throws Exception {
        WelcomeActivity welcome = signIn("wrong");

        assertFalse(welcome.isFinishing());
        assertEquals("Email ou mot de passe incorrect",
                ((TextView) welcome.findViewById(R.id.welcomeError)).getText().toString());
        // The failed attempt leaves neither a token nor a user record behind.
        assertNull(prefs().getString(DataHandler.TOKEN_CP_FORM, null));
        assertNull(DatabaseUtils.getUser(main.get()));
    }

    @Test
    public void premiumOfferAsksForTheBonusPageWithTheStoredUsersFlag() throws Exception {
        signIn("secret1");
        // Built without an intent once signIn has stored the user; the WebView's shadow records
        // the last URL it loaded.
        OffrePremiumActivity offer = Robolectric.buildActivity(OffrePremiumActivity.class).setup().get();

        WebView page = offer.findViewById(R.id.webviewOffer);
        assertEquals("https://www.tips-site.example/mobile/bonus?premium=false", shadowOf(page).getLastLoadedUrl());
    }
}
