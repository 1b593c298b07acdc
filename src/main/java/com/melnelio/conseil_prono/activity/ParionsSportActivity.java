/*
 * Fetches one day's bets as a JSON array, groups the rows into events, sports and competitions,
 * and shows them either as a flat sortable list or as a list sectioned by competition.
 * onCreateView builds the views, wires two view buttons and five sport buttons, then calls
 * getParionsSport, whose Volley response goes to parseParionsSport. Parsing refills lists and maps
 * held in fields and then calls setAdapterToListView. Every button also calls
 * setAdapterToListView, passing the view type and the sport code kept in indexMenuSelected. The
 * flat view hands a sorted per-sport list of event-opening bets to a ParionsSportDateAdapter,
 * while the competition view builds a sectioned adapter over the competition map, with one section
 * per competition and one row per event.
 */
package com.melnelio.conseil_prono.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.Volley;
import com.applidium.headerlistview.HeaderListView;
import com.applidium.headerlistview.SectionAdapter;
import com.crashlytics.android.answers.Answers;
import com.crashlytics.android.answers.ContentViewEvent;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.adapter.ParionsSportDateAdapter;
import com.melnelio.conseil_prono.core.DataHandler;
import com.melnelio.conseil_prono.libraries.AppConf;
import com.melnelio.conseil_prono.libraries.CustomComparator;
import com.melnelio.conseil_prono.libraries.Tools;
import com.melnelio.conseil_prono.models.Bet;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All parsed data lives in fields of this fragment and is rebuilt on each response, so the button
 * listeners and both views read whatever the last successful parse left behind.
 */
public class ParionsSportActivity extends Fragment {
    /**
     * Scratch values for the row being parsed; parseParionsSport resets oddn, choice, advice and
     * newEventId at the start of every row, so nothing carries over from the previous row.
     */
    double oddn = 0;
    int choice = 0;
    String advice = "";
    /**
     * True only for a row that opens a new event; only such rows are added to the per-sport lists
     * and to listBetAllSport.
     */
    Boolean newEventId = false;
    /**
     * Competition name of the row being parsed, read from each row before that row is filed into
     * the competition map.
     */
    String competiton = "";
    /**
     * Adapter of the flat list; it is replaced after every load so that it wraps the refilled
     * listBetAllSport.
     */
    private ParionsSportDateAdapter adapter;
    /**
     * Created on the first fetch and reused by later fetches; onDestroy stops it, and it stays
     * null if no fetch ever ran.
     */
    private RequestQueue requestQueue;
    /**
     * Host activity taken from getActivity, used for assets, inflaters and the network check.
     */
    Activity context ;
    /**
     * The flat list and the sectioned list share the screen; setAdapterToListView makes one
     * visible and sets the other to GONE.
     */
    ListView listViewParionsSport;
    HeaderListView listViewParionsSportCompetion;
    private Button dateBtn,competitionBtn;
    private FloatingActionsMenu menu;
    /**
     * Sport buttons; menu1 to menu5 set the sport codes 1 to 5 respectively.
     */
    private  FloatingActionButton menu1,menu2,menu3,menu4,menu5;
    /**
     * Shows the loading state while a request is in flight and switches back to content on success
     * or error.
     */
    ProgressActivity progressActivity;


    // Temporaire
    ArrayList<Bet> arrayBetTmp = new ArrayList<Bet>();
    /**
     * Scratch list and map used while filing a row; the competition map stores these same objects,
     * so adding to them changes the stored entries.
     */
    ArrayList<Bet> arrayCompetitionTmp = new ArrayList<Bet>();
    ArrayList<Bet> arrayCompetitionByEventTmp = new ArrayList<Bet>();
    HashMap<Integer,ArrayList<Bet> > arrayCompetitionByEventIdTmp = new HashMap<Integer, ArrayList<Bet>>();

    /**
     * Sport code chosen by the floating buttons: 0, the starting value, means all sports, and
     * codes 1 to 8 map in both views to Football, Tennis, Basket, Rugby, Handball, Volley, Hockey
     * and every other sport.
     */
    private Integer indexMenuSelected = 0;

