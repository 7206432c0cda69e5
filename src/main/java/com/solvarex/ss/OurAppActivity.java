/*
 * Shows a three-column grid of apps built from three parallel arrays, and also serves as the start
 * or exit screen. SplashActivity.retryCount selects the mode: 0 shows the start card and the
 * banner, while any other value shows the yes/no exit panel and hides the banner. Back presses
 * switch between the modes; in exit mode a back press either shows the loaded interstitial or
 * returns to MainActivity. The start, yes, no and grid clicks are handled by listener classes,
 * which get the activity or the adapter through their constructors and reach the interstitial
 * through getInterstitialAd.
 */
package com.solvarex.ss;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.InterstitialAd;
import com.spinandearn.SpinActivity.AdCloseListener;
import com.spinandearn.SpinActivity.AdManager;
import com.spinandearn.SpinActivity.AppItemClickListener;
import com.spinandearn.SpinActivity.BaseActivity;
import com.spinandearn.SpinActivity.NoClickListener;
import com.spinandearn.SpinActivity.StartClickListener;
import com.spinandearn.SpinActivity.YesClickListener;

public class OurAppActivity extends BaseActivity {

    /**
     * The three arrays are parallel and hold 21 entries each. The adapter counts items by
     * appPackages and indexes appNames and appIcons by the same position, so growing one array
     * without the others throws ArrayIndexOutOfBoundsException during binding.
     */
    public String[] appNames = {"All Animal Sound", "Brain Game For Kids", "Live All Village Map", "Men Photo Editor : Auto Background Changer", "AV Preschool for Kids", "Smoke Photo Effect - Name Art",
            "Vintage Photo Frame", "PIP Camera : Photo Editor", "Android Tutorial - Live Videos", "Learn Node JS Tutorial", "C C++ Tutorials", "JAVA Tutorials", "Kotlin Tutorial - Android",
            "PHP Tutorial - Offline Learning", "Learn HTML - HTML Tutorial", "JS Tutorial - Learn JavaScript", "Unix Tutorial - Shell Programming", "AV Music Player Pro 2019", "RTO Vehicle Information : RTO Quiz,All Calculator",
            "Trip Expense Manager", "AV Gallery 2019"};

    public String[] appPackages = {"com.avstore.entertainment.animalsounds", "com.appvision.braingame", "com.appstudio.map.liveallvillagemap", "com.avstore.menphotoeditor", "com.avstore.education.avpreschoolforkids",
            "com.avinfo.smokename", "com.avstore.editing_apps.vintagephotoframe", "com.editing_apps.avstore.pip_camera", "com.av.info.android", "com.avinfo.nodejs",
            "com.avstore.cctutorials", "com.avstore.tutorials.java", "com.avinfo.kotlintutorial", "com.avinfo.phptutorial", "com.avinfo.htmltutorial", "com.avinfo.jstutorial",
            "com.avinfo.unixtutorial", "com.avinfo.avmusic", "com.avinfo.gov.info.rtovehicleinfo", "com.avinfo.avtube.tripexpense", "com.avinfo.avgallery"};


    public int[] appIcons = {R.drawable.animal, R.drawable.braingame, R.drawable.logovillage, R.drawable.menphotoeditor, R.drawable.avpresschool, R.drawable.artlogo,
            R.drawable.vintagelogo, R.drawable.pipcamera, R.drawable.androidlogo, R.drawable.nodejslogo, R.drawable.ccpp, R.drawable.java,
            R.drawable.kotlin, R.drawable.php, R.drawable.html, R.drawable.javascript, R.drawable.unix, R.drawable.avmusic, R.drawable.rto, R.drawable.tripexoense, R.drawable.gallery};

    public InterstitialAd interstitialAd;
    public RecyclerView appsRecycler;
    public LinearLayout adsLayout, exitLayout;
    public TextView startText, yesText, noText;
    public CardView startCard;

