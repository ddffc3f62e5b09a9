/*
 * Opens ViewPagerActivity with the same type and label extras that a grid cell sends, and checks
 * its behaviour through Robolectric shadows. The tests cover the fallback for an unknown type, the
 * floating menu toggle, and the storage permission that gates saving. They also cover sharing the
 * current page through MediaStore, both when the write succeeds and when it fails, and that the ad
 * banner is added to its layout container.
 */
package com.melvetra.ertugrulghaziquotes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentUris;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ViewPagerActivityTest {

    private ViewPagerActivity open(String type, String label) {
        // id2 carries the cell label, such as Image#1; the tests expect the pager to open at that
        // number's position.
        Intent intent = new Intent().putExtra("type", type).putExtra("id2", label);
        return Robolectric.buildActivity(ViewPagerActivity.class, intent).setup().get();
    }

    private int image(ViewPagerActivity activity, int array, int position) {
        return activity.getResources().obtainTypedArray(array).getResourceId(position, 0);
    }

    @Test
    public void unknownTypeFallsBackToUrdu() {
        // "french" matches neither array, so the Urdu images are shown; Image#1 still selects
        // position 1.
        ViewPagerActivity activity = open("french", "Image#1");
        ViewPager pager = activity.findViewById(R.id.view_pager);
        assertEquals(image(activity, R.array.urdu, 1), ((MyPager) pager.getAdapter()).getCurrentImageResource(pager.getCurrentItem()));
    }

    @Test
    public void menuButtonOpensAndClosesTheMenu() {
        ViewPagerActivity activity = open("urdu", "Image#0");
        View save = activity.findViewById(R.id.fab1);
        View label = activity.findViewById(R.id.textview_share);

        // The main button toggles the menu. The first click shows the labels and makes the
        // sub-buttons clickable; the second sets the labels to INVISIBLE and turns clicks off, so
        // hidden buttons cannot fire.
        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertTrue(save.isClickable());

        activity.findViewById(R.id.fab).performClick();
        assertEquals(View.INVISIBLE, label.getVisibility());
        assertFalse(save.isClickable());
    }

    @Test
    public void saveAsksForStorageFirstThenSaves() {
        ViewPagerActivity activity = open("urdu", "Image#0");
        // The menu is opened first because fab1 is clickable only while the menu is shown.
        activity.findViewById(R.id.fab).performClick();

        activity.findViewById(R.id.fab1).performClick();
        // Without the grant, the click only requests the permission: there is no MediaStore insert
        // and no toast.
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());
        assertNull(ShadowToast.getLatestToast());

        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.fab1).performClick();
        // After the grant, the same click inserts exactly one MediaStore row and confirms with a
        // toast.
        assertEquals(1, shadowOf(activity.getContentResolver()).getInsertStatements().size());
        assertEquals("Image is saved successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsThePageShownNow() {
        ViewPagerActivity activity = open("urdu", "Image#1");
        ((ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(2);
        // The shadow resolver numbers inserted rows from 1, so the first image written lands at
        // this Uri, and the stream registered there captures the saved bytes.
        Uri entry = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        shadowOf(activity.getContentResolver()).registerOutputStream(entry, saved);
        // Sharing writes the image first, so the storage permission is granted beforehand.
        shadowOf(activity).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        activity.findViewById(R.id.fab).performClick();
        activity.findViewById(R.id.fab2).performClick();

        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(entry, send.getParcelableExtra(Intent.EXTRA_STREAM));
        int expected = BitmapFactory.decodeResource(activity.getResources(), image(activity, R.array.urdu, 2)).getPixel(0, 0);
        int sent = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size()).getPixel(0, 0);
        // Only the top-left pixel's red and blue channels are compared, each within a tolerance
        // under 10, because the saved bytes are a re-encoding and need not match the resource
        // exactly.
        assertTrue(Math.abs(Color.red(sent) - Color.red(expected)) < 10 && Math.abs(Color.blue(sent) - Color.blue(expected)) < 10);

        Uri next = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2);
        // The second share inserts row 2, whose stream fails on close; the activity must then
        // start no chooser and show the failure toast instead.
        shadowOf(activity.getContentResolver()).registerOutputStream(next, new ByteArrayOutputStream() {
            @Override
            public void close() throws IOException {
                throw new IOException("No space left on device");
            }
        });
        activity.findViewById(R.id.fab2).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("Image could not be shared.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLandsInItsContainer() {
        LinearLayout container = open("urdu", "Image#0").findViewById(R.id.banner_container3);
        // The banner is created in code and added as the container's first child; the stub AdView
        // used here loads nothing.
        assertTrue(container.getChildAt(0) instanceof AdView);
    }
}