    /**
     * 0 when the flat view is selected and 1 for the competition view; the sport buttons read it
     * to redisplay the same view with the new sport.
     */
    private int indexMenu = 0;

    /**
     * Event ids of the current load in first-seen order; it is cleared at the start of each parse.
     */
    private ArrayList<Integer> EventIdAllSport = new ArrayList<Integer>();
    /**
     * Competition names of the current load in first-seen order; this order decides the section
     * order, and only names listed here are shown, even if the competition map still holds names
     * from older loads.
     */
    private ArrayList<String> CompetitionAllSport = new ArrayList<String>();


    /**
     * Per sport, event id to the bets filed under that event. Each value is the same list object
     * that arrayBetTmp was while that event was parsed, so later rows of the event appear in it
     * too. Rows that come before the first 1/N/2 row land under key 0.
     */
    private HashMap<Integer, ArrayList<Bet>> betSortByDateAndEventIdAllSport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>> betSortByDateAndEventIdFootballSport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdTennisSport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdBasketSport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdRugbySport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdVolleySport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdHandballSport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdHockeySport = new HashMap<Integer, ArrayList<Bet>>();
    private HashMap<Integer, ArrayList<Bet>>  betSortByDateAndEventIdFootAmSport = new HashMap<Integer, ArrayList<Bet>>();

    /**
     * Per sport, one bet per event, namely the 1/N/2 row that opened the event. These lists feed
     * the flat view and filter the competition view.
     */
    private ArrayList<Bet> listBetAllSport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetFootballSport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetTennisSport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetBasketSport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetRugbySport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetVolleySport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetHandballSport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetHockeySport =new ArrayList<Bet>();
    private ArrayList<Bet> listBetFootAmSport =new ArrayList<Bet>();



    /**
     * Competition name to event id to the bets of that event within that competition, in row
     * order; every inner list holds at least one bet because it is created together with the bet
     * that caused it.
     */
    private HashMap<String,HashMap<Integer, ArrayList<Bet>>> betSortByDateAndCompetitionAllSport = new HashMap<String,HashMap<Integer, ArrayList<Bet>>>();


