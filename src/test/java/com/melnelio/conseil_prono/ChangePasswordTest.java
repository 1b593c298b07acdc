/*
 * Checks the change-password screen end to end against the local ApiServer. A sign-in through
 * WelcomeActivity stores the token, the drawer opens ChangePassword, and a later sign-in shows
 * which password the server now holds. The tests read the outcome from the button's progress: 100
 * after success, -1 after a refused request, 0 when the screen sent nothing.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.dd.CircularProgressButton;
import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
import com.melnelio.conseil_prono.adapter.ChangePassword;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Change password: opened from the drawer, sent with the token kept by the sign-in screen,
 * checked against the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest extends AppTestBase {

    @Before
    public void users() throws Exception {
        write("users.json", "[{\"email\":\"marie@mail.example\",\"password\":\"motdepasse\",\"username\":\"MarieD\","
                + "\"firstname\":\"Marie\",\"lastname\":\"Dupont\",\"total_points\":120}]");
    }

    /** Signs in through the sign-in screen; true when it accepted the password and closed. */
    private static boolean signIn(String password) throws InterruptedException {
        // A fresh sign-in screen on each call, so an error shown by an earlier attempt cannot end
        // this wait.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        ((EditText) welcome.findViewById(R.id.welcomeEmail)).setText("marie@mail.example");
        ((EditText) welcome.findViewById(R.id.welcomePassword)).setText(password);
        welcome.findViewById(R.id.welcomeSignIn).performClick();
        View error = welcome.findViewById(R.id.welcomeError);
        // Either outcome ends the wait: the screen finishing means the password was accepted, and
        // the error view turning visible means it was refused.
        waitFor(() -> welcome.isFinishing() || error.getVisibility() == View.VISIBLE);
        return welcome.isFinishing();
    }

    /** Opens the screen from the drawer's "Mot de passe" row, fills both fields and taps the button. */
    private static CircularProgressButton submit(String pwd1, String pwd2) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ListView) main.findViewById(R.id.left_drawer)).performItemClick(null, 4, 4);
        ChangePassword screen = Robolectric.buildActivity(ChangePassword.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        ((EditText) screen.findViewById(R.id.pwd1)).setText(pwd1);
        ((EditText) screen.findViewById(R.id.pwd2)).setText(pwd2);
        // The button is returned so callers can poll its progress, which the screen sets once it
        // has an answer.
        CircularProgressButton button = (CircularProgressButton) screen.findViewById(R.id.connexion);
        button.performClick();
        return button;
    }

    @Test
    public void newPasswordSentWithTheStoredTokenIsTheOneAcceptedAtSignIn() throws Exception {
        assertTrue(signIn("motdepasse"));
        CircularProgressButton button = submit("neuf5", "neuf5");
        // Only after progress 100, the server's success answer, can a sign-in tell the old
        // password from the new one.
        waitFor(() -> button.getProgress() == 100);
        assertFalse(signIn("motdepasse"));
        assertTrue(signIn("neuf5"));
    }

    @Test
    public void unknownTokenPutsTheButtonInItsErrorState() throws Exception {
        // Stores a token the server does not know under the key and preferences file the screen
        // reads, without any sign-in.
        RuntimeEnvironment.getApplication().getSharedPreferences("CONSEIL-PRONO-PREF", 0).edit()
                .putString("token_cp_form", "inconnu").commit();
        CircularProgressButton button = submit("nouveau", "nouveau");
        waitFor(() -> button.getProgress() == -1);
    }

    @Test
    public void differentOrShortPasswordsToastAndSendNothing() throws Exception {
        assertTrue(signIn("motdepasse"));
        // The four-character "abcd" is refused with the at-least-four message, while the
        // five-character "neuf5" in the first test is accepted.
        String[][] cases = {{"abcdef", "abcdeg", "Les mots de passe ne sont pas similaires"},
                {"abcd", "abcd", "Le mot de passe doit contenir au moins 4 caractères"}};
        for (String[] c : cases) {
            CircularProgressButton button = submit(c[0], c[1]);
            assertEquals(c[2], ShadowToast.getTextOfLatestToast());
            // Progress still at 0 shows the button never started a request.
            assertEquals(0, button.getProgress());
        }
        // Neither password was sent: the old one still signs in.
        assertTrue(signIn("motdepasse"));
    }
}
