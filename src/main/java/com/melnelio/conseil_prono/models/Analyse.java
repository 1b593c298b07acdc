/*
 * Defines the stored feed entry that the list, detail and pager screens read. Each public getter
 * and setter forwards to a realmGet$ or realmSet$ method that touches the plain field. An
 * unmanaged object keeps its values in these fields, such as a copy made with copyFromRealm or one
 * deserialized from Intent extras. Being Serializable lets such copies travel in Intent extras to
 * the pager.
 */
package com.melnelio.conseil_prono.models;

import io.realm.AnalyseRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.Date;

/**
 * Realm-persisted feed entry: a tip ("PS", with its bet), a combined bet ("Combiné") or an
 * article ("Article"). Getters and setters go through realmGet$/realmSet$, so a managed
 * AnalyseRealmProxy reads and writes its row instead.
 */
public class Analyse extends RealmObject implements AnalyseRealmProxyInterface, Serializable {

    /**
     * Primary key: saving an entry with an idArticle already stored updates that row.
     */
    @PrimaryKey
    private int idArticle;
    /**
     * The kind of entry, shown by the pager as its category.
     */
    private String type;
    /**
     * Null for a tip. The screens then show the bet's match name.
     */
    private String title;
    /**
     * The entry's own odd. The detail screen shows it only when there is no bet, and null means
     * there is none.
     */
    private Double odd;
    /**
     * Null for a tip, in which case the screens show the bet's advice.
     */
    private String content;
    /**
     * The screens call getAuthor().getUsername() without a null check, so every shown entry needs
     * an author.
     */
    private Author author;
    private Date datePublish;
    private Date dateEnd;
    /**
     * The date the lists group and filter on: the bet's end date for a tip, else the publish date.
     */
    private Date dateReference;
    /**
     * Set for tips. The odds, competition and the fallback title and text come from it.
     */
    private Bet bet;

    /**
     * Realm needs a public no-argument constructor to create objects.
     */
    public Analyse() {
    }

    public int getIdArticle() {
        return realmGet$idArticle();
    }

    public void setIdArticle(int idArticle) {
        realmSet$idArticle(idArticle);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public Double getOdd() {
        return realmGet$odd();
    }

    public void setOdd(Double odd) {
        realmSet$odd(odd);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public Author getAuthor() {
        return realmGet$author();
    }

    public void setAuthor(Author author) {
        realmSet$author(author);
    }

    public Date getDatePublish() {
        return realmGet$datePublish();
    }

    public void setDatePublish(Date datePublish) {
        realmSet$datePublish(datePublish);
    }

    public Date getDateEnd() {
        return realmGet$dateEnd();
    }

    public void setDateEnd(Date dateEnd) {
        realmSet$dateEnd(dateEnd);
    }

    public Date getDateReference() {
        return realmGet$dateReference();
    }

    public void setDateReference(Date dateReference) {
        realmSet$dateReference(dateReference);
    }

    public Bet getBet() {
        return realmGet$bet();
    }

    public void setBet(Bet bet) {
        realmSet$bet(bet);
    }

    /**
     * These plain-field accessors hold the values that the public getters and setters reach.
     */
    public int realmGet$idArticle() {
        return idArticle;
    }

    public void realmSet$idArticle(int value) {
        this.idArticle = value;
    }

    public String realmGet$type() {
        return type;
    }

    public void realmSet$type(String value) {
        this.type = value;
    }

    public String realmGet$title() {
        return title;
    }

    public void realmSet$title(String value) {
        this.title = value;
    }

    public Double realmGet$odd() {
        return odd;
    }

    public void realmSet$odd(Double value) {
        this.odd = value;
    }

    public String realmGet$content() {
        return content;
    }

    public void realmSet$content(String value) {
        this.content = value;
    }

    public Author realmGet$author() {
        return author;
    }

    public void realmSet$author(Author value) {
        this.author = value;
    }

    public Date realmGet$datePublish() {
        return datePublish;
    }

    public void realmSet$datePublish(Date value) {
        this.datePublish = value;
    }

    public Date realmGet$dateEnd() {
        return dateEnd;
    }

    public void realmSet$dateEnd(Date value) {
        this.dateEnd = value;
    }

    public Date realmGet$dateReference() {
        return dateReference;
    }

    public void realmSet$dateReference(Date value) {
        this.dateReference = value;
    }

    public Bet realmGet$bet() {
        return bet;
    }

    public void realmSet$bet(Bet value) {
        this.bet = value;
    }
}
