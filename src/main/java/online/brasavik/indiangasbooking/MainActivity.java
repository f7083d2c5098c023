/*
 * Shows a home screen with a two-column grid of nine tiles, each pairing an image with a web page
 * address. Tapping a tile stores a Gas_Web_View intent carrying that address and a title. showAdd
 * then either shows a loaded interstitial ad, whose close callback starts the stored intent and
 * reloads the ad, or starts the intent at once. A banner ad follows the activity's pause, resume
 * and destroy callbacks. A new intent with a link extra opens a store listing for that package,
 * and Back asks for confirmation before leaving.
 */
package online.brasavik.indiangasbooking;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

import java.util.ArrayList;

import online.brasavik.indiangasbooking.Bean.Model;

public class MainActivity extends AppCompatActivity {

    /**
     * Tile list in grid order; click positions index into it, so its order must match the titles
     * chosen in the click handler.
     */
    ArrayList<Model> arrayList;
    String url;
    /**
     * Pending navigation set by each tile click and read later, either at once by showAdd or by
     * the interstitial close callback; a second tap before the ad closes replaces it.
     */
    Intent intent;
    private InterstitialAd mInterstitialAd;
    private AdRequest adRequests;
    /**
     * Counts interstitial load failures; being static, it keeps its value across instances of this
     * activity for the life of the process.
     */
    static int count = 0;
    private AdView mAdMobAdView;
    /**
     * The banner is paused, resumed and destroyed in step with the activity, so it is not left
     * running while the screen is hidden or gone.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mAdMobAdView != null) {
            mAdMobAdView.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdMobAdView != null) {
            mAdMobAdView.resume();
        }
    }

    /**
     * Called before the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdMobAdView != null) {
            mAdMobAdView.destroy();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home);
        // The ads SDK is initialised with the app id before the banner or interstitial makes any
        // request.
        MobileAds.initialize(this,getString(R.string.App_Id));

        mAdMobAdView = findViewById(R.id.adViews);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdMobAdView.loadAd(adRequest);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.Interstitial_Id));
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Indane Gas Booking");

        RecyclerView recyclerView=findViewById(R.id.home_recycle);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL));
        // Insertion order fixes positions 0 to 8 for the click handler; for example, position 2 is
        // the subsidy tile and opens with the title Give Up Subsidy.
        arrayList=new ArrayList<>();
        arrayList.add(new Model( R.drawable.book,"https://indane.co.in/book_cylinder.php"));
        arrayList.add(new Model( R.drawable.register,"https://indane.co.in/cylinder_book.php"));
        arrayList.add(new Model(R.drawable.subsidy,"https://indane.co.in/optout_inf.php"));
        arrayList.add(new Model( R.drawable.declare,"https://indane.co.in/hig_optout_inf.php"));
        arrayList.add(new Model( R.drawable.joinpahal,"https://indane.co.in/Join-pahal.php"));
        arrayList.add(new Model( R.drawable.check,"https://indane.co.in/aadhaarcheck.php"));
        arrayList.add(new Model(R.drawable.buy,"https://indane.co.in/free-trade-lpg.php"));
        arrayList.add(new Model( R.drawable.ujjwala,"https://indane.co.in/ujjwalabeneficiary.php"));
        arrayList.add(new Model( R.drawable.give,"https://spandan.indianoil.co.in/DBTLGrievance/"));
        // The request is kept in a field so both ad callbacks can reuse it when they reload.
        adRequests=new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequests);
        mInterstitialAd.setAdListener(new AdListener(){
            @Override
            public void onAdClosed() {
                // Starts the navigation the user chose before the ad was shown, then reloads so a
                // fresh ad can be ready for the next tap.
                startActivity(intent);
                mInterstitialAd.loadAd(adRequests);
            }
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // Only the first three failures request another load: the count goes to 1, 2 and 3
                // with a retry each time, and at 4 retrying stops, so later taps navigate without
                // an ad.
                count++;
                if (count < 4) {
                    mInterstitialAd.loadAd(adRequests);
                }
            }
        });

        GasAdapter adapter=new GasAdapter(this,arrayList);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                // url is a field and is overwritten on every tap.
                Model model = arrayList.get(position);
                url  = model.getUrl();
                // Every branch builds the same kind of intent with the tapped Model's address
                // under LINK; only the TITLE extra differs by position.
                if(position == 0){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Book Your Cylinder");
                   showAdd();


                }else if(position == 1){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Register For new Connection");
                    showAdd();

                }else if(position == 2){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Give Up Subsidy");
                    showAdd();


                }else if(position == 3){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Income for Availing LPG Subsidy");
                    showAdd();


                }else if(position == 4){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Join PAHAL");
                    showAdd();


                }else if(position == 5){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Check PAHAL");
                    showAdd();


                }else if(position == 6){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Free Trade LPG - 5 kg LPG cylinders");
                    showAdd();

                }else if(position == 7){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Ujjwala Beneficiary");
                    showAdd();

                }
                else if(position == 8){
                    intent = new Intent(MainActivity.this,Gas_Web_View.class);
                    intent.putExtra("LINK",url);
                    intent.putExtra("TITLE","Feed Back");
                   showAdd();

                }
            }




        }));
    }
    /**
     * If no ad is loaded, for example while it is still loading or after loading has failed,
     * navigation happens right away; otherwise it waits until onAdClosed.
     */
    private void showAdd(){
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {
            startActivity(intent);
        }
    }
    /**
     * Tries the store app's market scheme first and falls back to the web listing when no activity
     * handles that scheme.
     */
    void downloadApp(String packagename) {
        Uri uri = Uri.parse("market://details?id=" + packagename);
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("new intent","call");
        if (intent != null) {
            Bundle data = intent.getExtras();
            if (data != null) {
                if (data.containsKey("link")) {
                    String link = data.getString("link");
                    Log.e("link", link);
                    downloadApp(link);
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        backButtonHandler();
    }
    /**
     * Builds a new dialog each time Back is pressed; pressing Back never closes the activity
     * directly.
     */
    public void backButtonHandler() {
        // The dialog is cancelable, so pressing Back again or tapping outside it dismisses it and
        // the activity stays.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(MainActivity.this);

        // Setting Dialog Title
        alertDialog.setCancelable(true);
        alertDialog.setTitle("Exit...");

        // Setting Dialog Message
        alertDialog.setMessage("Are you sure you want to exit ?");





        // On pressing YES button
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Sends the whole task to the background, then finish removes this activity from
                // it.
                moveTaskToBack(true);
                finish();
            }
        });

        // on pressing NO button
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });





        // Showing Alert Message
        alertDialog.show();
    }
}
