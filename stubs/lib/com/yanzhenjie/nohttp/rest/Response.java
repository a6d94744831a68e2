/* Stand-in for NoHttp (not served here): the outcome of a request; a request that got no HTTP
   answer (network error) has response code 0 and no result. */
package com.yanzhenjie.nohttp.rest;

public class Response<T> {

    private final int responseCode;
    private final T result;

    Response(int responseCode, T result) {
        this.responseCode = responseCode;
        this.result = result;
    }

    public int responseCode() {
        return responseCode;
    }

    public T get() {
        return result;
    }
}
