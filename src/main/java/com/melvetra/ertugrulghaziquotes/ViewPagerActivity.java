/*
 * Shows full-screen images in a ViewPager, starting at the grid cell that was clicked, with a
 * floating menu to save or share the current image, plus banner and interstitial ads. onCreate
 * picks the drawable array from the "type" extra, builds a MyPager over it, and jumps to the index
 * parsed from "id2". The main button toggles the save and share buttons. Both look up the current
 * page's resource, request storage write permission on API 23 and up when it is missing, and
 * otherwise call SaveDesign or ShareDesign, which decode the drawable and insert it into the media
 * store. onDestroy releases the ads and recycles the TypedArray.
 */
package com.melvetra.ertugrulghaziquotes;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.Date;

public class ViewPagerActivity extends AppCompatActivity {

    private ViewPager viewPager;
    private MyPager myPager;
    TextView textview_save;
    TextView textview_share;
    private FloatingActionButton fab_main;
    private FloatingActionButton fab1_save;
    private FloatingActionButton fab2_share;
    /**
     * Shared with myPager, which reads it for every page, and recycled only in onDestroy, after
     * which neither may read it.
     */
    TypedArray imgs = null;
    /**
     * True while the save and share buttons are shown; fab_main's listener flips it on each click.
     */
    Boolean isOpen =false;
    private Animation fab_open;
    private Animation fab_close;
    private Animation fab_clock;
    private Animation fab_anticlock;
    private AdView adView;
    private InterstitialAd interstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);

        // The key comes from RecyclerHolder; if the extra is absent, getStringExtra gives null and
        // the equals below throws.
        String typeVal = getIntent().getStringExtra("type");



        // "english" and "urdu" select their own arrays, and any other key falls back to urdu here,
        // while RecyclerAdapter falls back to english.
        if(typeVal.equals("english"))
        {
            imgs = getResources().obtainTypedArray(R.array.english);
        }
        else if(typeVal.equals("urdu"))
        {
            imgs = getResources().obtainTypedArray(R.array.urdu);
        }

        else
        {
            imgs = getResources().obtainTypedArray(R.array.urdu);
        }

        // The label has the form "Image#<position>"
        // Strips the prefix to recover the grid index, e.g. "Image#7" gives 7. A label without a
        // trailing number throws NumberFormatException.
        int position = Integer.parseInt(getIntent().getStringExtra("id2").replace("Image#",""));


        myPager = new MyPager(ViewPagerActivity.this,imgs);
        viewPager = findViewById(R.id.view_pager);
        viewPager.setAdapter(myPager);

        // This runs after setAdapter because a pager without an adapter ignores the jump; e.g.
        // "Image#3" opens on the fourth image.
        viewPager.setCurrentItem(position);


        fab_main = findViewById(R.id.fab);
        fab1_save = findViewById(R.id.fab1);
        fab2_share = findViewById(R.id.fab2);

        // Loaded once and reused on every toggle.
        fab_close = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_close);
        fab_open= AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_open);

        fab_clock = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_rotate_clock);
        fab_anticlock = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.fab_rotate_anticlock);
        textview_save=findViewById(R.id.textview_save);
        textview_share=findViewById(R.id.textview_share);

        fab_main.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Closing hides the labels, plays fab_close on both sub-buttons and the
                // anticlockwise turn on the main one, and disables clicks so the hidden buttons
                // ignore taps; opening does the reverse.
                if(isOpen)
                {
                    textview_save.setVisibility(View.INVISIBLE);
                    textview_share.setVisibility(View.INVISIBLE);

                    fab2_share.startAnimation(fab_close);
                    fab1_save.startAnimation(fab_close);
                    fab_main.startAnimation(fab_anticlock);
                    fab2_share.setClickable(false);
                    fab1_save.setClickable(false);
                    isOpen=false;
                }
                else
                {
                    textview_save.setVisibility(View.VISIBLE);
                    textview_share.setVisibility(View.VISIBLE);

                    fab2_share.startAnimation(fab_open);
                    fab1_save.startAnimation(fab_open);
                    fab_main.startAnimation(fab_clock);
                    fab2_share.setClickable(true);
                    fab1_save.setClickable(true);
                    isOpen=true;
                }
            }
        });


        fab2_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The resource is read at tap time from the pager's current page, so it follows
                // swipes.
                int currentImage = myPager.getCurrentImageResource(viewPager.getCurrentItem());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    // When the permission is missing, only the prompt is started with request code
                    // 1 and nothing is shared on this tap, so the user taps again after granting.
                    if (ViewPagerActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ViewPagerActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        ShareDesign(currentImage);
                    }
                } else {
                    ShareDesign(currentImage);
                }

            }
        });


        fab1_save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int currentImage = myPager.getCurrentImageResource(viewPager.getCurrentItem());

                // Same permission flow as share, ending in SaveDesign.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                    if (ViewPagerActivity.this.checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ViewPagerActivity.this.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                    } else {
                        SaveDesign(currentImage);
                    }
                } else {
                    SaveDesign(currentImage);
                }
            }
        });




         // The banner is added to banner_container3 and loaded right away.
         adView = new AdView(this, "BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = findViewById(R.id.banner_container3);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        // The interstitial is shown as soon as it loads, so it can appear over the pager each time
        // this screen opens; load errors are ignored.
        interstitialAd = new InterstitialAd(this, "INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }
        });
        interstitialAd.loadAd();


    }


    @Override
    protected void onDestroy() {
        // The ads are destroyed first and imgs is recycled last, once the pager no longer needs
        // it.
        adView.destroy();
        interstitialAd.destroy();
        imgs.recycle();
        super.onDestroy();
    }


    private void SaveDesign(int currentImage) {

        // Decodes the drawable id into a full bitmap for the media store insert.
        Bitmap icon = BitmapFactory.decodeResource(getResources(), currentImage);
        // Each call inserts a new gallery entry titled with the current Date's string form. The
        // toast tells whether the insert succeeded.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), icon, new Date().toString(), null);
        Toast.makeText(ViewPagerActivity.this, saved == null ? "Image could not be saved." : "Image is saved successfully.", Toast.LENGTH_LONG).show();
    }


    private void ShareDesign(int currentImage) {
        Bitmap icon = BitmapFactory.decodeResource(getResources(), currentImage);
        // insertImage returns the new entry's content URI as a string, or null when the insert
        // fails. Sharing therefore also leaves a copy of the image in the gallery.
        String saved = MediaStore.Images.Media.insertImage(getContentResolver(), icon, new Date().toString(), null);
        if (saved == null) {
            Toast.makeText(ViewPagerActivity.this, "Image could not be shared.", Toast.LENGTH_LONG).show();
            return;
        }
        // The content URI goes out as EXTRA_STREAM with a wildcard image type, so any app that
        // accepts images can receive it.
        Uri uri = Uri.parse(saved);
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(sendIntent, "Share Image using"));
    }
}
