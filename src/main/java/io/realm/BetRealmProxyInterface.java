/*
 * Declares realmGet$ and realmSet$ pairs for a Bet's fields: int identifiers, descriptive strings,
 * an end date, three Double odds, a market type, choice and index integers, and a list of authors.
 */
package io.realm;

import com.melnelio.conseil_prono.models.Author;

import java.util.Date;

public interface BetRealmProxyInterface {
    public int realmGet$idBet();
    public void realmSet$idBet(int value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$sport();
    public void realmSet$sport(String value);
    public String realmGet$competition();
    public void realmSet$competition(String value);
    public String realmGet$matchName();
    public void realmSet$matchName(String value);
    public Date realmGet$dateEnd();
    public void realmSet$dateEnd(Date value);
    public String realmGet$advice();
    public void realmSet$advice(String value);
    /**
     * odd1, odd_n and odd2 are boxed Double, so each may be null, while choice, eventId and
     * indexbet are primitive ints that cannot.
     */
    public Double realmGet$odd1();
    public void realmSet$odd1(Double value);
    public Double realmGet$odd_n();
    public void realmSet$odd_n(Double value);
    public Double realmGet$odd2();
    public void realmSet$odd2(Double value);
    /**
     * RealmList<Author> lets one Bet link to several Author objects, whereas an Analyse links to a
     * single Author and a single Bet.
     */
    public RealmList<Author> realmGet$authors();
    public void realmSet$authors(RealmList<Author> value);
    public String realmGet$marketType();
    public void realmSet$marketType(String value);
    public int realmGet$choice();
    public void realmSet$choice(int value);
    public int realmGet$numberArticle();
    public void realmSet$numberArticle(int value);
    public int realmGet$eventId();
    public void realmSet$eventId(int value);
    public int realmGet$indexbet();
    public void realmSet$indexbet(int value);
}
