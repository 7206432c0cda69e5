/*
 * Starts process-wide services once, before any activity runs. In order, it sets up ads through
 * AdsInitializer, enables notifications through the NotificationSettings builder, initializes
 * AudienceNetworkAds, and runs SdkInitializer with a listener holding this instance.
 */
package com.solvarex.ss;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.spinandearn.SpinActivity.AdsInitCallback;
import com.spinandearn.SpinActivity.AdsInitializer;
import com.spinandearn.SpinActivity.NotificationSettings;
import com.spinandearn.SpinActivity.SdkInitListener;
import com.spinandearn.SpinActivity.SdkInitializer;

public class MyApplication extends Application {

    public static MyApplication instance;

    /**
     * The constructor already stores instance, so getInstance returns this object even before
     * onCreate runs.
     */
    public MyApplication() {
        instance = this;
    }

    public static synchronized MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdsInitializer.initAds(this, new AdsInitCallback());

        instance = this;



        NotificationSettings.NotificationBuilder notificationBuilder = NotificationSettings.builder(this);
        notificationBuilder.setType(NotificationSettings.NotificationType.Notification);
        notificationBuilder.setEnabled(true);
        notificationBuilder.apply();


        AudienceNetworkAds.initialize(this);


SdkInitializer.initSdk(this, new SdkInitListener(this));

    }
}
