// Stand-in for Glide's RequestManager (outside code): starts image requests.
package com.bumptech.glide;

public class RequestManager {
    public RequestBuilder load(String url) {
        return new RequestBuilder(url);
    }
}
