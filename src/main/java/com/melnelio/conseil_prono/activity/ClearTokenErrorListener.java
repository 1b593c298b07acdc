/*
 * Logs a failed Volley request and then blanks both stored token strings in the private
 * "CONSEIL-PRONO-PREF" preferences, using the given ListBetCombine only as the Context that opens
 * that store.
 */
package com.melnelio.conseil_prono.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

class ClearTokenErrorListener implements Response.ErrorListener
{
    final ListBetCombine activity;

    ClearTokenErrorListener(ListBetCombine activity)
    {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error)
    {
        Log.d("Test", error.toString());

        SharedPreferences sharedpreferences = activity.getSharedPreferences("CONSEIL-PRONO-PREF", Context.MODE_PRIVATE);
        SharedPreferences.Editor prefEditor = sharedpreferences.edit();
        prefEditor.putString("token_cp_form", "");
        prefEditor.putString("token_cp_facebook", "");
        // commit() writes synchronously, so both blanked tokens are stored before this callback
        // returns.
        prefEditor.commit();
    }
}
