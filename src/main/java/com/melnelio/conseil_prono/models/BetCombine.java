package com.melnelio.conseil_prono.models;

/**
 * Combined bet row, not persisted by Realm; same fields as a bet of the day. date_publish keeps
 * the API's text form and image is a path relative to the site root.
 */
public class BetCombine {

    /**
     * No constructor or setters; every field stays null until something else fills it.
     */
    private String title;
    /**
     * Integer rather than int, so stack and win can be null.
     */
    private Integer stack;
    private Integer win;
    private String platform;
    private String date_publish;
    private String image;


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
