/*
 * Shows the analyses held by the shared AppConf instance in a list and opens PagerAnalyse at the
 * tapped analysis. It also requests a native ad. When the ad loads, its content fills a row built
 * from the analysis feed layout, and that row goes to the adapter, which places it at
 * ListAnalyseAdapter.mAdPosition. The ad callback and the click listener share the
 * mIsAdInlineAvailable flag, which decides whether list positions must be shifted back to list
 * indexes. The adapter must exist before the ad request, because the load callback writes into it.
 */
package com.melnelio.conseil_prono.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.adapter.ListAnalyseAdapter;
import com.melnelio.conseil_prono.libraries.AppConf;
import com.melnelio.conseil_prono.models.Analyse;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListAnalyseActivity extends AppCompatActivity {

    private Context context;
    private ListView listViewAnalyse;
    private ArrayList<Analyse> analyses = new ArrayList<Analyse>();
    private ListAnalyseAdapter adapter;
    private final static String ARG_SECTION_NUMBER = "section_number";
    private AdView adView;
    private NativeAd nativeAd; 
    /**
     * Stays false until onAdLoaded has built the ad row. While it is false, every list position
     * maps straight to an index in analyses.
     */
    private boolean mIsAdInlineAvailable = false;

    
    @Override
    protected void  onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_analyse);
        context = this;
        listViewAnalyse = (ListView) findViewById(R.id.listViewAnalyse);
        TextView labelAdvice = (TextView) findViewById(R.id.labelconseil);
        labelAdvice.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        // The adapter and the pager both get this same list reference, so the indexes they use
        // line up.
        analyses = AppConf.getInstance().getAnalyses();
        adapter = new ListAnalyseAdapter(this, analyses);
        listViewAnalyse.setAdapter(adapter);
        listViewAnalyse.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the inline ad occupies row 2, rows after it are shifted by one; row 2
                // itself opens nothing here, the ad takes its own taps.
                if ( (mIsAdInlineAvailable == true) && (position != ListAnalyseAdapter.mAdPosition))  {
                    Intent i = new Intent(context, PagerAnalyse.class);
                    Bundle bundle = new Bundle();

                    // The whole list goes to the pager along with an index into it, so the pager
                    // can page to neighbouring analyses without reloading.
                    bundle.putSerializable("analyses", analyses);
                    // Converts the list position to an analysis index. For example, a tap at
                    // mAdPosition + 3 sends index mAdPosition + 2, while a tap above the ad sends
                    // its position unchanged.
                    if (position > ListAnalyseAdapter.mAdPosition)
                        bundle.putInt("position", (position - 1));
                    else
                        bundle.putInt("position", position);
                     
                    i.putExtras(bundle);
                    startActivity(i);
                } else if (!mIsAdInlineAvailable) {
                    Intent i = new Intent(context, PagerAnalyse.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("analyses", analyses);
                    bundle.putInt("position", position);
                    i.putExtras(bundle);
                    startActivity(i);
                }

            }
        });

        // Reset just before the request, so taps use unshifted positions until the ad row really
        // exists.
        mIsAdInlineAvailable = false;

        showNativeAd();

    }

    private void showNativeAd() {
        // Each call replaces the field. onDestroy releases whatever instance it holds at that
        // point.
        nativeAd = new NativeAd(context, "YOUR_PLACEMENT_ID");

        // Set a listener to get notified on changes or when the user interact with the ad.
        nativeAd.setAdListener(new AdListener() {
            @Override 
            public void onError(Ad ad, AdError error) {
                // Ad error callback
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Reacts only to the ad instance currently held in the field. A callback for any
                // other Ad object is ignored.
                if (ad == nativeAd) {
                    String titleForAd = nativeAd.getAdTitle();
                    NativeAd.Image coverImage = nativeAd.getAdCoverImage();
                    nativeAd.getAdSocialContext();
                    String titleForAdButton = nativeAd.getAdCallToAction();
                    String textForAdBody = nativeAd.getAdBody();

                    // Inflated with no parent. The ad row reuses the analysis row layout so it
                    // matches the surrounding items.
                    View rowView = getLayoutInflater().inflate(R.layout.analysefeed_layout, null);

                    TextView category = (TextView)rowView.findViewById(R.id.category);
                    category.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Cn.otf"));
                    TextView title = (TextView)rowView.findViewById(R.id.title);
                    TextView time = (TextView)rowView.findViewById(R.id.date_desc);
                    time.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Demi.otf"));
                    ImageView coverImg = (ImageView)rowView.findViewById(R.id.feed_image);
                    
                    
                    // The cover image loads asynchronously. The placeholder shows while loading
                    // and stays if the download fails.
                    Picasso.with(context)
                    .load(coverImage.getUrl().toString())
                    .placeholder(R.drawable.placeholder)
                    .error(R.drawable.placeholder)
                    .into(coverImg);

                    // The ad body goes in the title slot, the ad title in the category slot, and
                    // the call-to-action text in the date slot.
                    title.setText(textForAdBody);
                    category.setText(titleForAd);
                    time.setText(titleForAdButton);

                    // Set before the row reaches the adapter, so by the time the ad row can be
                    // tapped, the click listener already shifts positions.
                    mIsAdInlineAvailable = true;

                    adapter.setAdView(rowView);
                     // Register the ad row to make it clickable.
                    nativeAd.registerViewForInteraction(rowView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
            }
        });

        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }
    
    @Override
    protected void  onPause() {
        super.onPause();
    }

    /** Called before the activity is destroyed. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (adView != null) {
            adView.destroy();
        }
        // nativeAd is assigned in onCreate through showNativeAd, so it is non-null here.
        nativeAd.destroy();
    }

    @Override
    protected void  onResume(){
        super.onResume();

    }

    /**
     * Switches to standard navigation and clears and hides the title. It is called after the menu
     * is inflated.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_list_analyse, menu);
        restoreActionBar();
        return true;
    }

    /**
     * The settings item is consumed with no other action. Every other item, including Home/Up,
     * goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
