package com.melnelio.conseil_prono.models;

/**
 * Video entry, not persisted by Realm; media is the full URL of its picture and date_publish keeps
 * the API's text form (yyyy-MM-dd'T'HH:mm:ssZ).
 */
public class Video {

    private String title;
    private String content;
    private String date_publish;
    /**
     * Already a full URL, so unlike BetDay's image it needs no site root in front.
     */
    private String media;


    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate_publish() {
        return date_publish;
    }

    public String getMedia() {
        return media;
    }
}
