/*
 * Runs queries on the default Realm for recent analyses, for recent analyses of one type, and for
 * the stored user. Both analysis queries compute the same cutoff, yesterday's date passed through
 * the dd/MM/yyyy pattern, and keep rows whose dateReference is strictly later.
 */
package com.melnelio.conseil_prono.utils;

import android.content.Context;

import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.User;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

public class DatabaseUtils {

    public static RealmResults<Analyse> getLastestAnalyse(){

        // Moves now back one day, formats it with a pattern that has no time fields, then parses
        // that text back into the Date used as the cutoff.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date dateTmp2 = null;
        try {
            String dateTmp = Tools.getStringToDate("dd/MM/yyyy", calendar.getTime());
            dateTmp2 = Tools.getDateToString("dd/MM/yyyy",dateTmp);
        } catch (ParseException e) {
            // If parsing throws, the trace is printed and dateTmp2 is still null when it reaches
            // greaterThan.
            e.printStackTrace();
        }
        Realm realm = Realm.getDefaultInstance();
        RealmResults<Analyse> analyses = realm.where(Analyse.class).greaterThan("dateReference",dateTmp2)
                .findAll();

        return analyses;
    }

    public static RealmResults<Analyse> getLatestCombine(){
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, -1);
        Date dateTmp2 = null;
        try {
            String dateTmp = Tools.getStringToDate("dd/MM/yyyy", calendar.getTime());
            dateTmp2 = Tools.getDateToString("dd/MM/yyyy",dateTmp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        Realm realm = Realm.getDefaultInstance();
        // Exact match on type, so the stored text must equal "Combiné", accented é included.
        RealmResults<Analyse> analyses = realm.where(Analyse.class)
                .equalTo("type","Combiné")
                .greaterThan("dateReference",dateTmp2)
                .findAll();

        return analyses;
    }

    public static User getUser(Context mContext){

        // Realm.init must run before getDefaultInstance.
        Realm.init(mContext);

        Realm realm = Realm.getDefaultInstance();
        RealmResults<User> users = realm.where(User.class).findAll();

        // Returns null when no User is stored, otherwise the first one in result order.
        return users.size() == 0 ? null : users.first();
    }
}
