// Stand-in for youth5201314's banner 1.4.x (com.youth.banner) loader.ImageLoader: draws one banner image into its view.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
