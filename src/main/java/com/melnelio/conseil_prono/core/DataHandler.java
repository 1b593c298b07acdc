/*
 * Holds shared constants for the app: endpoint addresses on one host, a shared-preferences file
 * name with its key names, and a date pattern, plus one connectivity check. The addresses ending
 * in "access_token=" or "premium=" are prefixes, and callers complete them by appending a value.
 * isNetworkUp needs a Context. Besides returning the answer, it shows a long toast to the user
 * whenever it reports no connection.
 */
package com.melnelio.conseil_prono.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.Toast;

public class DataHandler {


    public static final String URL_BETDAY = "https://www.sports-tips.example/api/betday.json";
    public static final String SHARED_PREF = "CONSEIL-PRONO-PREF";
    public static final String URL_INFORMATION_EDIT = "https://www.sports-tips.example/api/users/editinformations?access_token=";
    public static final String URL_PWD_EDIT = "https://www.sports-tips.example/api/users/editpasswords?access_token=";
    public static final String URL_ANALYSE = "https://www.sports-tips.example/api/advices.json?type=%22%22&mobile=1";
    public static final String URL_VIDEOS = "https://www.sports-tips.example/api/video.json";
    public static final String URL_SPORTBUZZ = "https://www.sports-tips.example/api/videobuzz.json";
    public static final String URL_LOTOFOOT = "https://www.sports-tips.example/api/lotofoot.json";
    public static final String URL_PARIONS_SPORT = "https://www.sports-tips.example/api/parionsport.json";
    public static final String URL_BONUS = "https://www.sports-tips.example/mobile/bonus?premium=";
    public static final String URL_GET_USER = "https://www.sports-tips.example/api/user?access_token=";
    public static final String URL_POST_USER = "https://www.sports-tips.example/api/users?access_token=";
    public static final String URL_SUBSCRIBE_WITH_PASSWORD = "https://www.sports-tips.example/api/createusers.json";
    public static final String URL_SUBSCRIBE_SIGN_IN = "https://www.sports-tips.example/api/signinusers.json";
    public static final String URL_EMAIL_RESETTING = "https://www.sports-tips.example/api/resetpasswords.json";
    public static final String URL_TRANSACTION_URL = "https://www.sports-tips.example/api/users/transactions.json";
    public static final String URL_AFFILIATE = "https://www.sports-tips.example/api/affiliation/ads.json";
    public static final String URL_BETCOMBINE = "https://www.sports-tips.example/api/betcombine.json";
    /**
     * Host root that every address above begins with.
     */
    public static final String BASE_URL = "https://www.sports-tips.example/";

    //Shared Preference element key
    public static final String USER_EMAIL = "user_email";
    public static final String USER_USERNAME= "user_username";
    public static final String USER_CHOICE = "user_choice";
    public static final String USER_BIRTHDAY = "user_birthday";

    public static final String TOKEN_CP_FACEBOOK = "token_cp_facebook";
    public static final String TOKEN_CP_FORM = "token_cp_form";

    /**
     * SimpleDateFormat layout with a quoted literal T between date and time, and a general
     * time-zone field (z) placed directly after the seconds with no separator.
     */
    public static final String DATE_FORMAT_XML = "yyyy-MM-dd'T'HH:mm:ssz";

    //VERIFY IF USER GET ONLINE
    public static Boolean isNetworkUp(Context context){
        // getSystemService returns Object, so the cast is required. getActiveNetworkInfo gives
        // null when there is no default network.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        // A null result means no active network at all. isConnectedOrConnecting also counts a
        // network that is still coming up, so true can be returned before traffic actually flows.
        if((netInfo == null) || !netInfo.isConnectedOrConnecting()) {
            // Because this shows a Toast, the method should be called from a thread with a Looper,
            // normally the UI thread.
            Toast toast = Toast.makeText(context, "Vous n'avez pas d'accès internet.", Toast.LENGTH_LONG);
            toast.show();
            return false;
        } else {
            return true;
        }
    }
}
