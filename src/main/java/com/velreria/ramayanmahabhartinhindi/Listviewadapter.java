/*
 * Feeds a ListView from a string array: each row inflates listviewcustom and shows the string at
 * that position in its listviewtext1 view. The activity is kept only for its layout inflater, and
 * convertView is not reused, so every call builds a new row.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Listviewadapter extends ArrayAdapter<String> {
    Activity activity;
    String[] titles;

    public Listviewadapter(Activity activity,String[] titles){
        super(activity,R.layout.listviewcustom,titles);
        this.activity=activity;
        this.titles=titles;
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
       LayoutInflater inflater=activity.getLayoutInflater();
       View myview=inflater.inflate(R.layout.listviewcustom,null);
       TextView mtext=myview.findViewById(R.id.listviewtext1);
        mtext.setText(titles[position]);

        return myview;
    }
}
