package com.spinandearn.SpinActivity;

import android.content.Context;
import android.widget.ImageView;

/** Shows a drawable resource in an ImageView: ImageLoader.with(context).load(resId).into(view). */
public class ImageLoader {
    private Integer resId;

    public static ImageLoader with(Context context) {
        return new ImageLoader();
    }

    public ImageLoader load(Integer resId) {
        this.resId = resId;
        return this;
    }

    public void into(ImageView imageView) {
        imageView.setImageResource(resId);
    }
}
