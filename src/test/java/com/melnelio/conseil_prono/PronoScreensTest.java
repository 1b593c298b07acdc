/*
 * Checks the Pronos tab, the combined-bets screen and what happens when a combined bet is tapped,
 * all under Robolectric with JSON payloads written before each screen is built. tip, combo and
 * article build the three entry kinds with dates relative to now, and feed wraps them per date
 * into the dates/tickets document the app reads. shown renders every adapter position into a
 * string, so whole lists, headers included, compare in one assertion. checkCombinedTapRules serves
 * both screens and must run in its order, since each step stores the user state the next one
 * needs.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.applidium.headerlistview.HeaderListView;
import com.melnelio.conseil_prono.activity.DetailAnalyseActivity;
import com.melnelio.conseil_prono.activity.ListBetCombine;
import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.activity.OffrePremiumActivity;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.Bet;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Pronos tab, tap rules (Pronos tab and combined-bets screen), combined-bets screen.
 */
@RunWith(RobolectricTestRunner.class)
public class PronoScreensTest extends AppTestBase {

    /**
     * Milliseconds in a day; being a long, days * DAY is computed in long arithmetic.
     */
    private static final long DAY = 24L * 3600 * 1000;
    /**
     * User records written with single quotes, which feed turns into double quotes; only the
     * second one is premium.
     */
    private static final String ALAIN = "{'id':1,'username':'Alain','premium':false}";
    private static final String ZOE = "{'id':2,'username':'Zoe','premium':true}";
    private static final String MARC = "{'id':3,'username':'Marc','premium':false}";

    /**
     * Plain 24-hour steps from the current instant, not calendar days.
     */
    private static Date day(int days) {
        return new Date(System.currentTimeMillis() + days * DAY);
    }

    /** A feed date-time on today + days at hh:mm, in the device's zone. */
    private static String at(int days, String hm) {
        // Only the date part is formatted: the time and seconds sit inside the quoted literal,
        // followed by the zone offset. at(1, "20:45") gives tomorrow's date, then T20:45:00, then
        // the device's offset such as +0100.
        return new SimpleDateFormat("yyyy-MM-dd'T" + hm + ":00'Z").format(day(days));
    }

    private static String label(int days) {
        // Header labels are expected as the full French weekday, day of month and month name.
        return new SimpleDateFormat("EEEE dd MMMM", Locale.FRENCH).format(day(days));
    }

    /**
     * The bet shares the tip's id, and its competition is "Ligue " plus that id, which the rows
     * show in the type column. The tip is published today at 08:00 while the bet ends days ahead
     * at 20:45. Co-authors go into an articles list only when there are any; with two of them the
     * stored count is three and the author column reads 3pronostiqueurs.
     */
    private static String tip(int id, int days, String sport, String match, String user, String... coAuthors) {
        StringBuilder articles = new StringBuilder();
        for (String a : coAuthors) articles.append(articles.length() == 0 ? "" : ",").append("{'user':").append(a).append('}');
        return "{'id':" + id + ",'date_publish':'" + at(0, "08:00") + "','user':" + user + ",'bet':{'id':" + id
                + ",'match_name':'" + match + "','competition':'Ligue " + id + "','sport':'" + sport
                + "','odd1':1.5,'odd2':3.1,'date_end':'" + at(days, "20:45") + "','advice':{'analyse':'Avis " + id + "'}}"
                + (coAuthors.length > 0 ? ",'articles':[" + articles + "]" : "") + "}";
    }

    /**
     * Published on day published at 10:30 and ending the next day at 22:00; rows show the 22h00
     * end hour but sit under the publication day.
     */
    private static String combo(int id, int published, String title, String user) {
        return "{'id':" + id + ",'title':'" + title + "','odd':6.8,'date_end':'" + at(published + 1, "22:00")
                + "','date_publish':'" + at(published, "10:30") + "','user':" + user + "}";
    }

    /**
     * An article has no date_end, so its row shows the 08h15 publication time.
     */
    private static String article(int id, String title, String user) {
        return "{'id':" + id + ",'title':'" + title + "','date_publish':'" + at(0, "08:15") + "','user':" + user + "}";
    }

    /** dates, then for each date its entries (a null entry list leaves the date out of tickets). */
    private static String feed(String[] dates, String... tickets) {
        // Single quotes are swapped for double quotes over the whole document, so no test text may
        // contain an apostrophe. Dates {d1, d2} with entries X and null give
        // {"dates":["d1","d2"],"tickets":{"d1":[X]}}.
        StringBuilder t = new StringBuilder();
        for (int i = 0; i < dates.length; i++)
            if (tickets[i] != null) t.append(t.length() == 0 ? "" : ",").append('\'').append(dates[i]).append("':[").append(tickets[i]).append(']');
        return ("{'dates':['" + String.join("','", dates) + "'],'tickets':{" + t + "}}").replace('\'', '"');
    }

