// Stand-in for danikula's AndroidVideoCache (com.danikula.videocache) HttpProxyCacheServer: there is no local caching
// proxy, so getProxyUrl hands back the url it is given and the player fetches it directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public HttpProxyCacheServer(Context context) {
    }

    public String getProxyUrl(String url) {
        return url;
    }
}
