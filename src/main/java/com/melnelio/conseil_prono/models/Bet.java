/*
 * Maps one bet between its JSON form and a Realm row. The JSON constructor fills the Java fields
 * directly, after chaining to the no-argument constructor so the author list exists. Every public
 * getter and setter delegates to a realmGet$/realmSet$ pair, which on a plain Bet simply reads or
 * writes the field. A Bet built from JSON stays unmanaged until it is copied into a Realm, and an
 * Analyse can link to one through its bet field.
 */
package com.melnelio.conseil_prono.models;

import com.melnelio.conseil_prono.libraries.Tools;

import io.realm.BetRealmProxyInterface;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.text.ParseException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted bet: the "bet" of a feed entry or a Parions Sport row. Getters and setters go
 * through realmGet$/realmSet$, so a managed BetRealmProxy reads and writes its row instead.
 */
public class Bet extends RealmObject implements BetRealmProxyInterface {

    /**
     * Primary key: saving a bet with an idBet already stored updates that row.
     */
    @PrimaryKey
    private int idBet;
    /**
     * Filled from the "index" key; optInt leaves 0 when the key is missing.
     */
    private int indexbet;
    /**
     * Filled from "event_id", and also 0 when that key is missing.
     */
    private int eventId;
    private String marketType;
    private String matchName;
    private String competition;
    private String sport;
    private String type;
    /**
     * The odds are boxed Doubles so that a missing or JSON-null odd is stored as null rather than
     * 0.
     */
    private Double odd1;
    private Double odd2;
    /**
     * Null when the bet has no draw odd.
     */
    private Double odd_n;
    /**
     * Stays null when date_end is missing, null or fails to parse.
     */
    private Date dateEnd;
    private String advice;
    /**
     * Stays 0 when the JSON has no "choice" object.
     */
    private int choice;
    private int numberArticle;
    /**
     * Created empty by the no-argument constructor, so an unmanaged bet never starts with a null
     * list.
     */
    private RealmList<Author> authors;

    public Bet() {
        this.authors = new RealmList<Author>();
    }

    /**
     * Reads a bet object: "id" is required, every other key may be missing. "choice" and "advice"
     * are objects, {"choice": n} and {"analyse": text}; odds missing or null stay null; a date_end
     * that cannot be parsed leaves dateEnd null.
     */
    public Bet(JSONObject json) throws JSONException {
        // Runs the no-argument constructor first so authors is set; nothing below adds authors, so
        // the list stays empty.
        this();
        // getInt throws JSONException when "id" is missing or not a number, so no bet is built
        // without an id.
        this.idBet = json.getInt("id");
        this.indexbet = json.optInt("index");
        this.eventId = json.optInt("event_id");
        // optString returns an empty string, not null, for a missing key, so these five text
        // fields are never null after this constructor.
        this.marketType = json.optString("market_type");
        this.matchName = json.optString("match_name");
        this.competition = json.optString("competition");
        this.sport = json.optString("sport");
        this.type = json.optString("type");
        // isNull is true for a missing key as well as an explicit null. For example, {"odd1":
        // 1.85} gives 1.85, while {"odd1": null} or no key at all gives null.
        this.odd1 = json.isNull("odd1") ? null : json.optDouble("odd1");
        this.odd2 = json.isNull("odd2") ? null : json.optDouble("odd2");
        this.odd_n = json.isNull("odd_n") ? null : json.optDouble("odd_n");
        // A missing or null date_end skips parsing entirely.
        if (!json.isNull("date_end")) {
            try {
                this.dateEnd = Tools.getDateToString("yyyy-MM-dd'T'HH:mm:ssZ", json.getString("date_end"));
            } catch (ParseException e) {
                // The failure is only printed, so construction goes on with the remaining keys.
                e.printStackTrace();
            }
        }
        // optJSONObject returns null when the value is absent or not an object, so a plain number
        // under "choice" is ignored.
        JSONObject choiceObject = json.optJSONObject("choice");
        if (choiceObject != null)
            this.choice = choiceObject.optInt("choice");
        JSONObject adviceObject = json.optJSONObject("advice");
        // advice stays null when there is no "advice" object.
        if (adviceObject != null)
            this.advice = adviceObject.optString("analyse", null);
        this.numberArticle = json.optInt("number_article");
    }

    public int getIdBet() {
        return realmGet$idBet();
    }

    public void setIdBet(int idBet) {
        realmSet$idBet(idBet);
    }

    public int getIndexbet() {
        return realmGet$indexbet();
    }

