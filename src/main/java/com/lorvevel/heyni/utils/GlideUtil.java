/*
 * Loads images into ImageViews through Glide, from a string or a resource id. Loads can be
 * center-cropped, given rounded corners or cropped to a circle. The single shared instance keeps
 * no state. Every call builds a new request tied to the given context.
 */
package com.lorvevel.heyni.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Image loading through Glide. Strings may be URLs or local file paths.
 */
public class GlideUtil {
    private static final GlideUtil INSTANCE = new GlideUtil();

    public static GlideUtil getInstance() {
        return INSTANCE;
    }

    public void loadImage(Context context, ImageView imageView, String url, boolean centerCrop) {
        // Both overloads go through into, so the center-crop option is applied the same way to
        // strings and resource ids.
        into(Glide.with(context).load(url), imageView, centerCrop);
    }

    public void loadImage(Context context, ImageView imageView, int resId, boolean centerCrop) {
        into(Glide.with(context).load(resId), imageView, centerCrop);
    }

    /**
     * Center-cropped, with corners rounded by radius dp.
     */
    public void loadCornerImage(Context context, ImageView imageView, String url, int radius) {
        // CenterCrop runs before RoundedCorners so the corners are cut from the cropped bitmap;
        // the radius is converted from dp, e.g. 8 dp at density 3 gives 24 px.
        Glide.with(context).load(url)
                .apply(new RequestOptions().transforms(new CenterCrop(),
                        new RoundedCorners(DensityUtil.dip2px(context, radius))))
                .into(imageView);
    }

    /**
     * Cropped to a circle, for avatars.
     */
    public void loadCircleImageHeader(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    private void into(RequestBuilder<?> request, ImageView imageView, boolean centerCrop) {
        if (centerCrop) {
            // The builder returned by apply is kept, so the crop is part of the request that
            // loads.
            request = request.apply(RequestOptions.centerCropTransform());
        }
        request.into(imageView);
    }
}
