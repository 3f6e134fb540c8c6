/*
 * Builds one shared OkHttpClient whose interceptor adds common app and device parameters, a
 * timestamp, an HMAC-SHA256 signature and a Bearer access token to every request sent through it.
 * The interceptor collects the common values in a key-sorted map and signs that map's JSON.
 * addParam then rewrites the outgoing request's URL query and headers. Connectivity is checked
 * before the call goes out. HTTP failures become an ApiException with a localized message, except
 * a 401, which posts an ExitEvent on the default EventBus and lets the response through.
 */
package com.lorvevel.heyni.net.retrofit;

import android.text.TextUtils;

import com.fasterxml.jackson.core.type.TypeReference;
import com.lorvevel.heyni.R;
import com.lorvevel.heyni.application.GApplication;
import com.lorvevel.heyni.entity.event.ExitEvent;
import com.lorvevel.heyni.utils.ApiSecurityExample;
import com.lorvevel.heyni.utils.GUtil;
import com.lorvevel.heyni.utils.HttpUtil;
import com.lorvevel.heyni.utils.JacksonUtil;

import java.io.IOException;
import java.util.Comparator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import org.greenrobot.eventbus.EventBus;

/**
 * ok请求公共配置
 */
public class OkHttp3Utils {
    /**
     * Seconds, applied alike to the connect, write and read timeouts.
     */
    private static int TIME_OUT = 15;
    /**
     * Created lazily by getOkHttpClient and reused afterwards, so a later change to TIME_OUT has
     * no effect on it.
     */
    private static OkHttpClient mOkHttpClient;

    public static OkHttpClient getOkHttpClient() {
        // Logging is registered before the signing interceptor, so it runs first and logs each
        // request as it was before the common parameters and the Authorization header were added.
        if (mOkHttpClient == null) {
            mOkHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                    .addInterceptor(getInterceptor())
                    .build();
        }
        return mOkHttpClient;
    }


    /**
     * Each call creates a new interceptor with no state of its own; client id, access token and
     * upload fields are read from shared preferences on every request.
     */
    public static Interceptor getInterceptor() {

        return new Interceptor() {

            @Override
            public Response intercept(Chain chain) throws IOException {

                Request request = chain.request();

                String method = request.method();
                Request builderRequest;
                //获取请求时间戳 请保持时区和手机系统时间一致
                String timestamp = String.valueOf(System.currentTimeMillis());
                //字典排序
                Map<String, String> tmap = new TreeMap<>(new Comparator<String>() {
                    @Override
                    public int compare(String o1, String o2) {
                        // This is plain natural String ordering, so keys sort ascending, for
                        // example app_id, app_ver, device_id, device_os, device_ver, timestamp.
                        return o1.compareTo(o2);
                    }
                });
                //添加公共参数
                tmap.put("app_id", "student");
                // These common values are repeated in addParam. Keep both places in step so that
                // the URL carries the same values that were signed.
                tmap.put("app_ver", "1.0.4");
                // device_id is included only when a client id is stored, which matches the two
                // branches of addParam.
                if (GApplication.getInstance().getSharedPreferencesUtil().getClientId() != null) {
                    tmap.put("device_id", GApplication.getInstance().getSharedPreferencesUtil().getClientId());
                }
                tmap.put("device_os", "android");
                tmap.put("device_ver", GUtil.getDeviceVerCode());
                // The same timestamp string is signed here and written to the URL by addParam.
                tmap.put("timestamp", timestamp);
                Map<String, String> sortParam = new TreeMap<>(
                        new Comparator<String>() {
                            @Override
                            public int compare(String o1, String o2) {
                                return o1.compareTo(o2);
                            }
                        });
                // sortParam is the map that is serialized and signed below.
                sortParam.putAll(tmap);

                //获取GET请求参数，并添加到参数中
                if (method.equals("GET") || method.equals("DELETE")) {
                    HttpUrl httpUrl = request.url();
                    Set<String> keys = httpUrl.queryParameterNames();
                    // Query values that are empty or exactly "0" are skipped; for example,
                    // ?page=0&name=a contributes only name=a.
                    for (String key : keys) {
                        //把参数组装到Map中，为后面参数排序做准备。
                        if (!TextUtils.isEmpty(httpUrl.queryParameter(key)) && !TextUtils.equals("0", httpUrl.queryParameter(key))) {
                            tmap.put(key, httpUrl.queryParameter(key));
                        }
                    }
                } else if (method.equals("POST") || method.equals("PUT")) {
                    //获取POST请求参数，并添加到参数中
                    RequestBody requestBody = request.body();
                    // Only form-encoded bodies contribute fields, using the same empty and "0"
                    // filter. Other body types add nothing here.
                    if (requestBody instanceof FormBody) {
                        for (int i = 0; i < ((FormBody) requestBody).size(); i++) {
                            if (!TextUtils.isEmpty(((FormBody) requestBody).value(i)) && !TextUtils.equals("0", ((FormBody) requestBody).value(i))) {
                                tmap.put(((FormBody) requestBody).name(i), ((FormBody) requestBody).value(i));
                            }
                        }
                    }

                    // For multipart uploads the extra fields come from a JSON object stored in
                    // preferences, not from the body.
                    if (requestBody instanceof MultipartBody) {//判断如果是上传图片的话，获取key值
                        String updPic = GApplication.getInstance().getSharedPreferencesUtil().getUpdPic();
                        if (!TextUtils.isEmpty(updPic)) {
                            Map<String, String> map = JacksonUtil.getInstance().readValue(updPic, new TypeReference<Map<String, String>>() {
                            });

                            if (map != null && map.size() > 0) {
                                for (Map.Entry<String, String> entry : map.entrySet()) {
                                    if (!TextUtils.isEmpty(entry.getValue()) && !TextUtils.equals("0", entry.getValue())) {
                                        tmap.put((entry.getKey()), (entry.getValue()));
                                    }
                                }
                            }
                            // Clearing the stored value means it is used by a single multipart
                            // request; a later upload sees an empty value and adds nothing.
                            GApplication.getInstance().getSharedPreferencesUtil().setUpdPic("");
                        }
                    }
                }

                tmap.keySet().iterator();

                // The signature is HMAC-SHA256 over the JSON text of sortParam, whose sorted keys
                // give a stable field order.
                String sign = ApiSecurityExample.hmacSha256("YOUR_SIGN_KEY", JacksonUtil.getInstance().writeValueAsString(sortParam));
                //url添加参数
                builderRequest = addParam(request, sign, timestamp);

                // Connectivity is checked after signing but before the chain proceeds, so an
                // offline device fails at once with the no_network message.
                if (!HttpUtil.isConnected()) {
                    throw new ApiException(GApplication.getInstance().getString(R.string.no_network));
                }
                Response response = null;
                try {
                    //返回结果
                    response = chain.proceed(builderRequest);
                    // This ApiException is caught by the block below, so its network_error message
                    // is replaced. A 401 posts an ExitEvent and falls through to return the
                    // response, and any other status ends as a service_error ApiException.
                    if (response.code() != 200) {
                        throw new ApiException(GApplication.getInstance().getString(R.string.network_error));
                    }
                } catch (Exception e) {
                    // response is still null when proceed itself threw, for example on an
                    // IOException, so that case also becomes a service_error ApiException.
                    if (response != null && response.code() == 401) {
                        EventBus.getDefault().post(new ExitEvent(""));
                    } else {
                        throw new ApiException(GApplication.getInstance().getString(R.string.service_error));
                    }
                }
                // Reached on a 200, or on a 401 after the ExitEvent is posted, so callers can
                // receive the 401 response itself.
                return response;
            }
        };
    }

