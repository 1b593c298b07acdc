/*
 * Fills a list with the first three analyses and, once an ad view is set, a fourth row at position
 * 2 holding only that ad. Each getView call inflates a new row: the ad row empties the main
 * container and moves the ad into it, rows after it read the item one index back, and the rest
 * show the analysis type, its title or match name, and a date formatted through
 * Tools.getStringToDate. setAdView swaps the ad and makes the list redraw.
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
import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.Analyse;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * Show analyses and advertisement in newsfeed (listview)
 */
public class HomeListAnalyseAdapter extends ArrayAdapter<Analyse> {
    //Position on which advertisement should be displayed
    public static final int mAdPosition = 2;
    /**
     * Null means no ad row; it changes only through setAdView.
     */
    private View mAdInline;
    ArrayList<Analyse> analyses = null;
    Context context;


    public HomeListAnalyseAdapter(Context context, ArrayList<Analyse> analyseTmp) {
        super(context, 0, analyseTmp);
        this.analyses = analyseTmp;
        this.context = context;
    }

    @Override
    public int getCount() {
        //Show only top 3 analyses,
        //plus one row when an advertisement is shown
        int rowCount = 3;
        // The count ignores the list size; e.g. with an ad, rows 0 and 1 show items 0 and 1, row 2
        // the ad, row 3 item 2.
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
        // The context must be an Activity, since its layout inflater is used.
        Activity activity = (Activity) getContext();
        int mPosition = position;

        View rowView= activity.getLayoutInflater().inflate(
                R.layout.analysefeed_layout,
                null);
        //show advertisement at ad position
        if(mAdInline != null) {
            if (mAdPosition == position){
                LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.mainContainer);

                layout.removeAllViews();
                if (mAdInline != null) {
                    // A View can have only one parent, so the ad is detached from the row it last
                    // sat in; addView would throw otherwise.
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


        TextView category = (TextView) rowView.findViewById(R.id.category);
        category.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Cn.otf"));
        TextView title = (TextView) rowView.findViewById(R.id.title);
        TextView timeText = (TextView) rowView.findViewById(R.id.date_desc);
        title.setTypeface(Typeface.createFromAsset(activity.getAssets(), "AvenirNextLTPro-Demi.otf"));

        ImageView imageView = (ImageView) rowView.findViewById(R.id.feed_image);

        //Remplir infos
        try{
            // When the list has fewer items than the row needs, get throws inside this try and the
            // row keeps its layout defaults.
            category.setText(analyses.get(mPosition).getType());
            // A bet tip has no title of its own: its match is shown instead.
            title.setText(analyses.get(mPosition).getTitle() != null ? analyses.get(mPosition).getTitle()
                    : analyses.get(mPosition).getBet().getMatchName());
            timeText.setText(Tools.getStringToDate("EEEE d MMM à HH'h'mm", analyses.get(mPosition).getDateReference()));
            imageView.setImageResource(R.drawable.article);
        }
        catch(Exception e){

        }

        return rowView;
    }
    /**
     * Passing null drops the ad row; notifyDataSetChanged makes the list query getCount and
     * getView again.
     */
    public void setAdView(View adInline) {
        mAdInline = adInline;
        notifyDataSetChanged();
    }

    /**
     * Reads a timestamp with a trailing zone and rewrites it with French day and month names.
     */
    private String convertDateToFrench(String date){
        DateFormat inputParser = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssz");
        inputParser.setLenient(false);
        DateFormat formatParser = new SimpleDateFormat("EEEE d MMM à HH'h'mm", Locale.FRENCH);
        formatParser.setLenient(false);

        Date dD = null;
        try {

            dD = inputParser.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return formatParser.format(dD);
    }
    static class ViewHolder {
        TextView category;
        TextView title;
        TextView timeText;
        ImageView imageView;
    }
}
