/*
 * Drives MainActivity's menu drawer and the screens it opens, using JSON written for the local
 * ApiServer or lists put straight into AppConf. After each drawer or list tap, the test reads the
 * Intent Robolectric recorded and builds the next activity from it, so screens are created one
 * step at a time instead of launched. Row texts are read by asking the adapter for a new row view.
 * Dates are checked by reformatting the API date with the French pattern the rows show. Pagers are
 * checked by finding the child page aligned with the pager's scroll position.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.melnelio.conseil_prono.activity.ListAnalyseActivity;
import com.melnelio.conseil_prono.activity.ListBetCombine;
import com.melnelio.conseil_prono.activity.ListBetDayActivity;
import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.activity.PagerAnalyse;
import com.melnelio.conseil_prono.activity.PagerBetday;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
import com.melnelio.conseil_prono.adapter.ChangePassword;
import com.melnelio.conseil_prono.libraries.AppConf;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.BetDay;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

import io.realm.Realm;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Menu drawer, analyses screen, bets of the day and pagers, from the launcher activity
 * on data written for the API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerScreensTest extends AppTestBase {

    /**
     * Pattern of the dates the API writes, with a numeric zone offset such as +0100.
     */
    private static final String API_DATE = "yyyy-MM-dd'T'HH:mm:ssZ";

    @After
    public void noAdFill() {
        // The ad fill is static test state; resetting it with nulls keeps a filled ad from
        // reaching later tests.
        NativeAd.setTestFill(null, null, null, null, null);
    }

    /** A date some hours from now, as the API writes it. */
    private static String at(int hours) {
        // Negative hours give past dates; the long factor keeps hours times 3600000 from
        // overflowing int.
        return new SimpleDateFormat(API_DATE).format(new Date(System.currentTimeMillis() + hours * 3600000L));
    }

    private static String french(String apiDate) throws Exception {
        // Parses with the API pattern, then formats as French weekday, day, short month and a time
        // such as 20h45, which is the text the rows are expected to show.
        return new SimpleDateFormat("EEEE d MMM à HH'h'mm", Locale.FRENCH).format(new SimpleDateFormat(API_DATE).parse(apiDate));
    }

    private static String betday(String title, int stack, int win, String date) {
        // The image path is built from the stake, e.g. stack 20 gives img/20.jpg; stack and win
        // also feed the row's description.
        return "{\"title\":\"" + title + "\",\"stack\":" + stack + ",\"win\":" + win
                + ",\"platform\":\"Parions Sport\",\"date_publish\":\"" + date + "\",\"image\":\"img/" + stack + ".jpg\"}";
    }

    private static View row(ListView list, int position) {
        // Passing no recycled view makes the adapter build a new row, so it can be read even if
        // the ListView has laid nothing out.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static int image(View row) {
        // Reads the drawable resource id the row's image was created from, to tell which
        // placeholder or icon it shows.
        return shadowOf(((ImageView) row.findViewById(R.id.feed_image)).getDrawable()).getCreatedFromResId();
    }

    /** Taps a list row and returns the Intent the activity then starts. */
    private static Intent tap(Activity activity, ListView list, int position) throws InterruptedException {
        list.performItemClick(null, position, position);
        // The one-element array lets the lambda hand back the Intent; polling while the looper
        // idles also catches a start that happens only after queued work runs.
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static ListView drawer(Activity main) {
        return (ListView) main.findViewById(R.id.left_drawer);
    }

    /** The title on the page the pager shows. */
    private static String shown(ViewPager pager) {
        // The page on screen is the child whose left edge equals the current scroll offset; pages
        // the pager keeps off screen fail this check.
        for (int i = 0; i < pager.getChildCount(); i++)
            if (pager.getChildAt(i).getLeft() == pager.getScrollX())
                return text(pager.getChildAt(i), R.id.pagerTitle);
        return null;
    }

    /** Pages to an item and returns its title as shown. */
    private static String pageTo(ViewPager pager, int item) throws InterruptedException {
        // Without smooth scrolling the pager jumps straight to the item; waitFor(() -> true) then
        // only idles the main looper once so the pages are laid out.
        pager.setCurrentItem(item, false);
        waitFor(() -> true);
        return shown(pager);
    }

    @Test
    public void drawerWithoutUserShowsJoinHeaderTitlesLikeRowAndOpensEachScreen() throws Exception {
        // An empty bets-of-day answer, so that request has something to read.
        write("betday.json", "[]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = drawer(main);
        // Six rows: the header at 0, four menu rows from 1 to 4, and the like row at 5.
        assertEquals(6, drawer.getAdapter().getCount());
        assertEquals("JE REJOINS LE CLUB", text(row(drawer, 0), R.id.btn_subscribe));
        String[] titles = {"Combinés", "Analyses", "Paris du jour", "Mot de passe"};
        // screens[i] is what row i opens, and titles are offset by one because row 0 is the
        // header; with no stored user, the header opens the sign-in screen.
        Class<?>[] screens = {WelcomeActivity.class, ListBetCombine.class, ListAnalyseActivity.class,
                ListBetDayActivity.class, ChangePassword.class};
        for (int i = 0; i < 5; i++) {
            if (i > 0)
                assertEquals(titles[i - 1], text(row(drawer, i), R.id.menuTitle));
            assertEquals(screens[i].getName(), tap(main, drawer, i).getComponent().getClassName());
        }
        assertEquals("J'aime", text(row(drawer, 5), R.id.like_view));
        // Tapping the like row starts no activity, which is checked after the looper has run.
        drawer.performItemClick(null, 5, 5);
        waitFor(() -> true);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void drawerHeaderShowsTheStoredUsersPointsAndOpensNothing() throws Exception {
        User user = new User();
        user.setEmail("marie@mail.example");
        user.setTotalPoints(120);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With a user stored, the header shows the points instead of the join label.
        assertEquals("120 point(s)", text(row(drawer(main), 0), R.id.btn_subscribe));
        drawer(main).performItemClick(null, 0, 0);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void analysesFromTheFeedAreListedAndTheTappedOneOpensInThePager() throws Exception {
        String[] dates = {at(1), at(2), at(3)};
        // The feed groups tickets under the keys listed in dates; the single key "d" holds all
        // four tickets.
        StringBuilder feed = new StringBuilder("{\"dates\":[\"d\"],\"tickets\":{\"d\":[");
        for (int i = 0; i < 3; i++)
            feed.append(i > 0 ? "," : "").append("{\"id\":").append(i + 1).append(",\"user\":{\"id\":7,\"username\":\"Lea\"},")
                    .append("\"date_publish\":\"").append(dates[i]).append("\",\"title\":\"Analyse ").append(i).append("\"}");
        // The fourth ticket has a bet and no title; its row shows the match name and this kick-off
        // time instead of a publish date.
        String kickOff = at(4);
        feed.append(",{\"id\":4,\"user\":{\"id\":7,\"username\":\"Lea\"},\"date_publish\":\"").append(at(0))
                .append("\",\"bet\":{\"id\":4,\"match_name\":\"Bordeaux - Toulouse\",\"date_end\":\"").append(kickOff).append("\"}}");
        write("advices.json", feed.append("]}}").toString());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the feed fetched at launch has been saved as four analyses, before the list
        // reads them.
        waitFor(() -> DatabaseUtils.getLastestAnalyse().size() == 4);

        // Drawer row 2 opens the analyses list.
        Intent open = tap(main, drawer(main), 2);
        ListAnalyseActivity screen = Robolectric.buildActivity(ListAnalyseActivity.class, open).setup().get();
        ListView list = (ListView) screen.findViewById(R.id.listViewAnalyse);
        assertEquals(4, list.getAdapter().getCount());
        View second = row(list, 1);
        // A ticket without a bet shows as an Article, with its title and its publish date.
        assertEquals("Article", text(second, R.id.category));
        assertEquals("Analyse 1", text(second, R.id.title));
        assertEquals(french(dates[1]), text(second, R.id.date_desc));
        assertEquals(R.drawable.article, image(second));
        View tip = row(list, 3);
        // A ticket with a bet shows category PS, the match name and the bet's date_end, and still
        // uses the article image.
        assertEquals("PS", text(tip, R.id.category));
        assertEquals("Bordeaux - Toulouse", text(tip, R.id.title));
        assertEquals(french(kickOff), text(tip, R.id.date_desc));
        assertEquals(R.drawable.article, image(tip));

        Intent pager = tap(screen, list, 1);
        // The tapped row index reaches the pager as the position extra, and the pager opens on
        // that page.
        assertEquals(1, pager.getIntExtra("position", -1));
        ViewPager pages = (ViewPager) Robolectric.buildActivity(PagerAnalyse.class, pager).setup().get()
                .findViewById(R.id.pagerView);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("Analyse 1", shown(pages));
        assertEquals("Analyse 2", pageTo(pages, 2));
        assertEquals("Analyse 0", pageTo(pages, 0));
    }

    @Test
    public void betsOfTheDayAreFetchedListedWithTheBannerAndTheTappedOneOpensInThePager() throws Exception {
        // Published two hours ago, one hour ago and now.
        String[] dates = {at(-2), at(-1), at(0)};
        write("betday.json", "[" + betday("Pari 0", 10, 16, dates[0]) + "," + betday("Pari 1", 20, 28, dates[1])
                + "," + betday("Pari 2", 5, 9, dates[2]) + "]");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        Intent open = tap(main, drawer(main), 3);
        ListBetDayActivity screen = Robolectric.buildActivity(ListBetDayActivity.class, open).setup().get();
        // The banner AdView is the first child of the ad container.
        assertTrue(((ViewGroup) screen.findViewById(R.id.adViewContainer)).getChildAt(0) instanceof AdView);
        ListView list = (ListView) screen.findViewById(R.id.listViewBetDay);
        assertEquals(3, list.getAdapter().getCount());
        View second = row(list, 1);
        assertEquals("Pari 1", text(second, R.id.title));
        // Built from the second bet's stack 20, its win 28 and its platform.
        assertEquals("Misez 20€ et gagnez 28 € avec Parions Sport", text(second, R.id.desc));
        assertEquals(french(dates[1]), text(second, R.id.date_desc));
        // The row shows the placeholder drawable, not an image from img/20.jpg.
        assertEquals(R.drawable.placeholder, image(second));

        Intent pager = tap(screen, list, 1);
        assertEquals(1, pager.getIntExtra("position", -1));
        ViewPager pages = (ViewPager) Robolectric.buildActivity(PagerBetday.class, pager).setup().get()
                .findViewById(R.id.pagerView);
        assertEquals(1, pages.getCurrentItem());
        assertEquals("Pari 1", shown(pages));
        assertEquals("Pari 2", pageTo(pages, 2));
        assertEquals("Pari 0", pageTo(pages, 0));
    }

    /** With the ad in row 2, both list screens show and open item position - 1 for rows after it. */
    @Test
    public void adRowShiftsTheRowsAfterItInBothListScreens() throws Exception {
        // Fills the shared AppConf lists directly; list screens built without an Intent then show
        // these four items each, with no JSON written for them.
        for (int i = 0; i < 4; i++) {
            Analyse analyse = new Analyse();
            analyse.setTitle("Analyse " + i);
            AppConf.getInstance().getAnalyses().add(analyse);
            AppConf.getInstance().getBetdays().add(new BetDay("Pari " + i, 1, 2, "PS", at(0), "i.jpg"));
        }
        // A test ad fill, so both list screens insert an ad row.
        NativeAd.setTestFill("Pub", "Texte de la pub", "Voir", "Amis", "https://page.example/ad.png");
        Activity[] screens = {Robolectric.buildActivity(ListAnalyseActivity.class).setup().get(),
                Robolectric.buildActivity(ListBetDayActivity.class).setup().get()};
        int[] lists = {R.id.listViewAnalyse, R.id.listViewBetDay};
        String[] items = {"Analyse ", "Pari "};
        for (int s = 0; s < 2; s++) {
            waitFor(() -> true);
            ListView list = (ListView) screens[s].findViewById(lists[s]);
            // Five rows: the four items plus the ad.
            assertEquals(5, list.getAdapter().getCount());
            assertEquals("Texte de la pub", text(row(list, 2), R.id.title));
            for (int r : new int[]{0, 1, 3, 4}) {
                // Rows after the ad at row 2 map to item r - 1, e.g. row 3 shows item 2 and opens
                // position 2; rows 0 and 1 map to themselves.
                int item = r > 2 ? r - 1 : r;
                assertEquals(items[s] + item, text(row(list, r), R.id.title));
                assertEquals(item, tap(screens[s], list, r).getIntExtra("position", -1));
            }
        }
    }
}
