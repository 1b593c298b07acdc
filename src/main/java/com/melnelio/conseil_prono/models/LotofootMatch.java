package com.melnelio.conseil_prono.models;

/**
 * One match of a Lotofoot grid, not persisted by Realm. choice is the code of the boxes to check
 * (1 to 7, 0 for none) and advice the text shown when the match is tapped.
 */
public class LotofootMatch {

    private int id;
    private String team1;
    private String team2;
    /**
     * Nothing here checks that the value is within 0 to 7.
     */
    private int choice;
    private String advice;

    /**
     * Empty match: no teams, choice 0, so its row shows every box unchecked.
     */
    public LotofootMatch() {

    }

    /**
     * Values are stored as given, with no check on the teams or the choice range.
     */
    public LotofootMatch(int id, String team1, String team2, int choice, String advice) {
        this.id = id;
        this.team1 = team1;
        this.team2 = team2;
        this.choice = choice;
        this.advice = advice;
    }

    public String getTeam1() {
        return team1;
    }

    public String getTeam2() {
        return team2;
    }

    public int getChoice() {
        return choice;
    }

    public String getAdvice() {
        return advice;
    }
}
