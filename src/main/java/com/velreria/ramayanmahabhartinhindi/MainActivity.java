/*
 * Sets up the home screen in onCreate. The grid gets a Gridadapter over titles and image and
 * starts Detail for the tapped cell. A Mahabharat fragment goes into its container on first
 * creation only, and three buttons are each wired to start their own screen. Every findViewById
 * here depends on setContentView having run first; otherwise it returns null and the wiring
 * throws.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The hub: the Ramayan kands in a grid that opens Detail, the Mahabharat fragment, and three
 * buttons that open the picture lists.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Detail picks its text by these titles, so each must match its case there character for
     * character. image holds the picture at the same index.
     */
    String[] titles = {"बालकांड", "अयोध्याकांड", "अरण्यकांड", "किष्किंधा कांड", "सुंदरकांड", "लंका कांड", "उत्तरकांड"};
    int[] image = {R.drawable.balkand, R.drawable.ayodhyakand, R.drawable.arnyakand, R.drawable.kiskinga,
            R.drawable.sunderkand, R.drawable.lakk, R.drawable.uttrakand};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        GridView gridView = findViewById(R.id.gridview);
        gridView.setAdapter(new Gridadapter(this, titles, image));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Intent intent = new Intent(MainActivity.this, Detail.class);
                // i is the tapped cell's position, which is also its index in titles because the
                // adapter shows them in order. For example, the fifth cell, i = 4, sends titles[4]
                // as "ll".
                intent.putExtra("ll", titles[i]);
                startActivity(intent);
            }
        });

        // A recreated activity gets its fragment back from the saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.mahabharat_container, new Mahabharat())
                    .commit();
        }

        open(R.id.krishna, Krishna.class);
        open(R.id.gangamaiya, Gangamaiya.class);
        open(R.id.mahabharatserial, Mahabharatserial.class);
    }

    /** Makes the button with this id start the given screen. */
    private void open(int buttonId, final Class<?> screen) {
        findViewById(buttonId).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // screen is captured per call, so each button keeps the class it was wired with.
                startActivity(new Intent(MainActivity.this, screen));
            }
        });
    }
}
