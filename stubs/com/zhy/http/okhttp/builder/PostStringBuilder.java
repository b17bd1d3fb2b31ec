// Stand-in for okhttputils' PostStringBuilder (com.zhy.http.okhttp, not served by Maven Central): only the members this app uses.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** A POST request whose body is the given text, plain text unless another media type is set. */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private String content;
    private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        if (content == null) {
            throw new IllegalArgumentException("the content can not be null !");
        }
        return new RequestCall(newRequest(url).post(RequestBody.create(mediaType, content)).build(), id);
    }
}