    private static ListView pronos(MainActivity main) throws InterruptedException {
        ListView list = ((HeaderListView) main.findViewById(R.id.listViewAdvices)).getListView();
        // Rows are read only after the tab has attached an adapter.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    private static ListView combinedBets(MainActivity main) throws InterruptedException {
        ListView drawer = main.findViewById(R.id.left_drawer);
        // Drawer position 1 starts the combined-bets screen; Robolectric only records the intent,
        // so the screen is built from it here.
        drawer.performItemClick(null, 1, 1);
        Intent intent = shadowOf(main).getNextStartedActivity();
        ListBetCombine screen = Robolectric.buildActivity(ListBetCombine.class, intent).setup().get();
        ListView list = ((HeaderListView) screen.findViewById(R.id.listViewAdvices)).getListView();
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Row texts "title|type|hour|author", header rows as their label. */
    private static List<String> shown(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View v = list.getAdapter().getView(i, null, list);
            // Header rows are told apart by having a labelheader view; every other row must have
            // all four text views.
            if (v.findViewById(R.id.labelheader) != null) {
                rows.add(text(v, R.id.labelheader));
            } else {
                rows.add(text(v, R.id.titleMatch) + "|" + text(v, R.id.type) + "|" + text(v, R.id.hour) + "|" + text(v, R.id.redactor));
            }
        }
        return rows;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int picto(ListView list, int position) {
        ImageView image = list.getAdapter().getView(position, null, list).findViewById(R.id.typeAnalyseIMG);
        // The Robolectric shadow records which drawable resource the image was created from.
        return shadowOf(image.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void pronosTabShowsTheStoredFeedByDayAndPullToRefreshReloads() throws Exception {
        String[] dates = {"d1", "d2"};
        String today = tip(1, 0, "Football", "PSG - OM", ALAIN, ZOE, MARC) + "," + combo(2, 0, "Samedi", ZOE)
                + "," + article(3, "Top 14", MARC);
        write("advices.json", feed(dates, today, tip(4, 1, "Basket", "Monaco - ASVEL", ALAIN)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = pronos(main);

        // All four entries from both dates are stored.
        assertEquals(4, DatabaseUtils.getLastestAnalyse().size());
        // Tomorrow's section is expected before today's, and inside today the order is feed order
        // rather than by hour: 20h45, 22h00, then 08h15. Titles show upper-cased, and combined
        // bets get the PARI COMBINE prefix.
        assertEquals(Arrays.asList(label(1), "MONACO - ASVEL|Ligue 4|20h45|Alain / ",
                label(0), "PSG - OM|Ligue 1|20h45|3pronostiqueurs / ", "PARI COMBINE SAMEDI|Pari combiné|22h00|Zoe / ",
                "TOP 14|Article|08h15|Marc / "), shown(list));
        assertEquals(R.drawable.basketpicto, picto(list, 1));
        assertEquals(R.drawable.football_picto, picto(list, 3));
        // Row 4, the combined bet, is expected to carry the article pictogram.
        assertEquals(R.drawable.article, picto(list, 4));
        // The combined bet's author is the premium user, and the row shows the premium mark.
        assertEquals(View.VISIBLE, list.getAdapter().getView(4, null, list).findViewById(R.id.premium).getVisibility());

        // The reload adds one article today and gives d2 an empty list, which leaves tomorrow's
        // stored tip in place.
        write("advices.json", feed(dates, today + "," + article(5, "Coupe", ALAIN), ""));
        Object before = list.getAdapter();
        SwipeRefreshLayout refresh = main.findViewById(R.id.swiperefresh);
        // The listener is read from the SwipeRefreshLayout's private mListener field and called
        // directly, as a pull gesture would.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        // A reload installs a new adapter, so a different instance means the refresh has finished.
        waitFor(() -> list.getAdapter() != before);
        // The new entry joins today's section although tomorrow's entry was stored between them.
        assertEquals(Arrays.asList(label(1), "MONACO - ASVEL|Ligue 4|20h45|Alain / ", label(0)), shown(list).subList(0, 3));
        // Position 6 follows today's tip, combined bet and first article.
        assertEquals("COUPE|Article|08h15|Alain / ", shown(list).get(6));
    }

    @Test
    public void feedParseStoresEachKindAndStopsAtADateWithoutTickets() throws Exception {
        // d2 maps to null, so it appears in dates but not in tickets.
        write("advices.json", feed(new String[]{"d1", "d2", "d3"},
                tip(1, 1, "Tennis", "Nadal - Federer", ALAIN, ZOE, MARC) + "," + combo(2, 0, "Samedi", ZOE)
                        + "," + article(3, "Top 14", MARC), null, article(4, "Jamais lu", MARC)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Realm realm = Realm.getDefaultInstance();
        // Article 3 is the last entry of d1, so waiting for it means every entry before the abort
        // is stored.
        waitFor(() -> realm.where(Analyse.class).equalTo("idArticle", 3).findFirst() != null);
        waitFor(() -> true);

        Analyse tip = realm.where(Analyse.class).equalTo("idArticle", 1).findFirst();
        Bet bet = tip.getBet();
        // Tips are stored with type PS and take the bet's end date as reference date; the other
        // two kinds take their publication date.
        assertEquals("PS", tip.getType());
        assertEquals(3, bet.getNumberArticle());
        // Co-authors keep feed order, while the tip's own user becomes its author.
        assertEquals("Zoe", bet.getAuthors().get(0).getUsername());
        assertEquals("Marc", bet.getAuthors().get(1).getUsername());
        assertEquals("Alain", tip.getAuthor().getUsername());
        assertEquals(bet.getDateEnd(), tip.getDateReference());
        Analyse combo = realm.where(Analyse.class).equalTo("idArticle", 2).findFirst();
        assertEquals("Combiné", combo.getType());
        // The stored title keeps its case; only the list row shows it upper-cased.
        assertEquals("PARI COMBINE Samedi", combo.getTitle());
        assertEquals(Double.valueOf(6.8), combo.getOdd());
        assertEquals(combo.getDatePublish(), combo.getDateReference());
        assertTrue(combo.getDateEnd().after(combo.getDatePublish()));
        Analyse article = realm.where(Analyse.class).equalTo("idArticle", 3).findFirst();
        assertEquals("Article", article.getType());
        assertNull(article.getDateEnd());
        assertEquals(article.getDatePublish(), article.getDateReference());

        // "d2" has no tickets: the parse aborts there and "d3" is never read; the list shows what
        // was stored before.
        assertNull(realm.where(Analyse.class).equalTo("idArticle", 4).findFirst());
        // Sections are expected in the reverse order of their first stored entry: tomorrow's tip
        // was stored first here, so today's section leads, unlike the first test.
        assertEquals(Arrays.asList(label(0), "PARI COMBINE SAMEDI|Pari combiné|22h00|Zoe / ", "TOP 14|Article|08h15|Marc / ",
                label(1), "NADAL - FEDERER|Ligue 1|20h45|3pronostiqueurs / "), shown(pronos(main)));
        // The content stays visible after the aborted parse.
        assertEquals(View.VISIBLE, main.findViewById(R.id.swiperefresh).getVisibility());
    }

    private static void storeUser(boolean premium) {
        // Stores a signed-in user with the given premium flag; checkCombinedTapRules calls it
        // twice and relies on the second call leaving the user premium.
        User user = new User();
        user.setEmail("marie@mail.example");
        user.setPremium(premium);
        Realm realm = Realm.getDefaultInstance();
        // Realm writes must run inside a transaction.
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
    }

    private static Intent tap(Activity host, ListView list, int position) throws InterruptedException {
        // The row view built by the adapter is passed with its position, as a real tap on that row
        // would.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        waitFor(() -> true);
        // Null when the tap opened a dialog instead of a screen; each call also consumes the
        // recorded intent, so a later call sees only newer starts.
        return shadowOf(host).getNextStartedActivity();
    }

    private static Intent tapYes(Activity host, ListView list, int position, String message)
            throws InterruptedException {
        // The tap alone must not start a screen; the dialog's message shows which gate was hit,
        // and its positive button starts the target.
        assertNull(tap(host, list, position));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(shadowOf(dialog).getMessage().toString().contains(message));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> true);
        return shadowOf(host).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    /** Combined bets at premiumRow (premium author, id 2) and plainRow (other author, id 5). */
    private static void checkCombinedTapRules(Activity host, ListView list, int premiumRow, int plainRow)
            throws InterruptedException {
        // With no stored user, the premium author's combined bet asks the reader to sign in.
        assertOpens(WelcomeActivity.class, tapYes(host, list, premiumRow, "EXCLUSIVEMENT réservés à nos membres"));
        storeUser(false);
        // A signed-in user without premium is sent to the premium offer instead.
        assertOpens(OffrePremiumActivity.class, tapYes(host, list, premiumRow, "CLUB PREMIUM"));
        // A combined bet by a non-premium author opens directly for that same user, carrying its
        // id 5.
        Intent plain = tap(host, list, plainRow);
        assertOpens(DetailAnalyseActivity.class, plain);
        assertEquals(5, plain.getIntExtra("idArticle", 0));
        storeUser(true);
        // Once the user is premium, the premium author's bet opens with its id 2.
        assertEquals(2, tap(host, list, premiumRow).getIntExtra("idArticle", 0));
    }

    @Test
    public void pronosTabTapRules() throws Exception {
        write("advices.json", feed(new String[]{"d1"}, tip(1, 0, "Football", "PSG - OM", ALAIN) + ","
                + combo(2, 0, "Samedi", ZOE) + "," + combo(5, 0, "Dimanche", MARC)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = pronos(main);
        // Row 0 is the date header and row 1 the tip, so the two combined bets sit at rows 2 and
        // 3.
        checkCombinedTapRules(main, list, 2, 3);

        Intent tip = tap(main, list, 1);
        assertOpens(DetailAnalyseActivity.class, tip);
        // The detail screen is built from the tap's intent to check it shows the tip's match,
        // author and advice text.
        DetailAnalyseActivity detail = Robolectric.buildActivity(DetailAnalyseActivity.class, tip).setup().get();
        assertEquals("PSG - OM", text(detail.getWindow().getDecorView(), R.id.detailTitle));
        assertEquals("Alain", text(detail.getWindow().getDecorView(), R.id.detailAuthor));
        assertEquals("Avis 1", text(detail.getWindow().getDecorView(), R.id.detailContent));
    }

    @Test
    public void combinedBetsScreenTapRules() throws Exception {
        write("betcombine.json", feed(new String[]{"d1"}, combo(2, 0, "Samedi", ZOE) + "," + combo(5, 0, "Dimanche", MARC)));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = combinedBets(main);
        // This screen lists only the two combined bets under one header, so they sit at rows 1 and
        // 2.
        checkCombinedTapRules(main, list, 1, 2);
    }

    @Test
    public void combinedBetsScreenShowsItsListOnAServerErrorAndIgnoresAnAnswerAfterItCloses() throws Exception {
        // No betcombine.json exists yet, so this load fails; the content must still become
        // visible.
        ActivityController<ListBetCombine> failing = Robolectric.buildActivity(ListBetCombine.class).setup();
        View content = failing.get().findViewById(R.id.swiperefresh);
        waitFor(() -> content.getVisibility() == View.VISIBLE);

        // No other Realm open on this thread: the screen's close really closes it.
        Realm open = Realm.getDefaultInstance();
        while (!open.isClosed()) open.close();
        write("betcombine.json", feed(new String[]{"d1"}, combo(2, 0, "Samedi", ZOE)));
        // The screen is created and destroyed at once, leaving its request outstanding after the
        // close.
        Robolectric.buildActivity(ListBetCombine.class).create().destroy();
        // Time for the answer to come back: it must be dropped, not written to the closed Realm.
        long end = System.currentTimeMillis() + 2000;
        // waitFor serves as a two-second pause here, its condition being the clock.
        waitFor(() -> System.currentTimeMillis() > end);
        assertNull(Realm.getDefaultInstance().where(Analyse.class).equalTo("idArticle", 2).findFirst());
    }

    @Test
    public void combinedBetsScreenShowsCombinedSinceYesterdayByDayInThePronosOrder() throws Exception {
        // d0 to d3 hold combined bets published yesterday; today next to a tip and an article;
        // tomorrow, today and tomorrow; and three days ago. Bet 10 sits in a later feed date yet
        // is published today, which checks that grouping follows the publication day.
        String json = feed(new String[]{"d0", "d1", "d2", "d3"}, combo(6, -1, "Hier", ALAIN),
                combo(2, 0, "Samedi", ZOE) + "," + tip(1, 0, "Rugby", "Toulon - Pau", ALAIN) + "," + article(3, "Top 14", MARC),
                combo(7, 1, "Lundi", MARC) + "," + combo(10, 0, "Midi", MARC) + "," + combo(8, 1, "Mardi", MARC), combo(9, -3, "Vieux", MARC));
        write("advices.json", json);
        write("betcombine.json", json);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<String> pronos = shown(pronos(main));
        List<String> combined = shown(combinedBets(main));

        // Only bets published from yesterday on are expected, so the one from three days back is
        // absent; sections run tomorrow, today, yesterday, and bets within a day keep feed order.
        assertEquals(Arrays.asList(label(1), "PARI COMBINE LUNDI|Pari combiné|22h00|Marc / ",
                "PARI COMBINE MARDI|Pari combiné|22h00|Marc / ", label(0), "PARI COMBINE SAMEDI|Pari combiné|22h00|Zoe / ",
                "PARI COMBINE MIDI|Pari combiné|22h00|Marc / ", label(-1), "PARI COMBINE HIER|Pari combiné|22h00|Alain / "), combined);
        // Dropping the tip and article rows, but no headers, must leave the Pronos tab identical
        // to this screen, headers included.
        pronos.removeIf(row -> row.contains("|") && !row.contains("Pari combiné"));
        assertEquals(combined, pronos);
    }
}