    public void setIndexbet(int indexbet) {
        realmSet$indexbet(indexbet);
    }

    public int getEventId() {
        return realmGet$eventId();
    }

    public void setEventId(int eventId) {
        realmSet$eventId(eventId);
    }

    public String getMarketType() {
        return realmGet$marketType();
    }

    public void setMarketType(String marketType) {
        realmSet$marketType(marketType);
    }

    public String getMatchName() {
        return realmGet$matchName();
    }

    public void setMatchName(String matchName) {
        realmSet$matchName(matchName);
    }

    public String getCompetition() {
        return realmGet$competition();
    }

    public void setCompetition(String competition) {
        realmSet$competition(competition);
    }

    public String getSport() {
        return realmGet$sport();
    }

    public void setSport(String sport) {
        realmSet$sport(sport);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public Double getOdd1() {
        return realmGet$odd1();
    }

    public void setOdd1(Double odd1) {
        realmSet$odd1(odd1);
    }

    public Double getOdd2() {
        return realmGet$odd2();
    }

    public void setOdd2(Double odd2) {
        realmSet$odd2(odd2);
    }

    public Double getOdd_n() {
        return realmGet$odd_n();
    }

    public void setOdd_n(Double odd_n) {
        realmSet$odd_n(odd_n);
    }

    public Date getDateEnd() {
        return realmGet$dateEnd();
    }

    public void setDateEnd(Date dateEnd) {
        realmSet$dateEnd(dateEnd);
    }

    public String getAdvice() {
        return realmGet$advice();
    }

    public void setAdvice(String advice) {
        realmSet$advice(advice);
    }

    public int getChoice() {
        return realmGet$choice();
    }

    public void setChoice(int choice) {
        realmSet$choice(choice);
    }

    public int getNumberArticle() {
        return realmGet$numberArticle();
    }

    public void setNumberArticle(int numberArticle) {
        realmSet$numberArticle(numberArticle);
    }

    public RealmList<Author> getAuthors() {
        return realmGet$authors();
    }

    public void setAuthors(RealmList<Author> authors) {
        realmSet$authors(authors);
    }

    /**
     * On a plain Bet these accessors only read or write the Java field, with no check or
     * conversion.
     */
    public int realmGet$idBet() {
        return idBet;
    }

    public void realmSet$idBet(int value) {
        this.idBet = value;
    }

    public int realmGet$indexbet() {
        return indexbet;
    }

    public void realmSet$indexbet(int value) {
        this.indexbet = value;
    }

    public int realmGet$eventId() {
        return eventId;
    }

    public void realmSet$eventId(int value) {
        this.eventId = value;
    }

    public String realmGet$marketType() {
        return marketType;
    }

    public void realmSet$marketType(String value) {
        this.marketType = value;
    }

    public String realmGet$matchName() {
        return matchName;
    }

    public void realmSet$matchName(String value) {
        this.matchName = value;
    }

    public String realmGet$competition() {
        return competition;
    }

    public void realmSet$competition(String value) {
        this.competition = value;
    }

    public String realmGet$sport() {
        return sport;
    }

    public void realmSet$sport(String value) {
        this.sport = value;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String value) {
        this.type = value;
    }

    public Double realmGet$odd1() {
        return odd1;
    }

    public void realmSet$odd1(Double value) {
        this.odd1 = value;
    }

    public Double realmGet$odd2() {
        return odd2;
    }

    public void realmSet$odd2(Double value) {
        this.odd2 = value;
    }

    public Double realmGet$odd_n() {
        return odd_n;
    }

    public void realmSet$odd_n(Double value) {
        this.odd_n = value;
    }

    public Date realmGet$dateEnd() {
        return dateEnd;
    }

    public void realmSet$dateEnd(Date value) {
        this.dateEnd = value;
    }

    public String realmGet$advice() {
        return advice;
    }

    public void realmSet$advice(String value) {
        this.advice = value;
    }

    public int realmGet$choice() {
        return choice;
    }

    public void realmSet$choice(int value) {
        this.choice = value;
    }

    public int realmGet$numberArticle() {
        return numberArticle;
    }

    public void realmSet$numberArticle(int value) {
        this.numberArticle = value;
    }

    /**
     * Returns the list itself, so adding an Author to it changes this bet's authors.
     */
    public RealmList<Author> realmGet$authors() {
        return authors;
    }

    /**
     * Replaces the whole list; passing null makes getAuthors return null afterwards.
     */
    public void realmSet$authors(RealmList<Author> value) {
        this.authors = value;
    }
}
