/*
 * Adds shared data to each outgoing request and re-buffers each reply on the way back. For
 * non-POST requests it appends app version, authtoken, imei, storeId, OS version and platform from
 * AppConfig to the URL, reading them when each request passes through; POST URLs stay unchanged.
 * Every request then gets JSON Accept and Chinese Accept-Language headers. After the chain
 * returns, any reply not typed video/mp4 is read fully into memory and rebuilt with a new body
 * holding the same bytes and media type.
 */
package app.bean;

import app.util.AppConfig;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * <p>
 * 参数拦截：拦截请求参数
 * <p>
 */

public class ParamsInterceptor implements Interceptor {
    public ParamsInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Request.Builder builder;
        // Only a method string equal to POST skips the URL change; GET, PUT, DELETE and all others
        // get the extra parameters.
        if ("POST".equals(request.method())) {
            builder = request.newBuilder();
        } else {
            //非POST请求
            HttpUrl.Builder httpBuilder = request.url().newBuilder()
                    .scheme(request.url().scheme())
                    .host(request.url().host())
                    .addQueryParameter("appVersion", AppConfig.appVersion)
                    .addQueryParameter("authtoken", AppConfig.authToken)
                    .addQueryParameter("imei", AppConfig.imei)
                    .addQueryParameter("storeId", AppConfig.storeId)
                    .addQueryParameter("osVersion", AppConfig.osVersion)
                    .addQueryParameter("platform", AppConfig.platform);
            // addQueryParameter appends rather than replaces. A call that already sends storeId,
            // such as getStoreInfoData("7"), therefore ends up with storeId=7 plus a second
            // storeId from AppConfig. The method and body are carried over unchanged.
            builder = request.newBuilder()
                    .method(request.method(), request.body())
                    .url(httpBuilder.build());
        }
        // addHeader also appends, so a request that already set Accept carries two Accept headers.
        final Request request1 = builder
                .addHeader("Accept", "application/json")
                .addHeader("Accept-Language", "zh")
                .build();
        // 记录请求开始时间
        long st = System.currentTimeMillis();
        final Response response = chain.proceed(request1);
        // 记录请求结束时间
        long et = System.currentTimeMillis();
        final ResponseBody body = response.body();
        MediaType mediaType = body.contentType();
        if (mediaType != null) {
            // Video replies are returned untouched so a download is not read whole into memory. A
            // reply with no content type falls through to the buffering path.
            if ("video/mp4".equals(mediaType.toString())) {
                return response;
            }
        }

        // bytes() reads the whole body into memory and closes it, so the response must be rebuilt
        // with a fresh body before it is returned.
        byte[] bodyBytes = body.bytes();
        response.code();

        //拿到response   body后重新包装
        return response.newBuilder()
                .body(ResponseBody.create(mediaType, bodyBytes))
                .build();
    }
}
