/*
 * Exercises the Realm storage directly, with no screens and no server. Bet, Analyse and User
 * objects are built, copied into a store emptied before each test, and read back by key or through
 * the DatabaseUtils queries. Saving under an existing key replaces the stored object, and
 * DatabaseUtils reads the same default store the test writes to.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.Author;
import com.melnelio.conseil_prono.models.Bet;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

import io.realm.BetRealmProxy;
import io.realm.Realm;
import io.realm.RealmResults;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * One day in milliseconds; the analyse test uses it to place dates a day ahead and three days
     * back.
     */
    private static final long DAY = 24L * 3600 * 1000;
    private Realm realm;

    @Before
    public void setUp() {
        // Reuses the base-class reset without starting the server, so each test begins with no
        // objects in the store.
        realm = AppTestBase.resetRealm();
    }

    private static Author author(int id, String name, boolean premium) throws Exception {
        return new Author(new JSONObject().put("id", id).put("username", name).put("premium", premium));
    }

    private Bet saveBet(int id, String match, Author... authors) throws Exception {
        // Bet is built from the API's JSON shape. choice and advice come from nested objects, and
        // there is no odd_n key, so that odd must read back null.
        Bet bet = new Bet(new JSONObject("{\"id\":" + id + ",\"index\":4,\"event_id\":77,\"market_type\":\"1/N/2\","
                + "\"match_name\":\"" + match + "\",\"competition\":\"Ligue 1\",\"sport\":\"Football\",\"odd1\":1.5,"
                + "\"odd2\":4.2,\"date_end\":\"2026-12-12T20:45:00+0100\",\"choice\":{\"choice\":2},"
                + "\"advice\":{\"analyse\":\"Match nul\"}}"));
        for (Author a : authors) bet.getAuthors().add(a);
        realm.beginTransaction();
        // Returns the managed copy, whose class is the generated proxy; the test checks that class
        // and reads through it.
        Bet managed = realm.copyToRealmOrUpdate(bet);
        realm.commitTransaction();
        return managed;
    }

    @Test
    public void betWithAuthorsIsStoredThroughItsProxyAndUpdatedByKey() throws Exception {
        Bet managed = saveBet(10, "PSG - OM", author(1, "Alain", false), author(2, "Zoe", true));
        assertEquals(BetRealmProxy.class, managed.getClass());

        Bet read = realm.where(Bet.class).equalTo("idBet", 10).findFirst();
        assertEquals("PSG - OM", read.getMatchName());
        assertEquals(4, read.getIndexbet());
        assertEquals(77, read.getEventId());
        assertEquals("Ligue 1", read.getCompetition());
        assertEquals(Double.valueOf(1.5), read.getOdd1());
        // With no odd_n in the JSON, the boxed odd stays null rather than reading 0.
        assertNull(read.getOdd_n());
        assertEquals(2, read.getChoice());
        assertEquals("Match nul", read.getAdvice());
        assertEquals(2, read.getAuthors().size());
        assertEquals("Zoe", read.getAuthors().get(1).getUsername());
        assertEquals(Boolean.TRUE, read.getAuthors().get(1).getPremium());

        // Saves under the same idBet 10 again, so the object is replaced rather than added, and
        // its author list becomes the single author given here.
        saveBet(10, "Lyon - Nice", author(2, "Zoe", true));
        RealmResults<Bet> bets = realm.where(Bet.class).findAll();
        assertEquals(1, bets.size());
        assertEquals("Lyon - Nice", bets.first().getMatchName());
        assertEquals(1, bets.first().getAuthors().size());
    }

    @Test(expected = IllegalStateException.class)
    public void writeOutsideTransactionIsRefused() throws Exception {
        // Realm refuses any write without an open transaction, so this throws before anything is
        // stored.
        realm.copyToRealmOrUpdate(author(3, "Paul", false));
    }

    private void saveAnalyse(int id, String type, Date reference, Bet bet, Author author) {
        Analyse analyse = new Analyse();
        analyse.setIdArticle(id);
        analyse.setType(type);
        analyse.setDateReference(reference);
        analyse.setBet(bet);
        analyse.setAuthor(author);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(analyse);
        realm.commitTransaction();
    }

    @Test
    public void analyseLinksItsBetAndAuthorAndQueriesCutAtYesterdaysMidnight() throws Exception {
        Bet bet = saveBet(20, "Nantes - Lens", author(5, "Marc", false));
        long now = System.currentTimeMillis();
        saveAnalyse(1, "PS", new Date(now), bet, author(6, "Lea", true));
        saveAnalyse(2, "Combiné", new Date(now + DAY), null, author(6, "Lea", true));
        // The dates are now, a day ahead and three days back; analyse 3 also has neither a bet nor
        // an author.
        saveAnalyse(3, "Combiné", new Date(now - 3 * DAY), null, null);

        Analyse first = realm.where(Analyse.class).equalTo("idArticle", 1).findFirst();
        assertEquals("Nantes - Lens", first.getBet().getMatchName());
        assertEquals("Marc", first.getBet().getAuthors().get(0).getUsername());
        assertEquals("Lea", first.getAuthor().getUsername());

        // Ids 1 and 2 come back in that order, and id 3 is left out because it lies three days
        // back.
        RealmResults<Analyse> latest = DatabaseUtils.getLastestAnalyse();
        assertEquals(2, latest.size());
        assertEquals(1, latest.get(0).getIdArticle());
        assertEquals(2, latest.get(1).getIdArticle());
        // Only analyse 2 both has the Combiné type and is recent enough; id 3 has the type but
        // falls before the cut.
        RealmResults<Analyse> combined = DatabaseUtils.getLatestCombine();
        assertEquals(1, combined.size());
        assertEquals(2, combined.first().getIdArticle());
    }

    @Test
    public void getUserIsNullUntilAUserIsStored() {
        // Right after the reset the store is empty, so there is no user yet.
        assertNull(DatabaseUtils.getUser(RuntimeEnvironment.getApplication()));
        User user = new User();
        user.setEmail("marie@mail.example");
        user.setTotalPoints(12);
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        User stored = DatabaseUtils.getUser(RuntimeEnvironment.getApplication());
        assertEquals("marie@mail.example", stored.getEmail());
        assertEquals(Integer.valueOf(12), stored.getTotalPoints());
        // Premium was never set, yet it reads FALSE rather than null.
        assertEquals(Boolean.FALSE, stored.getPremium());
    }
}
