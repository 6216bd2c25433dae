package com.example.michael.esims;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start command (README): with the web API stand-in running, launches the manifest's launcher
 * intent and prints what the screen shows.
 */
public class Launch extends AppTest {

    @Test
    public void launch() throws Exception {
        Intent intent = context().getPackageManager().getLaunchIntentForPackage(context().getPackageName());
        Class<? extends Activity> launcher = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        waitFor(() -> true);
        System.out.println("Screen " + activity.getClass().getSimpleName() + " shows: "
                + texts(activity.getWindow().getDecorView()));
    }
}
