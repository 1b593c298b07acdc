/*
 * Adapter over a list of bets that builds rows from parions_sport_layout and recycles them through
 * a ViewHolder kept in each row's tag. On first inflation it looks up the arrow image and seven
 * text views and gives each text view its font. A recycled row gets those references back from its
 * tag instead of searching the layout again. A helper turns a timestamp into an hour label in
 * French style.
 */
package com.melnelio.conseil_prono.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.models.Bet;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class ParionsSportAnalysesAdapter extends ArrayAdapter<Bet> {

    ArrayList<Bet> bets;
    /**
     * Holds the bet of the row most recently requested from getView.
     */
    Bet bet;
    Context context;
    
    public ParionsSportAnalysesAdapter(Context context, ArrayList<Bet> tmpBet) {
        super(context, 0, tmpBet);
        this.bets = tmpBet;
        this.context = context;
    }

    @Override
    public int getCount() {
        return bets.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Activity activity = (Activity) getContext();
        LayoutInflater inflater = activity.getLayoutInflater();

        bet = bets.get(position);

        ViewHolder holder;
        // View lookups and font loading happen only when a row is first inflated; a recycled
        // convertView already carries them.
        if(convertView == null){
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.parions_sport_layout, null);

            holder.arrow = (ImageView) convertView.findViewById(R.id.arrow);

            holder.idPS = (TextView) convertView.findViewById(R.id.idps);
            holder.idPS.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-Regular.otf"));

            holder.hour = (TextView) convertView.findViewById(R.id.hour);
            holder.hour.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-Regular.otf"));

            holder.competition = (TextView) convertView.findViewById(R.id.competition);
            holder.competition.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-It.otf"));

            holder.titleMatch = (TextView) convertView.findViewById(R.id.titleMatch);
            holder.titleMatch.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-DemiCn.otf"));

            holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
            holder.btn1.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-DemiCn.otf"));

            holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
            holder.btn2.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-DemiCn.otf"));

            holder.btn3 = (TextView) convertView.findViewById(R.id.btn3);
            holder.btn3.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-DemiCn.otf"));

            // Storing the holder in the tag lets the recycled-row branch recover every view
            // without calling findViewById.
            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        return convertView;
    }


    /**
     * Caches one row's views, including the arrow image.
     */
    static class ViewHolder {
        TextView idPS;
        TextView hour;
        TextView competition;
        TextView titleMatch;
        TextView btn1;
        TextView btn2;
        TextView btn3;
        ImageView arrow;
    }
    
    /**
     * Reads yyyy-MM-dd'T'HH:mm:ss plus a time zone and keeps only hour and minutes in the form
     * "20h45", in the device's time zone.
     */
    private String convertDateToFrench(String dateString){

        DateFormat readFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssz");
        // Non-lenient, so out-of-range fields fail to parse rather than rolling over.
        readFormat.setLenient(false);

        DateFormat writeFormatFrench = new SimpleDateFormat( "HH'h'mm", Locale.FRENCH);
        writeFormatFrench.setLenient(false);

        Date date = null;
        try {
            date = readFormat.parse(dateString);
        } catch ( ParseException pe ) {
            pe.printStackTrace();
        }

        return writeFormatFrench.format( date );
    }
}
