/*
 * Pages through a TypedArray of drawable resources, inflating one pager_item view per page and
 * setting its ImageView from the array entry at that position. The page count is the array length.
 * The inflated view is the page key: instantiateItem returns it, isViewFromObject matches against
 * it, and destroyItem removes it. ViewPagerActivity reads the shown page's resource through
 * getCurrentImageResource.
 */
package com.melvetra.ertugrulghaziquotes;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class MyPager extends PagerAdapter {
    private Context context;
    private LayoutInflater inflater;
    private TypedArray images;

    public MyPager(Context context, TypedArray images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return images.length();
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {

        View view = inflater.inflate(R.layout.pager_item, collection, false);

        ImageView item_image = view.findViewById(R.id.item_image);
        item_image.setImageResource(images.getResourceId(position, -1));
        collection.addView(view, 0);

        return view;
    }

    public int getCurrentImageResource(int position)
    {
        // Uses the same lookup as instantiateItem, so the id is the drawable shown at that
        // position.
        return images.getResourceId(position, -1);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
