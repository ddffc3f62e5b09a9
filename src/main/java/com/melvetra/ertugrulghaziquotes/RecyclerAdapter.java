/*
 * Fills a grid with drawable resources chosen by a language key: "urdu" picks the urdu array, and
 * "english" or any other key picks the english array. Each cell shows the label
 * "Image#<position>", the key itself, and the image loaded through Glide. RecyclerHolder later
 * passes both texts to ViewPagerActivity, which parses the position back out of the label and
 * chooses its own array from the key.
 */
package com.melvetra.ertugrulghaziquotes;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class RecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private String itemstype;
    private TypedArray imgs;

    /**
     * itemstype must be non-null, and the array chosen here fixes getItemCount for the adapter's
     * whole life.
     */
    public RecyclerAdapter(String itemstype, Context context) {
        this.itemstype = itemstype;
        this.context = context;
        if(itemstype.equals("urdu"))
        {
            this.imgs = this.context.getResources().obtainTypedArray(R.array.urdu);
        }
        else if(itemstype.equals("english"))
        {
            this.imgs = this.context.getResources().obtainTypedArray(R.array.english);
        }

        else
        {
            this.imgs = this.context.getResources().obtainTypedArray(R.array.english);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item_layout, parent, false);
        return new RecyclerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        RecyclerHolder holder = (RecyclerHolder) viewHolder;
        // The label carries the adapter position, e.g. "Image#5" for the sixth cell, which
        // ViewPagerActivity turns back into a page index.
        holder.text.setText("Image#" + i , TextView.BufferType.NORMAL);
        holder.type.setText(this.itemstype);
        // Glide loads the resource id into the cell's ImageView off the main thread, so binding
        // does not decode bitmaps itself.
        Glide.with(context).load(imgs.getResourceId(i, -1)).into(holder.image2);
    }

    @Override
    public int getItemCount() {
        return imgs.length();
    }

}
