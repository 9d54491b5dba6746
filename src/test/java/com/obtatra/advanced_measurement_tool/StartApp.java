/*
 * Launches the app's launcher activity the way the Android launcher would, and reports what its
 * start screen shows. The package manager resolves the MAIN/LAUNCHER intent for this package, and
 * Robolectric builds the resolved class with that same intent. The test then prints the action bar
 * title and every navigation drawer item. Finally it measures, lays out and draws the window's
 * decor view into a bitmap, which it saves as a PNG.
 */
package com.obtatra.advanced_measurement_tool;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import androidx.appcompat.app.AppCompatActivity;
import org.robolectric.RuntimeEnvironment;
import com.google.android.material.navigation.NavigationView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): starts the launcher activity that the manifest names, the way
 * Android does, prints what the start screen shows and writes target/start-screen.png.
 * Run with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // Limited to this package, so only the manifest's own launcher entry resolves.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        ResolveInfo info = context.getPackageManager().resolveActivity(launch, 0);
        assertNotNull("no launcher activity in the manifest", info);
        // Naming the class makes the intent explicit, so the built activity receives it as it
        // would when launched.
        launch.setClassName(context, info.activityInfo.name);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.activityInfo.name);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        System.out.println("Launcher activity: " + info.activityInfo.name);
        // The launcher activity must be an AppCompatActivity with a support action bar, or this
        // cast or the title call fails.
        System.out.println("Title: " + ((AppCompatActivity) activity).getSupportActionBar().getTitle());
        NavigationView nav = activity.findViewById(R.id.navigation_view);
        Menu menu = nav.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Drawer item: " + menu.getItem(i).getTitle());
        }

        View root = activity.getWindow().getDecorView();
        // 720 × 1280 px is the configured w360dp-h640dp at xhdpi, which scales dp by 2: 360 × 2 =
        // 720 and 640 × 2 = 1280.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        Bitmap bitmap = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        // The NATIVE graphics mode set on the class makes this draw real pixels into the bitmap.
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist,
        // as it does during a Maven build.
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start-screen.png");
    }
}
