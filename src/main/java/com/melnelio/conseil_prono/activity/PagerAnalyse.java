/*
 * Shows a swipeable pager of analyses, with each page built from the pager_item layout. onCreate
 * reads the serialized list and the start index from the Intent extras. The inner adapter reads
 * the activity's list field, builds each page when the ViewPager asks for it, and removes the page
 * when the pager discards it.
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
import com.melnelio.conseil_prono.models.Analyse;

import java.text.ParseException;
import java.util.ArrayList;

/**
 * Pages through the analyses handed in under "analyses", one page each, opened at the index given
 * under "position".
 */
public class PagerAnalyse extends AppCompatActivity {

    private ArrayList<Analyse> analyses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pager);

        Bundle bundle = getIntent().getExtras();
        // The list is deserialized from the extras, so the pages show copies and not stored Realm
        // rows.
        analyses = (ArrayList<Analyse>) bundle.getSerializable("analyses");

        ViewPager viewPager = (ViewPager) findViewById(R.id.pagerView);
        viewPager.setAdapter(new AnalysePagerAdapter());
        // Runs after setAdapter so the index has pages to land on. A missing "position" extra
        // gives 0, the first page.
        viewPager.setCurrentItem(bundle.getInt("position"));
    }

    private class AnalysePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return analyses.size();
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
            Analyse analyse = analyses.get(position);

            ImageView image = (ImageView) page.findViewById(R.id.pagerImage);
            TextView category = (TextView) page.findViewById(R.id.pagerCategory);
            TextView title = (TextView) page.findViewById(R.id.pagerTitle);
            TextView date = (TextView) page.findViewById(R.id.pagerDate);
            TextView desc = (TextView) page.findViewById(R.id.pagerDesc);

            image.setImageResource(R.drawable.article);
            category.setText(analyse.getType());
            // A bet tip has no title of its own: its match is shown instead.
            if (analyse.getTitle() != null)
                title.setText(analyse.getTitle());
            else if (analyse.getBet() != null)
                title.setText(analyse.getBet().getMatchName());
            try {
                // A null reference date makes Tools throw, and then this line is never set. The
                // author's name is then missing too, not only the date.
                date.setText(analyse.getAuthor().getUsername() + " / "
                        + Tools.getStringToDate("EEEE d MMM à HH'h'mm", analyse.getDateReference()));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // As on the detail screen, a bet tip shows its bet's advice as its text.
            if (analyse.getContent() == null && analyse.getBet() != null)
                desc.setText(analyse.getBet().getAdvice());
            else
                desc.setText(analyse.getContent());

            // The adapter must add the page to the container itself before returning it as the
            // key.
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes exactly the view added in instantiateItem, which is also the object handed
            // back here.
            container.removeView((View) object);
        }
    }
}
