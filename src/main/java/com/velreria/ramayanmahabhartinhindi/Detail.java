/*
 * Shows one section chosen by the caller. onCreate adds a banner ad, reads the "ll" extra, and
 * switches on it to pick a string resource for the text view and a drawable for the image view.
 * Two buttons set the text size to 20 or 28 sp and make the text scroll, and onDestroy releases
 * the banner.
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

public class Detail extends AppCompatActivity {

    ImageView imageView;
    TextView textView;
    Button zoomup,zoomdown;
private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail);
        // The ad SDK is initialized before the banner below is built and loaded.
        AudienceNetworkAds.initialize(this);


        adView = new AdView(this,"FACEBOOK_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer= findViewById(R.id.banner_containe1r);
        // The banner is attached to its container before loadAd, so it has a place in the layout.
        adContainer.addView(adView);
        adView.loadAd();

        imageView = findViewById(R.id.imageview3);
        textView = findViewById(R.id.texxxxx);



        zoomup = findViewById(R.id.button1);
        zoomdown = findViewById(R.id.button2);
        Intent intent =getIntent();
        Bundle extras =intent.getExtras();
        // The launching intent must carry extras with a non-null "ll" string, because a switch on
        // a null String throws NullPointerException.
        String kand =extras.getString("ll");
        // Cases match by String equality, so the extra must equal a label exactly, spaces
        // included. Any other value leaves both views as the layout set them.
        switch (kand)
        {
            case "बालकांड":
                textView.setText(R.string.balkand);
                imageView.setImageResource(R.drawable.balkand);
                break;


                case "अयोध्याकांड":
                textView.setText(R.string.ayodyakand);
                imageView.setImageResource(R.drawable.ayodhyakand);
                break;

                case "अरण्यकांड":
                textView.setText(R.string.arnykand);
                imageView.setImageResource(R.drawable.arnyakand);
                break;

                case "किष्किंधा कांड":
                textView.setText(R.string.kistikand);
                imageView.setImageResource(R.drawable.kiskinga);
                break;

                case "सुंदरकांड":
                textView.setText(R.string.sunderkand);
                imageView.setImageResource(R.drawable.sunderkand);
                break;

                case "लंका कांड":
                textView.setText(R.string.lankakand);
                imageView.setImageResource(R.drawable.lakk);
                break;


                case "उत्तरकांड":
                textView.setText(R.string.utrakand);
                imageView.setImageResource(R.drawable.uttrakand);
                break;
        }


zoomdown.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        textView.setTextSize(20);
        // The text scrolls inside its view only after a zoom button is tapped, because the
        // movement method is set only here and in the other button.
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
        // The null check covers an activity destroyed before onCreate created the banner.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
