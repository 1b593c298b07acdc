/*
 * Fills a list with the first three videos and, once an ad view is set, a fourth row at position 2
 * holding only that ad. Each getView call inflates a new row: the ad row is emptied and given the
 * ad, rows after it read one index back, and video rows show title, content, a French date and a
 * picture loaded by Picasso. convertDateToFrench turns the publish timestamp into the shown date,
 * and setAdView swaps the ad and redraws the list.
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
import com.melnelio.conseil_prono.models.Video;
import com.squareup.picasso.Picasso;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Show videos and advertisement in newsfeed (listview)
 */
public class HomeListVideoAdapter extends ArrayAdapter<Video> {
    //Position on which advertisement should be displayed
    public static final int mAdPosition = 2;
    private View mAdInline;
    ArrayList<Video> videos = null;
    Context context;


    public HomeListVideoAdapter(Context context, ArrayList<Video> videosTmp) {
        super(context, 0, videosTmp);
        this.videos = videosTmp;
        this.context = context;
    }

    @Override
    public int getCount() {
        //Show only top 3 videos,
        //plus one row when an advertisement is shown
        int rowCount = 3;
        // Three rows whatever the list holds, four with an ad; e.g. row 3 then shows item 2.
        if(mAdInline == null){
            rowCount = 3;
        }
        else{
            rowCount = 4;
        }

        return rowCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A cast, so the adapter must be built with an Activity as its context.
        Activity activity = (Activity) getContext();
        int mPosition = position;

        View rowView= activity.getLayoutInflater().inflate(
                R.layout.video_layout,
                null);
        if(mAdInline != null) {
            if (mAdPosition == position){
                LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.mainContainer);

                layout.removeAllViews();
                if (mAdInline != null) {
                    // The ad may still sit in a previous row; a View with a parent cannot be added
                    // again, so it is detached first.
                    ViewGroup parentViewGroup = (ViewGroup) mAdInline.getParent();
                    if (parentViewGroup != null) {
                        parentViewGroup.removeView(mAdInline);
                    }
                }
                layout.addView(mAdInline);


                return rowView;

            }
            else if (position > mAdPosition){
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
            // Rows past the list's end throw inside this try and keep the layout's default
            // content.
            title.setText(videos.get(mPosition).getTitle());
            desc.setText(videos.get(mPosition).getContent());
            timeText.setText(convertDateToFrench(videos.get(mPosition).getDate_publish()));


            // Picasso loads off the main thread; the placeholder shows meanwhile and stays if the
            // load fails.
            Picasso.with(getContext())
                    .load(videos.get(mPosition).getMedia().toString())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(imageView);
        }
        catch(Exception e){

        }

        return rowView;
    }
    /**
     * Null removes the ad row; the data change notice makes the list recount and rebuild its rows.
     */
    public void setAdView(View adInline) {
        mAdInline = adInline;
        notifyDataSetChanged();
    }

    private String convertDateToFrench(String date){
        // Input like 2016-03-05T20:30:00+0100 becomes e.g. "samedi 5 mars à 20h30"; an unparsable
        // value is returned as it came.
        DateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        // Strict parsing rejects out-of-range fields, e.g. month 13, instead of rolling them into
        // the next year.
        inputParser.setLenient(false);
        // Formatting uses the device's default time zone, so the hour shown may differ from the
        // one in the input.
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
