package com.obbevel.RiyadAlSaliheen.activities.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.obbevel.RiyadAlSaliheen.R;

/**
 * Base of every page: the page's own layout sits in the drawer layout's content frame, beside the
 * list of sections, which the action bar's home button shows and hides.
 */
public abstract class AbstractDrawerActivity extends Activity {
    /**
     * Set in onResume, cleared in onPause; decides whether an ad shows now or waits.
     */
    private boolean resumed;
    /**
     * At most one ad waits; a later call while paused replaces it.
     */
    private InterstitialAd pendingInterstitial;

    public abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer);
        // The drawer layout must be set first, since the page layout is inflated into its content
        // frame.
        getLayoutInflater().inflate(getLayoutId(), findViewById(R.id.content_frame));
    }

    /** Shows the ad at once while this page is in front, or else when it next resumes. */
    protected void showInterstitial(InterstitialAd interstitialAd) {
        if (resumed) {
            interstitialAd.show(this);
        } else {
            pendingInterstitial = interstitialAd;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        if (pendingInterstitial != null) {
            pendingInterstitial.show(this);
            // Cleared so the ad shows once, not again on a later resume.
            pendingInterstitial = null;
        }
    }

    @Override
    protected void onPause() {
        resumed = false;
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        View drawer = findViewById(R.id.drawer_list);
        // INVISIBLE also counts as hidden and turns VISIBLE.
        drawer.setVisibility(drawer.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        return true;
    }
}
