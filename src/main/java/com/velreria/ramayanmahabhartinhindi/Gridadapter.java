/*
 * Builds each grid cell by inflating gridcustom and setting its picture and label from image and
 * titles at the cell's position.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid adapter over two parallel arrays. titles supplies the labels and the item count, and image
 * supplies the drawable id at the same index.
 */
public class Gridadapter extends ArrayAdapter<String> {
    Activity activity;
    String[] titles;
    int[] image;

    public Gridadapter( Activity activity,String[] titles ,int[] image){
        // Handing titles to ArrayAdapter makes the cell count titles.length, so image is read only
        // at indexes below that.
        super(activity,R.layout.gridcustom,titles);
        this.activity = activity;
        this.titles = titles;
        this.image = image;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater layoutInflater = activity.getLayoutInflater();
        // convertView is ignored, so every call inflates a new cell. With no parent passed, the
        // layout's root params are dropped and GridView gives the cell its defaults.
        View view = layoutInflater.inflate(R.layout.gridcustom, null);

        ImageView imageView = view.findViewById(R.id.imageview1);
        TextView textView = view.findViewById(R.id.textview1);


        // image must be at least as long as titles, or this index throws.
        imageView.setImageResource(image[position]);
        textView.setText(titles[position]);

        return view;
    }
}
