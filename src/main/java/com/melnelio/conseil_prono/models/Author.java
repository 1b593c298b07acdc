/*
 * Defines the stored author of an analyse. It is built either empty, for Realm, or from a JSON
 * "user" object read off the feed. The JSON constructor fills the fields directly, while the
 * public getters and setters go through the realmGet$/realmSet$ methods that hold the plain
 * values.
 */
package com.melnelio.conseil_prono.models;

import io.realm.AuthorRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Realm-persisted tipster. Getters and setters go through realmGet$/realmSet$, so a managed
 * AuthorRealmProxy reads and writes its row instead.
 */
public class Author extends RealmObject implements AuthorRealmProxyInterface {

    /**
     * Primary key: saving an author with an idAuthor already stored updates that row.
     */
    @PrimaryKey
    private int idAuthor;
    /**
     * Shown as the name on the detail and pager screens.
     */
    private String username;
    private String twitter;
    private String facebook;
    private String website;
    /**
     * Null when the JSON has no stars or an explicit null.
     */
    private Double stars;
    /**
     * A Boolean object: false after the JSON constructor, and null after the empty constructor
     * until it is set.
     */
    private Boolean premium;
    private int numberArticle;

    /**
     * Realm needs a public no-argument constructor to create objects.
     */
    public Author() {
    }

    /**
     * Reads a "user" object: "id" is required, every other key may be missing. premium is false
     * when missing, stars null.
     */
    public Author(JSONObject json) throws JSONException {
        // getInt throws JSONException when "id" is missing or not a number, so the JSON
        // constructor never builds an author without an id.
        this.idAuthor = json.getInt("id");
        // optString gives an empty string for a missing key, so these text fields are never null
        // after this constructor.
        this.username = json.optString("username");
        this.twitter = json.optString("twitter");
        this.facebook = json.optString("facebook");
        this.website = json.optString("website");
        // isNull is true both for a missing key and for an explicit null, so optDouble is reached
        // only when a value exists. For example, {"id":7,"stars":4.5} gives 4.5 and {"id":7} gives
        // null.
        this.stars = json.isNull("stars") ? null : json.optDouble("stars");
        this.premium = json.optBoolean("premium");
        // optInt gives 0 when number_article is missing.
        this.numberArticle = json.optInt("number_article");
    }

    public int getIdAuthor() {
        return realmGet$idAuthor();
    }

    public void setIdAuthor(int idAuthor) {
        realmSet$idAuthor(idAuthor);
    }

    public String getUsername() {
        return realmGet$username();
    }

    public void setUsername(String username) {
        realmSet$username(username);
    }

    public String getTwitter() {
        return realmGet$twitter();
    }

    public void setTwitter(String twitter) {
        realmSet$twitter(twitter);
    }

    public String getFacebook() {
        return realmGet$facebook();
    }

    public void setFacebook(String facebook) {
        realmSet$facebook(facebook);
    }

    public String getWebsite() {
        return realmGet$website();
    }

    public void setWebsite(String website) {
        realmSet$website(website);
    }

    public Double getStars() {
        return realmGet$stars();
    }

    public void setStars(Double stars) {
        realmSet$stars(stars);
    }

    public Boolean getPremium() {
        return realmGet$premium();
    }

    public void setPremium(Boolean premium) {
        realmSet$premium(premium);
    }

    public int getNumberArticle() {
        return realmGet$numberArticle();
    }

    public void setNumberArticle(int numberArticle) {
        realmSet$numberArticle(numberArticle);
    }

    /**
     * These plain-field accessors hold the values that the public getters and setters reach.
     */
    public int realmGet$idAuthor() {
        return idAuthor;
    }

    public void realmSet$idAuthor(int value) {
        this.idAuthor = value;
    }

    public String realmGet$username() {
        return username;
    }

    public void realmSet$username(String value) {
        this.username = value;
    }

    public String realmGet$twitter() {
        return twitter;
    }

    public void realmSet$twitter(String value) {
        this.twitter = value;
    }

    public String realmGet$facebook() {
        return facebook;
    }

    public void realmSet$facebook(String value) {
        this.facebook = value;
    }

    public String realmGet$website() {
        return website;
    }

    public void realmSet$website(String value) {
        this.website = value;
    }

    public Double realmGet$stars() {
        return stars;
    }

    public void realmSet$stars(Double value) {
        this.stars = value;
    }

    public Boolean realmGet$premium() {
        return premium;
    }

    public void realmSet$premium(Boolean value) {
        this.premium = value;
    }

    public int realmGet$numberArticle() {
        return numberArticle;
    }

    public void realmSet$numberArticle(int value) {
        this.numberArticle = value;
    }
}
