package com.zenlara.sdk.ad.http.client.toolbox;

import com.android.volley.AuthFailureError;

/**
 * An interface for fetching auth tokens.
 * 
 * 获取授权Token数据
 */
public interface Authenticator {

    /**
     * Synchronously retrieves an auth token.
     * @throws AuthFailureError If authentication did not succeed
     */
    public String getAuthToken() throws AuthFailureError;

    /**
     * Invalidates the provided auth token.
     */
    public void invalidateAuthToken(String authToken);

}
