/*
 * Resolves the launcher activity through the package manager, drives it to resumed and visible,
 * and prints its title and class. It then walks the content frame depth-first, printing only
 * visible buttons, WebView URLs and the banner frame.
 */
package com.obbevel.RiyadAlSaliheen;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as its launcher does, in Robolectric, and prints what its first screen shows.
 * Not part of the test run: the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The launch intent's component names the class; asSubclass throws ClassCastException if
        // that class is not an Activity.
        Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives the activity through create, start and resume, and visible() then
        // attaches and shows its window.
        Activity activity = Robolectric.buildActivity(page, launch).setup().visible().get();
        System.out.println("Title: " + activity.getTitle() + " (" + page.getSimpleName() + ")");
        print(activity.findViewById(R.id.content_frame));
    }

    private static void print(View view) {
        // A hidden view ends the walk for its whole subtree, so children of a GONE container are
        // never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof Button) {
            System.out.println("Button: " + ((Button) view).getText());
        } else if (view instanceof WebView) {
            // Robolectric's shadow records the URL last passed to loadUrl; no page is rendered.
            System.out.println("WebView: \"" + shadowOf((WebView) view).getLastLoadedUrl() + "\"");
        } else if (view.getId() == R.id.id_FrameLayout) {
            System.out.println("Banner: shown");
        }
        // Kept apart from the if-chain above, so any container, the banner frame included, still
        // has its children walked.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
