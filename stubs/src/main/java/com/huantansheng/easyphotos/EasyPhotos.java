// Plain stand-in for EasyPhotos (com.huantansheng.easyphotos), the camera and album picker: a device
// that can't be had here. start(requestCode) "takes" a photo: it writes a small solid-colour PNG into
// the app's cache dir and hands it back through the activity's own onActivityResult (RESULT_OK, an
// ArrayList<Photo> under RESULT_PHOTOS), posted on the main thread.
package com.huantansheng.easyphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

public class EasyPhotos {
    public static final String RESULT_PHOTOS = "photos";
    public static final String RESULT_SELECTED_ORIGINAL = "selected_original";

    public static Builder createCamera(Activity activity, boolean isVideo) {
        return new Builder(activity);
    }

    public static Builder createAlbum(Activity activity, boolean isShowCamera, boolean isVideo, ImageEngine engine) {
        return new Builder(activity);
    }

    public static class Builder {
        private final Activity activity;

        Builder(Activity activity) {
            this.activity = activity;
        }

        /**
         * The authority is ignored in this stub, while EasyPhotos uses it to build the
         * FileProvider URI for camera captures.
         */
        public Builder setFileProviderAuthority(String authority) {
            return this;
        }

        public Builder setPuzzleMenu(boolean show) {
            return this;
        }

        public Builder setCleanMenu(boolean show) {
            return this;
        }

        /**
         * This stub shows no screen: it writes a solid 320×320 PNG and posts the result at once,
         * while EasyPhotos opens its camera or album screen and returns only after the user shoots
         * or picks.
         */
        public void start(final int requestCode) {
            File file = new File(activity.getCacheDir(), "IMG_" + System.currentTimeMillis() + ".png");
            Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(0xFF4A90D9);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
            ArrayList<Photo> photos = new ArrayList<>();
            photos.add(new Photo(Uri.fromFile(file), file.getPath(), "image/png"));
            final Intent data = new Intent()
                    .putParcelableArrayListExtra(RESULT_PHOTOS, photos)
                    .putExtra(RESULT_SELECTED_ORIGINAL, false);
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    try {
                        Method m = Activity.class.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                        m.setAccessible(true);
                        m.invoke(activity, requestCode, Activity.RESULT_OK, data);
                    } catch (ReflectiveOperationException e) {
                        throw new RuntimeException(e);
                    }
                }
            });
        }
    }
}
