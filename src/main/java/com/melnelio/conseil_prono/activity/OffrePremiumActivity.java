package com.melnelio.conseil_prono.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;
import com.vlonjatg.progressactivity.ProgressActivity;

public class OffrePremiumActivity  extends AppCompatActivity {

    ProgressActivity progressActivity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.offer_premium_layout);

        progressActivity = (ProgressActivity) findViewById(R.id.progress);
        progressActivity.showLoading();

        // The premium value from the stored user is sent as a query parameter so the page can
        // adapt to it.
        User user = DatabaseUtils.getUser(this);
        String urlPremium =  "https://www.tips-site.example/mobile/bonus?premium="+user.getPremium();

        WebView webview = (WebView) findViewById(R.id.webviewOffer);

        // this will load the url of the website
        webview.loadUrl(urlPremium);

        // hide the loader once the page has finished loading
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Called for every finished page, including links followed inside the WebView.
                progressActivity.showContent();
            }
        });
    }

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
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

}
