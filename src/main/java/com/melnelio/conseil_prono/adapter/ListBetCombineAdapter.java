/*
 * Lists every combined bet with, once an ad view is set and at least two bets exist, one extra row
 * at position 2 holding only the ad. Each getView call inflates a new row: the ad row is emptied
 * and given the ad, later rows read one index back, and bet rows show the title, a stake and win
 * line with the platform, a French publish date and an image loaded by Picasso. setAdView swaps
 * the ad and redraws the list.
 */
package com.melnelio.conseil_prono.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.models.BetCombine;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Show combined bets and advertisement in newsfeed (listview)
 */
public class ListBetCombineAdapter extends ArrayAdapter<BetCombine> {
    //Position on which advertisement should be displayed
    public static final int mAdPosition = 2;
    private View mAdInline;
    /**
     * Same list the superclass holds; the row count and every item read use it.
     */
    ArrayList<BetCombine> betCombines = null;
    Context context;


    public ListBetCombineAdapter(Context context, ArrayList<BetCombine> tmpBetCombine) {
        super(context, 0, tmpBetCombine);
        this.betCombines = tmpBetCombine;
        this.context = context;
    }

    @Override
    public int getCount() {
        //Advertisement will be shown in list view,
        //so feedlist size will have one more row than combined bets size
        int rowCount = betCombines.size();
        // The ad adds one row; e.g. 4 combined bets give 5 rows, with the ad at position 2.
        // With fewer combined bets than mAdPosition the ad row could not be reached: no ad row.
        if(mAdInline == null || betCombines.size() < mAdPosition){
            // E.g. one bet with an ad set stays one row, since position 2 is never reached.
            rowCount = betCombines.size();
        }
        else{
            rowCount = betCombines.size() + 1;
        }

        return rowCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The context is cast, so it must be an Activity; its layout inflater builds the rows.
        Activity activity = (Activity) getContext();
        int mPosition = position;


        View rowView= activity.getLayoutInflater().inflate(
                R.layout.betdayfeed_layout,
                null);
        if(mAdInline != null) {
            if (mAdPosition == position){
                LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.mainContainer);

                layout.removeAllViews();
                if (mAdInline != null) {
                    ViewGroup parentViewGroup = (ViewGroup) mAdInline.getParent();
                    // A View may have one parent only; the ad is taken out of the row it last sat
                    // in before being added here.
                    if (parentViewGroup != null) {
                        parentViewGroup.removeView(mAdInline);
                    }
                }
                layout.addView(mAdInline);


                return rowView;

            }
            else if (position > mAdPosition){
                // E.g. row 4 of 5 reads item 3.
                mPosition--;
            }
        }


        TextView title = (TextView) rowView.findViewById(R.id.title);
        title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Demi.otf"));
        TextView desc = (TextView) rowView.findViewById(R.id.desc);
        desc.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Regular.otf"));
        TextView timeText = (TextView) rowView.findViewById(R.id.date_desc);
        timeText.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Demi.otf"));

        ImageView imageView = (ImageView) rowView.findViewById(R.id.feed_image);

        //Remplir infos
        try{
            title.setText(betCombines.get(mPosition).getTitle());
            // With stake 10, win 35.5 and platform P the text reads "Misez 10€ et gagnez 35.5 €
            // avec P"; a null win throws here, leaving the title set above and the rest at layout
            // defaults.
            desc.setText("Misez "+betCombines.get(mPosition).getStack()+"€ et gagnez "+betCombines.get(mPosition).getWin().toString()+" € avec "+betCombines.get(mPosition).getPlatform());
            title.setText(betCombines.get(mPosition).getTitle());
            timeText.setText(convertDateToFrench(betCombines.get(mPosition).getDate_publish()));

            // The stored image path is appended to the site's base address; Picasso shows the
            // placeholder while loading and on failure.
            Picasso.with(getContext())
                    .load("https://www.betting-tips.example/"+betCombines.get(mPosition).getImage().toString())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(imageView);
        }
        catch(Exception e){

        }
        return rowView;
    }
    /**
     * Null removes the ad row; notifyDataSetChanged makes the list ask for the count and rows
     * again.
     */
    public void setAdView(View adInline) {
        mAdInline = adInline;
        notifyDataSetChanged();
    }

    private String convertDateToFrench(String date){
        // Strict parsing: an unparsable date is returned as it came.
        DateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        // Non-lenient, so a field out of range such as hour 25 fails parsing rather than rolling
        // over.
        inputParser.setLenient(false);
        DateFormat formatParser = new SimpleDateFormat("EEEE d MMM à HH'h'mm", Locale.FRENCH);
        formatParser.setLenient(false);

        Date dD = null;
        try {

            dD = inputParser.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return date;
        }

        return formatParser.format(dD);
    }
    static class ViewHolder {
        TextView title;
        TextView desc;
        TextView timeText;
        ImageView imageView;
    }
}