    /**
     * Inflates the layout, wires the buttons, logs a content view and starts the fetch; at start
     * the flat list is visible and the sectioned list is hidden.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View rootView = inflater.inflate(R.layout.activity_parions_sport, container, false);
        context = getActivity();
        listViewParionsSport = (ListView) rootView.findViewById(R.id.listViewParionsSport);
        listViewParionsSport.setVisibility(View.VISIBLE);
        // An empty list until the bets arrive, so the sport buttons work before then.
        adapter = new ParionsSportDateAdapter(context,listBetAllSport);
        listViewParionsSport.setAdapter(adapter);

        listViewParionsSportCompetion = (HeaderListView) rootView.findViewById(R.id.listViewParionsSportCompetition);
        listViewParionsSportCompetion.setVisibility(View.GONE);


        progressActivity = (ProgressActivity) rootView.findViewById(R.id.progress);

        dateBtn = (Button) rootView.findViewById(R.id.dateButton);
        // The date button starts in the active gray style; the competition button gets no color
        // here and keeps its layout style until one of the two buttons is tapped.
        dateBtn.setBackgroundColor(getResources().getColor(R.color.gray_PS));
        dateBtn.setTextColor(Color.WHITE);
        dateBtn.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        dateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Gray marks the active view and green the other one; each of the two buttons
                // swaps these styles on tap.
                dateBtn.setBackgroundColor(getResources().getColor(R.color.gray_PS));
                dateBtn.setTextColor(Color.WHITE);

                competitionBtn.setBackgroundColor(getResources().getColor(R.color.green_CP));
                competitionBtn.setTextColor(Color.WHITE);

                // Remembers the flat view so that later sport taps redisplay it with the new sport
                // code.
                indexMenu = 0;
                setAdapterToListView("Date",indexMenuSelected);
            }
        });

        competitionBtn = (Button) rootView.findViewById(R.id.competButton);
        competitionBtn.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-MediumCn.otf"));
        competitionBtn.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View view) {

        dateBtn.setBackgroundColor(getResources().getColor(R.color.green_CP));
        dateBtn.setTextColor(Color.WHITE);

        competitionBtn.setBackgroundColor(getResources().getColor(R.color.gray_PS));
        competitionBtn.setTextColor(Color.WHITE);

        // Remembers the competition view so that later sport taps rebuild the sections with the
        // new sport code.
        indexMenu = 1;
        setAdapterToListView("Competition",indexMenuSelected);
    }
});
        menu1 = (FloatingActionButton) rootView.findViewById(R.id.menu1);
        menu1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 1 selects Football in both views; the tap redisplays whichever view
                // indexMenu names, so the view type stays and only the sport changes.
                indexMenuSelected = 1;

                if (indexMenu == 0) setAdapterToListView("Date", indexMenuSelected);
                else setAdapterToListView("Competition",indexMenuSelected);
            }
        });

        menu2 = (FloatingActionButton) rootView.findViewById(R.id.menu2);
        menu2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 2 selects Tennis in both views.
                indexMenuSelected = 2;
                if (indexMenu == 0) setAdapterToListView("Date", indexMenuSelected);
                else setAdapterToListView("Competition",indexMenuSelected);
            }
        });

        menu3= (FloatingActionButton) rootView.findViewById(R.id.menu3);
        menu3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 3 selects Basket in both views.
                indexMenuSelected = 3;
                if (indexMenu == 0) setAdapterToListView("Date", indexMenuSelected);
                else setAdapterToListView("Competition",indexMenuSelected);
            }
        });
        menu4= (FloatingActionButton) rootView.findViewById(R.id.menu4);
        menu4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 4 selects Rugby in both views.
                indexMenuSelected = 4;
                if (indexMenu == 0) setAdapterToListView("Date", indexMenuSelected);
                else setAdapterToListView("Competition",indexMenuSelected);
            }
        });
        menu5= (FloatingActionButton) rootView.findViewById(R.id.menu5);
        menu5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Code 5 selects Handball, not Volley: both the switch and the sport list array
                // put Handball at code 5 and Volley at 6.
                indexMenuSelected = 5;
                if (indexMenu == 0) setAdapterToListView("Date", indexMenuSelected);
                else setAdapterToListView("Competition",indexMenuSelected);
            }
        });
        // Reports a content-view event to Answers each time the view is created.
        Answers.getInstance().logContentView(new ContentViewEvent()
                .putContentName("List ParionsSport view")
                .putContentType("View")
                .putContentId("ParionsSport"));

        // The fetch runs last, after every view field that the response handler touches has been
        // assigned.
        getParionsSport(context);
        return rootView;
    }
    /**
     * Does nothing when the network check fails, so the loading state is never shown and the lists
     * keep their old content.
     */
    public  void getParionsSport(Context context)
    {
        if (DataHandler.isNetworkUp(context) == true) {
            this.progressActivity.showLoading();
            String date = "";
            // Uses the date chosen in AppConf, or today's date formatted as yyyy-MM-dd when none
            // is set.
            if (AppConf.getInstance().getDateSelected() == null) {
                Date d = new Date();
                DateFormat fromFormat = new SimpleDateFormat("yyyy-MM-dd");
                date = fromFormat.format(d).toString();

            } else {
                date = AppConf.getInstance().getDateSelected();
            }

            //RequestQueue initialized once, stopped in onDestroy
            if (requestQueue == null)
                requestQueue = Volley.newRequestQueue(context);
            String url = "https://www.betting-app.example/api/parionsport.json?date=" + date;
            // A GET request with an empty string body. Volley calls the listeners on the main
            // thread, so parseParionsSport can update views directly.
            JsonArrayRequest request = new JsonArrayRequest(Request.Method.GET, url, "",
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {
                            parseParionsSport(response);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            //This code is executed if there is an error.
                            Log.d("Test", error.toString());
                            // On failure only the loading state is dismissed; the lists and the
                            // adapter keep their previous content.
                            progressActivity.showContent();
                        }
                    });
            requestQueue.add(request);

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the queue that getParionsSport created; the null check covers the case where no
        // fetch ever ran.
        if (requestQueue != null)
            requestQueue.stop();
    }
    /**
     * Walks the rows in order and keeps a current event id: a 1/N/2 row with a new event_id opens
     * a new event and a fresh bet list, and any other row joins the current event. Example: rows A
     * (1/N/2, event 7), B (other market, event 7) and C (1/N/2, event 9) give event 7 with list
     * [A, B], then event 9 with list [C]. A and C go into the per-sport and all-sport lists; B
     * does not.
     */
    public void parseParionsSport(JSONArray data){

        int eventid =0;
        // All per-sport lists and key lists are emptied, and the first event gets a new list,
        // before parsing so a reload does not duplicate entries; the per-sport event maps and the
        // competition map are not cleared and keep keys from earlier loads.
        arrayBetTmp = new ArrayList<Bet>();
        EventIdAllSport.removeAll(EventIdAllSport);
        CompetitionAllSport.removeAll(CompetitionAllSport);
        listBetAllSport.removeAll(listBetAllSport);
        listBetFootballSport.removeAll(listBetFootballSport);
        listBetTennisSport.removeAll(listBetTennisSport);
        listBetBasketSport.removeAll(listBetBasketSport);
        listBetRugbySport.removeAll(listBetRugbySport);
        listBetVolleySport.removeAll(listBetVolleySport);
        listBetHandballSport.removeAll(listBetHandballSport);
        listBetHockeySport.removeAll(listBetHockeySport);
        listBetFootAmSport.removeAll(listBetFootAmSport);
        // A JSONException from the required reads of competition, market_type or event_id skips
        // the rest of that row, while the rows filed earlier stay in place.
        for (int i = 0 ; i < data.length();i++){
            JSONObject jsonobject = null;
            try{
                oddn = 0 ;
                choice = 0;
                advice = "";
                newEventId = false;

                jsonobject = data.getJSONObject(i);
                // optDouble returns 0 when odd_n is missing or cannot be read as a number, and
                // oddn then stays at 0.
                if (jsonobject.optDouble("odd_n",0) != 0) oddn = jsonobject.getDouble("odd_n");

                competiton = jsonobject.getString("competition");
                // An eventid of 0 means no event has been opened yet in this load, so the first
                // 1/N/2 row always opens one.
                if( ( eventid == 0) && jsonobject.getString("market_type").equals("1/N/2")
                        ) {

                    // arrayBetTmp was renewed before the loop, so only bets of this response that
                    // come before this row stay in the first event's list.
                    eventid = jsonobject.getInt("event_id");
                    newEventId = true;
                } else if(  (eventid != jsonobject.getInt("event_id") ) &&
                        jsonobject.getString("market_type").equals("1/N/2")) {
                    // A 1/N/2 row of a different event starts a fresh list, and the maps keep
                    // referencing the old one. A row of another market type falls to the last
                    // branch and joins the current event even when its own event_id differs.
                    arrayBetTmp = new ArrayList<Bet>();
                    eventid = jsonobject.getInt("event_id");

                    newEventId = true;
                } else newEventId = false;


                if (competiton.equals("")) competiton = jsonobject.getString("competition");
                else if ( !(competiton.equals(jsonobject.get("competition")))){
                    arrayCompetitionTmp = new ArrayList<Bet>();
                    competiton = jsonobject.getString("competition");
                }
                try{
                    // If "choice" or its inner "choice" is missing, the JSONException skips
                    // the assignment and choice stays 0 for this row.
                    choice = jsonobject.getJSONObject("choice").getInt("choice");
                }catch(JSONException e){
                    e.printStackTrace();
                }
                try{

                    // A missing advice object or analyse key throws, which leaves advice at its
                    // reset value for this row.
                    if (jsonobject.getJSONObject("advice").getString("analyse") != null) {


                        advice = jsonobject.getJSONObject("advice").getString("analyse");
                    }
                }catch(JSONException e){
                    e.printStackTrace();
                }
                Bet betTmp = new Bet(jsonobject);

                // Adds each event id once; when some rows precede the first 1/N/2 row, this
                // includes 0.
                if (EventIdAllSport.contains(eventid) == false) EventIdAllSport.add(eventid);

                // First row of a competition in this load: a new inner map replaces any entry left
                // under the same name by an earlier load.
                if (CompetitionAllSport.contains(competiton) == false) {
                    arrayCompetitionByEventIdTmp = new HashMap<Integer, ArrayList<Bet>>();
                    arrayCompetitionByEventTmp = new ArrayList<Bet>();
                    CompetitionAllSport.add(competiton);
                    arrayCompetitionByEventTmp.add(betTmp);
                    arrayCompetitionByEventIdTmp.put(eventid,arrayCompetitionByEventTmp);
                    betSortByDateAndCompetitionAllSport.put(competiton,arrayCompetitionByEventIdTmp);

                }else {

                    // Competition already seen in this load: the bet is appended to that
                    // competition's list for this event, or a new list is started if the event is
                    // new to this competition.
                    HashMap<Integer, ArrayList<Bet>> dictTmp = betSortByDateAndCompetitionAllSport.get(competiton);

                    if (dictTmp.get(eventid) != null){
                        arrayCompetitionByEventTmp = dictTmp.get(eventid);
                        arrayCompetitionByEventTmp.add(betTmp);
                        dictTmp.put(eventid,arrayCompetitionByEventTmp);
                        betSortByDateAndCompetitionAllSport.put(competiton,dictTmp);

                    }else {
                        arrayCompetitionByEventTmp =new ArrayList<Bet>();
                        arrayCompetitionByEventTmp.add(betTmp);
                        dictTmp.put(eventid,arrayCompetitionByEventTmp);

                        betSortByDateAndCompetitionAllSport.put(competiton,dictTmp);
                    }
                }

                // arrayBetTmp is the list the event maps hold for eventid, so adding to it here
                // also updates those map entries.
                arrayBetTmp.add(betTmp);
                arrayCompetitionTmp.add(betTmp);

                // The seven sport names below are matched exactly; any other sport name goes to
                // the FootAm list and map.
                if (betTmp.getSport().equals("Football")) {


                    if (newEventId == true) listBetFootballSport.add(betTmp);
                    // The put runs for every row, but it stores the same list again unless this
                    // row just opened a new event.
                    betSortByDateAndEventIdFootballSport.put(eventid, arrayBetTmp);
                }else if (betTmp.getSport().equals("Tennis")){

                    if (newEventId == true)listBetTennisSport.add(betTmp);
                    betSortByDateAndEventIdTennisSport.put(eventid, arrayBetTmp);
                }else if (betTmp.getSport().equals("Basket")){
                    if (newEventId == true)listBetBasketSport.add(betTmp);

                    betSortByDateAndEventIdBasketSport.put(eventid, arrayBetTmp);
                }else if (betTmp.getSport().equals("Rugby")){

                    if (newEventId == true)listBetRugbySport.add(betTmp);
                    betSortByDateAndEventIdRugbySport.put(eventid, arrayBetTmp);
                }else if (betTmp.getSport().equals("Volley")){

                    if (newEventId == true)listBetVolleySport.add(betTmp);
                    betSortByDateAndEventIdVolleySport.put(eventid, arrayBetTmp);
                }else if (betTmp.getSport().equals("Handball")){

                    if (newEventId == true)listBetHandballSport.add(betTmp);
                    betSortByDateAndEventIdHandballSport.put(eventid, arrayBetTmp);
                }else if (betTmp.getSport().equals("Hockey")){

                    if (newEventId == true)listBetHockeySport.add(betTmp);
                    betSortByDateAndEventIdHockeySport.put(eventid, arrayBetTmp);
                }
                else {
                    if (newEventId) listBetFootAmSport.add(betTmp);
                    betSortByDateAndEventIdFootAmSport.put(eventid, arrayBetTmp);
                }

                // Each event's opening bet also joins the all-sports list, which is re-sorted with
                // CustomComparator after every row, so it is in comparator order when the loop
                // ends.
                if (newEventId == true)listBetAllSport.add(betTmp);
                betSortByDateAndEventIdAllSport.put(eventid, arrayBetTmp);
                Collections.sort(listBetAllSport, new CustomComparator());
            }catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // One footer view for the list, added on the first load only; it takes no taps.
        if (listViewParionsSport.getFooterViewsCount() == 0) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View footerView =  inflater.inflate(R.layout.footer_layout, null, false);
            listViewParionsSport.addFooterView(footerView, null, false);
        }

        // A new adapter over the refilled listBetAllSport, then the flat view for the current
        // sport code; with code 0 the switch leaves the adapter on this all-sports list.
        adapter = new ParionsSportDateAdapter(context,listBetAllSport);
        listViewParionsSport.setAdapter(adapter);
        setAdapterToListView("Date",indexMenuSelected);
        progressActivity.showContent();
    }

