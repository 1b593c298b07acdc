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
public class ListAnalyseAdapter extends ArrayAdapter<Analyse> {
    //Position on which advertisement should be displayed
    public static final int mAdPosition = 2;
    private View mAdInline;
    ArrayList<Analyse> analyses = null;
    Context context;


    public ListAnalyseAdapter(Context context, ArrayList<Analyse> analyseTmp) {
        super(context, 0, analyseTmp);
        this.analyses = analyseTmp;
        this.context = context;
    }

    @Override
    public int getCount() {
        //Advertisement will be shown in list view,
        //so feedlist size will have one more row than analyse size
        int rowCount = analyses.size();
        // With an ad set, there is one more row than items; e.g. 5 analyses give 6 rows.
        // With fewer analyses than mAdPosition the ad row could not be reached: no ad row.
        if(mAdInline == null || analyses.size() < mAdPosition){
            rowCount = analyses.size();
        }
        else{
            rowCount = analyses.size() + 1;
        }

        return rowCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Activity activity = (Activity) getContext();
        int mPosition = position;

        View rowView= activity.getLayoutInflater().inflate(
                R.layout.analysefeed_layout,
                null);
        //show advertisement at ad position
        if(mAdInline != null) {
            // The ad takes row 2, and the row is returned holding only the ad.
            if (mAdPosition == position){
                LinearLayout layout = (LinearLayout) rowView.findViewById(R.id.mainContainer);

                layout.removeAllViews();
                // Detach from the previous row first, since a view can have one parent only.
                if (mAdInline != null) {
                    ViewGroup parentViewGroup = (ViewGroup) mAdInline.getParent();
                    if (parentViewGroup != null) {
                        parentViewGroup.removeView(mAdInline);
                    }
                }
                layout.addView(mAdInline);


                return rowView;

            }
            else if (position > mAdPosition){
                // Rows past the ad shift back by one item.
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
     * Redraw because the row count depends on whether an ad is set.
     */
    public void setAdView(View adInline) {
        mAdInline = adInline;
        notifyDataSetChanged();
    }

    private String convertDateToFrench(String date){
        // Strict parsing: a bad date leaves dD null, and format then throws.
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
