/*
 * Shows betting tips grouped by day in a sectioned list, loaded from a JSON web endpoint and
 * cached in Realm. onCreateView wires the views and calls getAnalyse, whose Volley GET listener
 * parses each dated ticket into Analyse, Bet and Author objects and writes them to Realm.
 * loadDataBDD then re-reads the stored analyses and groups them into the shared dates list and
 * analyses map, and reloadData installs a SectionAdapter that reads those two fields live.
 * Pull-to-refresh repeats the same path, and tapping a row opens the detail screen, gated by login
 * and premium status for combined bets.
 */
package com.melnelio.conseil_prono.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.ArrayMap;
import android.util.Log;
import android.view.LayoutInflater;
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
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.activity.DetailAnalyseActivity;
import com.melnelio.conseil_prono.activity.OffrePremiumActivity;
import com.melnelio.conseil_prono.activity.WelcomeActivity;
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

public class PronoFragment extends Fragment{
    /**
     * Kept as an Activity rather than a plain Context because the adapter needs its
     * getLayoutInflater and getAssets, and the dialogs are built on it.
     */
    private Activity context;
    private HeaderListView listViewAnalyse;
    /**
     * Rows of each section, keyed by the same "EEEE dd MMMM" labels held in dates; the adapter
     * finds a section's list here through its label.
     */
    private ArrayMap<String, ArrayList<Analyse>> analyses = new ArrayMap<>();
    /**
     * Ordered section labels: index i is adapter section i. getAnalyse briefly fills it with the
     * raw date keys of a response before loadDataBDD refills it with labels.
     */
    private ArrayList<String> dates = new ArrayList<String>();
    /**
     * Opened on demand in getAnalyse and closed in onDestroy; loadDataBDD reads through
     * DatabaseUtils, not through this field.
     */
    private Realm realm;
    private RequestQueue requestQueue;
    private SwipeRefreshLayout mySwipeRefreshLayout;
    /**
     * Shows the loading state while a request runs and the content state once data is bound or the
     * request fails.
     */
    ProgressActivity progressActivity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_prono, container, false);
        this.context = getActivity();
        progressActivity = rootView.findViewById(R.id.progress);

        listViewAnalyse = (HeaderListView) rootView.findViewById(R.id.listViewAdvices);
        // Pull-to-refresh would fire on any downward drag, so this listener enables it only while
        // the list sits at its very top.
        listViewAnalyse.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                // With no child views the flag stays false, so refresh stays disabled until rows
                // are laid out.
                boolean enable = false;
                if (listViewAnalyse != null && listViewAnalyse.getListView().getChildCount() > 0) {
                    // check if the first item of the list is visible
                    boolean firstItemVisible = listViewAnalyse.getListView().getFirstVisiblePosition() == 0;
                    // check if the top of the first item is visible
                    boolean topOfFirstItemVisible = listViewAnalyse.getListView().getChildAt(0).getTop() == 0;
                    // enabling or disabling the refresh layout
                    enable = firstItemVisible && topOfFirstItemVisible;
                }
                mySwipeRefreshLayout.setEnabled(enable);
            }
        });

        mySwipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.swiperefresh);
        // A pull reruns the full fetch-store-reload path; it passes the Activity field, not
        // getContext().
        mySwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        getAnalyse(context);
                    }
                }
        );

        // Realm.init must run before Realm.getDefaultInstance is called inside getAnalyse, so it
        // comes ahead of the first load.
        Realm.init(getActivity());
        // The first load starts as soon as the view is created; the content appears only after the
        // response or error callback.
        getAnalyse(getContext());
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A cancelled request delivers nothing, so no answer is written to the closed realm.
        if (requestQueue != null) {
            // The tag matches the one set on each request in getAnalyse, so every pending request
            // of this fragment is dropped.
            requestQueue.cancelAll(this);
            requestQueue.stop();
        }
        if (realm != null)
            realm.close();
    }

    /**
     * Called from onCreateView and from the refresh listener. The context argument serves only the
     * network check and the one-time creation of the request queue.
     */
    public void getAnalyse(Context context) {
        // When the network is down, no request is sent, the progress view is not touched and the
        // refresh spinner is stopped.
        if(DataHandler.isNetworkUp(context)) {
            progressActivity.showLoading();

            // The Realm instance and the request queue are opened on the first call and kept in
            // their fields. The response callback uses the realm; onDestroy releases both.
            if (realm == null)
                realm = Realm.getDefaultInstance();
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(context);
            // A GET with an empty body string. The reply must be a JSON object holding a "dates"
            // array and a "tickets" object with one array per date string.
            JsonObjectRequest objectRequest = new JsonObjectRequest(Request.Method.GET, "https://www.tips-site.example/api/advices.json?type=%22%22&mobile=1", "",
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Cleared in place, then reused for the raw date keys. Volley
                                // delivers responses on the main thread, so the list cannot redraw
                                // while dates holds these keys instead of labels.
                                dates.removeAll(dates);
                                if (response.getJSONArray("dates") != null) {
                                    for (int i = 0; i < response.getJSONArray("dates").length(); i++)
                                        dates.add(response.getJSONArray("dates").getString(i));

                                    for (String dateTmp : dates) {
                                        // Each listed date must key an array in "tickets". A
                                        // missing key throws a JSONException, caught below, which
                                        // ends parsing of the remaining tickets while rows already
                                        // committed stay in Realm.
                                        for (int i = 0; i < response.getJSONObject("tickets").getJSONArray(dateTmp).length(); i++) {
                                            JSONObject analyseObject = response.getJSONObject("tickets").getJSONArray(dateTmp).getJSONObject(i);
                                            Analyse analyse = new Analyse();
                                            Bet betObject = null;
                                            // A ticket with a "bet" object becomes type "PS",
                                            // dated by the bet's end. One with "date_end" becomes
                                            // "Combiné", and any other becomes "Article".
                                            if (analyseObject.has("bet")) {
                                                betObject = new Bet(analyseObject.getJSONObject("bet"));
                                                analyse.setType("PS");
                                                analyse.setBet(betObject);
                                                analyse.setDateReference(betObject.getDateEnd());
                                                if (analyseObject.has("articles")) {
                                                    // The count includes the main article plus one per
                                                    // entry in "articles"; for example, two entries give
                                                    // 3.
                                                    betObject.setNumberArticle(analyseObject.getJSONArray("articles").length() + 1);
                                                    for (int y = 0; y < analyseObject.getJSONArray("articles").length(); y++) {
                                                        JSONObject userTmp = analyseObject.getJSONArray("articles").getJSONObject(y);
                                                        Author authorTmp = new Author(userTmp.getJSONObject("user"));
                                                        // Each co-author is written in its own transaction
                                                        // before being linked to the bet.
                                                        // copyToRealmOrUpdate replaces a stored author with
                                                        // the same primary key, so an author on several
                                                        // tickets stays one record.
                                                        realm.beginTransaction();
                                                        realm.copyToRealmOrUpdate(authorTmp);
                                                        realm.commitTransaction();
                                                        betObject.getAuthors().add(authorTmp);
                                                        analyse.setDateReference(betObject.getDateEnd());
                                                    }
                                                }
                                            } else {
                                                // A combined ticket also needs "odd"; getDouble
                                                // throws when it is absent, and that ends parsing
                                                // through the catch below.
                                                if (analyseObject.has("date_end")) {
                                                    if (analyseObject.has("title"))
                                                        analyse.setTitle("PARI COMBINE " + analyseObject.getString("title"));
                                                    analyse.setType("Combiné");
                                                    analyse.setOdd(analyseObject.getDouble("odd"));
                                                    // The pattern's trailing z expects a time-zone part
                                                    // in the string; a string that does not match raises
                                                    // the ParseException caught below.
                                                    analyse.setDateEnd(Tools.getDateToString("yyyy-MM-dd'T'HH:mm:ssz", analyseObject.getString("date_end")));
                                                    analyse.setDateReference(analyse.getDateEnd());
                                                } else {
                                                    if (analyseObject.has("title"))
                                                        analyse.setTitle(analyseObject.getString("title"));
                                                    analyse.setType("Article");
                                                }
                                                // getString throws rather than returning null when
                                                // the key is absent. When a publish date is present,
                                                // it replaces the reference set from date_end: a
                                                // combined bet ending Saturday 18:00 and published
                                                // Friday 10:00 is listed under Friday.
                                                if (analyseObject.getString("date_publish") != null) {
                                                    analyse.setDatePublish(Tools.getDateToString("yyyy-MM-dd'T'HH:mm:ssz", analyseObject.getString("date_publish")));
                                                    analyse.setDateReference(analyse.getDatePublish());
                                                }
                                            }
                                            // Every ticket needs "id" and "user". The main author
                                            // is stored first, so the analysis links to an author
                                            // already in Realm.
                                            analyse.setIdArticle(analyseObject.getInt("id"));
                                            Author authorObject = new Author(analyseObject.getJSONObject("user"));

                                            realm.beginTransaction();
                                            realm.copyToRealmOrUpdate(authorObject);
                                            realm.commitTransaction();

                                            analyse.setAuthor(authorObject);
                                            // The bet and its analysis are written in one
                                            // transaction, so they become visible in Realm
                                            // together.
                                            realm.beginTransaction();
                                            if (betObject != null)
                                                realm.copyToRealmOrUpdate(betObject);
                                            realm.copyToRealmOrUpdate(analyse);
                                            realm.commitTransaction();
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                // A parse failure is only logged; the catch skips the rest of the
                                // response, not the list rebuild below.
                                e.printStackTrace();
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            // The list is always rebuilt from what Realm holds, not from this
                            // response, also after a JSONException or ParseException.
                            loadDataBDD();
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.d("Test", error.toString());
                    // On a network error, the refresh spinner is stopped and the list is shown
                    // as it was.
                    mySwipeRefreshLayout.setRefreshing(false);
                    progressActivity.showContent();
                }
            });
            objectRequest.setTag(this);
            requestQueue.add(objectRequest);
        } else
            mySwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Groups stored analyses into day sections keyed by the "EEEE dd MMMM" label. Every row with a
     * label joins that label's section, even when rows of another day come between them (as after
     * a refresh adds entries); sections are in the order their label first shows up in
     * getLastestAnalyse, then reversed.
     */
    public void loadDataBDD(){
        // Only dates is cleared. Map entries are replaced at the first hit of each label below, so
        // a refresh does not append rows to the lists of the previous pass.
        dates.removeAll(dates);
        ArrayList<Analyse> analysesTmp = new ArrayList<>();
        // The order of this query decides both section order and row order inside each section.
        RealmResults<Analyse> realmAnalyses  = DatabaseUtils.getLastestAnalyse();
        Log.d("COUNT", "SIZE: " + realmAnalyses.size());
        for(int i = 0; i < realmAnalyses.size(); i++) {
            Analyse analyseTmp = realmAnalyses.get(i);
            try {
               // An analysis whose reference date cannot be formatted is logged and left out of
               // every section.
               String dateAnalyse = Tools.getStringToDate("EEEE dd MMMM", analyseTmp.getDateReference());
                // The first hit of a label starts a fresh list and registers the label; later hits
                // append to that list.
                if(!dates.contains(dateAnalyse)) {
                    analysesTmp = new ArrayList<>();
                    analysesTmp.add(analyseTmp);
                    dates.add(dateAnalyse);
                    analyses.put(dateAnalyse, analysesTmp);
                } else
                    analyses.get(dateAnalyse).add(analyseTmp);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        // Labels first seen in the order Mon, Tue, Wed show as Wed, Tue, Mon; rows inside each
        // section keep their query order.
        Collections.reverse(dates);
        reloadData();
    }

    /**
     * Runs after every load. A new adapter is installed each time, and it reads dates and analyses
     * directly rather than copies of them.
     */
    public void reloadData() {
        // Ends both loading indicators before binding, whether or not the response parsed.
        progressActivity.showContent();
        mySwipeRefreshLayout.setRefreshing(false);

        listViewAnalyse.setAdapter(new SectionAdapter() {

            @Override
            public int numberOfSections() {
                return dates.size();
            }

            @Override
            public int numberOfRows(int section) {
                int result = 0;
                // A negative section index yields 0 rows instead of reaching dates.get.
                if(section >= 0) {
                    String date = dates.get(section);
                    result = analyses.get(date).size();
                }
                return result;
            }

            @Override
            public Object getRowItem(int section, int row) {
                // No row object is handed out; onRowItemClick looks the analysis up itself from
                // section and row.
                return null;
            }

            @Override
            public boolean hasSectionHeaderView(int section) {
                return true;
            }

            // Caches the row's views in the row's tag so recycled rows skip findViewById.
            class ViewHolder {
                TextView hour;
                TextView type;
                TextView redactor;
                TextView titleMatch;
                ImageView premium;
                ImageView typeAnalyse;
            }
            @Override
            public View getRowView(int section, int row, View convertView, ViewGroup parent) {
                ViewHolder holder;
                LayoutInflater layoutInflater = context.getLayoutInflater();

                // A new row is inflated and gets its fonts once; a recycled row takes its holder
                // back from the tag and only has its content rebound.
                if (convertView == null) {
                    holder = new ViewHolder();
                    convertView = layoutInflater.inflate(R.layout.analyse_layout, null);
                    holder.hour = convertView.findViewById(R.id.hour);
                    // createFromAsset loads the font file on each call, so fonts are set only when
                    // a row view is first created.
                    holder.hour.setTypeface(Typeface.createFromAsset(context.getAssets(),"AvenirNextLTPro-Regular.otf"));
                    holder.redactor = convertView.findViewById(R.id.redactor);
                    holder.redactor.setTypeface(Typeface.createFromAsset(context.getAssets(),"AvenirNextLTPro-It.otf"));
                    holder.type = convertView.findViewById(R.id.type);
                    holder.type.setTypeface(Typeface.createFromAsset(context.getAssets(),"AvenirNextLTPro-It.otf"));
                    holder.titleMatch = convertView.findViewById(R.id.titleMatch);
                    holder.titleMatch.setTypeface(Typeface.createFromAsset(context.getAssets(),"AvenirNextLTPro-DemiCn.otf"));
                    holder.premium = convertView.findViewById(R.id.premium);
                    holder.typeAnalyse = convertView.findViewById(R.id.typeAnalyseIMG);
                    convertView.setTag(holder);
                }
                else
                    holder = (ViewHolder)convertView.getTag();

                // Rows are found through the section's label, the same route numberOfRows uses, so
                // both agree on the list size.
                String date = dates.get(section);
                Analyse analyseTmp = analyses.get(date).get(row);
                // Rows with a bet show match, competition and sport. Other rows are articles or
                // combined bets shown by title.
                if(analyseTmp.getBet() != null) {
                    holder.titleMatch.setText(analyseTmp.getBet().getMatchName().toUpperCase());
                    holder.type.setText(analyseTmp.getBet().getCompetition());
                    holder.type.setTextColor(getResources().getColor(R.color.gray_dark_PS));
                    // Sport names are matched exactly and case-sensitively. An unknown sport
                    // clears the icon, so a recycled row does not keep the previous sport's
                    // picture.
                    if(analyseTmp.getBet().getSport().equals("Football"))
                        holder.typeAnalyse.setImageResource(R.drawable.football_picto);
                    else if(analyseTmp.getBet().getSport().equals("Basket"))
                        holder.typeAnalyse.setImageResource(R.drawable.basketpicto);
                    else if(analyseTmp.getBet().getSport().equals("Tennis"))
                        holder.typeAnalyse.setImageResource(R.drawable.tennispicto);
                    else if(analyseTmp.getBet().getSport().equals("Volley"))
                        holder.typeAnalyse.setImageResource(R.drawable.volleypicto);
                    else if(analyseTmp.getBet().getSport().equals("Rugby"))
                        holder.typeAnalyse.setImageResource(R.drawable.rugbypicto);
                    else if(analyseTmp.getBet().getSport().equals("Handball"))
                        holder.typeAnalyse.setImageResource(R.drawable.handballpicto);
                    else if(analyseTmp.getBet().getSport().equals("Hockey"))
                        holder.typeAnalyse.setImageResource(R.drawable.hockeypicto);
                    else if(analyseTmp.getBet().getSport().equals("Football américain"))
                        holder.typeAnalyse.setImageResource(R.drawable.footballamericainpicto);
                    else
                        holder.typeAnalyse.setImageDrawable(null);
                    // When co-authors are attached to a bet, the row shows the count of every
                    // author, the main one included, instead of a single username.
                    if(analyseTmp.getBet().getAuthors().size() > 0)
                        holder.redactor.setText(String.valueOf(analyseTmp.getBet().getAuthors().size() + 1) + "pronostiqueurs / ");
                    else
                        holder.redactor.setText(analyseTmp.getAuthor().getUsername() + " / ");
                    try {
                        // With the pattern "HH'h'mm", a bet ending at 18:30 shows as "18h30".
                        holder.hour.setText(Tools.getStringToDate("HH'h'mm", analyseTmp.getBet().getDateEnd()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Bet rows never show the premium badge; each branch sets the badge's
                    // visibility because recycled rows may have shown it.
                    holder.premium.setVisibility(View.GONE);
                } else {
                    // Non-bet rows need a title; articles get one only when the ticket had
                    // "title".
                    holder.titleMatch.setText(analyseTmp.getTitle().toUpperCase());
                    holder.redactor.setText(analyseTmp.getAuthor().getUsername() + " / ");
                    holder.typeAnalyse.setImageResource(R.drawable.article);
                    // Any non-bet type other than "Article" is shown as a combined bet.
                    if(analyseTmp.getType().equals("Article")) {
                        holder.type.setText("Article");
                        holder.type.setTextColor(getResources().getColor(R.color.gray_dark_PS));
                        try {
                            holder.hour.setText(Tools.getStringToDate("HH'h'mm", analyseTmp.getDatePublish()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        holder.premium.setVisibility(View.GONE);
                    } else
                    {
                        holder.type.setText("Pari combiné");
                        holder.type.setTextColor(getResources().getColor(R.color.green_CP));
                        try {
                            holder.hour.setText(Tools.getStringToDate("HH'h'mm", analyseTmp.getDateEnd()));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        // The badge shows exactly when the author is premium, which is the same
                        // test that onRowItemClick uses to require a premium user.
                        if(!analyseTmp.getAuthor().getPremium())
                            holder.premium.setVisibility(View.GONE);
                        else
                            holder.premium.setVisibility(View.VISIBLE);
                    }
                }
                return convertView;
            }

            @Override
            public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
                // A new header view is inflated for each call; convertView is not reused.
                LayoutInflater mInflater =  context.getLayoutInflater();
                String date = dates.get(section);
                View vi = mInflater.inflate(R.layout.header_listview_ps, null);
                TextView titleHeader = vi.findViewById(R.id.labelheader);
                titleHeader.setTypeface(Typeface.createFromAsset(context.getAssets(),"AvenirNextLTPro-DemiCn.otf"));
                // Only the later typeface takes effect, so headers render in the Bold face.
                titleHeader.setTypeface(Typeface.createFromAsset(context.getAssets(),"AvenirNextLTPro-Bold.otf"));
                titleHeader.setText(date);
                return vi;
            }

            @Override
            public void onRowItemClick(AdapterView<?> parent, View view, int section, int row, long id) {
                super.onRowItemClick(parent, view, section, row, id);
                String date = dates.get(section);
                // The tapped analysis is found through the same label lookup that the row view
                // uses.
                final Analyse analyseTmp = analyses.get(date).get(row);
                Log.d("Type", analyseTmp.getType());
                Intent i;
                // Only combined bets are gated; "PS" and "Article" rows fall to the final else and
                // open directly.
                if(analyseTmp.getType().equals("Combiné")) {
                    User user = DatabaseUtils.getUser(context);
                    // With no stored user, the dialog offers the welcome screen; "Non" only closes
                    // the dialog.
                    if(user == null) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(context);
                        builder.setMessage("Les paris combinés sont EXCLUSIVEMENT réservés à nos membres. Veux-tu te connecter ?")
                                .setPositiveButton("Oui", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent i = new Intent(context, WelcomeActivity.class);
                                        startActivity(i);
                                    }
                                })
                                .setNegativeButton("Non", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {

                                    }
                                });
                        builder.setTitle("SPORT-TIPS");
                        builder.show();
                    } else {
                        // A combined bet by a premium author requires a premium user; anyone else
                        // is offered the premium offer screen.
                        if (analyseTmp.getAuthor().getPremium()){
                            if(!user.getPremium()) {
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
                                builder.setTitle("SPORT-TIPS");
                                builder.show();
                            }
                            else {
                                // The detail screen receives the analysis id as the "idArticle"
                                // extra, the same key used in the other two branches.
                                i = new Intent(context, DetailAnalyseActivity.class);
                                Bundle b = new Bundle();
                                b.putInt("idArticle", analyseTmp.getIdArticle());
                                i.putExtras(b);
                                startActivity(i);
                            }
                        } else {
                            i = new Intent(context, DetailAnalyseActivity.class);
                            Bundle b = new Bundle();
                            b.putInt("idArticle", analyseTmp.getIdArticle());
                            i.putExtras(b);
                            startActivity(i);
                        }
                    }
                } else {
                    i = new Intent(context, DetailAnalyseActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("idArticle", analyseTmp.getIdArticle());
                    i.putExtras(b);
                    startActivity(i);
                }
            }
        });
    }
}
