// Stand-in for the Fragmentation library (not served by any registry here): an AppCompatActivity that loads its root fragment with the support FragmentManager.
package me.yokeyword.fragmentation;

import android.support.v7.app.AppCompatActivity;

public class SupportActivity extends AppCompatActivity {

    /**
     * Adds the root fragment to the container, tagged by its class name. Fragments it starts
     * later go on the back stack, which Back pops.
     */
    public void loadRootFragment(int containerId, SupportFragment toFragment) {
        getSupportFragmentManager().beginTransaction()
                .add(containerId, toFragment, toFragment.getClass().getName())
                .commit();
    }
}
