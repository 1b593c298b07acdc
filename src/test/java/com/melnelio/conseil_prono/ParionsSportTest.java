/*
 * Drives the Parions Sport tab of the main screen under Robolectric against a ten-row bet payload.
 * It checks the date and competition views, the sport filter buttons, a footer tap, an offline
 * reload and the date picker. openTab writes both payloads, starts MainActivity, switches the
 * bottom navigation to the tab and waits until the date list shows today's seven events, so every
 * test starts from that state. texts flattens a list into one pipe-separated string so a whole
 * ordering is compared in one assertion, and green reads a button's background to tell which
 * choice is marked.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ListView;
import android.widget.TextView;

import com.applidium.headerlistview.HeaderListView;
import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.dialogs.DialogDatePicker;
import com.melnelio.conseil_prono.libraries.AppConf;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ParionsSportTest extends AppTestBase {

    /**
     * Expected unfiltered date view: seven of the eight events, since the last payload row ends
     * tomorrow, and one entry per event although events 1 and 3 each carry two bets.
     */
    private static final String ALL = "Dupuis - Lemoine|Lyon - Lille|Nice - Lens|Monaco - ASVEL|Nantes - Montpellier|PSG - OM|Toulouse - Racing|";
    private MainActivity activity;
    private ListView dateList;
    private ListView competitionList;

    /**
     * Shifted by whole calendar days, with the hour set and minutes zeroed; seconds and
     * milliseconds keep the current clock's value, and the payload format still writes the seconds
     * out.
     */
    private static Calendar day(int days, int hour) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, days);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, 0);
        return c;
    }

    /**
     * The draw odd key odd_n is written only when oddN is not null, so the tennis and basket rows
     * carry no draw odd and the tab hides their middle button. choice is nested as {"choice":n}
     * and picks the button shown green: 3 marks btn3, 2 marks btn2, 0 marks none. date_end carries
     * a numeric zone offset, so days 0 and hour 14 means today at 14:00 in the device's zone.
     */
    private static String row(int id, int index, int event, String market, String sport, String competition,
                              String match, int days, int hour, String oddN, int choice) {
        return String.format("{\"id\":%d,\"index\":%d,\"event_id\":%d,\"market_type\":\"%s\",\"sport\":\"%s\","
                        + "\"competition\":\"%s\",\"match_name\":\"%s\",\"date_end\":\"%s\",\"odd1\":1.5,\"odd2\":2.5%s,"
                        + "\"choice\":{\"choice\":%d},\"advice\":{\"analyse\":\"Avis\"}}", id, index, event, market, sport,
                competition, match, new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(day(days, hour).getTime()),
                oddN == null ? "" : ",\"odd_n\":" + oddN, choice);
    }

    @Before
    public void openTab() throws Exception {
        // The advices payload holds no dates, keeping the Pronos feed empty while this tab is
        // tested.
        write("advices.json", "{\"dates\":[],\"tickets\":{}}");
        // Events in file order, each "1/N/2" row first; tennis and basket have no draw odd; the
        // last row is tomorrow's.
        write("parionsport.json", "[" + row(1, 1, 1, "1/N/2", "Football", "Ligue 1", "PSG - OM", 0, 20, "3.1", 1) + ","
                + row(2, 2, 1, "Buteur", "Football", "Ligue 1", "PSG - OM", 0, 20, "3.1", 1) + ","
                + row(3, 2, 2, "1/N/2", "Tennis", "Masters", "Dupuis - Lemoine", 0, 14, null, 3) + ","
                + row(4, 3, 3, "1/N/2", "Football", "Coupe de France", "Nice - Lens", 0, 17, "3.2", 2) + ","
                + row(5, 4, 3, "Mi-temps", "Football", "Coupe de France", "Nice - Lens", 0, 17, "2", 1) + ","
                + row(6, 1, 4, "1/N/2", "Basket", "Elite", "Monaco - ASVEL", 0, 18, null, 1) + ","
                + row(7, 1, 5, "1/N/2", "Rugby", "Top 14", "Toulouse - Racing", 0, 21, "20", 1) + ","
                + row(8, 1, 6, "1/N/2", "Handball", "Starligue", "Nantes - Montpellier", 0, 19, "8", 2) + ","
                + row(9, 5, 7, "1/N/2", "Football", "Ligue 1", "Lyon - Lille", 0, 14, "3.3", 0) + ","
                + row(10, 1, 8, "1/N/2", "Football", "Ligue 1", "Rennes - Brest", 1, 20, "3", 1) + "]");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits on a condition that is already true, giving work posted during start-up its turn
        // before the tab is switched.
        waitFor(() -> true);
        ((BottomNavigationView) activity.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.parionssport_menu);
        // The tab's views exist only after the switch, so a lookup before this wait would return
        // null.
        waitFor(() -> activity.findViewById(R.id.listViewParionsSport) != null);
        dateList = activity.findViewById(R.id.listViewParionsSport);
        // The competition view is a HeaderListView; its inner ListView holds the header and event
        // rows that texts reads.
        competitionList = ((HeaderListView) activity.findViewById(R.id.listViewParionsSportCompetition)).getListView();
        // The tab fills its list after it appears, so each test starts only once the date list
        // matches ALL.
        waitFor(() -> texts(dateList).equals(ALL));
    }

    /** Match names of the rows, section headers in brackets. */
    private static String texts(ListView list) {
        StringBuilder s = new StringBuilder();
        // Counting stops before the footers at the end of the list, and a list with no adapter yet
        // yields an empty string, which the offline check relies on.
        for (int i = 0; list.getAdapter() != null && i < list.getCount() - list.getFooterViewsCount(); i++) {
            // Each row is inflated afresh from the adapter, so positions scrolled off screen are
            // read as well.
            View v = list.getAdapter().getView(i, null, list);
            TextView match = v.findViewById(R.id.titleMatch);
            s.append(match != null ? match.getText() : "[" + ((TextView) v.findViewById(R.id.labelheader)).getText() + "]").append('|');
        }
        return s.toString();
    }

    private View row(ListView list, int position) {
        return list.getAdapter().getView(position, null, list);
    }

    private boolean green(View row, int button) {
        View b = row.findViewById(button);
        // A button counts as marked only if its background is a plain ColorDrawable equal to
        // green_CP; any other drawable reads as not marked.
        return b.getBackground() instanceof ColorDrawable
                && ((ColorDrawable) b.getBackground()).getColor() == activity.getResources().getColor(R.color.green_CP);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Test
    public void tabListsTodaysEventsByDateThenByCompetition() {
        // Date view: first bet of each event, by end time then number (ALL, waited for above).
        View tennis = row(dateList, 0);
        // idps shows the bet's index field, 2 for the tennis row, not its id of 3.
        assertEquals("2", ((TextView) tennis.findViewById(R.id.idps)).getText().toString());
        assertEquals("14h00", ((TextView) tennis.findViewById(R.id.hour)).getText().toString());
        assertEquals("Tennis / Masters", ((TextView) tennis.findViewById(R.id.competition)).getText().toString());
        // The expected odd uses the same default-locale format, so the check holds whatever
        // decimal separator the locale uses.
        assertEquals(String.format("%.2f", 1.5), ((TextView) tennis.findViewById(R.id.btn1)).getText().toString());
        assertEquals(View.GONE, tennis.findViewById(R.id.btn2).getVisibility());
        assertTrue(green(tennis, R.id.btn3));
        assertFalse(green(tennis, R.id.btn1));
        View nice = row(dateList, 2);
        assertEquals(String.format("%.2f", 3.2), ((TextView) nice.findViewById(R.id.btn2)).getText().toString());
        assertTrue(green(nice, R.id.btn2));
        // Row 1 was sent with choice 0, so none of its three buttons may be green.
        assertFalse(green(row(dateList, 1), R.id.btn1) || green(row(dateList, 1), R.id.btn2) || green(row(dateList, 1), R.id.btn3));

        click(R.id.competButton);
        assertEquals(View.GONE, dateList.getVisibility());
        // Sections follow each competition's first appearance in the payload, and inside the first
        // section rows keep payload order: the 20h match comes before the 14h one, the reverse of
        // the date view.
        assertEquals("[Ligue 1]|PSG - OM|Lyon - Lille|[Masters]|Dupuis - Lemoine|[Coupe de France]|Nice - Lens|"
                + "[Elite]|Monaco - ASVEL|[Top 14]|Toulouse - Racing|[Starligue]|Nantes - Montpellier|", texts(competitionList));
        // Position 4 is the tennis event: header at 0, two rows of the first competition, the
        // Masters header at 3.
        assertEquals(View.GONE, row(competitionList, 4).findViewById(R.id.btn2).getVisibility());
        assertTrue(green(row(competitionList, 4), R.id.btn3));

        // Switching back hides the competition list and restores the unfiltered date view.
        click(R.id.dateButton);
        assertEquals(View.VISIBLE, dateList.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.listViewParionsSportCompetition).getVisibility());
        assertEquals(ALL, texts(dateList));
    }

    @Test
    public void sportButtonsShowOneSportInTheCurrentView() {
        // The expected lists below show the buttons map in order to football, tennis, basket,
        // rugby and handball.
        int[] buttons = {R.id.menu1, R.id.menu2, R.id.menu3, R.id.menu4, R.id.menu5};
        String[] byDate = {"Lyon - Lille|Nice - Lens|PSG - OM|", "Dupuis - Lemoine|", "Monaco - ASVEL|",
                "Toulouse - Racing|", "Nantes - Montpellier|"};
        String[] byCompetition = {"[Ligue 1]|PSG - OM|Lyon - Lille|[Coupe de France]|Nice - Lens|", "[Masters]|Dupuis - Lemoine|",
                "[Elite]|Monaco - ASVEL|", "[Top 14]|Toulouse - Racing|", "[Starligue]|Nantes - Montpellier|"};
        // Each button replaces the previous filter rather than adding to it; the football date
        // view still sorts by end time: 14h, 17h, 20h.
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(byDate[i], texts(dateList));
        }
        // In the competition view a filter keeps only that sport's sections, and football spans
        // two competitions.
        click(R.id.competButton);
        for (int i = 0; i < buttons.length; i++) {
            click(buttons[i]);
            assertEquals(byCompetition[i], texts(competitionList));
        }
        click(R.id.dateButton);
        assertEquals(byDate[4], texts(dateList));
    }

    @Test
    public void footerRowTakesNoTapAndSportButtonsWorkBeforeAnyBetArrives() throws Exception {
        // A finger tap on the footer under the only tennis row, as the list gets it on a device.
        click(R.id.menu2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The footer is the last adapter position; getChildAt wants a position counted from the
        // first visible row.
        int footer = dateList.getCount() - 1;
        View footerView = dateList.getChildAt(footer - dateList.getFirstVisiblePosition());
        // One pixel inside the footer's top-left corner, so the touch lands on the footer and not
        // on the row above.
        float x = footerView.getLeft() + 1, y = footerView.getTop() + 1;
        // A DOWN then UP pair goes through the list's own touch handling, as a finger would,
        // instead of performItemClick.
        dateList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        dateList.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The tap must change nothing: the list still shows only the tennis event.
        assertEquals("Dupuis - Lemoine|", texts(dateList));

        // A new tab while offline: no bets are fetched, the sport buttons show an empty list.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        // With no active network set, the device reads as offline while the tab is left and opened
        // again.
        BottomNavigationView tabs = activity.findViewById(R.id.bottom_navigation);
        tabs.setSelectedItemId(R.id.pronos_menu);
        waitFor(() -> true);
        tabs.setSelectedItemId(R.id.parionssport_menu);
        waitFor(() -> true);
        click(R.id.menu1);
        // Looked up again rather than through dateList, so the check reads the list the reopened
        // tab shows.
        assertEquals("", texts(activity.findViewById(R.id.listViewParionsSport)));
    }

    private void pick(Calendar c) {
        // Opens the picker through the action_date menu item; the latest AlertDialog must be the
        // app's DialogDatePicker.
        shadowOf(activity).clickMenuItem(R.id.action_date);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof DialogDatePicker);
        DatePicker picker = dialog.findViewById(R.id.date_picker_ps);
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        // The picker runs from yesterday to seven days ahead, compared by day only so the clock
        // time of either bound does not matter.
        assertEquals(day.format(day(-1, 0).getTime()), day.format(new Date(picker.getMinDate())));
        assertEquals(day.format(day(7, 0).getTime()), day.format(new Date(picker.getMaxDate())));
        picker.updateDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The stored selection has a one-based month and no zero padding: Calendar month index 0
        // and day 5 give "<year>-1-5".
        assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH),
                AppConf.getInstance().getDateSelected());
    }

    @Test
    public void pickedDateIsListedAndReloadsKeepOneRowPerEvent() throws Exception {
        pick(day(1, 0));
        // Only one event is dated tomorrow, so the list must shrink to it.
        waitFor(() -> texts(dateList).equals("Rennes - Brest|"));
        click(R.id.competButton);
        assertEquals("[Ligue 1]|Rennes - Brest|", texts(competitionList));

        pick(day(0, 0));
        waitFor(() -> texts(dateList).equals(ALL));
        // Reloading today must not stack a second footer under the list.
        assertEquals(1, dateList.getFooterViewsCount());
        click(R.id.competButton);
        // Six competition headers plus seven event rows make 13: neither pick left duplicate rows
        // behind.
        assertEquals(13, competitionList.getCount());
    }
}
