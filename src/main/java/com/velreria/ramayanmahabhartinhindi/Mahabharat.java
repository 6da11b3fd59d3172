/*
 * Fragment that shows a fixed list of twelve titles, stored as Unicode escapes, under a banner ad,
 * and opens Detail2 for the title tapped. onCreateView inflates the layout, creates and loads the
 * banner, then binds the titles through Listviewadapter. The click handler uses the row position
 * to index the same array, so the row shown and the extra sent stay in step. onDestroy releases
 * the banner if the view was ever built.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;

public class Mahabharat  extends Fragment {
    ListView listView;
    /**
     * Array order is list order: Listviewadapter shows titles[position] and the click handler
     * sends titles[i], so tapping the third row sends the third string.
     */
    String[] titles={"\u092e\u0939\u093e\u092d\u093e\u0930\u0924 \u0915\u0925\u093e \u0915\u094d\u092f\u093e \u0939\u0948",
            "\u0905\u0930\u094d\u091c\u0941\u0928 \u0914\u0930 \u091a\u093f\u0921\u093c\u093f\u092f\u093e \u0915\u0940 \u0906\u0901\u0916 \u0915\u0939\u093e\u0928\u0940",
            "\u090f\u0915\u0932\u0935\u094d\u092f \u0915\u0940 \u0917\u0941\u0930\u0941 \u0926\u0915\u094d\u0937\u093f\u0923\u093e \u0915\u0939\u093e\u0928\u0940",
            "\u0926\u094d\u0930\u094c\u092a\u0926\u0940 \u0935\u093f\u0935\u093e\u0939 \u0915\u0940 \u0915\u0939\u093e\u0928\u0940",
            "\u0905\u092d\u093f\u092e\u0928\u094d\u092f\u0941 \u0914\u0930 \u091a\u0915\u094d\u0930\u0935\u094d\u092f\u0942\u0939 \u0915\u0940 \u0915\u0939\u093e\u0928\u0940",
            "\u0939\u093f\u0921\u093f\u0902\u092c\u093e \u0914\u0930 \u092d\u0940\u092e \u0915\u0940 \u0915\u0939\u093e\u0928\u0940",
            "\u0915\u0930\u094d\u0923 \u0915\u0947 \u091c\u0928\u094d\u092e \u0915\u0940 \u0915\u0939\u093e\u0928\u0940",
            "\u092d\u0940\u0937\u094d\u092e \u092a\u093f\u0924\u093e\u092e\u0939 \u0915\u0947 \u092a\u093e\u0902\u091a \u092c\u093e\u0923",
            "\u0917\u0940\u0924\u093e \u0938\u093e\u0930 \u0915\u0940 \u0915\u0939\u093e\u0928\u0940",
            "\u0926\u093e\u0928 \u0935\u0940\u0930 \u0915\u0930\u094d\u0923",
            "\u0926\u094d\u0930\u094c\u092a\u0926\u0940 \u091a\u0940\u0930 \u0939\u0930\u0923 \u0915\u0940 \u0915\u0939\u093e\u0928\u0940",
            "\u0926\u094d\u0930\u094b\u0923\u093e\u091a\u093e\u0930\u094d\u092f \u0914\u0930 \u092f\u0941\u0927\u093f\u0937\u094d\u091f\u093f\u0930 \u0915\u0940 \u0915\u0939\u093e\u0928\u0940"};
    private  final String TAG = Mahabharat.class.getSimpleName();

    /**
     * Created in onCreateView, so it stays null until the view is first built.
     */
    private AdView adView;
    com.google.android.gms.ads.AdView adView4;
    private static final String AD_UNIT_ID4 = "ca-app-pub-0000000000000000/1111111111";
    private FrameLayout adContainerView;
    private InterstitialAd interstitialAd;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_mahabharat,container,false);

        // The SDK is initialized each time the view is built, before the banner is created.
        AudienceNetworkAds.initialize(getContext());
        adView = new AdView(getContext(), "YOUR_FB_PLACEMENT_ID_MAHABHARAT", AdSize.BANNER_HEIGHT_90);

        // The banner goes into the banner_container35 layout inside this fragment's view.
        LinearLayout adContainer = view.findViewById(R.id.banner_container35);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();


        listView = view.findViewById(R.id.mlistview2);
        // getActivity supplies the inflater that the adapter uses for each row.
        Listviewadapter li = new Listviewadapter(getActivity(), titles);
        listView.setAdapter(li);

        // The listener's view parameter shadows the fragment view. It refers to the tapped row.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int i, long l) {
                    // i is the tapped row's position, and Detail2 receives that title under the
                    // key "lll".
                    Intent intent = new Intent(getActivity(), Detail2.class);
                    intent.putExtra("lll", titles[i]);
                    startActivity(intent);
                }

        });



        return view;
    }

    @Override
    public void onDestroy() {
        // The check covers a fragment destroyed before onCreateView ran, when adView is still
        // null.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }
}
