/*
 * Stores one grid identifier paired with a vote string as a Realm object; the no-argument
 * constructor starts gridId at zero and leaves vote null.
 */
package com.melnelio.conseil_prono.models;

import io.realm.RealmObject;

public class GridUser extends RealmObject{

    private int gridId;
    private String vote;

    /**
     * Realm needs a public no-argument constructor to build instances itself.
     */
    public GridUser() {
        this.gridId = 0;
    }

    public GridUser(int gridId, String vote) {
        this.gridId = gridId;
        this.vote = vote;
    }

    public int getGridId() {
        return gridId;
    }

    public void setGridId(int gridId) {
        this.gridId = gridId;
    }

    public String getVote() {
        return vote;
    }

    public void setVote(String vote) {
        this.vote = vote;
    }
}
