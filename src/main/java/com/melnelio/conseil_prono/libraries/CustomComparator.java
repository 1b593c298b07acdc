package com.melnelio.conseil_prono.libraries;

import com.melnelio.conseil_prono.models.Bet;

import java.util.Comparator;

/**
 * Orders Parions Sport bets for display: earliest end date first, and for the same end date the
 * lower index first.
 */
public class CustomComparator implements Comparator<Bet> {

    @Override
    public int compare(Bet bet1, Bet bet2) {
        // Both bets must have an end date, since compareTo is called on the first and given the
        // second.
        int byDate = bet1.getDateEnd().compareTo(bet2.getDateEnd());
        if (byDate != 0)
            return byDate;
        return Integer.compare(bet1.getIndexbet(), bet2.getIndexbet());
    }
}
