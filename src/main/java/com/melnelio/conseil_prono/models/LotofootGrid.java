/*
 * Holds a grid's identifier, list identifier, match count, end date as text and its matches, built
 * from values or read from an Android Parcel. Getters and setters use the fields directly, so
 * getMatchs hands back the same list the grid keeps.
 */
package com.melnelio.conseil_prono.models;

import android.os.Parcel;

import java.util.ArrayList;

public class LotofootGrid{

    private int idGrid;
    private int listId;
    private int numbermatch;
    private String dateEnd;
    private ArrayList<LotofootMatch> matchs;


    public LotofootGrid(int idGrid, int listId, int numbermatch, String dateEnd, ArrayList<LotofootMatch> matchs) {
        this.idGrid = idGrid;
        this.listId = listId;
        this.numbermatch = numbermatch;
        this.dateEnd = dateEnd;
        this.matchs = matchs;
    }

    /**
     * Reads three ints and then a string, in this fixed order; matchs is not read here, so it
     * stays null.
     */
    protected LotofootGrid(Parcel in) {
        idGrid = in.readInt();
        listId = in.readInt();
        numbermatch = in.readInt();
        dateEnd = in.readString();
    }



    public int getIdGrid() {
        return idGrid;
    }

    public void setIdGrid(int idGrid) {
        this.idGrid = idGrid;
    }

    public int getListId() {
        return listId;
    }

    public void setListId(int listId) {
        this.listId = listId;
    }

    public int getNumbermatch() {
        return numbermatch;
    }

    /**
     * numbermatch is stored on its own; nothing here keeps it equal to matchs.size().
     */
    public void setNumbermatch(int numbermatch) {
        this.numbermatch = numbermatch;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public void setDateEnd(String dateEnd) {
        this.dateEnd = dateEnd;
    }

    public ArrayList<LotofootMatch> getMatchs() {
        return matchs;
    }

    public void setMatchs(ArrayList<LotofootMatch> matchs) {
        this.matchs = matchs;
    }
}
