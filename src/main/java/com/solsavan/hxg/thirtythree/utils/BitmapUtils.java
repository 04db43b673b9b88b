package com.solsavan.hxg.thirtythree.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.solsavan.hxg.thirtythree.base.MyApplication;

import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmap helpers for the avatar.
 */
public class BitmapUtils {

    /** The longest side a loaded bitmap is allowed to keep. */
    private static final int MAX_SIDE = 480;

    /**
     * Decodes the image at the given content:// or file:// Uri, halved as often as needed to keep
     * its longest side within MAX_SIDE. Gives null when it cannot be read or decoded.
     */
    public static Bitmap loadBitmap(String uri) {
        ContentResolver resolver = MyApplication.getInstance().getContentResolver();
        Uri imageUri = Uri.parse(uri);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(resolver, imageUri, options);
        options.inSampleSize = 1;
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        return decode(resolver, imageUri, options);
    }

    private static Bitmap decode(ContentResolver resolver, Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = resolver.openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
