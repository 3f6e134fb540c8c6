// Stand-in for youth5201314's banner 1.4.x (com.youth.banner) listener.OnBannerListener: a tap on the image at position.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
