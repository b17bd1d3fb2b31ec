// Stand-in for okhttputils' PostFormBuilder (com.zhy.http.okhttp, not served by Maven Central): only the members this app uses.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;

/** A POST request whose params are sent as a form body. */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> {

    private Map<String, String> params;

    public PostFormBuilder addParams(String key, String val) {
        if (params == null) {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    @Override
    public RequestCall build() {
        FormBody.Builder form = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, String> param : params.entrySet()) {
                // A null value goes out as the text "null", as it does in a GET query.
                form.add(param.getKey(), String.valueOf(param.getValue()));
            }
        }
        return new RequestCall(newRequest(url).post(form.build()).build(), id);
    }
}
