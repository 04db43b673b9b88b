package com.solsavan.hxg.thirtythree.utils.image;

import android.content.Context;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * The Glide settings ImageLoader applies to a load made with options: the image is cropped to the
 * view from its centre, and both the source and the resized image are kept in the disk cache.
 */
public class ImageLoadOptions {

    final BitmapTransformation transformation;
    final DiskCacheStrategy diskCacheStrategy;

    public ImageLoadOptions(Context context) {
        this.transformation = new CenterCrop(context);
        this.diskCacheStrategy = DiskCacheStrategy.ALL;
    }
}
