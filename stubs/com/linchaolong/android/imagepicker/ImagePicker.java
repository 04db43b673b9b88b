// A small stand-in for the android-imagepicker library's ImagePicker, written from the app's calls.
package com.linchaolong.android.imagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Picks an image from the album or takes one with the camera, by Intent, and hands its Uri to a
 * Callback: first to onPickImage, then to onCropImage (this stand-in does not crop, so both get
 * the same Uri). The fragment that starts a pick forwards its onActivityResult and
 * onRequestPermissionsResult here.
 */
public class ImagePicker {

    public static final int REQUEST_GALLERY = 200;
    public static final int REQUEST_CAMERA = 201;
    public static final int REQUEST_CAMERA_PERMISSION = 202;

    /** Receives the picked image. */
    public static abstract class Callback {
        /** The picked image. */
        public abstract void onPickImage(Uri imageUri);

        /** The image after cropping (here the picked image itself). */
        public void onCropImage(Uri imageUri) {
        }
    }

    private Callback callback;

    /** Opens the album to pick an image. */
    public void startGallery(Fragment fragment, Callback callback) {
        this.callback = callback;
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /** Opens the camera, asking for the camera permission first when it is not granted yet. */
    public void startCamera(Fragment fragment, Callback callback) {
        this.callback = callback;
        if (ContextCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
            return;
        }
        fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /** Opens the camera once its permission has been granted. */
    public void onRequestPermissionsResult(Fragment fragment, int requestCode, String[] permissions,
                                           int[] grantResults) {
        if (requestCode == REQUEST_CAMERA_PERMISSION && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            fragment.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        }
    }

    /**
     * Hands the picked image to the callback. The album answers with the image's Uri; the camera
     * with a small bitmap in the "data" extra, which is saved to a file in the cache folder whose
     * Uri is handed on.
     */
    public void onActivityResult(Fragment fragment, int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null || callback == null) {
            return;
        }
        Uri imageUri = null;
        if (requestCode == REQUEST_GALLERY) {
            imageUri = data.getData();
        } else if (requestCode == REQUEST_CAMERA) {
            Bitmap photo = (Bitmap) data.getParcelableExtra("data");
            if (photo != null) {
                imageUri = savePhoto(fragment.getContext(), photo);
            }
        }
        if (imageUri != null) {
            callback.onPickImage(imageUri);
            callback.onCropImage(imageUri);
        }
    }

    private Uri savePhoto(Context context, Bitmap photo) {
        File file = new File(context.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return Uri.fromFile(file);
        } catch (IOException e) {
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
