/*
 * Replaces Glide's URL loading with OkHttp. registerComponents builds one client from SslConfig's
 * socket factory and hostname verifier, then registers a factory that gives that client to every
 * OkHttpUrlLoader it builds. applyOptions leaves the builder as it is.
 */
package com.bravanix.iceworld.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.GlideModule;

import app.util.SslConfig;

import java.io.InputStream;

import okhttp3.OkHttpClient;

public class OkHttpGlideModule implements GlideModule {

	/**
	 * Glide内部对网络请求已经有了默认的实现，默认使用的是HttpUrlConnection，
	 * 这里把Glide内部的实现去掉，换成OkHttp的实现。
	 */
	@Override
	public void registerComponents(Context context, Glide glide) {
		// The builder copies a default client, so the SSL socket factory and hostname verifier are
		// the only settings that differ from OkHttp's defaults.
		OkHttpClient client = new OkHttpClient().newBuilder()
				.sslSocketFactory(SslConfig.getSslSocketFactory())
				.hostnameVerifier(SslConfig.getHostnameVerifier())
				.build();
		// Every GlideUrl load goes through OkHttp here; the factory uses the client
		// configured above.
		glide.register(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.OkHttpLoaderFactory(client));
	}

	@Override
	public void applyOptions(Context context, GlideBuilder builder) {
		// 在这里可以做一些额外配置
	}
}
