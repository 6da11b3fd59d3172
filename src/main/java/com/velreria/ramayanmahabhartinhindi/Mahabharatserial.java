/*
 * Shows the children of the "Mahabharat" node of the Firebase Realtime Database as image cards
 * below a banner ad, searchable by title and sortable newest or oldest. onCreate picks the layout
 * manager from the "Sort" value in "ShortSettings", the same key Krishna uses, and stores the
 * database reference. onStart binds the whole node, and firebaseSearch replaces that adapter with
 * one over a title-prefix query on every search change. A tapped card's image is compressed to PNG
 * and sent to Sett with its title. The sort dialog saves the choice and recreates the activity,
 * and onDestroy frees the banner and the current adapter.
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

public class Mahabharatserial extends AppCompatActivity {
    private  final String TAG = MainActivity.class.getSimpleName();
    FirebaseDatabase mFirebaseDatabase;
    DatabaseReference mRef;
    /**
     * Its "Sort" key is shared with Krishna, so picking an order here also changes the order
     * there.
     */
    SharedPreferences mSharedpref;
    /**
     * Built in onCreate from the sort value and set on the RecyclerView before any adapter is
     * attached.
     */
    LinearLayoutManager mLayoutmanager;
    RecyclerView mrecycleview;
    /**
     * Shown until the first row holder exists; both adapters then hide it.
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

        setContentView(R.layout.activity_mahabharatserial);


        // The Audience Network SDK must be initialized before the 90dp banner below is created and
        // loaded.
        AudienceNetworkAds.initialize(this);
        adView = new AdView(this, "YOUR_FB_PLACEMENT_ID_MAHABHARAT", AdSize.BANNER_HEIGHT_90);

        // Add the ad view to your activity layout
        LinearLayout adContainer = findViewById(R.id.banner_aladinmmm);
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
        mSharedpref =getSharedPreferences("ShortSettings",MODE_PRIVATE);

        // A missing value, as on first launch, reads as "newest".
        String mSort=mSharedpref.getString("Sort","newest");
        // Reversed plus stack-from-end puts the adapter's last item at the top and scrolls the
        // list there, so under key order the highest keys are listed first.
        if(mSort.equals("newest")){
            mLayoutmanager=new LinearLayoutManager(this);
            mLayoutmanager.setReverseLayout(true);
            mLayoutmanager.setStackFromEnd(true);
        }
        else if(mSort.equals("oldest")){
            mLayoutmanager=new LinearLayoutManager(this);
            mLayoutmanager.setReverseLayout(false);
            mLayoutmanager.setStackFromEnd(false);

        }

        mrecycleview=findViewById(R.id.realadinmmmmm);
        progressBar=findViewById(R.id.praladinmmmmm);

        // The RecyclerView receives the manager built from the sort choice above.
        mrecycleview.setLayoutManager(mLayoutmanager);

        mFirebaseDatabase=FirebaseDatabase.getInstance();
        // Every query in this activity, the full list and the title search alike, reads under the
        // "Mahabharat" node.
        mRef=mFirebaseDatabase.getReference("Mahabharat");
    }


    private void firebaseSearch(String searchText) {
        // "\uf8ff" closes the range so every title starting with the text matches
        Query firebaseQuery=mRef.orderByChild("title").startAt(searchText).endAt(searchText +"\uf8ff");
        // FirebaseUI turns each matching child into a Member and gives it an imagecustom row held
        // by a ViewHolder.
        FirebaseRecyclerAdapter<Member,ViewHolder> firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<Member, ViewHolder>(Member.class,R.layout.imagecustom,ViewHolder.class,firebaseQuery) {
            @Override
            protected void populateViewHolder(ViewHolder viewHolder, Member member, int i) {
                // Called for every row that comes on screen, recycled holders included, so the
                // shown fields always match the current child.
                viewHolder.setdetails(getApplicationContext(),member.getTitle(),member.getTitle2(),member.getImage());
            }

            @Override
            public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Attaching the listener here, at creation, gives each holder a single listener
                // however often it is rebound.
                ViewHolder viewHolder=super.onCreateViewHolder(parent,viewType);

                viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The values sent are taken from the tapped row's views, so Sett receives
                        // what the row displays.
                        TextView mtitleview=view.findViewById(R.id.textView);
                        ImageView imageView = view.findViewById(R.id.imageView);
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        ((BitmapDrawable) imageView.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] bytes = stream.toByteArray();
                        String mtitle=mtitleview.getText().toString();
                        // Sett starts with the PNG bytes under "image" and the title string under
                        // "title".
                        Intent intent = new Intent(view.getContext(),Sett.class);
                        intent.putExtra("image", bytes);
                        intent.putExtra("title", mtitle);
                        startActivity(intent);

                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                });
                // This runs only after the query yields at least one row; with no matches the bar
                // keeps showing.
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
     * Called on each return to the foreground, so coming back from Sett discards any search and
     * rebinds the full node.
     */
    @Override
    public void onStart(){
        super.onStart();
        try {
            // Passing the plain reference lists children in key order, which the layout manager
            // shows reversed or not.
            FirebaseRecyclerAdapter<Member,ViewHolder> firebaseRecyclerAdapter=new FirebaseRecyclerAdapter<Member, ViewHolder>(Member.class,R.layout.imagecustom,ViewHolder.class,mRef) {
                @Override
                protected void populateViewHolder(ViewHolder viewHolder, Member member, int i) {
                    viewHolder.setdetails(getApplicationContext(),member.getTitle(),member.getTitle2(),member.getImage());
                }

                @Override
                public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    ViewHolder viewHolder=super.onCreateViewHolder(parent,viewType);

                    viewHolder.setOnClickListener(new ViewHolder.ClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {

                            // This click path matches the search adapter's: title text plus PNG
                            // bytes of the row's bitmap go to Sett.
                            TextView mtitleview=view.findViewById(R.id.textView);
                            ImageView imageView=view.findViewById(R.id.imageView);
                            String mtitle=mtitleview.getText().toString();

                            BitmapDrawable drawable = (BitmapDrawable) imageView.getDrawable();
                            Bitmap bitmap = drawable.getBitmap();

                            Intent intent = new Intent(view.getContext(),Sett.class);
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
            // The adapter left from an earlier onStart or search stops listening before being
            // replaced.
            if (mrecycleview.getAdapter() != null) {
                ((FirebaseRecyclerAdapter) mrecycleview.getAdapter()).cleanup();
            }
            mrecycleview.setAdapter(firebaseRecyclerAdapter);

        }
        catch (Exception e){

        }



    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.mmm, menu);

        final MenuItem searchitem = menu.findItem(R.id.actiosearch);

        // The cast requires the mmm menu to declare the framework SearchView as the action view of
        // actiosearch.
        SearchView searchView= (SearchView) MenuItemCompat.getActionView(searchitem);

        // Every keystroke and every submit runs a new query; entering "Bhi" creates adapters for
        // "B", "Bh" and "Bhi" in turn.
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                firebaseSearch(query);
                // Returning false keeps the SearchView's own default handling.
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
        // Only the sort item is handled; other items fall through to the superclass.
        if(id==R.id.action_short){
            showSortDialog();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void showSortDialog() {
        // Indexes 0 and 1 here match the "newest" and "oldest" strings tested in onCreate.
        String[] sortoption = {"Newest","Oldest"};

        AlertDialog.Builder builder= new AlertDialog.Builder(this);
        builder.setTitle("Sort by")
                .setIcon(R.drawable.ic_short)
                .setItems(sortoption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int i) {
                        //0 means newest
                        if(i==0){
                            SharedPreferences.Editor editor=mSharedpref.edit();
                            editor.putString("Sort","newest");
                            // apply changes the in-memory value immediately and saves in the
                            // background, so the recreated activity sees the new order.
                            editor.apply();
                            // Recreating reruns onCreate, where the layout manager is rebuilt from
                            // the stored value.
                            recreate();
                        }
                        else if(i==1){
                            SharedPreferences.Editor editor=mSharedpref.edit();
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
        // adView was created in onCreate, so it exists here. The adapter cleanup then removes its
        // database listener before the activity is gone.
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
