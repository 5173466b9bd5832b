// Stand-in for the aoma ImageSelector library (not served by any registry here): the loader a caller supplies for thumbnails.
package com.aoma.imageselector;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void displayImage(Context context, String path, ImageView imageView);
}
