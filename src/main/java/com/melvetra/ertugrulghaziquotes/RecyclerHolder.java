/*
 * Holds one grid cell's image view and two text views, looked up once by id in the constructor,
 * and makes the whole cell clickable. A click opens ViewPagerActivity with the label text as "id2"
 * and the language key as "type". Both values are read from the views at click time, so they
 * reflect whatever onBindViewHolder last set on this recycled holder.
 */
package com.melvetra.ertugrulghaziquotes;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class RecyclerHolder extends RecyclerView.ViewHolder {
    public ImageView image2;
    public TextView text;
    public TextView type;

    public ImageView getImage2()
    {
        return image2;
    }
    public ImageView setImage2()
    {

        return image2= image2;
    }

    public TextView getText()
    {
        return text;
    }
    public TextView setText()
    {

        return text=text;
    }
    public TextView getType()
    {
        return type;
    }
    public TextView setType()
    {
        return type=type;
    }

    public RecyclerHolder(View view) {
        super(view);
        image2 = view.findViewById(R.id.image2);
        text = view.findViewById(R.id.text);
        type = view.findViewById(R.id.type);

        // The listener is set once per holder rather than per bind, which is why it reads the
        // current text instead of capturing a position.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Context context = view.getContext();
                Intent intent = new Intent(context, ViewPagerActivity.class);
                intent.putExtra("id2", text.getText());
                intent.putExtra("type", type.getText());
                context.startActivity(intent);


            }
        });
    }
}
