/*
 * Crops each bitmap Glide hands it to the target size from the centre, then paints the crop
 * through a clamped bitmap shader as one rounded rectangle into an ARGB_8888 bitmap. The radius is
 * converted from dp to pixels once in the constructor, and getId names the transform by the dp
 * value.
 */
package com.solsavan.hxg.thirtythree.utils.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * A Glide transformation that crops the image to the target size from its centre and rounds its
 * corners with the given radius in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final int DEFAULT_RADIUS_DP = 4;

    private final int radiusDp;
    private final float radius;

    public RoundedCornersTransform(Context context) {
        this(context, DEFAULT_RADIUS_DP);
    }

    public RoundedCornersTransform(Context context, int radiusDp) {
        super(context);
        this.radiusDp = radiusDp;
        // Pixels are dp times the screen density, so the default 4 dp on a density of 2.0 gives a
        // radius of 8 px.
        this.radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // With a null first argument centerCrop allocates the crop, or returns the input itself
        // when its size already matches.
        Bitmap cropped = TransformationUtils.centerCrop(null, toTransform, outWidth, outHeight);
        int width = cropped.getWidth();
        int height = cropped.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, width, height), radius, radius, paint);
        // Only a crop made here is given back, or recycled when the pool refuses it.
        if (cropped != toTransform && !pool.put(cropped)) {
            cropped.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        return "RoundedCornersTransform(radius=" + radiusDp + ")";
    }
}
