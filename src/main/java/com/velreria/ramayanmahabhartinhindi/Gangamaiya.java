/*
 * Lists entries read from the "Ganga" node of the Firebase database in a RecyclerView, with a
 * banner ad above it. onCreate picks the list direction from a stored sort choice and opens the
 * database reference. onStart then binds an adapter over the whole node, and each search-box
 * change swaps in an adapter over a title-prefix query. Tapping a row sends its title and its
 * image as PNG bytes to Sett. The sort dialog saves the new choice and recreates the activity so
 * onCreate applies it. Each adapter swap and onDestroy call cleanup on the outgoing adapter.
 */
package com.velreria.ramayanmahabhartinhindi;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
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

public class Gangamaiya extends AppCompatActivity {

    private static final String AD_UNIT_ID3 = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    com.google.android.gms.ads.AdView adView3;
   private final String TAG = Gangamaiya.class.getSimpleName();
    /**
     * Holds the "Sort" key of the "ShortSettings" preferences, which onCreate reads and
     * showSortDialog writes.
     */
    SharedPreferences mSharedpref;
    ProgressBar progressBar;

    LinearLayoutManager mLayoutmanager;
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mRef;
    RecyclerView mrecycleview;
    private AdView adView;

    private FrameLayout adContainerView;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate( Bundle savedInstanceState){
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_gangamaiya);

        AudienceNetworkAds.initialize(this);

        adView = new AdView(this, "FACEBOOK_BANNER_PLACEMENT_ID_2", AdSize.BANNER_HEIGHT_90);
        LinearLayout adContainer= findViewById(R.id.banner_aladinggg);
        adContainer.addView(adView);
        adView.loadAd();

        // The preference defaults to "newest", so the first launch shows the reversed order.
        mSharedpref = getSharedPreferences("ShortSettings",MODE_PRIVATE);
        String mSort = mSharedpref.getString("Sort","newest");

        // Reverse layout combined with stack-from-end puts the adapter's last item at the top and
        // scrolls the view to it. The list then reads in reverse of the database order. "oldest"
        // keeps the database order from the top down.
        if (mSort.equals("newest")) {
            mLayoutmanager = new LinearLayoutManager(this);
            mLayoutmanager.setReverseLayout(true);
            mLayoutmanager.setStackFromEnd(true);
        }else if (mSort.equals("oldest")) {
            mLayoutmanager = new LinearLayoutManager(this);
            mLayoutmanager.setReverseLayout(false);
            mLayoutmanager.setStackFromEnd(false);
        }

