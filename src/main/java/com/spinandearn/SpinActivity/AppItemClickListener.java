package com.spinandearn.SpinActivity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvarex.ss.OurAppActivity;

/** A tapped app of the start page: its store page. */
public class AppItemClickListener implements View.OnClickListener {
    private final int position;

    public AppItemClickListener(OurAppActivity.AppAdapter adapter, int position) {
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        OurAppActivity activity = (OurAppActivity) view.getContext();
        openStorePage(activity, activity.appPackages[position]);
    }

    /** The store app's page of the package, or its web page where no store app answers. */
    public static void openStorePage(Context context, String packageName) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }
}
