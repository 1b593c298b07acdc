/*
 * Hosts a bottom-navigation screen that keeps one child screen at a time in the main_container
 * view. onCreate resets the shared ad-launch counter in Singleton to zero. onCreateView inflates
 * the layout, places a PronoFragment in the container as the starting screen, and wires the bottom
 * menu so each of its four known items swaps in a new instance of the matching screen. The
 * fragment field tracks the screen most recently placed.
 */
package com.melnelio.conseil_prono.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.melnelio.conseil_prono.R;
import com.melnelio.conseil_prono.activity.LotofootActivity;
import com.melnelio.conseil_prono.activity.ParionsSportActivity;
import com.melnelio.conseil_prono.adapter.HomeListAnalyseAdapter;
import com.melnelio.conseil_prono.adapter.HomeListVideoAdapter;
import com.melnelio.conseil_prono.core.Singleton;
import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.BetDay;
import com.melnelio.conseil_prono.models.Video;
import com.vlonjatg.progressactivity.ProgressActivity;

import java.util.ArrayList;

public class HomeFragment extends Fragment {
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private TextView textViewAnalyse;
    private TextView textViewVideo;

    private TextView subtitleImage;

    private ImageView mainImageView;
    private Button btnAllAnalyses;
    private Button btnAllVideos;
    private ListView listViewAnalyse;
    private ListView listViewVideos;
    private ScrollView scrollView;

    private final String TAG = "MNG";

    ProgressActivity progressActivity;
    HomeListAnalyseAdapter adapterList;
    HomeListVideoAdapter adapterListVideo;

    private TabLayout tabLayout;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private Fragment fragmentHome;
    private Context context;

    private ArrayList<Analyse> analyses = new ArrayList<>();
    private ArrayList<Video> videos = new ArrayList<>();
    private ArrayList<BetDay> betdays = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;

    private FragmentManager manager;
    private Fragment fragment;

    private boolean mIsAdInlineAvailable = false;
    private boolean mIsAdInlineAvailableVideo = false;


    public HomeFragment() {

    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static HomeFragment newInstance(int sectionNumber) {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs each time this fragment is created, so the counter restarts at 0. It also replaces
        // the null the counter holds until first set.
        Singleton.getInstance().setNumberLaunchAds(0);

        // onCreate runs after attach, so getActivity returns the host here; the reference is kept
        // for later use.
        context = getActivity();

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_main, container, false);

        // This is the manager this fragment itself belongs to, not its child manager, so the
        // swapped screens are managed alongside this fragment.
        manager = getFragmentManager();
        fragment = new PronoFragment();
        FragmentTransaction ft = manager.beginTransaction();
        // commit is asynchronous, so the starting screen is placed after this method returns and
        // the layout is in place.
        ft.replace(R.id.main_container,fragment).commit();

        BottomNavigationView bottomNavigationView = rootView.findViewById(R.id.bottom_navigation);
        bottomNavigationView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // There is no default branch. An id outside these four leaves fragment unchanged,
                // so the replace below runs again with the screen already shown.
                switch (item.getItemId()) {
                    case R.id.pronos_menu :
                        fragment = new PronoFragment();

                        break;

                    case R.id.parionssport_menu :
                        // Assigned to a Fragment field, so this class must be a Fragment despite
                        // its name.
                        fragment = new ParionsSportActivity();
                        break;

                    case R.id.lotofoot_menu :
                        fragment = new LotofootActivity();
                        break;

                    case R.id.concours_menu :
                        fragment = new ConcoursFragment();
                        break;
                }
                // Every tap builds a fresh instance, even when reselecting the current item, so
                // the previous screen's state is lost. Nothing is added to the back stack, so Back
                // leaves rather than stepping through earlier screens.
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(R.id.main_container,fragment).commit();

                // Returning true tells BottomNavigationView to show the tapped item as selected.
                return true;
            }
        });


        return rootView;
    }

    public void getAffiliate(Context context) {


    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

}