        mrecycleview = findViewById(R.id.realadinggg);
        progressBar = findViewById(R.id.praladinggg);
        // The list is laid out by the manager built from the sort choice above.
        mrecycleview.setLayoutManager(mLayoutmanager);
        mFirebaseDatabase = FirebaseDatabase.getInstance();
        // Every adapter in this activity reads from this reference, so firebaseSearch and onStart
        // depend on onCreate having run first.
        mRef = mFirebaseDatabase.getReference("Ganga");

    }

    private void firebaseSearch(String searchText) {
        // Prefix search on the title child: the range runs from the typed text to that text
        // followed by a very high Unicode code point. For example, "Ga" matches every title
        // starting with "Ga". An empty string gives a range covering ordinary titles.
        Query firebaseSearchQuery = mRef.orderByChild("title").startAt(searchText).endAt(searchText + "\uf8ff");

        FirebaseRecyclerAdapter<Member, ViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member, ViewHolder>(
                Member.class,
                R.layout.imagecustom,
                ViewHolder.class,
                firebaseSearchQuery
        ) {
            @Override
            protected void populateViewHolder(ViewHolder viewHolder, Member model, int position) {
                // Each row gets the two title fields and the image value of its Member record.
                viewHolder.setdetails(getApplicationContext(),model.getTitle(),model.getTitle2(),model.getImage());


            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

                viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        TextView mtitleview = view.findViewById(R.id.textView);
                        String mtitle = mtitleview.getText().toString();
                        Intent intent = new Intent(view.getContext(), Sett.class);

                        ImageView imageView = view.findViewById(R.id.imageView);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();

                        // Sett receives the compressed image under "image" and the visible title
                        // text under "title".
                        intent.putExtra("image", bytes);
                        intent.putExtra("title", mtitle);

                        startActivity(intent);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });

                // The progress bar is hidden once the first row holder is created, which happens
                // only after the adapter has items to show.
                progressBar.setVisibility(View.GONE);
                return viewHolder;
            }
        };
        // The adapter being replaced stops listening to its query.
        if (mrecycleview.getAdapter() != null) {
            ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
        }
        // Each call replaces the list with results for the latest text, so typing runs one query
        // per change.
        mrecycleview.setAdapter(firebaseRecyclerAdapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        try {

            // This adapter is built on the unfiltered reference, so returning to the activity
            // shows all entries again, even after a search.
            FirebaseRecyclerAdapter<Member, ViewHolder> firebaseRecyclerAdapter = new FirebaseRecyclerAdapter<Member, ViewHolder>(

                    Member.class,
                    R.layout.imagecustom,
                    ViewHolder.class,
                    mRef

            ) {
                @Override
                protected void populateViewHolder(ViewHolder viewHolder, Member model, int position) {

                    viewHolder.setdetails(getApplicationContext(),model.getTitle(),model.getTitle2(),model.getImage());
                }
                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    ViewHolder viewHolder = super.onCreateViewHolder(parent, viewType);

                    viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            TextView mtitleview = view.findViewById(R.id.textView);
                            ImageView mimageview = view.findViewById(R.id.imageView);

                            String mtitle = mtitleview.getText().toString();

                            Drawable mdrawable = mimageview.getDrawable();
                            // Holds the same BitmapDrawable precondition as the search adapter's
                            // click handler.
                            Bitmap mBitmap = ((BitmapDrawable) mdrawable).getBitmap();

                            Intent intent = new Intent(view.getContext(), Sett.class);
                            ByteArrayOutputStream stream = new ByteArrayOutputStream();
                            mBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                            intent.putExtra("image", stream.toByteArray());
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
            if (mrecycleview.getAdapter() != null) {
                ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
            }
            // Any exception while building or setting the adapter is caught here, and the list
            // keeps its previous state.
            mrecycleview.setAdapter(firebaseRecyclerAdapter);
        }catch (Exception e){
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.mmm,menu);
        MenuItem item = menu.findItem(R.id.actiosearch);
        // The search action's view must be a SearchView, as the cast assumes.
        SearchView searchView =(SearchView) MenuItemCompat.getActionView(item);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                firebaseSearch(query);
                // Returning false leaves the SearchView's default handling in place after the
                // search has run.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                firebaseSearch(newText);
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        if (id==R.id.action_short)
        {
            showSortDialog();
            // Returning true marks the sort item as handled, so the super call is skipped.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSortDialog() {
        // The index of each option maps to a stored value: 0 is "newest" and 1 is "oldest".
        String options[]={"Newest","Oldest"};



        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Sort by").setIcon(R.drawable.ic_short)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i==0)
                        {
                            SharedPreferences.Editor editor = mSharedpref.edit();
                            editor.putString("Sort","newest");
                            // apply updates the in-memory preferences at once and writes to disk
                            // later, so the onCreate that runs after recreate already reads the
                            // new value.
                            editor.apply();
                            // Restarting the activity rebuilds the layout manager, because
                            // onCreate is the only place the sort order is applied.
                            recreate();
                        }
                        else if (i==1)
                        {
                            SharedPreferences.Editor editor = mSharedpref.edit();
                            editor.putString("Sort","oldest");
                            editor.apply();
                            recreate();
                        }

                    }
                });

        builder.show();
    }

    @Override
    public void onDestroy() {
        adView.destroy();
        // Cleanup stops the current adapter from listening to its query once the activity is gone.
        if (mrecycleview.getAdapter() != null) {
            ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }
}
