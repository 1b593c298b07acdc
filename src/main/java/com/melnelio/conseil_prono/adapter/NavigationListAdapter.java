/*
 * Builds the navigation menu rows. Row 0 is a header whose button text depends on whether
 * DatabaseUtils finds a stored user. Each following row p shows titles[p]. One extra last row
 * holds a Facebook like button for a page. Because the header occupies row 0, the title slot at
 * index 0 is not displayed.
 */
package com.melnelio.conseil_prono.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.share.widget.LikeView;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;

public class NavigationListAdapter extends ArrayAdapter<String> {

    String titles[];
    Context context;

    public NavigationListAdapter(Context context, String titles[]) {
        super(context, 0, titles);
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getCount() {
        // One row more than there are titles, for the like row. For example, 5 titles give rows 0
        // to 5, with row 5 the like row.
        return titles.length + 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Activity activity = (Activity) getContext();
        LayoutInflater inflater = activity.getLayoutInflater();
        View rowView;

        if(position == 0){
            /*Menu header*/
            rowView = inflater.inflate(R.layout.header_left_menu, null);

            TextView btn = (TextView) rowView.findViewById(R.id.btn_subscribe);

            // Looked up each time the header is drawn, so the text follows whatever user is stored
            // at that moment.
            User user = DatabaseUtils.getUser(context);

            if(user == null)
                btn.setText("JE REJOINS LE CLUB");
            else
                btn.setText(String.valueOf(user.getTotalPoints() + " point(s)"));
        }
        else{

            // Only the last row, where position equals titles.length, takes the like branch.
            if(titles.length != position){

                rowView = inflater.inflate(R.layout.fragment_navigation_item, null);

                TextView title = (TextView) rowView.findViewById(R.id.menuTitle);
                title.setTypeface(Typeface.
                        createFromAsset(activity.getAssets(), "AvenirNextLTPro-Cn.otf"));

                title.setText(titles[position]);

            }
            else {
                //Facebook LikeView

                FacebookSdk.sdkInitialize(activity);

                rowView = inflater.inflate(R.layout.facebook_layout, null);

                TextView title = (TextView) rowView.findViewById(R.id.menuTitle);
                title.setTypeface(Typeface.
                        createFromAsset(activity.getAssets(), "AvenirNextLTPro-Cn.otf"));

                LikeView likeView = (LikeView) rowView.findViewById(R.id.like_view);
                likeView.setObjectIdAndType(
                        "https://page.example/samplepage",
                        LikeView.ObjectType.PAGE);
            }

        }

        return rowView;
    }
}
