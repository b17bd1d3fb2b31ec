// Stand-in for okhttputils' Callback (com.zhy.http.okhttp, not served by Maven Central): only the members this app uses.
package com.zhy.http.okhttp.callback;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Receives the outcome of a request on the main thread. parseNetworkResponse runs on OkHttp's
 * thread and turns a successful response into the value onResponse gets.
 */
public abstract class Callback<T> {

    public abstract T parseNetworkResponse(Response response, int id) throws Exception;

    /** A transport failure, a cancelled call, a non-2xx status, or a failed parse. */
    public abstract void onError(Call call, Exception e, int id);

    public abstract void onResponse(T response, int id);
}
