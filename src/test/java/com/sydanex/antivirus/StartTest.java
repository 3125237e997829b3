/*
 * Checks the splash timing and the screen it leads to. Nothing is started at 1100 ms, the splash
 * is finishing by 1200 ms, and the main activity shows its title, a navigation icon, four
 * clickable home buttons and the ad view.
 */
package com.sydanex.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import com.sydanex.antivirus.databinding.HomeBinding;
import com.sydanex.antivirus.views.activity.MainActivity;
import com.sydanex.antivirus.views.activity.SplashActivity;
import com.sydanex.antivirus.views.fragments.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartTest extends AppTestBase {

    @Test
    public void splashOpensMainWithToolbarAndHomeButtons() {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idle times add up: the check at 1100 ms proves the hand-off does not come early, and 100
        // ms more reaches 1200.
        idle(1100);
        assertNull(shadowOf(splash).peekNextStartedActivity());
        idle(100);
        assertTrue(splash.isFinishing());

        MainActivity main = startedBy(splash, MainActivity.class).get();
        idle(0);
        assertEquals("Sydanex Antivirus", main.getToolbar().getTitle().toString());
        assertNotNull(main.getToolbar().getNavigationIcon());
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_container_body);
        HomeBinding binding = (HomeBinding) home.binding;
        // isShown needs the view and every parent to be visible and attached, so this also proves
        // the home layout is on screen.
        for (View button : new View[]{binding.fabAntivirus, binding.fabJunk, binding.fabCleanup, binding.fabBoost}) {
            assertTrue(button.isShown());
            assertTrue(button.hasOnClickListeners());
        }
        assertTrue(binding.adView.isShown());
    }
}
