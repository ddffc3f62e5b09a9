/*
 * Resolves the launcher activity from the package manager instead of naming a class, and starts it
 * fully. It then prints the activity's class name, every TextView label found under the first
 * child of the drawer's parent, and the drawer menu titles in order.
 */
package com.melvetra.ertugrulghaziquotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as the launcher would, under Robolectric, and prints what its first screen shows.
 * Run by `mvn -B -q test -Dtest=Start`; the default test run skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher component's class is loaded by reflection and narrowed to Activity; a class
        // that is not an Activity would throw ClassCastException here.
        Class<? extends Activity> type = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, launch).setup().get();

        System.out.println("Started " + activity.getClass().getSimpleName());
        NavigationView drawer = activity.findViewById(R.id.nav_view);
        // Only the first child of the drawer's parent is walked, so other views in that parent,
        // the drawer included unless it is that child, are not printed.
        printLabels(((ViewGroup) drawer.getParent()).getChildAt(0));
        Menu menu = drawer.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            System.out.println("Drawer: " + menu.getItem(i).getTitle());
        }
    }

    /**
     * Depth-first walk: any TextView, Buttons included, is printed and not descended into, other
     * ViewGroups are searched child by child in order, and plain Views print nothing.
     */
    private static void printLabels(View view) {
        if (view instanceof TextView) {
            System.out.println("Screen: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printLabels(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