    /**
     * Rebuilds the request with the common parameters, timestamp and sign as query parameters and
     * a Bearer Authorization header, keeping its method and body.
     */
    private static Request addParam(Request request, String sign, String timestamp) {
        HttpUrl httpUrl;
        String clientId = GApplication.getInstance().getSharedPreferencesUtil().getClientId();
        GApplication.getInstance().getSharedPreferencesUtil().getAccessToken();
        if (clientId != null) {
            // setEncodedQueryParameter replaces any existing parameter of the same name and
            // inserts the value as already encoded, without escaping it further.
            httpUrl = request.url()
                    .newBuilder()
                    .setEncodedQueryParameter("timestamp", timestamp)
                    .setEncodedQueryParameter("app_ver", "1.0.4")
                    .setEncodedQueryParameter("app_id", "student")
                    .setEncodedQueryParameter("device_id", GApplication.getInstance().getSharedPreferencesUtil().getClientId())
                    .setEncodedQueryParameter("device_os", "android")
                    .setEncodedQueryParameter("device_ver",GUtil.getDeviceVerCode())
                    .setEncodedQueryParameter("sign", sign)
                    .build();
        } else {
            httpUrl = request.url()
                    .newBuilder()
                    .setEncodedQueryParameter("timestamp", timestamp)
                    .setEncodedQueryParameter("app_ver", "1.0.4")
                    .setEncodedQueryParameter("app_id", "student")
                    .setEncodedQueryParameter("device_os", "android")
                    .setEncodedQueryParameter("device_ver",GUtil.getDeviceVerCode())
                    .setEncodedQueryParameter("sign", sign)
                    .build();
        }
        // addHeader appends rather than replaces, so a request that already carries Authorization
        // ends up with two such headers.
        Request.Builder requestBuilder = request.newBuilder()
                .method(request.method(), request.body())
                .url(httpUrl)
                .addHeader("Authorization", "Bearer " + GApplication.getInstance().getSharedPreferencesUtil().getAccessToken());

        return requestBuilder.build();
    }


}
