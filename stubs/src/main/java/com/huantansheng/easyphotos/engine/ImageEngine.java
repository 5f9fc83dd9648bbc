// Plain stand-in for EasyPhotos' image loader hook (com.huantansheng.easyphotos.engine), implemented
// by the app's GlideEngine.
package com.huantansheng.easyphotos.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {
    void loadPhoto(Context context, Uri uri, ImageView imageView);
}
