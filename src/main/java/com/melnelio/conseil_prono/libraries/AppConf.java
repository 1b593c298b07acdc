package com.melnelio.conseil_prono.libraries;

import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.BetDay;

import java.util.ArrayList;

/**
 * Application-wide store: the analyses and bets of the day shown by the list screens, and the date
 * chosen for Parions Sport. The getters hand out the shared lists themselves, not copies.
 */
public class AppConf {

    /**
     * Created on the first getInstance call and kept for the life of the process, so the lists
     * survive between screens until they are cleared.
     */
    private static AppConf instance;

    /**
     * Filled by the menu just before a list screen opens; each fill clears the list first.
     */
    private ArrayList<Analyse> analyses = new ArrayList<Analyse>();
    private ArrayList<BetDay> betdays = new ArrayList<BetDay>();
    /**
     * Stays null until a date is picked, which makes Parions Sport ask for today.
     */
    private String dateSelected;

    private AppConf() {

    }

    /**
     * synchronized, so two first calls at the same time still create a single instance.
     */
    public static synchronized AppConf getInstance() {
        if (instance == null)
            instance = new AppConf();
        return instance;
    }

    public ArrayList<Analyse> getAnalyses() {
        return analyses;
    }

    public ArrayList<BetDay> getBetdays() {
        return betdays;
    }

    public String getDateSelected() {
        return dateSelected;
    }

    public void setDateSelected(String dateSelected) {
        this.dateSelected = dateSelected;
    }
}
