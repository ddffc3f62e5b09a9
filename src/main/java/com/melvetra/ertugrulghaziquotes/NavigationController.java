/*
 * Routes a navigation menu title to an action by exact string match. Home starts
 * CategoriesActivity, Share sends the app's store link as plain text through a chooser, Privacy
 * Policy opens a web page, and Exit finishes every activity in the task's affinity. Any other
 * title does nothing.
 */
package com.melvetra.ertugrulghaziquotes;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class NavigationController {

    /**
     * Name must be non-null, since equals is called on it; activity is used only for Exit.
     */
    public static void NavigationItemSelected(Context context,String Name,Activity activity){

        if(Name.equals("Home"))
        {
            Intent intent=new Intent(context,CategoriesActivity.class);
            context.startActivity(intent);
        }

        else if(Name.equals("Share"))
        {
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.melvetra.ertugrulghaziquotes");
            shareIntent.setType("text/plain");
            context.startActivity(Intent.createChooser(shareIntent, "Share app using"));
        }

        else if(Name.equals("Privacy Policy"))
        {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/p/privacy-policy.html"));
            context.startActivity(i);
        }
        else if(Name.equals("Exit"))
        {
            activity.finishAffinity();
        }
    }
}
