/*
 * Shows one story picked by the caller's "lll" extra. onCreate first reads that extra and finds
 * the image and text views. It then adds a banner ad, and a switch maps the extra to one of twelve
 * drawable and string resource pairs. Two buttons set the text size to 20 or 28 sp and turn on
 * scrolling. onDestroy releases the banner.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;

public class Detail2 extends AppCompatActivity {
    ImageView imageView;
    TextView textView;
    Button zoomup,zoomdown; private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail2);

        Intent intent =getIntent();
        Bundle extras =intent.getExtras();
        // The caller must supply extras with a non-null "lll" string, because switching on null
        // throws NullPointerException.
        String mahabharat =extras.getString("lll");
        // The views are looked up before the switch below writes into them.
        imageView = findViewById(R.id.imageview4);
        textView = findViewById(R.id.texxxxx4);

        AudienceNetworkAds.initialize(this);
        adView = new AdView(this,"FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer= findViewById(R.id.banner_container2);
        // The banner is added to its container before loadAd is called.
        adContainer.addView(adView);
        adView.loadAd();

        zoomup = findViewById(R.id.button3);
        zoomdown = findViewById(R.id.button4);



        // Each case sets both the image and the text from resources, and the order of the two
        // calls within a case makes no difference. A title that matches no case exactly leaves the
        // layout's own content in place.
        switch (mahabharat) {
            case "महाभारत कथा क्या है":
                imageView.setImageResource(R.drawable.oneb);
                textView.setText(R.string.part1);


                break;

            // This label is written as Unicode escapes, and the extra must equal the decoded text
            // character for character.
            case "\u0905\u0930\u094d\u091c\u0941\u0928 \u0914\u0930 \u091a\u093f\u0921\u093c\u093f\u092f\u093e \u0915\u0940 \u0906\u0901\u0916 \u0915\u0939\u093e\u0928\u0940":
                imageView.setImageResource(R.drawable.onebc);
                textView.setText(R.string.part2);


                break;

            case "एकलव्य की गुरु दक्षिणा कहानी":
                imageView.setImageResource(R.drawable.guru);
                textView.setText(R.string.part3);


                break;
            case "द्रौपदी विवाह की कहानी":
                textView.setText(R.string.part4);
                imageView.setImageResource(R.drawable.ropati);


                break;

            case "अभिमन्यु और चक्रव्यूह की कहानी":
                imageView.setImageResource(R.drawable.chakra);
                textView.setText(R.string.part5);


                break;

             case "हिडिंबा और भीम की कहानी":
                 imageView.setImageResource(R.drawable.hidimba);
                 textView.setText(R.string.part6);
                break;

            case "कर्ण के जन्म की कहानी":
                 imageView.setImageResource(R.drawable.karn);
                 textView.setText(R.string.part7);
                break;

            case "भीष्म पितामह के पांच बाण":
                 imageView.setImageResource(R.drawable.bhimpitama);
                 textView.setText(R.string.part8);
                break;

            case "गीता सार की कहानी":
                 imageView.setImageResource(R.drawable.gita);
                 textView.setText(R.string.part9);
                break;


            case "दान वीर कर्ण":
                textView.setText(R.string.part10);
                imageView.setImageResource(R.drawable.danver);

                break;

            case "द्रौपदी चीर हरण की कहानी":
                imageView.setImageResource(R.drawable.dropati);
                textView.setText(R.string.part11);
                break;

            case "द्रोणाचार्य और युधिष्टिर की कहानी":
                imageView.setImageResource(R.drawable.yudhithir);
                textView.setText(R.string.part12);

                break;
        }


        zoomdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The one-argument setTextSize is in scaled pixels, so 20 here and 28 below follow
                // the user's font-size setting.
                textView.setTextSize(20);
                // A fresh ScrollingMovementMethod on each tap lets the long text scroll within the
                // view at the new size.
                textView.setMovementMethod(new ScrollingMovementMethod());
            }
        });

        zoomup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView.setTextSize(28);
                textView.setMovementMethod(new ScrollingMovementMethod());
            }
        });
    }

    @Override
    protected void onDestroy() {
        // The null check skips destroy when the banner was never created.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
