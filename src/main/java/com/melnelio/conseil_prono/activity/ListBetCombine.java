/*
 * Shows a sectioned list of betting entries: getAnalyse downloads a JSON feed with Volley and
 * writes each entry and its authors into Realm, then loadDataBDD reads the stored rows back
 * through DatabaseUtils.getLatestCombine and groups them under a day label. The fields dates and
 * analyses are the shared state between these steps: dates holds the section labels in display
 * order, analyses maps each label to its rows, and the adapter built in reloadData reads both on
 * every call. A pull-to-refresh gesture reruns the same download, and the scroll listener allows
 * that gesture only when the list sits at its very top. Tapping a row opens the detail screen,
 * except that a combined bet first needs a stored user and, when its author is premium, a premium
 * user.
 */
package com.melnelio.conseil_prono.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.applidium.headerlistview.HeaderListView;
import com.applidium.headerlistview.SectionAdapter;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.core.DataHandler;
import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.Author;
import com.melnelio.conseil_prono.models.Bet;
import com.melnelio.conseil_prono.models.User;
import com.melnelio.conseil_prono.utils.DatabaseUtils;
import com.vlonjatg.progressactivity.ProgressActivity;

import io.realm.Realm;
import io.realm.RealmResults;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

public class ListBetCombine extends AppCompatActivity {

