/*
 * Lists all bets of the day, adding one row at position 2 for an ad view once it is set and the
 * list holds at least two bets. getView inflates a fresh row each time: the ad row is cleared and
 * given the ad, later rows step one index back, and bet rows show title, a stake and win line
 * naming the platform, a French publish date and a Picasso-loaded image. setAdView replaces the ad
 * and redraws the list.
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
import com.melnelio.conseil_prono.models.BetDay;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Show betdays and advertisement in newsfeed (listview)
 */
public class ListBetDayAdapter extends ArrayAdapter<BetDay> {
    //Position on which advertisement should be displayed
    public static final int mAdPosition = 2;
    private View mAdInline;
    /**
     * Backing list shared with the superclass; row count and items come from it.
     */
    ArrayList<BetDay> betdays = null;
    Context context;


    public ListBetDayAdapter(Context context, ArrayList<BetDay> tmpbetday) {
        super(context, 0, tmpbetday);
        this.betdays = tmpbetday;
        this.context = context;
    }

    @Override
    public int getCount() {
        //Advertisement will be shown in list view,
        //so feedlist size will have one more row than betdays size
        int rowCount = betdays.size();
        // One extra row when an ad is set; e.g. 3 bets give 4 rows.
        // With fewer bets than mAdPosition the ad row could not be reached: no ad row.
        if(mAdInline == null || betdays.size() < mAdPosition){
            // E.g. one bet with an ad set gives one row and no ad.
            rowCount = betdays.size();
        }
        else{
            rowCount = betdays.size() + 1;
        }

        return rowCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cast to Activity to use its layout inflater; another Context type fails here.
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
                    // The ad is detached from the row that held it last, since a View with a
                    // parent cannot be added to another.
                    if (parentViewGroup != null) {
                        parentViewGroup.removeView(mAdInline);
                    }
                }
                layout.addView(mAdInline);


                return rowView;

            }
            else if (position > mAdPosition){
                // E.g. with 4 bets and an ad, row 3 reads bet 2 and row 4 bet 3.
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
            title.setText(betdays.get(mPosition).getTitle());
            // Both stake and win call toString, so a null in either throws here; the catch then
            // leaves the title set and the other fields at layout defaults. E.g. stake 5 and win
            // 12 give "Misez 5€ et gagnez 12 € avec " plus the platform.
            desc.setText("Misez "+betdays.get(mPosition).getStack().toString()+"€ et gagnez "+betdays.get(mPosition).getWin().toString()+" € avec "+betdays.get(mPosition).getPlatform());
            title.setText(betdays.get(mPosition).getTitle());
            timeText.setText(convertDateToFrench(betdays.get(mPosition).getDate_publish()));


            // The image path is joined to the site's base address; the placeholder covers loading
            // and failure.
            Picasso.with(getContext())
                    .load("https://www.betting-tips.example/"+betdays.get(mPosition).getImage().toString())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(imageView);
        }
        catch(Exception e){

        }

        return rowView;
    }
    /**
     * Passing null drops the ad row; the change notice rebuilds every visible row.
     */
    public void setAdView(View adInline) {
        mAdInline = adInline;
        notifyDataSetChanged();
    }

    private String convertDateToFrench(String date){
        // Strict parsing: bad input is returned as it came.
        DateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        inputParser.setLenient(false);
        DateFormat formatParser = new SimpleDateFormat("EEEE d MMM à HH'h'mm", Locale.FRENCH);
        // Output names days and months in French and uses the device's default time zone.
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
