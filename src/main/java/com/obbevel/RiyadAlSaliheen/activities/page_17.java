/*
 * Index page of one section, whose page17 layout sits in the drawer's content frame. onClick takes
 * a clicked view, picks the chapter page for that view's id and starts it, while onCreate only
 * wires the drawer. Unlike the chapter pages, nothing here loads a WebView, so the page shows only
 * what page17 declares. The public onClick(View) signature is the form Android requires for a
 * handler named in a layout's android:onClick.
 */
package com.obbevel.RiyadAlSaliheen.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.obbevel.RiyadAlSaliheen.R;
import com.obbevel.RiyadAlSaliheen.activities.base.AbstractDrawerActivity;
import com.obbevel.RiyadAlSaliheen.activities.base.ActivityHelper;

/**
 * Gets the drawer frame, the home-button toggle and the deferred interstitial handling from
 * AbstractDrawerActivity. Only the layout choice and the click handling are its own.
 */
public class page_17 extends AbstractDrawerActivity {
    @Override
    public int getLayoutId() {
        // Returned to AbstractDrawerActivity.onCreate, which inflates this layout into the content
        // frame before this class's onCreate body runs.
        return R.layout.page17;
    }

    /**
     * Each button id maps to exactly one chapter page; numbers with no chapter page have no button.
     */
    public void onClick(View view) {
        // Declared without a value. Every case assigns it before its break and the default
        // returns, so the compiler sees it as assigned when startActivity is reached.
        Intent intent;
        // Only the view's id decides the target. There are 80 cases in ascending order; order only
        // aids reading, since a switch matches by value, and a duplicate case label would not
        // compile.
        switch (view.getId()) {
            // Worked case: a view with id id_17_2 matches here, so the intent names page_17_2,
            // break leaves the switch and the intent is started below. The application context
            // supplies only the package for this explicit intent, and the start itself goes
            // through this activity.
            case R.id.id_17_2: intent = new Intent(getApplicationContext(), page_17_2.class); break;
            case R.id.id_17_5: intent = new Intent(getApplicationContext(), page_17_5.class); break;
            case R.id.id_17_6: intent = new Intent(getApplicationContext(), page_17_6.class); break;
            case R.id.id_17_8: intent = new Intent(getApplicationContext(), page_17_8.class); break;
            case R.id.id_17_9: intent = new Intent(getApplicationContext(), page_17_9.class); break;
            case R.id.id_17_11: intent = new Intent(getApplicationContext(), page_17_11.class); break;
            case R.id.id_17_12: intent = new Intent(getApplicationContext(), page_17_12.class); break;
            case R.id.id_17_13: intent = new Intent(getApplicationContext(), page_17_13.class); break;
            case R.id.id_17_14: intent = new Intent(getApplicationContext(), page_17_14.class); break;
            case R.id.id_17_15: intent = new Intent(getApplicationContext(), page_17_15.class); break;
            case R.id.id_17_16: intent = new Intent(getApplicationContext(), page_17_16.class); break;
            case R.id.id_17_17: intent = new Intent(getApplicationContext(), page_17_17.class); break;
            case R.id.id_17_18: intent = new Intent(getApplicationContext(), page_17_18.class); break;
            case R.id.id_17_19: intent = new Intent(getApplicationContext(), page_17_19.class); break;
            case R.id.id_17_20: intent = new Intent(getApplicationContext(), page_17_20.class); break;
            case R.id.id_17_21: intent = new Intent(getApplicationContext(), page_17_21.class); break;
            case R.id.id_17_22: intent = new Intent(getApplicationContext(), page_17_22.class); break;
            case R.id.id_17_23: intent = new Intent(getApplicationContext(), page_17_23.class); break;
            case R.id.id_17_24: intent = new Intent(getApplicationContext(), page_17_24.class); break;
            case R.id.id_17_25: intent = new Intent(getApplicationContext(), page_17_25.class); break;
            case R.id.id_17_26: intent = new Intent(getApplicationContext(), page_17_26.class); break;
            // The ids jump here from 26 to 33. Later jumps run from 39 to 46, 64 to 71, 89 to 97
            // and 99 to 106, and no case covers the numbers in between.
            case R.id.id_17_33: intent = new Intent(getApplicationContext(), page_17_33.class); break;
            case R.id.id_17_34: intent = new Intent(getApplicationContext(), page_17_34.class); break;
            case R.id.id_17_35: intent = new Intent(getApplicationContext(), page_17_35.class); break;
            case R.id.id_17_36: intent = new Intent(getApplicationContext(), page_17_36.class); break;
            case R.id.id_17_37: intent = new Intent(getApplicationContext(), page_17_37.class); break;
            case R.id.id_17_38: intent = new Intent(getApplicationContext(), page_17_38.class); break;
            case R.id.id_17_39: intent = new Intent(getApplicationContext(), page_17_39.class); break;
            // From 46 to 64 the cases run without a gap, nineteen chapter pages in a row.
            case R.id.id_17_46: intent = new Intent(getApplicationContext(), page_17_46.class); break;
            case R.id.id_17_47: intent = new Intent(getApplicationContext(), page_17_47.class); break;
            case R.id.id_17_48: intent = new Intent(getApplicationContext(), page_17_48.class); break;
            case R.id.id_17_49: intent = new Intent(getApplicationContext(), page_17_49.class); break;
            case R.id.id_17_50: intent = new Intent(getApplicationContext(), page_17_50.class); break;
            case R.id.id_17_51: intent = new Intent(getApplicationContext(), page_17_51.class); break;
            case R.id.id_17_52: intent = new Intent(getApplicationContext(), page_17_52.class); break;
            case R.id.id_17_53: intent = new Intent(getApplicationContext(), page_17_53.class); break;
            case R.id.id_17_54: intent = new Intent(getApplicationContext(), page_17_54.class); break;
            case R.id.id_17_55: intent = new Intent(getApplicationContext(), page_17_55.class); break;
            case R.id.id_17_56: intent = new Intent(getApplicationContext(), page_17_56.class); break;
            case R.id.id_17_57: intent = new Intent(getApplicationContext(), page_17_57.class); break;
            case R.id.id_17_58: intent = new Intent(getApplicationContext(), page_17_58.class); break;
            case R.id.id_17_59: intent = new Intent(getApplicationContext(), page_17_59.class); break;
            case R.id.id_17_60: intent = new Intent(getApplicationContext(), page_17_60.class); break;
            case R.id.id_17_61: intent = new Intent(getApplicationContext(), page_17_61.class); break;
            case R.id.id_17_62: intent = new Intent(getApplicationContext(), page_17_62.class); break;
            case R.id.id_17_63: intent = new Intent(getApplicationContext(), page_17_63.class); break;
            case R.id.id_17_64: intent = new Intent(getApplicationContext(), page_17_64.class); break;
            // 71 through 89 is another unbroken run of nineteen ids, as long as the run from 46 to
            // 64.
            case R.id.id_17_71: intent = new Intent(getApplicationContext(), page_17_71.class); break;
            case R.id.id_17_72: intent = new Intent(getApplicationContext(), page_17_72.class); break;
            case R.id.id_17_73: intent = new Intent(getApplicationContext(), page_17_73.class); break;
            case R.id.id_17_74: intent = new Intent(getApplicationContext(), page_17_74.class); break;
            case R.id.id_17_75: intent = new Intent(getApplicationContext(), page_17_75.class); break;
            case R.id.id_17_76: intent = new Intent(getApplicationContext(), page_17_76.class); break;
            case R.id.id_17_77: intent = new Intent(getApplicationContext(), page_17_77.class); break;
            case R.id.id_17_78: intent = new Intent(getApplicationContext(), page_17_78.class); break;
            case R.id.id_17_79: intent = new Intent(getApplicationContext(), page_17_79.class); break;
            case R.id.id_17_80: intent = new Intent(getApplicationContext(), page_17_80.class); break;
            case R.id.id_17_81: intent = new Intent(getApplicationContext(), page_17_81.class); break;
            case R.id.id_17_82: intent = new Intent(getApplicationContext(), page_17_82.class); break;
            case R.id.id_17_83: intent = new Intent(getApplicationContext(), page_17_83.class); break;
            case R.id.id_17_84: intent = new Intent(getApplicationContext(), page_17_84.class); break;
            case R.id.id_17_85: intent = new Intent(getApplicationContext(), page_17_85.class); break;
            case R.id.id_17_86: intent = new Intent(getApplicationContext(), page_17_86.class); break;
            case R.id.id_17_87: intent = new Intent(getApplicationContext(), page_17_87.class); break;
            case R.id.id_17_88: intent = new Intent(getApplicationContext(), page_17_88.class); break;
            case R.id.id_17_89: intent = new Intent(getApplicationContext(), page_17_89.class); break;
            case R.id.id_17_97: intent = new Intent(getApplicationContext(), page_17_97.class); break;
            case R.id.id_17_98: intent = new Intent(getApplicationContext(), page_17_98.class); break;
            case R.id.id_17_99: intent = new Intent(getApplicationContext(), page_17_99.class); break;
            // 106 through 116 closes the switch; each of these eleven ids opens the page class
            // carrying the same number.
            case R.id.id_17_106: intent = new Intent(getApplicationContext(), page_17_106.class); break;
            case R.id.id_17_107: intent = new Intent(getApplicationContext(), page_17_107.class); break;
            case R.id.id_17_108: intent = new Intent(getApplicationContext(), page_17_108.class); break;
            case R.id.id_17_109: intent = new Intent(getApplicationContext(), page_17_109.class); break;
            case R.id.id_17_110: intent = new Intent(getApplicationContext(), page_17_110.class); break;
            case R.id.id_17_111: intent = new Intent(getApplicationContext(), page_17_111.class); break;
            case R.id.id_17_112: intent = new Intent(getApplicationContext(), page_17_112.class); break;
            case R.id.id_17_113: intent = new Intent(getApplicationContext(), page_17_113.class); break;
            case R.id.id_17_114: intent = new Intent(getApplicationContext(), page_17_114.class); break;
            case R.id.id_17_115: intent = new Intent(getApplicationContext(), page_17_115.class); break;
            case R.id.id_17_116: intent = new Intent(getApplicationContext(), page_17_116.class); break;
            // Returning here, rather than breaking, skips startActivity. Without this return,
            // intent could be unassigned and the class would not compile.
            default: return;
        }
        // Started with no options bundle, unlike the drawer starts in ActivityHelper.setup. The
        // chapter page goes on top of this one, so Back returns to this index.
        startActivity(intent);
    }

    /**
     * Overridden only to add the drawer wiring; the base class already sets the content view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first: it sets R.layout.drawer and inflates page17, which the helper's lookup
        // of the drawer list depends on.
        super.onCreate(savedInstanceState);
        // Null options mean that sections started from this page's drawer use the default start
        // behaviour.
        ActivityHelper.setup(this, null);
    }
}
