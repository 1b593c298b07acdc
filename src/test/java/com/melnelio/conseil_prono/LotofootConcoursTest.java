/*
 * Tests the lotofoot and concours tabs of MainActivity's bottom navigation, fed by lotofoot.json
 * for the local ApiServer and by a user put in the store. One activity is set up before each test
 * and kept with its controller. A test can therefore switch tabs, change the data file between
 * visits, and pause and resume the activity. Match rows are read back through the drawable each of
 * the three boxes was created from, and a match's advice is read from the dialog a tap opens.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
import com.melnelio.conseil_prono.dialogs.DialogTextLotofoot;
import com.melnelio.conseil_prono.models.User;

import io.realm.Realm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LotofootConcoursTest extends AppTestBase {

    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void start() throws Exception {
        // An empty advices feed, so the analyses fetch made at launch has an answer before the
        // tabs are used.
        write("advices.json", "{\"dates\":[],\"tickets\":{}}");
        // The controller is kept for the pause and resume in the concours test.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Idles the main looper once after launch.
        waitFor(() -> true);
    }

    private void tab(int item) throws Exception {
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(item);
        // Lets the tab's work queued on the main looper run before the test reads its views.
        waitFor(() -> true);
    }

    private static String match(int id, int choice) {
        return "{\"id\":" + id + ",\"team1\":\"A" + id + "\",\"team2\":\"B" + id + "\""
                + (choice == 0 ? "" : ",\"choice\":" + choice + ",\"advice\":\"Avis " + id + "\"") + "}";
    }

    /** Checked boxes of a match row, e.g. "1-3" for boxes 1 and 3. */
    private static String boxes(View row) {
        int[] ids = {R.id.loto1, R.id.loto2, R.id.loto3};
        int[] checked = {R.drawable.loto_checked_1, R.drawable.loto_checked_2, R.drawable.loto_checked_3};
        int[] unchecked = {R.drawable.loto_1, R.drawable.loto_2, R.drawable.loto_3};
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            int res = shadowOf(((ImageView) row.findViewById(ids[i])).getDrawable()).getCreatedFromResId();
            // Each box must show one of its own two drawables, checked or unchecked; any other
            // drawable fails here.
            assertTrue(res == checked[i] || res == unchecked[i]);
            // The numbers of the checked boxes are joined with dashes; with none checked the
            // result is an empty string.
            if (res == checked[i]) s.append(s.length() > 0 ? "-" : "").append(i + 1);
        }
        return s.toString();
    }

    @Test
    public void lotofootTabShowsBothGridsAndTheAdviceOfATappedMatch() throws Exception {
        // Two grids, with three and five matches; choices 1 to 7 cover every mix of the three
        // boxes, and choice 0 covers none.
        write("lotofoot.json", "[{\"id\":1,\"list_id\":10,\"numbermatch\":3,\"date_end\":\"2026-12-12T12:00:00+0000\",\"gridmatchs\":["
                + match(1, 1) + "," + match(2, 2) + "," + match(3, 3) + "]},"
                + "{\"id\":2,\"list_id\":11,\"numbermatch\":5,\"date_end\":\"2026-12-13T12:00:00+0000\",\"gridmatchs\":["
                + match(4, 4) + "," + match(5, 5) + "," + match(6, 6) + "," + match(7, 7) + "," + match(8, 0) + "]}]");
        tab(R.id.lotofoot_menu);
        ListView list = activity.findViewById(R.id.listViewLotofoot);
        waitFor(() -> list.getAdapter() != null);
        // Ten rows: one date header per grid plus eight matches.
        assertEquals(10, list.getCount());

        // Rows: header, grid 0 matches 1-3, header, grid 1 matches 4-8.
        String[] expected = {"samedi 12 déc", "A1 1", "A2 2", "A3 3", "dimanche 13 déc", "A4 1-2", "A5 2-3", "A6 1-3", "A7 1-2-3", "A8 "};
        for (int i = 0; i < expected.length; i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView date = row.findViewById(R.id.dateGrid);
            // Header rows have a dateGrid view and match rows do not.
            if (date != null) {
                assertTrue(date.getText().toString(), date.getText().toString().startsWith(expected[i]));
            } else {
                assertEquals(expected[i], ((TextView) row.findViewById(R.id.team1)).getText() + " " + boxes(row));
                // The digit after A is the match id, so "A4 1-2" expects team2 to read B4.
                assertEquals("B" + expected[i].substring(1, 2), ((TextView) row.findViewById(R.id.team2)).getText().toString());
            }
        }

        int[] headers = {0, 4};
        for (int position : headers) {
            list.performItemClick(null, position, position);
            // Tapping a header opens no dialog.
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        }
        // Row 2 is match 2, and row 6 is match 5, because rows 5 to 9 hold matches 4 to 8 after
        // the second header.
        int[][] taps = {{2, 2}, {6, 5}};
        for (int[] tap : taps) {
            list.performItemClick(null, tap[0], tap[0]);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog instanceof DialogTextLotofoot);
            assertEquals("Avis " + tap[1], ((TextView) dialog.findViewById(R.id.descMatch)).getText().toString());
            dialog.dismiss();
        }
    }

    @Test
    public void lotofootServerErrorLeavesTheLoaderAndEmptyAnswerShowsTheErrorLabel() throws Exception {
        // This test has written no lotofoot.json yet, so the fetch gets no grids.
        tab(R.id.lotofoot_menu);
        ViewGroup progress = activity.findViewById(R.id.progress);
        // The wait ends when the progress group's first child is hidden; its second child is then
        // visible, no adapter is set, and the error label stays hidden.
        waitFor(() -> progress.getChildAt(0).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, progress.getChildAt(1).getVisibility());
        assertNull(((ListView) activity.findViewById(R.id.listViewLotofoot)).getAdapter());
        assertEquals(View.GONE, activity.findViewById(R.id.labelError).getVisibility());

        write("lotofoot.json", "[]");
        // Leaving the tab and coming back makes it fetch again, so the newly written file is read.
        tab(R.id.concours_menu);
        tab(R.id.lotofoot_menu);
        waitFor(() -> activity.findViewById(R.id.labelError).getVisibility() == View.VISIBLE);
        // An empty grid list shows the error label and hides the list.
        assertEquals(View.GONE, activity.findViewById(R.id.listViewLotofoot).getVisibility());

        // A grid date that can't be read is shown as it came.
        write("lotofoot.json", "[{\"id\":1,\"list_id\":10,\"numbermatch\":1,\"date_end\":\"13/12/2026\",\"gridmatchs\":[" + match(1, 1) + "]}]");
        tab(R.id.concours_menu);
        tab(R.id.lotofoot_menu);
        ListView list = activity.findViewById(R.id.listViewLotofoot);
        waitFor(() -> list.getAdapter() != null);
        // A date_end the date pattern cannot parse is shown in the header exactly as received.
        assertEquals("13/12/2026", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.dateGrid)).getText().toString());
    }

    @Test
    public void concoursTabJoinsWithoutUserAndShowsThePointsOfAStoredOne() throws Exception {
        tab(R.id.concours_menu);
        // With no user stored, the points are hidden and the join button opens the sign-in screen.
        assertEquals(View.GONE, activity.findViewById(R.id.concoursPoints).getVisibility());
        activity.findViewById(R.id.concoursJoin).performClick();
        assertEquals(WelcomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        User user = new User();
        user.setEmail("marie.dupont@mail.example");
        user.setTotalPoints(120);
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        // Pausing and resuming makes the tab read the store again and show the new user's points.
        controller.pause().resume();
        assertEquals("120 point(s)", ((TextView) activity.findViewById(R.id.concoursPoints)).getText().toString());
        // Once the points are shown, the join button is hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.concoursJoin).getVisibility());
    }
}
