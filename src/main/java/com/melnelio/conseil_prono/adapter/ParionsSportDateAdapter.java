/*
 * Shows a list of bets, one row per bet, in parions_sport_layout rows recycled through a
 * ViewHolder. Each row gets the bet's index, its end time as an hour, sport and competition, match
 * name, and up to three odds buttons. The button matching the bet's choice is painted green with
 * white text, and the others get the default drawable with black text. refreshListView replaces
 * the list's contents in place and asks the view to redraw.
 */
package com.melnelio.conseil_prono.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.Bet;

import java.text.ParseException;
import java.util.ArrayList;

public class ParionsSportDateAdapter extends ArrayAdapter<Bet> {

    ArrayList<Bet> bets;
    /**
     * Holds the bet of the row most recently drawn; it is overwritten on each getView call.
     */
    Bet bet;
    Context context;
    
    public ParionsSportDateAdapter(Context context, ArrayList<Bet> tmpBet) {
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
        // Views are looked up and fonts applied only on first inflation; recycled rows take them
        // from the tag.
        if(convertView == null){
            holder = new ViewHolder();

            convertView = inflater.inflate(R.layout.parions_sport_layout, null);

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

            convertView.setTag(holder);
        }
        else{
            holder = (ViewHolder) convertView.getTag();
        }

        // A null entry leaves a recycled row showing whatever it last held.
        if(bet != null) {
            // Concatenating with "" turns the index into text.
            holder.idPS.setText("" + bet.getIndexbet());
            try {
                // A bad end date is logged and the hour is emptied, so a recycled row does not
                // keep the previous bet's hour.
                holder.hour.setText(Tools.getStringToDate("HH'h'mm", bet.getDateEnd()));
            }
            catch(ParseException e){
                e.printStackTrace();
                holder.hour.setText("");
            }

            holder.competition.setText(bet.getSport() + " / " + bet.getCompetition());

            holder.titleMatch.setText(bet.getMatchName());

            // Two decimals in the default locale, so 1.5 shows as "1.50", or "1,50" under a French
            // locale.
            holder.btn1.setText(String.format("%.2f", bet.getOdd1()));

            // A null draw odd hides the middle button with GONE, so the row shows only two odds.
            if (bet.getOdd_n() != null) {
                holder.btn2.setText(String.format("%.2f", bet.getOdd_n()));
                holder.btn2.setVisibility(View.VISIBLE);
            } else
                holder.btn2.setVisibility(View.GONE);

            holder.btn3.setText(String.format("%.2f", bet.getOdd2()));

            // Each branch sets both the background and the text color, because recycled rows would
            // otherwise keep the previous bet's highlight.
            if (bet.getChoice() == 1) {
                holder.btn1.setBackgroundColor(convertView.getResources().getColor(R.color.green_CP));
                holder.btn1.setTextColor(Color.WHITE);
            }
            else{
                holder.btn1.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.btn_style_ps));
                holder.btn1.setTextColor(Color.BLACK);
            }

            // When the draw odd is null and the choice is not 2, the hidden middle button's style
            // is left untouched.
            if (bet.getChoice() == 2) {
                holder.btn2.setBackgroundColor(convertView.getResources().getColor(R.color.green_CP));
                holder.btn2.setTextColor(Color.WHITE);
            }
            else if (bet.getOdd_n() != null){
                holder.btn2.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.btn_style_ps));
                holder.btn2.setTextColor(Color.BLACK);
            }

            if (bet.getChoice() == 3) {
                holder.btn3.setBackgroundColor(convertView.getResources().getColor(R.color.green_CP));
                holder.btn3.setTextColor(Color.WHITE);
            }
            else{
                holder.btn3.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.btn_style_ps));
                holder.btn3.setTextColor(Color.BLACK);
            }

        }

        return convertView;
    }

    static class ViewHolder {
        TextView idPS;
        TextView hour;
        TextView competition;
        TextView titleMatch;
        TextView btn1;
        TextView btn2;
        TextView btn3;
    }

    /**
     * Clears and refills the adapter's own list object, the one the superclass also holds, then
     * notifyDataSetChanged makes the list recount and redraw.
     */
    public void refreshListView(ArrayList<Bet> tmpBet){
        bets.clear();
        bets.addAll(tmpBet);
        notifyDataSetChanged();
    }
}
