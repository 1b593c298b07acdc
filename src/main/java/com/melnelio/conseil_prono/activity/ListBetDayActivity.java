/*
 * Shows the shared list of day bets in a ListView, with a banner ad added to a container and a
 * native ad that can take one row in the list. The list and its adapter are filled from the
 * AppConf singleton, and tapping a bet opens PagerBetday with the whole list and the tapped bet's
 * index. showNativeAd runs last in onCreate; its callback builds the ad row, hands it to the
 * adapter and sets mIsAdInlineAvailable. The click listener reads that flag to turn list positions
 * into list indices, so both must change together. onDestroy releases both ads.
 */
package com.melnelio.conseil_prono.activity;

import android.app.Activity;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.NativeAd;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.adapter.ListBetDayAdapter;
import com.melnelio.conseil_prono.libraries.AppConf;
import com.melnelio.conseil_prono.models.BetDay;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ListBetDayActivity extends AppCompatActivity {

    private static final String ARG_SECTION_NUMBER = "section_number";
    private Activity context;
    private ListView listViewBetDay;
    /**
     * Starts empty but is replaced in onCreate by the AppConf list; the adapter and every
     * PagerBetday intent then use that same reference.
     */
    private ArrayList<BetDay> betdays = new ArrayList<BetDay>();
    private ListBetDayAdapter adapter;
    private AdView adView;
    /**
     * Set to true only in onAdLoaded; while false, list positions and betdays indices are the
     * same.
     */
    private boolean mIsAdInlineAvailable = false;
    /**
     * Created in showNativeAd; the load callback compares the ad it receives against this field.
     */
    private NativeAd nativeAd;

    public ListBetDayActivity(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this;
        setContentView(R.layout.activity_list_betday);

        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // The banner is requested as soon as it is added, independently of the list.
        adView = new AdView(this, "648912618558201_836995186416609", AdSize.BANNER_320_50);
        adViewContainer.addView(adView);
        adView.loadAd();
        listViewBetDay = (ListView) findViewById(R.id.listViewBetDay);

        // Items come from the AppConf singleton; nothing here fetches or refreshes them.
        betdays = AppConf.getInstance().getBetdays();

        adapter = new ListBetDayAdapter(context, betdays);
        listViewBetDay.setAdapter(adapter);
        listViewBetDay.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // When the inline ad is loaded it occupies row 2, so list rows after it sit one
                // past their index in betdays; row 3 maps to position 2. Row 2 itself opens
                // nothing here: the ad takes its own taps.
                if (mIsAdInlineAvailable && position != ListBetDayAdapter.mAdPosition) {
                    Intent i = new Intent(getApplicationContext(), PagerBetday.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("betdays", betdays);
                    // Rows above the ad keep their index, so row 1 still maps to betdays index 1.
                    if (position > ListBetDayAdapter.mAdPosition) {
                        bundle.putInt("position", position - 1);
                    } else {
                        bundle.putInt("position", position);
                    }
                    i.putExtras(bundle);
                    startActivity(i);
                } else if (!mIsAdInlineAvailable) {
                    Intent i = new Intent(getApplicationContext(), PagerBetday.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("betdays", betdays);
                    bundle.putInt("position", position);
                    i.putExtras(bundle);
                    startActivity(i);
                }
            }
        });
        // Cleared before the ad request, so taps use the direct mapping until a native ad has
        // actually loaded.
        mIsAdInlineAvailable = false;
        showNativeAd();

    }

    private void showNativeAd() {
        nativeAd = new NativeAd(context, "648912618558201_836994659749995");

        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {
                // Native ad failed to load
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Only the ad this activity requested fills the row.
                if (ad == nativeAd) {
                    // Create native UI using the ad metadata.
                    String titleForAd = nativeAd.getAdTitle();
                    NativeAd.Image coverImage = nativeAd.getAdCoverImage();
                    nativeAd.getAdSocialContext();
                    String titleForAdButton = nativeAd.getAdCallToAction();
                    String textForAdBody = nativeAd.getAdBody();

                    // The ad reuses the feed row layout: the body goes in the title field, the ad
                    // title in the category field and the call to action in the date field.
                    View rowView = getLayoutInflater().inflate(R.layout.analysefeed_layout, null);
                    TextView category = (TextView) rowView.findViewById(R.id.category);
                    // Both fonts are read from assets each time an ad loads.
                    category.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Cn.otf"));
                    TextView title = (TextView) rowView.findViewById(R.id.title);
                    TextView timeText = (TextView) rowView.findViewById(R.id.date_desc);
                    timeText.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Demi.otf"));
                    ImageView imageView = (ImageView) rowView.findViewById(R.id.feed_image);

                    // The cover image is fetched asynchronously; the placeholder shows while
                    // loading and stays if the fetch fails.
                    Picasso.with(ListBetDayActivity.this.context)
                            .load(coverImage.getUrl().toString())
                            .placeholder(R.drawable.placeholder)
                            .error(R.drawable.placeholder)
                            .into(imageView);

                    title.setText(textForAdBody);
                    category.setText(titleForAd);
                    timeText.setText(titleForAdButton);
                    // The flag is set in the same callback that gives the adapter its ad row, so
                    // the click mapping changes at the same time as the list.
                    mIsAdInlineAvailable = true;
                    adapter.setAdView(rowView);
                    // Makes the ad row handle its own clicks, which is why the list listener skips
                    // the ad position.
                    nativeAd.registerViewForInteraction(rowView);
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Native ad clicked
            }
        });

        // Initiate a request to load an ad.
        nativeAd.loadAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The banner and the native ad are released before the superclass tears the activity
        // down.
        adView.destroy();
        nativeAd.destroy();
        super.onDestroy();
    }

    /**
     * Hides the action bar title; called each time the options menu is created.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // Returning true marks the settings item as handled, so the superclass never sees it.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
