/*
 * Sets up a page's drawer once its layout exists: the action bar's home button is turned on, and
 * the drawer list is filled from R.array.sections. A tap hides the list and starts the index page
 * at the same position in SECTIONS. The list position is the only link between the string array
 * and SECTIONS, so both must keep the same order. The array must also have no more rows than the
 * 17 classes here, because a position past the end of SECTIONS throws
 * ArrayIndexOutOfBoundsException.
 */
package com.obbevel.RiyadAlSaliheen.activities.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.obbevel.RiyadAlSaliheen.R;
import com.obbevel.RiyadAlSaliheen.activities.page_1;
import com.obbevel.RiyadAlSaliheen.activities.page_10;
import com.obbevel.RiyadAlSaliheen.activities.page_11;
import com.obbevel.RiyadAlSaliheen.activities.page_13;
import com.obbevel.RiyadAlSaliheen.activities.page_14;
import com.obbevel.RiyadAlSaliheen.activities.page_15;
import com.obbevel.RiyadAlSaliheen.activities.page_17;
import com.obbevel.RiyadAlSaliheen.activities.page_18;
import com.obbevel.RiyadAlSaliheen.activities.page_19;
import com.obbevel.RiyadAlSaliheen.activities.page_2;
import com.obbevel.RiyadAlSaliheen.activities.page_3;
import com.obbevel.RiyadAlSaliheen.activities.page_4;
import com.obbevel.RiyadAlSaliheen.activities.page_5;
import com.obbevel.RiyadAlSaliheen.activities.page_6;
import com.obbevel.RiyadAlSaliheen.activities.page_7;
import com.obbevel.RiyadAlSaliheen.activities.page_8;
import com.obbevel.RiyadAlSaliheen.activities.page_9;

/**
 * Called last in every page's onCreate: wires the drawer's section list to the index pages.
 */
public final class ActivityHelper {

    /** The index page of each entry of R.array.sections, in the same order. */
    private static final Class<?>[] SECTIONS = {
            page_1.class, page_2.class, page_3.class, page_4.class, page_5.class, page_6.class,
            page_7.class, page_8.class, page_9.class, page_10.class, page_11.class, page_13.class,
            page_14.class, page_15.class, page_17.class, page_18.class, page_19.class,
    };

    /**
     * Private and empty, so this class of static members can never be instantiated.
     */
    private ActivityHelper() {
    }

    /** Starts the chosen section's index page with the given start options (null: the default). */
    public static void setup(final Activity activity, final Bundle options) {
        activity.getActionBar().setDisplayHomeAsUpEnabled(true);
        // The drawer list exists only after super.onCreate has set the drawer layout, which is why
        // setup must come after it.
        ListView drawer = activity.findViewById(R.id.drawer_list);
        drawer.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1,
                activity.getResources().getStringArray(R.array.sections)));
        drawer.setOnItemClickListener((parent, view, position, id) -> {
            parent.setVisibility(View.GONE);
            // Position 11, the twelfth row, starts page_13. Each tap starts a new instance on top
            // of the task, even for the section already on screen.
            activity.startActivity(new Intent(activity, SECTIONS[position]), options);
        });
    }
}
