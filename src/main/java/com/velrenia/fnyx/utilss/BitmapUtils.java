/*
 * Shrinks an image for upload and passes the result to the listener once, on the calling thread. A
 * size-only decode picks a power-of-two sample size, and a second decode loads the pixels. A JPEG
 * copy is then written to the cache directory. If either the decode or the write fails, the
 * original file is passed on instead.
 */
package com.velrenia.fnyx.utilss;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtils {

    public interface OnCompressionListener {
        void getFile(File file);
    }

    /**
     * 上传前压缩图片：长边缩到 1280 以内，存成缓存目录里的 JPEG；读不出图片时原文件照传。
     */
    public static void getCompressionFile(Context context, File file, OnCompressionListener listener) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = 1;
        // For a 4000×3000 image, the longer side divided by the sample goes 4000, 2000, 1000, so a
        // sample of 4 decodes to about 1000×750.
        while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 1280) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (bitmap == null) {
            listener.getFile(file);
            return;
        }
        File out = new File(context.getCacheDir(), "compress_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            listener.getFile(file);
            return;
        }
        listener.getFile(out);
    }
}