    /**
     * Stays null for as long as every load finds the network down, which is why onDestroy checks
     * it before closing.
     */
    private Realm realm;
    private RequestQueue requestQueue;
    /**
     * Same object as this; it lets the anonymous listeners and the adapter reach Activity methods
     * such as getLayoutInflater.
     */
    private Activity context;
    private HeaderListView listViewAnalyse;
    /**
     * Switched to its loading state by getAnalyse and back to content by reloadData or by the
     * request's error listener.
     */
    ProgressActivity progressActivity;
    private SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Each value holds one section's rows, in the order getLatestCombine returned them.
     */
    private ArrayMap<String, ArrayList<Analyse>> analyses = new ArrayMap<String, ArrayList<Analyse>>();
    /**
     * Index i here is section i in the adapter; onResponse also uses this list to hold the feed's
     * date keys until loadDataBDD rebuilds it.
     */
    private ArrayList<String> dates = new ArrayList<String>();
    /**
     * Fonction onCreate
     * Initialise la vue
     *
     * @param savedInstanceState instance de la vue
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before any of the findViewById calls below can find their
        // views.
        setContentView(R.layout.activity_list_bet_combine);

        context = this;

        progressActivity = (ProgressActivity) findViewById(R.id.progress);

        listViewAnalyse = (HeaderListView) findViewById(R.id.listViewAdvices);

        // Pull-to-refresh is enabled only at the very top of the list, so a downward drag in the
        // middle of the list scrolls it instead of starting a reload.
        listViewAnalyse.setOnScrollListener(new AbsListView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState)
            {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
            {
                boolean enable = false;
                // When the list has no child views, enable stays false, so an empty list cannot be
                // pulled to refresh.
                if(listViewAnalyse != null && listViewAnalyse.getListView().getChildCount() > 0)
                {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = false;
                    if(listViewAnalyse.getListView().getFirstVisiblePosition() == 0)
                    {
                        firstItemVisible = true;
                    }
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = false;
                    // A child at index 0 exists here because of the child count check above; a top
                    // of 0 means the first row is not partly scrolled off.
                    if(listViewAnalyse.getListView().getChildAt(0).getTop() == 0)
                    {
                        topOfFirstItemVisible = true;
                    }
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                // Runs on every scroll event, so the gesture state keeps following the list
                // position.
                mySwipeRefreshLayout.setEnabled(enable);
            }
        });

        mySwipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        // A pull reruns the full download; when the network is down, getAnalyse only stops the
        // spinner.
        mySwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    getAnalyse(context);
                }
            }
        );

        // Realm.init has to run before getAnalyse can call Realm.getDefaultInstance.
        Realm.init(this);

        // First load; the list stays empty until the response has been stored and read back from
        // Realm.
        getAnalyse(this);

        // Reports one content view event each time the activity is created.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("List Betcombine view")
                .putContentType("View")
                .putContentId("Bet combine"));
    }

    protected void onPause() {
        super.onPause();
    }

    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // realm and requestQueue are only opened once a request has been sent; a cancelled request
        // delivers nothing, so no answer is written to the closed realm.
        if (requestQueue != null) {
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
        if (realm != null)
            realm.close();
    }

    /**
     * Downloads the feed, stores every entry in Realm and then rebuilds the list from the
     * database. The Realm instance and the request queue are opened on the first call and kept.
     */
    public void getAnalyse(Context context)
    {
        // With no network nothing is fetched, and the stored rows are not reloaded either; only
        // the refresh spinner is stopped.
        if(DataHandler.isNetworkUp(context)) {
            // The loading view stays up until reloadData or the error listener switches it back to
            // content.
            progressActivity.showLoading();

            if (realm == null)
                realm = Realm.getDefaultInstance();

            // prepare the Request
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(context);
            JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET,
                    "https://www.sports-tips.example/api/betcombine.json",
                    "",
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response)
                        {
                            // A single try wraps every entry, so the first malformed entry ends
                            // the parse of all remaining ones, while each transaction committed
                            // before it stays in Realm.
                            try
                            {
                                // Emptied so that it holds only the date keys of this response.
                                dates.removeAll(dates);

                                // In org.json, getJSONArray throws JSONException for a missing key
                                // instead of returning null, so a response without "dates" goes
                                // straight to the catch.
                                if(response.getJSONArray("dates") != null)
                                {

                                    for(int i = 0; i < response.getJSONArray("dates").length(); i++)
                                        dates.add(response.getJSONArray("dates").getString(i));

                                    // Each date key also names an array inside "tickets", and that
                                    // array holds the entries for that date.
                                    for(String dateTmp : dates){
                                        for(int i = 0; i < response.getJSONObject("tickets").getJSONArray(dateTmp).length(); i++){
                                            JSONObject analyseObject = response.getJSONObject("tickets").getJSONArray(dateTmp).getJSONObject(i);
                                            Analyse analyse = new Analyse();
                                            Bet betObject = null;
                                            // The entry kind decides the type: an entry with "bet"
                                            // becomes "PS", one with "date_end" becomes "Combiné",
                                            // and any other becomes "Article".
                                            if(analyseObject.has("bet")){
                                                betObject = new Bet(analyseObject.getJSONObject("bet"));
                                                analyse.setType("PS");
                                                analyse.setBet(betObject);
                                                // A bet entry is dated by its bet's end date.
                                                analyse.setDateReference(betObject.getDateEnd());

                                                if(analyseObject.has("articles")) {
                                                    // The count covers the main entry plus each article:
                                                    // two articles give 3.
                                                    betObject.setNumberArticle(analyseObject.getJSONArray("articles").length() + 1);
                                                    for(int y = 0; y < analyseObject.getJSONArray("articles").length(); y++) {
                                                        JSONObject userTmp = analyseObject.getJSONArray("articles").getJSONObject(y);

                                                        Author authorTmp = new Author(userTmp.getJSONObject("user"));
                                                        // Each co-author is stored in a transaction of its
                                                        // own; copyToRealmOrUpdate updates the row that has
                                                        // the same primary key instead of adding a second
                                                        // one.
                                                        realm.beginTransaction();
                                                        realm.copyToRealmOrUpdate(authorTmp);
                                                        realm.commitTransaction();

                                                        betObject.getAuthors().add(authorTmp);
                                                        analyse.setDateReference(betObject.getDateEnd());
                                                    }
                                                }
                                            }else{
                                                // A combined title gets a prefix: a title "X" is
                                                // stored as "PARI COMBINE X". getDouble throws when
                                                // "odd" is missing, which ends the whole parse.
                                                if(analyseObject.has("date_end")) {
                                                    if (analyseObject.has("title"))
                                                        analyse.setTitle("PARI COMBINE " + analyseObject.getString("title"));
                                                    analyse.setType("Combiné");
                                                    analyse.setOdd(analyseObject.getDouble("odd"));
                                                    analyse.setDateEnd(Tools.getDateToString("yyyy-MM-dd'T'HH:mm:ssz", analyseObject.getString("date_end")));
                                                    analyse.setDateReference(analyse.getDateEnd());
                                                }else{
                                                    if (analyseObject.has("title"))
                                                        analyse.setTitle(analyseObject.getString("title"));

                                                    analyse.setType("Article");
                                                }
                                                // getString throws JSONException when "date_publish"
                                                // is absent, which stops this entry and every later
                                                // one. When it succeeds, the publish date replaces
                                                // the end date as the date reference, so combined
                                                // bets are also grouped by publish day.
                                                if(analyseObject.getString("date_publish") != null){
                                                    analyse.setDatePublish(Tools.getDateToString("yyyy-MM-dd'T'HH:mm:ssz", analyseObject.getString("date_publish")));
                                                    analyse.setDateReference(analyse.getDatePublish());
                                                }
                                            }

                                            // "id" and "user" are required for every kind of
                                            // entry; a missing one throws and ends the parse.
                                            analyse.setIdArticle(analyseObject.getInt("id"));

                                            Author authorObject = new Author(analyseObject.getJSONObject("user"));

                                            realm.beginTransaction();
                                            realm.copyToRealmOrUpdate(authorObject);
                                            realm.commitTransaction();

                                            analyse.setAuthor(authorObject);

                                            // The bet is only non-null for "PS" entries. It is
                                            // stored in the same transaction as the entry that
                                            // refers to it.
                                            realm.beginTransaction();
                                            if(betObject != null)
                                                realm.copyToRealmOrUpdate(betObject);
                                            realm.copyToRealmOrUpdate(analyse);
                                            realm.commitTransaction();
                                        }
                                    }

                                }

                            }catch (JSONException e) {
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // Also runs after a JSON or date error, showing the entries stored
                            // before it.
                            loadDataBDD();
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Stops the spinner and shows the list as it was.
                            mySwipeRefreshLayout.setRefreshing(false);
                            progressActivity.showContent();
                        }
                    }
            );
            // Tagged with the activity so that cancelAll(this) in onDestroy finds this request.
            request.setTag(this);
            // Volley delivers both callbacks on the main thread, the same thread on which realm
            // was opened; Realm instances can only be used on the thread that opened them.
            requestQueue.add(request);
        } else
            mySwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Rebuilds dates and analyses from Realm. All rows with the same day label share one section,
     * as in PronoFragment; the query order of getLatestCombine decides the section order.
     */
    public void loadDataBDD(){

        // Entries from earlier loads stay in analyses; only a label present in dates is shown, and
        // its group is rebuilt when the label first shows up in this load.
        dates.removeAll(dates);

        ArrayList<Analyse> analysesTmp = new ArrayList<Analyse>();

        // The rows inside each section keep the order of this query.
        RealmResults<Analyse> realmAnalyses = DatabaseUtils.getLatestCombine();

        for(int i = 0; i < realmAnalyses.size(); i++){
            Analyse analyseTmp = realmAnalyses.get(i);

            try {
                // The label comes from the row's date reference with the pattern "EEEE dd MMMM".
                // Rows that produce the same label share a section: rows A and B on one day and C
                // on another give dates [dayAB, dayC], with A and B together under dayAB.
                String dateAnalyse = Tools.getStringToDate("EEEE dd MMMM", analyseTmp.getDateReference());

                // The first row carrying a label in this pass starts a fresh list, so rows from an
                // earlier load are not added to it a second time.
                if(!dates.contains(dateAnalyse)) {
                    analysesTmp = new ArrayList<Analyse>();
                    analysesTmp.add(analyseTmp);
                    dates.add(dateAnalyse);
                    analyses.put(dateAnalyse, analysesTmp);
                } else {
                    analyses.get(dateAnalyse).add(analyseTmp);
                }
            } catch (ParseException e) {
                // A row whose date reference cannot be formatted gets no section and is not shown.
                e.printStackTrace();
            }
        }
        // Reversed once, after the loop, as PronoFragment does.
        Collections.reverse(dates);

        // Also runs with no stored rows, so the loading view is hidden and the spinner stopped.
        reloadData();// reload listeview with data
    }

    /**
     * Shows the content view, stops the spinner and installs a new adapter on every call, so the
     * list is redrawn from the current dates and analyses.
     */
    public void reloadData(){

        progressActivity.showContent();

        mySwipeRefreshLayout.setRefreshing(false);

        // adapter which returns sectionHeaderViews
        SectionAdapter customListViewAdapter = new SectionAdapter()
        {
            @Override
            public int numberOfSections()
            {
                return dates.size();
            }

            @Override
            public int numberOfRows(int section)
            {
                // A negative section gives no rows instead of an index error on dates.
                if(section >= 0){
                    String dateTmp = dates.get(section);
                    return analyses.get(dateTmp).size();
                }else
                    return 0;
            }

            @Override
            public Object getRowItem(int section, int row)
            {
                // Row data is not handed out here; getRowView and onRowItemClick look it up from
                // dates and analyses themselves.
                return null;
            }

            @Override
            public boolean hasSectionHeaderView(int section)
            {
                return true;
            }

            // Keeps the child views of one inflated row so that a recycled row skips the
            // findViewById lookups.
            class ViewHolder {

                TextView hour;
                TextView redactor;
                TextView type;
                TextView titleMatch;
                ImageView premium;
                ImageView typeAnalyse;
            }

            @Override
            public View getRowView(int section, int row, View convertView, ViewGroup parent)
            {
                LayoutInflater inflater = context.getLayoutInflater();
                ViewHolder holder;

                // Inflation and the asset font loading happen only when no recycled view is passed
                // in.
                if (convertView == null) {
                    holder = new ViewHolder();

                    convertView = inflater.inflate(R.layout.analyse_layout, null);

                    holder.hour = (TextView) convertView.findViewById(R.id.hour);
                    holder.hour.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-Regular.otf"));

                    holder.redactor = (TextView) convertView.findViewById(R.id.redactor);
                    holder.redactor.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-It.otf"));

                    holder.type = (TextView) convertView.findViewById(R.id.type);
                    holder.type.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-It.otf"));

                    holder.titleMatch = (TextView) convertView.findViewById(R.id.titleMatch);
                    holder.titleMatch.setTypeface(Typeface.createFromAsset(getAssets(), "AvenirNextLTPro-DemiCn.otf"));

                    holder.premium = (ImageView) convertView.findViewById(R.id.premium);

                    holder.typeAnalyse = (ImageView) convertView.findViewById(R.id.typeAnalyseIMG);

                    convertView.setTag(holder);
                }else{
                    holder = (ViewHolder) convertView.getTag();
                }

                String dateTmp = dates.get(section);
                // The section picks the label and the row picks the position inside that label's
                // list.
                Analyse analyse = analyses.get(dateTmp).get(row);

                // Only "PS" entries carry a bet, so this branch covers bet rows and the else
                // branch covers articles and combined bets.
                if(analyse.getBet() != null) {
                    holder.titleMatch.setText(analyse.getBet().getMatchName().toUpperCase());


                    holder.type.setText(analyse.getBet().getCompetition());
                    holder.type.setTextColor(getResources().getColor(R.color.gray_dark_PS));

                    // An unknown sport clears the icon, so a recycled view does not keep the
                    // previous row's picture.
                    if (analyse.getBet().getSport().equals("Football")) {
                        holder.typeAnalyse.setImageResource(R.drawable.football_picto);
                    } else if (analyse.getBet().getSport().equals("Basket")) {
                        holder.typeAnalyse.setImageResource(R.drawable.basketpicto);
                    } else if (analyse.getBet().getSport().equals("Tennis")) {
                        holder.typeAnalyse.setImageResource(R.drawable.tennispicto);
                    } else if (analyse.getBet().getSport().equals("Volley")) {
                        holder.typeAnalyse.setImageResource(R.drawable.volleypicto);
                    } else if (analyse.getBet().getSport().equals("Rugby")) {
                        holder.typeAnalyse.setImageResource(R.drawable.rugbypicto);
                    } else if (analyse.getBet().getSport().equals("Handball")) {
                        holder.typeAnalyse.setImageResource(R.drawable.handballpicto);
                    } else if (analyse.getBet().getSport().equals("Hockey")) {
                        holder.typeAnalyse.setImageResource(R.drawable.hockeypicto);
                    } else if (analyse.getBet().getSport().equals("Football américain")) {
                        holder.typeAnalyse.setImageResource(R.drawable.footballamericainpicto);
                    } else {
                        holder.typeAnalyse.setImageDrawable(null);
                    }

                    // Co-authors show a count of every author, the main one included, instead of a
                    // name: two co-authors give "3pronostiqueurs / ".
                    if(analyse.getBet().getAuthors().size() > 0)
                        holder.redactor.setText(String.valueOf(analyse.getBet().getAuthors().size() + 1) + "pronostiqueurs / ");
                    else
                        holder.redactor.setText(analyse.getAuthor().getUsername() + " / ");

                    try {
                        // When parsing fails, the hour text keeps whatever a recycled view showed
                        // before.
                        holder.hour.setText(Tools.getStringToDate("HH'h'mm", analyse.getBet().getDateEnd()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    // Bet rows never show the premium badge.
                    holder.premium.setVisibility(View.GONE);
                }else {
                    holder.titleMatch.setText(analyse.getTitle().toUpperCase());

                    holder.redactor.setText(analyse.getAuthor().getUsername() + " / ");

                    // Articles and combined bets use the same article icon.
                    holder.typeAnalyse.setImageResource(R.drawable.article);

                    // Any type other than "Article" reaching this branch is displayed as a
                    // combined bet.
                    if(analyse.getType().equals("Article")){
                        holder.type.setText("Article");
                        holder.type.setTextColor(getResources().getColor(R.color.gray_dark_PS));

                        try {
                            holder.hour.setText(Tools.getStringToDate("HH'h'mm", analyse.getDatePublish()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        holder.premium.setVisibility(View.GONE);
                    }else{
                        holder.type.setText("Pari combiné");
                        holder.type.setTextColor(getResources().getColor(R.color.green_CP));

                        try {
                            holder.hour.setText(Tools.getStringToDate("HH'h'mm", analyse.getDateEnd()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }

                        // The badge is shown only for combined bets whose author is premium; it is
                        // set both ways because the row views are reused.
                        if(!analyse.getAuthor().getPremium()) holder.premium.setVisibility(View.GONE);
                        else holder.premium.setVisibility(View.VISIBLE);
                    }

                }
                return convertView;
            }

            /**
             * Load view for each section header
             */
            @Override
            public View getSectionHeaderView(int section, View convertView, ViewGroup parent)
            {
                LayoutInflater inflater = context.getLayoutInflater();

                String dateTmp = dates.get(section);

                View rowView = inflater.inflate(R.layout.header_listview_ps, null);
                TextView titleHeader = (TextView) rowView.findViewById(R.id.labelheader);
                titleHeader.setTypeface(Typeface.createFromAsset(getAssets(),"AvenirNextLTPro-DemiCn.otf"));
                titleHeader.setTypeface(Typeface.createFromAsset(getAssets(),"AvenirNextLTPro-Bold.otf"));
                titleHeader.setText(dateTmp);

                return rowView;
            }

            // Access rules: a combined bet with no stored user offers the login screen, and one by
            // a premium author read by a non-premium user offers the premium offer; every other
            // tap opens DetailAnalyseActivity with the entry's idArticle.
            public void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id) {
                super.onRowItemClick(parent, view, section, row, id);
                String dateTmp = dates.get(section);
                Analyse analyse = analyses.get(dateTmp).get(row);

                Log.d("Type", analyse.getType());

                if(analyse.getType().equals("Combiné")){
                    // A null result is treated as not logged in.
                    User user = DatabaseUtils.getUser(context);
                    if(user == null){

                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Les paris combinés sont EXCLUSIVEMENT réservés à nos membres. Veux-tu te connecter ?")
                                .setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent i = new Intent(context, WelcomeActivity.class);
                                        startActivity(i);
                                    }
                                })
                                .setNegativeButton("Non", new DialogInterface.OnClickListener() {
                                    // "Non" only closes the dialog.
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                });
                        builder.setTitle("CONSEIL-PRONO");
                        builder.show();
                    }else{
                        if(analyse.getAuthor().getPremium()){
                            if(!user.getPremium()){
                                AlertDialog.Builder builder = new AlertDialog.Builder(context);
                                builder.setMessage("Tu dois faire parti du CLUB PREMIUM. Veux-tu faire parti du club ?")
                                        .setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                Intent i = new Intent(context, OffrePremiumActivity.class);
                                                startActivity(i);
                                            }
                                        })
                                        .setNegativeButton("Non", new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                            }
                                        });
                                builder.setTitle("CONSEIL-PRONO");
                                builder.show();
                            }else{
                                Intent i = new Intent(context, DetailAnalyseActivity.class);
                                Bundle bundle = new Bundle();
                                // DetailAnalyseActivity receives the entry through the "idArticle"
                                // extra.
                                bundle.putInt("idArticle", analyse.getIdArticle());
                                i.putExtras(bundle);
                                startActivity(i);
                            }
                        }else{
                            Intent i = new Intent(context, DetailAnalyseActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putInt("idArticle", analyse.getIdArticle());
                            i.putExtras(bundle);
                            startActivity(i);
                        }
                    }
                }else{
                    Intent i = new Intent(context, DetailAnalyseActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("idArticle", analyse.getIdArticle());
                    i.putExtras(bundle);
                    startActivity(i);
                }
            }
        };

        // set the adapter the headerListView
        listViewAnalyse.setAdapter(customListViewAdapter);
    }

    /**
     * Keeps the standard navigation mode and hides the title text; it is called after the menu has
     * been inflated.
     */
    public void restoreActionBar() {
        ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setTitle("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_list_analyse, menu);
        restoreActionBar();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }

        // Every other item is left to the superclass.
        return super.onOptionsItemSelected(item);
    }
}
