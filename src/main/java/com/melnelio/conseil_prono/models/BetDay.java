package com.melnelio.conseil_prono.models;

import java.io.Serializable;

/**
 * Bet of the day, not persisted by Realm; Serializable because the whole list is put in the
 * pager's Bundle. date_publish keeps the API's text form (yyyy-MM-dd'T'HH:mm:ssZ) and image is a
 * path relative to the site root.
 */
public class BetDay implements Serializable {

    /**
     * Every field is a String or Integer, both Serializable; a field of another type would have to
     * be Serializable too for the list to go in a Bundle.
     */
    private String title;
    private Integer stack;
    private Integer win;
    private String platform;
    private String date_publish;
    private String image;

    /**
     * Values are stored as given; none is checked or may be assumed non-null.
     */
    public BetDay(String title, Integer stack, Integer win, String platform, String date_publish, String image) {
        this.title = title;
        this.stack = stack;
        this.win = win;
        this.platform = platform;
        this.date_publish = date_publish;
        this.image = image;
    }

    public String getTitle() {
        return title;
    }

    public Integer getStack() {
        return stack;
    }

    public Integer getWin() {
        return win;
    }

    public String getPlatform() {
        return platform;
    }

    public String getDate_publish() {
        return date_publish;
    }

    public String getImage() {
        return image;
    }
}
