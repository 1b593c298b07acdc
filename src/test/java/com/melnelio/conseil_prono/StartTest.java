/*
 * Checks MainActivity's first screen and its bottom navigation. write and waitFor come from
 * AppTestBase. The home fragment is looked up in mainContainer, while shown reads main_container,
 * where each tab's screen is expected. The loop then selects tabs in a fixed order and compares
 * the class found there.
 */
package com.melnelio.conseil_prono;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;

import com.melnelio.conseil_prono.activity.LotofootActivity;
import com.melnelio.conseil_prono.activity.MainActivity;
import com.melnelio.conseil_prono.activity.ParionsSportActivity;
import com.melnelio.conseil_prono.fragment.ConcoursFragment;
import com.melnelio.conseil_prono.fragment.HomeFragment;
import com.melnelio.conseil_prono.fragment.PronoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    @Test
    public void launcherShowsHomeWithPronosFirstAndEachTabItsScreen() throws Exception {
        // The advices data is written before the activity is built, so its first load reads empty
        // dates and tickets.
        write("advices.json", "{\"dates\":[],\"tickets\":{}}");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Lets work queued during setup run before anything is checked.
        waitFor(() -> true);

        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof HomeFragment);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.pronos_menu, navigation.getSelectedItemId());
        assertTrue(shown(activity) instanceof PronoFragment);

        // Parallel arrays: selecting items[i] should leave an instance of screens[i] in the
        // container; pronos comes last, so the loop ends back on the starting tab.
        int[] items = {R.id.parionssport_menu, R.id.lotofoot_menu, R.id.concours_menu, R.id.pronos_menu};
        Class<?>[] screens = {ParionsSportActivity.class, LotofootActivity.class, ConcoursFragment.class, PronoFragment.class};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            waitFor(() -> true);
            assertEquals(screens[i], shown(activity).getClass());
        }
    }

    /**
     * Pending fragment transactions are run first, so a replace committed by the tab listener is
     * applied before the lookup; the lookup gives null if the container holds no fragment.
     */
    private static Fragment shown(MainActivity activity) {
        activity.getSupportFragmentManager().executePendingTransactions();
        return activity.getSupportFragmentManager().findFragmentById(R.id.main_container);
    }
}
