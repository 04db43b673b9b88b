/*
 * Supplies images for HTML text shown in a TextView. getDrawable returns an empty drawable at once
 * and has Glide load the bitmap in the background. When the bitmap arrives, the callback shrinks
 * it to the view's width if it is wider, stores it with matching bounds, and sets the text again
 * so the view lays out around the new size. CenteredBitmapDrawable then draws the stored bitmap
 * centred across the canvas.
 */
package com.solsavan.hxg.thirtythree.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public class HtmlImageGetter implements Html.ImageGetter {
    Context context;

    TextView textView;

    public HtmlImageGetter(TextView textView, Context context) {
        this.context = context;
        this.textView = textView;
    }

    @Override
    public Drawable getDrawable(String url) {
        // Returned before loading ends, so it starts with empty bounds; the callback later sets
        // the bounds and fills it in place.
        final CenteredBitmapDrawable result = new CenteredBitmapDrawable();
        Glide.with(this.context).load(url).asBitmap().into(new com.bumptech.glide.request.target.SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap bitmap, com.bumptech.glide.request.animation.GlideAnimation<? super Bitmap> animation) {
                float viewWidth = textView.getWidth();
                // Only images wider than the view are scaled, and the aspect ratio is kept. A
                // 720-wide view and a 1440 by 900 image give a scale of 0.5, so the image becomes
                // 720 by 450. Narrower images, and images that arrive before the view has a width,
                // keep their own size.
                if (viewWidth > 0 && bitmap.getWidth() > viewWidth) {
                    float scale = viewWidth / bitmap.getWidth();
                    int newWidth = (int) (bitmap.getWidth() * scale);
                    int newHeight = (int) (bitmap.getHeight() * scale);
                    result.setBounds(0, 0, newWidth, newHeight);
                    result.setBitmap(scaleBitmap(bitmap, newWidth, newHeight));
                } else {
                    result.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    result.setBitmap(bitmap);
                }
                textView.invalidate();
                // Setting the same text again makes the TextView rebuild its layout, which picks
                // up the new bounds; invalidate alone only redraws with the old size.
                textView.setText(textView.getText());
            }
        });
        return result;
    }

    /**
     * Builds a new bitmap using separate x and y factors, so a target size that breaks the aspect
     * ratio stretches the image. The final true asks for filtered sampling.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        // 计算缩放比例
        float scaleWidth = (float) newWidth / (float) width;
        float scaleHeight = (float) newHeight / (float) height;
        // 取得想要缩放的matrix参数
        matrix.postScale(scaleWidth, scaleHeight);

        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    private class CenteredBitmapDrawable extends BitmapDrawable {

        /**
         * Kept apart from BitmapDrawable's own bitmap; it stays null until the Glide callback sets
         * it, and draw skips it while null.
         */
        private Bitmap bitmap;

        @Override
        public void draw(Canvas canvas) {
            super.draw(canvas);
            if (bitmap != null) {
                // Centres the bitmap horizontally: a 1080-wide canvas and a 720-wide bitmap give
                // dx 180.
                int dx = (canvas.getWidth() - bitmap.getWidth()) / 2;
                canvas.drawBitmap(bitmap, dx, 0, getPaint());
            }
        }

        public void setBitmap(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }
}
