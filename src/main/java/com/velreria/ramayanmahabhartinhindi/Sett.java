/*
 * Reads the "title" and "image" extras of its starting intent once in onCreate and shows them; the
 * starter must send the picture as encoded bitmap bytes.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one picture record: the "title" text and the picture from the PNG bytes under "image".
 */
public class Sett extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sett);

        TextView textView = findViewById(R.id.settitle);
        ImageView imageView = findViewById(R.id.setimage);
        textView.setText(getIntent().getStringExtra("title"));
        byte[] bytes = getIntent().getByteArrayExtra("image");
        // The starter must send an "image" extra, since bytes.length needs a non-null array. Bytes
        // that BitmapFactory cannot decode give a null bitmap, which leaves the picture empty.
        imageView.setImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }
}
