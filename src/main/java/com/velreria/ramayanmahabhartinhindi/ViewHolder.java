/*
 * Wraps one row view. The constructor routes tap and long tap to the ClickListener given later
 * through setOnClickListener. setdetails fills the two texts and starts a background Picasso load
 * for the picture. setOnClickListener must run before the row can be tapped, because both handlers
 * call mClickListener directly.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

/**
 * One imagecustom row: picture, title and title2. Taps on the row go to the ClickListener with the
 * row view and its position.
 */
public class ViewHolder extends RecyclerView.ViewHolder {
    View mview;
    private ClickListener mClickListener;

    public ViewHolder(View itemView) {
        super(itemView);
        mview = itemView;

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so it follows the row's current binding.
                // RecyclerView gives NO_POSITION (-1) when the row is no longer bound.
                mClickListener.onItemClick(view, getAdapterPosition());
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                mClickListener.onItemLongClick(view, getAdapterPosition());
                // Returning true marks the long press as handled, so no plain tap follows it.
                return true;
            }
        });
    }

    /** Shows the texts, and loads the image (a URL or URI) as a bitmap into the row's picture. */
    public void setdetails(Context ctx, String title, String title2, String image) {
        TextView mtitleview = mview.findViewById(R.id.textView);
        TextView mtitle2view = mview.findViewById(R.id.textView2);
        ImageView mimageview = mview.findViewById(R.id.imageView);
        mtitleview.setText(title);
        mtitle2view.setText(title2);
        // The picture is set some time after this returns. A new load into the same ImageView
        // replaces one still pending from an earlier binding.
        Picasso.with(ctx).load(image).into(mimageview);
    }

    public interface ClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public void setOnClickListener(ViewHolder.ClickListener clickListener) {
        mClickListener = clickListener;
    }
}
