package com.zenlara.sdk.ad.http.client.toolbox;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;

import java.io.IOException;
import java.util.Map;

import org.apache.http.HttpResponse;

/**
 * An HTTP stack abstraction. 处理http的请求栈
 */
public interface HttpStack {
	
	 /**
     * Performs an HTTP request with the given parameters.
     *
     * @param request the request to perform
     * @param additionalHeaders additional headers to be sent together with request
     * @return {@link HttpResponse}
     * @throws IOException
     * @throws AuthFailureError 
     */
    HttpResponse performRequest(Request<?> request, Map<String, String> additionalHeaders)
            throws IOException, AuthFailureError;
	
}
