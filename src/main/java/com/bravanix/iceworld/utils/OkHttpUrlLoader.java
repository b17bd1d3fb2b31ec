/*
 * Connects OkHttp to Glide's model-loader API for GlideUrl to InputStream. The factory holds a
 * client and builds a loader around it. Each loader creates a new OkHttpStreamFetcher per request,
 * with that same client and the requested URL. The no-argument factory constructor instead uses
 * one client created lazily and shared by all such factories.
 */
package com.bravanix.iceworld.utils;

import android.content.Context;

import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.GenericLoaderFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;

import app.util.OkHttpStreamFetcher;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * 由于在前面 registerComponents 中，替换了网络请求部分。
 * 这里就需要重写 URLLoader 并告诉Glide使用OkHttp的网络请求方式来替换掉HttpUrlConnection。
 *
 */
public class OkHttpUrlLoader implements ModelLoader<GlideUrl, InputStream> {

    private final OkHttpClient client;

    public OkHttpUrlLoader(OkHttpClient client) {
        this.client = client;
    }

    @Override
    public DataFetcher<InputStream> getResourceFetcher(GlideUrl model, int width, int height) {
        // Width and height are not used; the fetcher gets only the client and the URL.
        return new OkHttpStreamFetcher(client, model);
    }

    /**
     * The default factory for {@link OkHttpUrlLoader}s.
     */
    public static class OkHttpLoaderFactory implements ModelLoaderFactory<GlideUrl, InputStream> {

        private static volatile OkHttpClient sharedClient;

        /**
         * Double-checked locking. The volatile field makes the finished client visible to other
         * threads. The second null check inside the lock stops two racing threads from each
         * creating a client.
         */
        private static OkHttpClient getSharedClient() {
            if (sharedClient == null) {
                synchronized (OkHttpLoaderFactory.class) {
                    if (sharedClient == null) {
                        sharedClient = new OkHttpClient();
                    }
                }
            }
            return sharedClient;
        }

        private OkHttpClient client;

        public OkHttpLoaderFactory(OkHttpClient client) {
            this.client = client;
        }

        /**
         * Any factory made this way shares the static client rather than owning one of its own.
         */
        public OkHttpLoaderFactory() {
            this(getSharedClient());
        }

        @Override
        public ModelLoader<GlideUrl, InputStream> build(Context context, GenericLoaderFactory factories) {
            return new OkHttpUrlLoader(client);
        }

        @Override
        public void teardown() {
            // Do nothing, this instance doesn't own the client.
        }
    }
}
