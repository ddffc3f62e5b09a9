/*
 * Drives the start screen under Robolectric. It taps a language button and forces a layout so grid
 * cells get bound, then checks the cell count, label and type against the matching resource array.
 * It also follows a cell tap into ViewPagerActivity, and fires each drawer item to inspect the
 * Intent it starts or, for exit, that the activity finishes.
 */
package com.melvetra.ertugrulghaziquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.support.design.widget.NavigationView;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CategoriesActivityTest {

    private CategoriesActivity activity;
    private RecyclerView grid;

    @Before
    public void setUp() {
        // setup runs create, start and resume, so the listeners set in onCreate are in place
        // before any test clicks.
        activity = Robolectric.buildActivity(CategoriesActivity.class).setup().get();
        grid = activity.findViewById(R.id.recycler_view);
    }

    /**
     * RecyclerView binds holders only during layout, so the click that sets the adapter is
     * followed by an exact measure and layout; without them findViewHolderForAdapterPosition would
     * return null.
     */
    private RecyclerHolder cell(int button, int position) {
        activity.findViewById(button).performClick();
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        return (RecyclerHolder) grid.findViewHolderForAdapterPosition(position);
    }

    @Test
    public void eachCategoryFillsTheGridWithItsImages() {
        String[] types = {"urdu", "english"};
        int[] buttons = {R.id.button_urdu, R.id.button_english};
        int[] arrays = {R.array.urdu, R.array.english};
        for (int t = 0; t < types.length; t++) {
            TypedArray images = activity.getResources().obtainTypedArray(arrays[t]);
            // Checking the last index ties both the item count and the final label to the array
            // length; an array of 12, for example, must give the label Image#11.
            RecyclerHolder last = cell(buttons[t], images.length() - 1);
            assertEquals(images.length(), grid.getAdapter().getItemCount());
            assertEquals("Image#" + (images.length() - 1), last.text.getText());
            assertEquals(types[t], last.type.getText());
        }
    }

    @Test
    public void tappingACellOpensTheViewerOnThatImage() {
        // Position 1 of the English grid; the viewer must open on that same image, not on the
        // first.
        cell(R.id.button_english, 1).itemView.performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPagerActivity.class.getName(), intent.getComponent().getClassName());
        ViewPager pager = Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get()
                .findViewById(R.id.view_pager);
        // Compares drawable resource ids: the id at index 1 of the English array must be the one
        // the pager shows on its current page.
        assertEquals(activity.getResources().obtainTypedArray(R.array.english).getResourceId(1, 0),
                ((MyPager) pager.getAdapter()).getCurrentImageResource(pager.getCurrentItem()));
    }

    private Intent select(int item) {
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Running the menu item fires the drawer listener, which routes by title through
        // NavigationController; the Intent it started is then read from the shadow.
        drawer.getMenu().performIdentifierAction(item, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void drawerItemsDoTheirJobs() {
        // Home starts CategoriesActivity again instead of doing nothing.
        assertEquals(CategoriesActivity.class.getName(), select(R.id.nav_home).getComponent().getClassName());

        Intent chooser = select(R.id.nav_share);
        // The chooser wraps the real share Intent in EXTRA_INTENT, so the type and text are read
        // from the inner one.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("https://play.google.com/store/apps/details?id=com.melvetra.ertugrulghaziquotes",
                share.getStringExtra(Intent.EXTRA_TEXT));

        Intent policy = select(R.id.nav_privacy);
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(Uri.parse("https://policy.example/p/privacy-policy.html"), policy.getData());

        select(R.id.nav_exit);
        // Exit starts no Intent, so the test can only check that the activity is finishing.
        assertTrue(activity.isFinishing());
    }
}
