/*
 * Runs the app's activities under Robolectric and checks what each screen shows and starts: the
 * launcher's section index, the drawer and its entries, the index buttons that open chapters, the
 * chapter pages loading their HTML assets, and the banner and interstitial ads. Small helpers turn
 * an intent into a live activity by loading its component class, collect a view tree's buttons,
 * and take the last started intent after checking that the manifest declares its target. The last
 * test chains these helpers: click, then startedPage, then start, from launcher to drawer section
 * to every chapter.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.obbevel.RiyadAlSaliheen.R;
import com.onesignal.OneSignal;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Supplies the package manager, which finds the launcher intent and checks that started pages
     * are declared.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Loads the class named by the intent's component and runs it through create, start and resume
     * with setup(). asSubclass throws ClassCastException if the named class is not an Activity.
     */
    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> page = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(page, intent).setup().get();
    }

    /**
     * If the package declares no launcher entry, the null intent makes start throw a
     * NullPointerException.
     */
    private Activity launch() throws ClassNotFoundException {
        return start(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Depth-first walk that appends buttons in child order, so list order follows layout order and
     * the first and last label checks depend on it. A button's own children are not searched, and
     * views that are neither buttons nor groups are skipped.
     */
    private static List<Button> buttons(View view, List<Button> found) {
        if (view instanceof Button) {
            found.add((Button) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                buttons(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    /** The intent that the activity started last, after checking that the manifest registers its page. */
    private Intent startedPage(Activity activity) throws PackageManager.NameNotFoundException {
        // getNextStartedActivity removes the intent it returns, so each call sees only activities
        // started since the previous call.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull(started);
        // The returned info is unused. The call throws NameNotFoundException, failing the test,
        // when the manifest does not declare the component.
        app.getPackageManager().getActivityInfo(started.getComponent(), 0);
        return started;
    }

    /**
     * Drops the first four characters of the class name. For example page_8_10 gives _8_10, which
     * is the asset's base name.
     */
    private static String number(Activity page) {
        return page.getClass().getSimpleName().substring("page".length());
    }

    @Test
    public void launcherShowsSectionOneInTheDrawerLayoutWithNotificationsStarted() throws Exception {
        // Taken before launch, so the check below shows that this launch called init() on a new
        // builder and did not just leave an earlier test's builder in place.
        OneSignal.Builder before = OneSignal.getStarted();
        Activity activity = launch();

        assertEquals(page_1.class, activity.getClass());
        List<String> words = new ArrayList<>();
        for (Button button : buttons(activity.findViewById(R.id.content_frame), new ArrayList<>())) {
            words.add(button.getText().toString());
        }
        assertEquals(16, words.size());
        assertEquals("1.1", words.get(0));
        assertEquals("1.16", words.get(15));
        OneSignal.Builder started = OneSignal.getStarted();
        assertTrue(started != null && started != before);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, started.inFocusDisplaying);
        assertTrue(started.unsubscribeWhenNotificationsAreDisabled);
    }

    @Test
    public void homeButtonOpensAndClosesTheDrawerWhoseEntriesStartTheirSections() throws Exception {
        Activity activity = launch();
        ListView drawer = activity.findViewById(R.id.drawer_list);
        // The drawer is toggled through android.R.id.home, so the home icon must be shown as an up
        // button.
        assertTrue((activity.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        assertEquals(View.GONE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.VISIBLE, drawer.getVisibility());
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertEquals(View.GONE, drawer.getVisibility());

        // Entry i's label and target come from this list. For i = 11 the label is Section 13, and
        // replacing _1 in page_1's full name gives page_13.
        String[] sections = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "13", "14", "15", "17", "18", "19"};
        assertEquals(sections.length, drawer.getAdapter().getCount());
        for (int i = 0; i < sections.length; i++) {
            assertEquals("Section " + sections[i], drawer.getAdapter().getItem(i));
            // A null view still reaches the list's item listener with position i.
            drawer.performItemClick(null, i, i);
            assertEquals(page_1.class.getName().replace("_1", "_" + sections[i]), startedPage(activity).getComponent().getClassName());
        }
    }

    @Test
    public void indexButtonStartsItsChapterAndAViewWithNoCaseStartsNothing() throws Exception {
        page_8 activity = Robolectric.buildActivity(page_8.class).setup().get();
        activity.findViewById(R.id.id_8_10).performClick();
        assertEquals(page_8_10.class.getName(), startedPage(activity).getComponent().getClassName());

        // The web view's id is expected to match no case in the click handler, so nothing may be
        // started.
        activity.onClick(activity.findViewById(R.id.webview));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void chapterShowsItsOwnAssetAndKeepsLinksInside() throws Exception {
        Activity activity = Robolectric.buildActivity(page_1_1.class).setup().get();
        WebView webView = activity.findViewById(R.id.webview);
        assertEquals("file:///android_asset/_1_1.html", shadowOf(webView).getLastLoadedUrl());
        // Opening the asset fails if the file is absent. The stream is closed at once.
        activity.getAssets().open("_1_1.html").close();

        String link = "file:///android_asset/_1_2.html";
        assertTrue(shadowOf(webView).getWebViewClient() instanceof PageWebViewClient);
        // A true result means the client loads the link itself in the same web view, and the last
        // loaded URL then confirms it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void bannerShowsOnceLoadedAndHidesWhenALoadFails() throws Exception {
        // Runs the same banner checks on a chapter page and on an index page.
        for (Class<? extends Activity> page : List.of(page_1_1.class, page_8.class)) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            FrameLayout container = activity.findViewById(R.id.id_FrameLayout);
            // Assumes the banner is the container's first child.
            AdView adView = (AdView) container.getChildAt(0);
            assertEquals(page.getName(), View.VISIBLE, container.getVisibility());

            // A failed load reported through the registered listener must hide the whole
            // container. A later loadAd calls onAdLoaded, which must show it again.
            adView.getAdListener().onAdFailedToLoad(new LoadAdError("no fill"));
            assertEquals(page.getName(), View.GONE, container.getVisibility());
            adView.loadAd(new AdRequest.Builder().build());
            assertEquals(page.getName(), View.VISIBLE, container.getVisibility());
        }
    }

    @Test
    public void chapterShowsTheLoadedInterstitialWithItsCallbackOnlyOnceInFront() {
        page_1_1 activity = Robolectric.buildActivity(page_1_1.class).setup().get();
        assertNotNull(activity.interstitialAd);
        assertNotNull(activity.interstitialAd.getFullScreenContentCallback());

        // Only created and started, so the interstitial has loaded but the activity is not in
        // front yet. It must stay unshown until resume.
        ActivityController<page_6_16> loadedBehind = Robolectric.buildActivity(page_6_16.class).create().start();
        assertNull(loadedBehind.get().interstitialAd.getShownIn());
        loadedBehind.resume();
        assertSame(loadedBehind.get(), loadedBehind.get().interstitialAd.getShownIn());
    }

    @Test
    public void everyIndexButtonStartsARegisteredChapterThatShowsItsOwnAsset() throws Exception {
        Activity home = launch();
        ListView drawer = home.findViewById(R.id.drawer_list);
        int chapters = 0;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            drawer.performItemClick(null, i, i);
            // Each drawer click's intent becomes a live index activity, and each index button's
            // intent becomes a live chapter.
            Activity index = start(startedPage(home));
            for (Button button : buttons(index.findViewById(R.id.content_frame), new ArrayList<>())) {
                button.performClick();
                Activity chapter = start(startedPage(index));
                String number = number(chapter);
                // Label 8.10, for example, must match class page_8_10: drop the leading underscore
                // of _8_10 and turn underscores into dots.
                assertEquals(button.getText().toString(), number.substring(1).replace('_', '.'));
                WebView webView = chapter.findViewById(R.id.webview);
                assertEquals("file:///android_asset/" + number + ".html", shadowOf(webView).getLastLoadedUrl());
                chapter.getAssets().open(number + ".html").close();
                chapters++;
            }
        }
        // Expected total of chapter buttons across all drawer sections.
        assertEquals(249, chapters);
    }
}
