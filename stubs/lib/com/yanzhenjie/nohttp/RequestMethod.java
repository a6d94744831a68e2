/* Stand-in for NoHttp (not served here): HTTP methods a request can use. */
package com.yanzhenjie.nohttp;

public enum RequestMethod {
    GET,
    POST
}
