/*
 * Lays out one or two lotofoot grids as a single flat list. Each grid gets a header row with its
 * end date in French, followed by one row per match. getCount adds the match counts to the grid
 * count. getView uses the first grid's match count to work out whether a position is a header, a
 * first-grid match or a second-grid match. Each match row marks the chosen outcomes on three
 * images, driven by a choice code.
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
import com.melnelio.conseil_prono.models.LotofootGrid;
import com.melnelio.conseil_prono.models.LotofootMatch;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class LotofootAdapter  extends ArrayAdapter<LotofootGrid> {

    ArrayList<LotofootGrid> grids;
    Context context;

    public LotofootAdapter(Context context, ArrayList<LotofootGrid> tmpGrids) {
        super(context, 0, tmpGrids);
        this.grids = tmpGrids;
        this.context = context;
    }

    /**
     * With any grid count other than 1 or 2, only the grid count is returned. For example, a first
     * grid of 3 matches and a second of 2 gives 2 + 3 + 2 = 7 rows.
     */
    @Override
    public int getCount() {
        //Number of LotofootGrids
        int countElement = grids.size();

        if (countElement == 1) {

            //First Grid
            LotofootGrid gridHistory = grids.get(0);

            //Add items of the first Grid
            countElement += gridHistory.getMatchs().size();
        }
        else if(countElement == 2){

            //Second and first grid
            LotofootGrid gridHistory1 = grids.get(0);
            LotofootGrid gridHistory2 = grids.get(1);

            //Add items of the two grids
            countElement += gridHistory1.getMatchs().size();
            countElement += gridHistory2.getMatchs().size();
        }

        return countElement;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Activity activity = (Activity) getContext();
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView;

        // Headers sit at row 0 and at the first grid's match count plus 1. With 3 matches in the
        // first grid, rows 0 and 4 are headers. grids.get(0) is read on every call, so the list
        // must hold at least one grid.
        if(position == 0 || position == grids.get(0).getMatchs().size() +1){

            rowView = inflater.inflate(R.layout.lotofoot_grid_header_layout, null);

            TextView dateGrid = (TextView) rowView.findViewById(R.id.dateGrid);
            dateGrid.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-Bold.otf"));

            // Row 0 shows the first grid's end date; the other header shows the second grid's.
            if(position == 0)
                dateGrid.setText(convertDateToFrench(grids.get(0).getDateEnd()));
            else
                dateGrid.setText(convertDateToFrench(grids.get(1).getDateEnd()));
        }
        else {
            rowView = inflater.inflate(R.layout.lotofoot_grid_layout, null);

            TextView team1 = (TextView) rowView.findViewById(R.id.team1);
            team1.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-MediumCn.otf"));

            TextView team2 = (TextView) rowView.findViewById(R.id.team2);
            team2.setTypeface(Typeface.
                    createFromAsset(activity.getAssets(), "AvenirNextLTPro-MediumCn.otf"));

            ImageView loto1 = (ImageView) rowView.findViewById(R.id.loto1);
            ImageView loto2 = (ImageView) rowView.findViewById(R.id.loto2);
            ImageView loto3 = (ImageView) rowView.findViewById(R.id.loto3);

            // Starts as a fresh LotofootMatch, so match is not null when the switch below reads
            // its choice.
            LotofootMatch match = new LotofootMatch();

            if (position > grids.get(0).getMatchs().size() + 1) {
                if (position != grids.get(0).getMatchs().size()) {
                    // Subtracts the first grid's matches and both headers. With 3 matches in the
                    // first grid, row 5 maps to match 0 of the second grid.
                    int pos = position - (grids.get(0).getMatchs().size() + 2);

                    match = grids.get(1).getMatchs().get(pos);
                    team1.setText(match.getTeam1());
                    team2.setText(match.getTeam2());
                }
            } else {
                // Minus 1 skips the first header, so row 1 is match 0.
                match = grids.get(0).getMatchs().get(position - 1);
                team1.setText(match.getTeam1());
                team2.setText(match.getTeam2());
            }

            // Codes 1, 2 and 3 check a single box; 4 checks boxes 1 and 2, 5 checks 2 and 3, 6
            // checks 1 and 3, and 7 checks all three. Any other value sets all three unchecked
            // images. Boxes a case does not name keep the image from the freshly inflated layout.
            switch (match.getChoice()) {
                case 1:
                    loto1.setImageResource(R.drawable.loto_checked_1);
                    break;
                case 2:
                    loto2.setImageResource(R.drawable.loto_checked_2);
                    break;
                case 3:
                    loto3.setImageResource(R.drawable.loto_checked_3);
                    break;
                case 4:
                    loto1.setImageResource(R.drawable.loto_checked_1);
                    loto2.setImageResource(R.drawable.loto_checked_2);
                    break;
                case 5:
                    loto2.setImageResource(R.drawable.loto_checked_2);
                    loto3.setImageResource(R.drawable.loto_checked_3);
                    break;
                case 6:
                    loto1.setImageResource(R.drawable.loto_checked_1);
                    loto3.setImageResource(R.drawable.loto_checked_3);
                    break;
                case 7:
                    loto1.setImageResource(R.drawable.loto_checked_1);
                    loto2.setImageResource(R.drawable.loto_checked_2);
                    loto3.setImageResource(R.drawable.loto_checked_3);
                    break;
                default:
                    loto1.setImageResource(R.drawable.loto_1);
                    loto2.setImageResource(R.drawable.loto_2);
                    loto3.setImageResource(R.drawable.loto_3);
                    break;
            }
        }

        return rowView;
    }

    /**
     * Reads yyyy-MM-dd'T'HH:mm:ss plus a time zone and writes a French label such as "samedi 14
     * mai à 20h45"; text that does not parse is returned unchanged.
     */
    private String convertDateToFrench(String dateString){

        DateFormat readFormat = new SimpleDateFormat( "yyyy-MM-dd'T'HH:mm:ssz");
        // Non-lenient, so impossible dates are rejected instead of rolled into valid ones.
        readFormat.setLenient(false);

        DateFormat writeFormatFrench = new SimpleDateFormat( "EEEE d MMM à HH'h'mm", Locale.FRENCH);
        writeFormatFrench.setLenient(false);

        Date date = null;
        try {
            date = readFormat.parse(dateString);
        } catch ( ParseException pe ) {
            pe.printStackTrace();
            // An unreadable date is shown as it came.
            return dateString;
        }

        return writeFormatFrench.format( date );
    }
}
