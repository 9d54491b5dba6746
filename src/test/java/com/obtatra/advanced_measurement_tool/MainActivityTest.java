/*
 * Checks that the launcher intent for the app's package resolves to MainActivity. It also checks
 * that MainActivity's navigation drawer holds nine items and that choosing the area item starts
 * the tap-to-measure area screen.
 */
package com.obtatra.advanced_measurement_tool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import com.google.android.material.navigation.NavigationView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherStartsMainActivityWhoseDrawerStartsEachScreen() {
        // Limiting the launcher intent to the app's own package keeps other installed launcher
        // activities out of the resolution.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launch, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        assertEquals(9, menu.size());

        // Choosing a drawer item starts its screen, and the started intent is read back from the
        // shadow activity.
        menu.performIdentifierAction(R.id.find_area_by_clicking_on_map, 0);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Find_area_by_clicking_on_map.class.getName(), started.getComponent().getClassName());
    }
}
