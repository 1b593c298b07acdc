/*
 * Feeds a list of videos into a list view. Once setAdView supplies an ad view, that view is
 * spliced in as one extra row at index mAdPosition. getCount adds the ad row, and getView maps
 * each row position back to a video index by stepping over the ad row. Each video row is inflated
 * fresh and given its fonts. It is then filled with the video's title, content and publish date
 * shown in French, and an image loaded by Picasso with a placeholder.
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

public class ListVideoAdapter extends ArrayAdapter<Video> {

    /**
     * The same list object handed to the superclass, so both see the same contents.
     */
    ArrayList<Video> videos;
    Context context;
    /**
     * Null until setAdView is called; while null, no ad row is counted or drawn.
     */
    private View mAdInline;

    public ListVideoAdapter(Context context, ArrayList<Video> tmpvideo) {
        super(context, 0, tmpvideo);
        this.videos = tmpvideo;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The ad takes one extra row, so with 5 videos and an ad the list has 6 rows; with fewer
        // videos than mAdPosition the ad row could not be reached and is left out.
        return mAdInline == null || videos.size() < mAdPosition ? videos.size() : videos.size() + 1;
    }

    /**
     * Rows from this index onward are shifted down by one, so with an ad present, row 3 shows
     * videos.get(2).
     */
    public static final int mAdPosition = 2;

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Activity activity = (Activity) getContext();
        LayoutInflater inflater = activity.getLayoutInflater();
        // A new row is inflated on every call and convertView is never reused, so no state carries
        // over from an earlier row.
        View rowView = inflater.inflate(R.layout.video_layout, null);
        // Index into videos; it starts equal to the row position and is lowered by one for rows
        // after the ad.
        int mPosition = position;

        if (mAdInline != null) {
            if (mAdPosition == position) {
                LinearLayout mAdContainer = (LinearLayout) rowView.findViewById(R.id.mainContainer);
                // The row's own video views are cleared so the container holds only the ad.
                mAdContainer.removeAllViews();

                if (mAdInline != null) {
                    // remove the ad view from its old parent.
                    ViewGroup adParent = (ViewGroup) mAdInline.getParent();
                    if (adParent != null) {
                        adParent.removeView(mAdInline);
                    }
                }

                // The ad was detached from any earlier parent first, because a view that still has
                // a parent cannot be added to another.
                mAdContainer.addView(mAdInline);
                return rowView;
            }
            else if(mPosition > mAdPosition)
                mPosition--;
        }

        TextView title = (TextView) rowView.findViewById(R.id.title);
        title.setTypeface(Typeface.
                createFromAsset(activity.getAssets(), "AvenirNextLTPro-Demi.otf"));

        TextView desc = (TextView) rowView.findViewById(R.id.desc);
        desc.setTypeface(Typeface.
                createFromAsset(activity.getAssets(), "AvenirNextLTPro-Regular.otf"));

        TextView timeText = (TextView) rowView.findViewById(R.id.date_desc);
        timeText.setTypeface(Typeface.
                createFromAsset(activity.getAssets(), "AvenirNextLTPro-Demi.otf"));

        ImageView imageView = (ImageView) rowView.findViewById(R.id.feed_image);

        // Any exception while filling the text or starting the image load is caught and ignored,
        // so the row is still returned, filled only as far as it got.
        try {

            title.setText(videos.get(mPosition).getTitle());
            desc.setText(videos.get(mPosition).getContent());
            timeText.setText(convertDateToFrench(videos.get(mPosition).getDate_publish()));

            Picasso.with(getContext()).
                    load(videos.get(mPosition).getMedia().toString()).
                    placeholder(R.drawable.placeholder).
                    error(R.drawable.placeholder).
                    into(imageView);
        }
        catch(Exception ex){
        }

        return rowView;
    }

    static class ViewHolder {
        TextView title;
        TextView desc;
        TextView timeText;
        ImageView imageView;
    }

    /**
     * Stores the ad and calls notifyDataSetChanged so the list recounts its rows and redraws;
     * passing null removes the ad row again.
     */
    public void setAdView(View adView) {
        this.mAdInline = adView;
        notifyDataSetChanged();
    }

    /**
     * Reads yyyy-MM-dd'T'HH:mm:ss followed directly by a time zone, and writes a French label of
     * weekday, day, short month and time, such as "samedi 14 mai à 20h45", in the device's time
     * zone.
     */
    private String convertDateToFrench(String dateString){

        DateFormat readFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssz");
        // Non-lenient, so out-of-range fields such as month 13 fail to parse instead of rolling
        // over into the next year.
        readFormat.setLenient(false);

        DateFormat writeFormatFrench = new SimpleDateFormat( "EEEE d MMM à HH'h'mm", Locale.FRENCH);
        writeFormatFrench.setLenient(false);

        Date date = null;
        try {
            date = readFormat.parse(dateString);
        } catch ( ParseException pe ) {
            pe.printStackTrace();
            // An unreadable date is shown as it came, and the rest of the row is still filled.
            return dateString;
        }

        return writeFormatFrench.format( date );
    }
}
