// Stand-in for Glide's DiskCacheStrategy (outside code): the cache setting a request is given.
package com.bumptech.glide.load.engine;

public enum DiskCacheStrategy {
    /**
     * Glide also offers NONE, DATA, RESOURCE and AUTOMATIC.
     */
    ALL
}
