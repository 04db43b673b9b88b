package com.solsavan.hxg.thirtythree.utils.image;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Loads an image address into an ImageView with Glide. The Activity and Fragment forms tie the
 * load to that screen's lifecycle; the placeholder is shown while loading and when the load fails.
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /** Like load, cropping the image to the view from its centre. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).centerCrop().into(imageView);
    }

    public static void load(Context context, RoundedCornersTransform transform, String url,
                            ImageView imageView, int placeholder) {
        load(Glide.with(context), transform, url, imageView, placeholder);
    }

    public static void load(Fragment fragment, RoundedCornersTransform transform, String url,
                            ImageView imageView, int placeholder) {
        load(Glide.with(fragment), transform, url, imageView, placeholder);
    }

    public static void loadWithActivity(Activity activity, RoundedCornersTransform transform, String url,
                                        ImageView imageView, int placeholder) {
        load(Glide.with(activity), transform, url, imageView, placeholder);
    }

    public static void loadWithActivity(Activity activity, ImageLoadOptions options, String url,
                                        ImageView imageView, int placeholder) {
        load(Glide.with(activity), options, url, imageView, placeholder);
    }

    /**
     * A null fragment (an adapter built for an activity, as QhktCommentAdapter's second
     * constructor is) loads through the view's own context instead.
     */
    public static void loadWithFragment(Fragment fragment, RoundedCornersTransform transform, String url,
                                        ImageView imageView, int placeholder) {
        load(manager(fragment, imageView), transform, url, imageView, placeholder);
    }

    public static void loadWithFragment(Fragment fragment, ImageLoadOptions options, String url,
                                        ImageView imageView, int placeholder) {
        load(manager(fragment, imageView), options, url, imageView, placeholder);
    }

    private static RequestManager manager(Fragment fragment, ImageView imageView) {
        return fragment != null ? Glide.with(fragment) : Glide.with(imageView.getContext());
    }

    private static void load(RequestManager manager, RoundedCornersTransform transform, String url,
                             ImageView imageView, int placeholder) {
        manager.load(url).transform(transform).placeholder(placeholder).error(placeholder).into(imageView);
    }

    private static void load(RequestManager manager, ImageLoadOptions options, String url,
                             ImageView imageView, int placeholder) {
        manager.load(url).transform(options.transformation).diskCacheStrategy(options.diskCacheStrategy)
                .placeholder(placeholder).error(placeholder).into(imageView);
    }
}