    public static InterstitialAd getInterstitialAd(OurAppActivity activity) {
        return activity.interstitialAd;
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();

        // Start mode: the counter becomes 1 and nothing is launched.
        if (SplashActivity.retryCount == 0) {

            SplashActivity.retryCount = 1;

        }
        else {
            // Exit mode: the interstitial goes to AdManager.showInterstitial with an
            // AdCloseListener and is then checked again here. If no ad is loaded, the counter
            // returns to 0, the value that opens this screen in start mode, and MainActivity is
            // started. If an ad is loaded, show() is called on it directly.
            AdManager.showInterstitial(interstitialAd, new AdCloseListener(this));

            if (interstitialAd == null || !interstitialAd.isAdLoaded()) {

                SplashActivity.retryCount = 0;

                Intent intent = new Intent(OurAppActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
            else
            {
                interstitialAd.show();
            }

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_app);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);


        appsRecycler = findViewById(R.id.OurAppADSRecycleview);

        // Three columns, scrolling vertically, so the 21 entries fill seven rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(OurAppActivity.this, 3, GridLayoutManager.VERTICAL, false);

        AppAdapter appAdapter = new AppAdapter();

        appsRecycler.setLayoutManager(gridLayoutManager);
        appsRecycler.setAdapter(appAdapter);

        adsLayout = (LinearLayout) findViewById(R.id.FBBannerAds);

        // Loaded at creation so that an ad can be ready by the time back is pressed in exit mode.
        interstitialAd = AdManager.getInstance(this).loadInterstitial(this);


        startText = (TextView) findViewById(R.id.StartTextview);
        startCard = (CardView) findViewById(R.id.start);
        exitLayout = (LinearLayout) findViewById(R.id.exit);
        yesText = (TextView) findViewById(R.id.yestextview);
        noText = (TextView) findViewById(R.id.notextview);

        // 0 shows the start card; any other value shows the exit panel and hides the banner
        // container. The loadBanner call at the end of onCreate still targets that container in
        // both modes.
        if (SplashActivity.retryCount == 0) {
            startCard.setVisibility(View.VISIBLE);
            exitLayout.setVisibility(View.GONE);
        }  else {
            exitLayout.setVisibility(View.VISIBLE);
            startCard.setVisibility(View.GONE);
            adsLayout.setVisibility(View.GONE);
        }


        startText.setOnClickListener(new StartClickListener(this));

        yesText.setOnClickListener(new YesClickListener(this));

        noText.setOnClickListener(new NoClickListener(this));

        AdManager.getInstance(this).loadBanner(this, adsLayout);
    }


    public class AppItemHolder extends RecyclerView.ViewHolder {
        public final ImageView iconView;
        public final TextView nameView;

        public AppItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.AppIconImageview);
            nameView = itemView.findViewById(R.id.AppNameTextView);
            // Selecting the label lets a TextView set to marquee ellipsizing scroll a long name.
            nameView.setSelected(true);
        }}

    /**
     * As an inner class, it reads the outer arrays and calls the activity's getLayoutInflater
     * directly.
     */
    public class AppAdapter extends RecyclerView.Adapter<AppItemHolder> {

        @Override public int getItemCount() {
            return appPackages.length;
        }

        @Override public void onBindViewHolder(AppItemHolder holder, int position) {
            holder.iconView.setImageResource(appIcons[position]);
            holder.nameView.setText(appNames[position]);
            // Inside the adapter, this refers to the adapter, not the activity. A new listener is
            // built on each bind with the position being bound, so a recycled holder always
            // carries its current index.
            holder.itemView.setOnClickListener(new AppItemClickListener(this,position));

        }

        @Override public AppItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView attaches item views itself. Passing the
            // parent still gives the item its layout parameters.
            return new AppItemHolder(getLayoutInflater().inflate(R.layout.ourapp_item, viewGroup, false));
        }


    }


}
