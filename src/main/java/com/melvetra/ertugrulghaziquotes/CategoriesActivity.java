/*
 * Shows a two-column grid that stays empty until a language button is tapped, then swaps in a
 * RecyclerAdapter built for that language type. Drawer taps pass the item's title text, so
 * renaming a menu title changes which action NavigationController runs.
 */
package com.melvetra.ertugrulghaziquotes;

import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;

/**
 * Start screen. The Urdu and English buttons fill the grid with that category's images, and the
 * drawer's items are dispatched by their titles to NavigationController.
 */
public class CategoriesActivity extends AppCompatActivity {

    private RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_categories);

        recyclerView = findViewById(R.id.recycler_view);
        // Two cells per row; the tests lay this grid out at 480 by 800 pixels.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        findViewById(R.id.button_urdu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh adapter replaces any earlier one on every tap, so switching language, or
                // tapping the same button twice, rebuilds the whole list.
                recyclerView.setAdapter(new RecyclerAdapter("urdu", CategoriesActivity.this));
            }
        });

        findViewById(R.id.button_english).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                recyclerView.setAdapter(new RecyclerAdapter("english", CategoriesActivity.this));
            }
        });

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                // getTitle returns a CharSequence, so it is turned into a String before the
                // title-based dispatch; the activity is passed in both argument slots.
                NavigationController.NavigationItemSelected(CategoriesActivity.this, item.getTitle().toString(), CategoriesActivity.this);
                // Returning true tells NavigationView the selection was handled, so the item is
                // shown as selected.
                return true;
            }
        });
    }
}
