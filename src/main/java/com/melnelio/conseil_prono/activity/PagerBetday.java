/*
 * Shows a swipeable pager of bets of the day, with each page built from the pager_item layout.
 * onCreate reads the serialized list and the start index from the Intent extras. The inner adapter
 * builds each page on demand from the activity's list: it formats the publish date, composes the
 * stake-and-win line and loads the image through Picasso. It removes the page when the pager
 * discards it.
 */
package com.melnelio.conseil_prono.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.BetDay;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Pages through the bets of the day handed in under "betdays", one page each, opened at the index
 * given under "position".
 */
public class PagerBetday extends AppCompatActivity {

    private ArrayList<BetDay> betdays;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);

        Bundle bundle = getIntent().getExtras();
        betdays = (ArrayList<BetDay>) bundle.getSerializable("betdays");

        ViewPager viewPager = (ViewPager) findViewById(R.id.pagerView);
        viewPager.setAdapter(new BetdayPagerAdapter());
        // With no "position" extra, getInt gives 0, so the pager opens at the first bet.
        viewPager.setCurrentItem(bundle.getInt("position"));
    }

    private class BetdayPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return betdays.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as the key, so an identity check is
            // enough.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View page = getLayoutInflater().inflate(R.layout.pager_item, container, false);
            BetDay betday = betdays.get(position);

            ImageView image = (ImageView) page.findViewById(R.id.pagerImage);
            TextView category = (TextView) page.findViewById(R.id.pagerCategory);
            TextView title = (TextView) page.findViewById(R.id.pagerTitle);
            TextView date = (TextView) page.findViewById(R.id.pagerDate);
            TextView desc = (TextView) page.findViewById(R.id.pagerDesc);

            category.setText(betday.getPlatform());
            title.setText(betday.getTitle());
            try {
                // date_publish is parsed with its offset and printed in the device's zone. For
                // example, 20:45:00+0100 reads as 19h45 on a device at UTC. Any parse failure
                // leaves the date line unset.
                date.setText(Tools.getStringToDate("EEEE d MMM à HH'h'mm",
                        Tools.getDateToString("yyyy-MM-dd'T'HH:mm:ssz", betday.getDate_publish())));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For a stack of 10 and a win of 25 on platform P, this reads "Misez 10€ et gagnez 25
            // € avec P".
            desc.setText("Misez " + betday.getStack() + "€ et gagnez " + betday.getWin() + " € avec " + betday.getPlatform());
            // The image path is relative to the site root, as in the list rows.
            Picasso.with(PagerBetday.this)
                    .load("https://www.betting-tips.example/" + betday.getImage())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(image);

            // The adapter must add the page to the container itself before returning it as the
            // key.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