    public  ArrayList<Bet> sortArrayListBet(ArrayList<Bet> betArray){

        return betArray;
    }

    /**
     * A type of "Date" shows the flat list and any other value shows the sectioned one. The
     * parameter indexMenu here is the sport code, not the view-mode field of the same name.
     */
    public void setAdapterToListView(String type, Integer indexMenu){
        if (type.equals("Date")) {

            // Each case sorts that sport's list in place with CustomComparator and passes it to
            // refreshListView. Code 0, and any code above 8, falls to default and changes nothing,
            // so the adapter keeps its current list.
            switch (indexMenu){

                default:
                    break;
                case 1 :
                    Collections.sort(listBetFootballSport, new CustomComparator());
                    adapter.refreshListView(listBetFootballSport);
                    break;
                case 2:
                    Collections.sort(listBetTennisSport, new CustomComparator());
                    adapter.refreshListView(listBetTennisSport);
                    break;
                case 3:
                    Collections.sort(listBetBasketSport, new CustomComparator());
                    adapter.refreshListView(listBetBasketSport);
                    break;
                case 4:
                    Collections.sort(listBetRugbySport, new CustomComparator());
                    adapter.refreshListView(listBetRugbySport);
                    break;
                case 5:
                    Collections.sort(listBetHandballSport, new CustomComparator());
                    adapter.refreshListView(listBetHandballSport);
                    break;
                case 6 :

                    Collections.sort(listBetVolleySport, new CustomComparator());
                    adapter.refreshListView(listBetVolleySport);
                    break;
                case 7 :


                    Collections.sort(listBetHockeySport, new CustomComparator());
                    adapter.refreshListView(listBetHockeySport);
                    break;
                case 8:

                    Collections.sort(listBetFootAmSport, new CustomComparator());
                    adapter.refreshListView(listBetFootAmSport);

                    break;
            }

            listViewParionsSport.setVisibility(View.VISIBLE);
            listViewParionsSportCompetion.setVisibility(View.GONE);
            // A new listener is set on every call. It reads indexMenuSelected at click time and
            // uses position to index the matching list, so that list has to be the one the adapter
            // is showing.
            listViewParionsSport.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
                    // Looks up the clicked bet and the bets of its event; the result is not used yet
                    Bet bet;
                    // A local list, separate from the field of the same name.
                    ArrayList<Bet> arrayBetTmp = new ArrayList<Bet>();
                    switch (indexMenuSelected){
                        case 1 :
                            bet = listBetFootballSport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdFootballSport.get(bet.getEventId());
                            break;
                        case 2:
                            bet = listBetTennisSport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdTennisSport.get(bet.getEventId());
                            break;
                        case 3:
                            bet = listBetBasketSport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdBasketSport.get(bet.getEventId());
                            break;
                        case 4:
                            bet = listBetRugbySport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdRugbySport.get(bet.getEventId());
                            break;
                        case 5:
                            bet = listBetHandballSport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdHandballSport.get(bet.getEventId());
                            break;
                        case 6 :
                            bet = listBetVolleySport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdVolleySport.get(bet.getEventId());
                            break;
                        case 7 :
                            bet = listBetHockeySport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdHockeySport.get(bet.getEventId());
                            break;
                        case 8:
                            bet = listBetFootAmSport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdFootAmSport.get(bet.getEventId());
                            break;
                        default:
                            bet = listBetAllSport.get(position);
                            arrayBetTmp = betSortByDateAndEventIdAllSport.get(bet.getEventId());
                            break;
                    }
                }
            });

        }else{
            // A fresh sectioned adapter is built on every call from CompetitionAllSport and the
            // competition map.
            listViewParionsSportCompetion.setVisibility(View.VISIBLE);
            listViewParionsSport.setVisibility(View.GONE);
            // Codes 1 to 8 keep the events whose first bet is in that sport's date list; a
            // competition with no event kept gets no section.
            final ArrayList<Bet> sportList = indexMenu >= 1 && indexMenu <= 8 ? Arrays.asList(listBetFootballSport, listBetTennisSport,
                    listBetBasketSport, listBetRugbySport, listBetHandballSport, listBetVolleySport, listBetHockeySport, listBetFootAmSport).get(indexMenu - 1) : null;
            // competitions holds the section names in CompetitionAllSport order, and eventIds
            // holds the event ids kept for each section.
            final ArrayList<String> competitions = new ArrayList<String>();
            final HashMap<String, ArrayList<Integer>> eventIds = new HashMap<String, ArrayList<Integer>>();
            for (String name : CompetitionAllSport) {
                // Events within a competition come in HashMap key order, not in row order.
                // Example: with code 2, an event whose first stored bet is found, through
                // Bet.equals, in listBetTennisSport is kept and the others are skipped; with code
                // 0, sportList is null and every event is kept.
                for (int key : betSortByDateAndCompetitionAllSport.get(name).keySet()) {
                    if (sportList != null && !sportList.contains(betSortByDateAndCompetitionAllSport.get(name).get(key).get(0))) continue;
                    if (!eventIds.containsKey(name)) {
                        competitions.add(name);
                        eventIds.put(name, new ArrayList<Integer>());
                    }
                    eventIds.get(name).add(key);
                }
            }
            listViewParionsSportCompetion.setAdapter(new SectionAdapter() {

                @Override
                public int numberOfSections() {
                    return competitions.size();
                }

                @Override
                public int numberOfRows(int section) {
                    // One row per event kept in that competition.
                    return eventIds.get(competitions.get(section)).size();
                }

                @Override
                public Object getRowItem(int section, int row) {
                    // No row object is provided; getRowView looks up the bet itself from the
                    // section and row.
                    return null;
                }

                @Override
                public boolean hasSectionHeaderView(int section) {
                    // Every competition section gets a header.
                    return true;
                }


                @Override
                public View getRowView(int section, int row, View convertView,ViewGroup parent) {
                    // Resolves the section to a competition name and the row to an event id, then
                    // shows the first bet stored for that event in that competition.
                    HashMap<Integer, ArrayList<Bet>> arraybetTmp  = betSortByDateAndCompetitionAllSport.get(competitions.get(section));

                    int eventId  = eventIds.get(competitions.get(section)).get(row);

                    ArrayList<Bet> arraybet  = arraybetTmp.get(eventId);

                    Bet bet = arraybet.get(0);
                    ViewHolder holder;
                    LayoutInflater inflater = context.getLayoutInflater();
                    // When Android passes back a recycled view, the row's holder is reused; only
                    // new views are inflated and given their typefaces.
                    if (convertView == null)
                    {
                        holder   = new ViewHolder();
                        convertView = inflater.inflate(R.layout.parions_sport_layout, null);
                        holder.idPS = (TextView) convertView.findViewById(R.id.idps);
                        holder.idPS.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Regular.otf"));
                        holder.hour = (TextView) convertView.findViewById(R.id.hour);
                        holder.hour.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Regular.otf"));

                        holder.competition = (TextView) convertView.findViewById(R.id.competition);
                        holder.competition.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-It.otf"));
                        holder.titleMatch = (TextView) convertView.findViewById(R.id.titleMatch);
                        holder.titleMatch.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-DemiCn.otf"));
                        holder.btn1 = (TextView) convertView.findViewById(R.id.btn1);
                        holder.btn1.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-DemiCn.otf"));
                        holder.btn2 = (TextView) convertView.findViewById(R.id.btn2);
                        holder.btn2.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-DemiCn.otf"));
                        holder.btn3 = (TextView) convertView.findViewById(R.id.btn3);
                        holder.btn3.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-DemiCn.otf"));
                        convertView.setTag(holder);

                    }else holder = (ViewHolder) convertView.getTag();
                if (bet != null) {
                holder.idPS.setText("" + bet.getIndexbet());
                    try {
                        // On a ParseException the hour keeps whatever text a recycled row had
                        // shown before.
                        holder.hour.setText(Tools.getStringToDate("HH'h'mm",bet.getDateEnd()));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                holder.competition.setText(bet.getSport() + " / " + bet.getCompetition());
                holder.titleMatch.setText(bet.getMatchName());
                // %.2f uses the default locale, so an odd of 1.5 shows as 1,50 under a French
                // locale and as 1.50 under an English one.
                holder.btn1.setText(String.format("%.2f", bet.getOdd1()));
                // A null draw odd means no draw market, so the middle button is hidden.
                if (bet.getOdd_n() != null) {
                    holder.btn2.setText(String.format("%.2f", bet.getOdd_n()));
                    holder.btn2.setVisibility(View.VISIBLE);
                } else holder.btn2.setVisibility(View.GONE);

                holder.btn3.setText(String.format("%.2f", bet.getOdd2()));

                // The chosen outcome (1, 2 or 3) gets a green button. The other buttons are reset
                // to the normal style because a recycled row may still carry an earlier highlight.
                if (bet.getChoice() == 1) {
                    holder.btn1.setBackgroundColor(convertView.getResources().getColor(R.color.green_CP));
                    holder.btn1.setTextColor(Color.WHITE);
                } else {

                    holder.btn1.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.btn_style_ps));
                    holder.btn1.setTextColor(Color.BLACK);
                }

                // btn2 is restyled only when a draw odd exists; when it is hidden, its style is
                // left as it was.
                if (bet.getChoice() == 2) {
                    holder.btn2.setBackgroundColor(convertView.getResources().getColor(R.color.green_CP));
                    holder.btn2.setTextColor(Color.WHITE);
                } else if (bet.getOdd_n() != null) {
                    holder.btn2.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.btn_style_ps));
                    holder.btn2.setTextColor(Color.BLACK);
                }
                if (bet.getChoice() == 3) {
                    holder.btn3.setBackgroundColor(convertView.getResources().getColor(R.color.green_CP));
                    holder.btn3.setTextColor(Color.WHITE);
                } else {

                    holder.btn3.setBackgroundDrawable(convertView.getResources().getDrawable(R.drawable.btn_style_ps));
                    holder.btn3.setTextColor(Color.BLACK);
                }

            }
                    return convertView;
                }



                @Override
                public View getSectionHeaderView(int section, View convertView,  ViewGroup parent) {
                    // A new header view is inflated on every call and convertView is not reused.
                    // Of the two typefaces set, the Bold one is set last and is the one kept.
                    View layout = context.getLayoutInflater()
                            .inflate(R.layout.header_listview_ps, null);

                    TextView titleHeader = (TextView) layout
                            .findViewById(R.id.labelheader);
                    titleHeader.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-DemiCn.otf"));
                    titleHeader.setTypeface(Typeface.createFromAsset(context.getAssets(), "AvenirNextLTPro-Bold.otf"));
                    titleHeader.setText(competitions.get(section));
                    return layout;
                }
                @Override
                public void onRowItemClick(AdapterView<?> parent, View view,
                                           int section, int row, long id) {
                    // Only the base class behavior runs, so a tap on a row does nothing more here.
                    super.onRowItemClick(parent, view, section, row, id);
                }

                // Holds a row's text views so that a recycled row skips findViewById.
                class ViewHolder
                {
                    TextView idPS,hour,competition,titleMatch,btn1,btn2,btn3;
                }
            });
        }
    }

}
