/*
 * Keeps one process-wide instance carrying an ad-launch counter, which stays null until something
 * sets it. readResolve returns that same instance when deserialized, so the stream's copy is
 * discarded.
 */
package com.melnelio.conseil_prono.core;

import java.io.Serializable;

public class Singleton implements Serializable {

    private static Singleton INSTANCE = new Singleton();

    private Integer numberLaunchAds;

    private Singleton() {
    }

    public static Singleton getInstance() {
        return INSTANCE;
    }

    private Object readResolve() {
        return INSTANCE;
    }


    public Integer getNumberLaunchAds() {
        return numberLaunchAds;
    }

    public void setNumberLaunchAds(Integer numberLaunchAds) {
        this.numberLaunchAds = numberLaunchAds;
    }
}
