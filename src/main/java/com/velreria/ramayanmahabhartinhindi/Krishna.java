/*
 * Lists the children of the "Krishna" node in the Firebase Realtime Database as image cards under
 * a banner ad, with a title search and a newest/oldest sort choice. onCreate builds the layout
 * manager from the stored sort value and keeps the database reference that onStart and
 * firebaseSearch then query. onStart binds the list to the whole node, and every search text swaps
 * in an adapter over a title-prefix query. Tapping a card sends its shown image, as PNG bytes, and
 * its title to Sett. Choosing a sort stores it and recreates the activity so onCreate reads it
 * again, and onDestroy frees the banner and the last adapter.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.MenuItemCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;

import java.io.ByteArrayOutputStream;

public class Krishna extends AppCompatActivity {
    private final String TAG = MainActivity.class.getSimpleName();
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mRef;
    /**
     * Opened on the "ShortSettings" file, whose "Sort" key holds "newest" or "oldest";
     * Mahabharatserial reads and writes the same key, so one choice orders both lists.
     */
    SharedPreferences mSharedpref;
    /**
     * Chosen in onCreate from the stored sort value and handed to the RecyclerView before any
     * adapter is set.
     */
    LinearLayoutManager mLayoutmanager;
    RecyclerView mrecycleview;
    /**
     * Stays visible until the first row holder is created; both adapters hide it at that point.
     */
    ProgressBar progressBar;

    com.google.android.gms.ads.AdView adView3;
    private static final String AD_UNIT_ID3 = "ca-app-pub-0000000000000000/0000000000";


    private AdView adView;
    private FrameLayout adContainerView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_krishna);


        // The Audience Network SDK is initialized before the banner is created and loaded.
        AudienceNetworkAds.initialize(this);
        // The banner is 90dp tall and tied to this activity's placement id.
        adView = new AdView(this, "YOUR_FB_PLACEMENT_ID_KRISHNA", AdSize.BANNER_HEIGHT_90);

        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_krishna);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        mSharedpref = getSharedPreferences("ShortSettings", MODE_PRIVATE);

        // When nothing is stored yet, such as on first launch, the value falls back to "newest".
        String mSort = mSharedpref.getString("Sort", "newest");
        // A reversed layout with stack-from-end draws the adapter's last item at the top and opens
        // the list there, so under the key order used in onStart the children with the highest
        // keys come first.
        if (mSort.equals("newest")) {
            mLayoutmanager = new LinearLayoutManager(this);
            mLayoutmanager.setReverseLayout(true);
            mLayoutmanager.setStackFromEnd(true);
        } else if (mSort.equals("oldest")) {
            mLayoutmanager = new LinearLayoutManager(this);
            mLayoutmanager.setReverseLayout(false);
            mLayoutmanager.setStackFromEnd(false);

        }

        mrecycleview = findViewById(R.id.rekrishna);
        progressBar = findViewById(R.id.prkrishna);

        // The RecyclerView receives the manager built from the sort choice above.
        mrecycleview.setLayoutManager(mLayoutmanager);

        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // Both the full list in onStart and the prefix query in firebaseSearch read under this
        // node.
        mRef = mFirebaseDatabase.getReference("Krishna");
    }


    private void firebaseSearch(String searchText) {
        // "\uf8ff" closes the range so every title starting with the text matches
        Query firebaseQuery = mRef.orderByChild("title").startAt(searchText).endAt(searchText + "\uf8ff");
        // FirebaseUI maps each matching child into a Member and inflates an imagecustom row, held
        // by a ViewHolder, for it.
        FirebaseRecyclerAdapter<Member, ViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member, ViewHolder>(Member.class, R.layout.imagecustom, ViewHolder.class, firebaseQuery) {
            @Override
            protected void populateViewHolder(ViewHolder viewHolder, Member member, int position) {
                // Binding runs for every row shown, recycled holders included, so each holder gets
                // the current title, second title and image.
                viewHolder.setdetails(getApplicationContext(), member.getTitle(), member.getTitle2(), member.getImage());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // The click listener is attached once, when the holder is created, not on every
                // bind.
                ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);
                viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // Title and image are read back from the tapped row's own views, so Sett
                        // gets exactly what the row is showing.
                        TextView mtitleview = view.findViewById(R.id.textView);
                        ImageView imageView = view.findViewById(R.id.imageView);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        String mtitle = mtitleview.getText().toString();
                        // Sett is started with the extras "image" (PNG bytes) and "title".
                        Intent intent = new Intent(view.getContext(), Sett.class);
                        intent.putExtra("image", bytes);
                        intent.putExtra("title", mtitle);
                        startActivity(intent);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                // The bar is hidden once a holder exists, that is once the query has produced a
                // row; a query with no matches leaves it showing.
                progressBar.setVisibility(View.GONE);
                return viewHolder;
            }
        };
        // The adapter being replaced stops listening to its query.
        if (mrecycleview.getAdapter() != null) {
            ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
        }
        mrecycleview.setAdapter(firebaseRecyclerAdapter);

    }

    /**
     * Runs on every return to the foreground, so coming back from Sett replaces any search result
     * with the full node list.
     */
    @Override
    public void onStart() {
        super.onStart();
        try {
            // An unfiltered reference delivers children in key order, which the layout manager
            // then shows either reversed or as is.
            FirebaseRecyclerAdapter<Member, ViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member, ViewHolder>(Member.class, R.layout.imagecustom, ViewHolder.class, mRef) {
                @Override
                protected void populateViewHolder(ViewHolder viewHolder, Member member, int position) {
                    viewHolder.setdetails(getApplicationContext(), member.getTitle(), member.getTitle2(), member.getImage());
                }

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

                    viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            TextView mtitleview = view.findViewById(R.id.textView);
                            ImageView imageView = view.findViewById(R.id.imageView);
                            // This is the same path as the search adapter: the row's title and
                            // bitmap go to Sett as "title" and as PNG bytes in "image".
                            String mtitle = mtitleview.getText().toString();

                            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                            Bitmap bitmap = drawable.getBitmap();

                            Intent intent = new Intent(view.getContext(), Sett.class);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            byte[] bytes = stream.toByteArray();
                            intent.putExtra("image", bytes);
                            intent.putExtra("title", mtitle);
                            startActivity(intent);

                        }

                        @Override
                        public void onItemLongClick(View view, int position) {

                        }
                    });
                    progressBar.setVisibility(View.GONE);
                    return viewHolder;
                }

            };
            // The previous adapter, from an earlier onStart or a search, stops listening before it
            // is replaced.
            if (mrecycleview.getAdapter() != null) {
                ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
            }
            mrecycleview.setAdapter(firebaseRecyclerAdapter);

        } catch (Exception e) {

        }


    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mmm, menu);

        final MenuItem searchitem = menu.findItem(R.id.actiosearch);

        // The action view is cast to the framework SearchView, so the mmm menu must declare that
        // class for actiosearch.
        SearchView searchView = (SearchView) MenuItemCompat.getActionView(searchitem);

        // Both submit and every text change rebuild the adapter. Typing "Kri" builds three in
        // turn, for "K", "Kr" and "Kri", each replacing the one before.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                firebaseSearch(query);
                // Returning false leaves the SearchView's default handling in place.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String query) {
                firebaseSearch(query);
                return false;
            }
        });
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Only the sort item is handled here; other items go to the superclass.
        if (id == R.id.action_short) {
            showSortDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSortDialog() {
        // Positions 0 and 1 line up with the stored values "newest" and "oldest" that onCreate
        // checks.
        String[] sortoption = {"Newest", "Oldest"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sort by")
                .setIcon(R.drawable.ic_short)
                .setItems(sortoption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        //0 means newest
                        if (i == 0) {
                            SharedPreferences.Editor editor = mSharedpref.edit();
                            editor.putString("Sort", "newest");
                            // apply updates the in-memory value at once and writes to disk later,
                            // so the recreated activity already reads the new choice.
                            editor.apply();
                            // recreate runs onCreate again, which is where the layout manager is
                            // rebuilt from the preference.
                            recreate();
                        } else if (i == 1) {
                            SharedPreferences.Editor editor = mSharedpref.edit();
                            editor.putString("Sort", "oldest");
                            editor.apply();
                            recreate();
                        }
                    }
                });
        builder.show();
    }

    @Override
    public void onDestroy() {
        // adView is set in onCreate, so it is present here. The current adapter's cleanup then
        // stops its database listener before the activity goes away.
        adView.destroy();
        if (mrecycleview.getAdapter() != null) {
            ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
