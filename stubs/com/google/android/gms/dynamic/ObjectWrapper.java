// Stand-in for Google Play services' ObjectWrapper (outside code): wraps an object to pass it across.
package com.google.android.gms.dynamic;

public final class ObjectWrapper<T> {

    private final T wrapped;

    public ObjectWrapper(T wrapped) {
        this.wrapped = wrapped;
    }

    public static <T> T unwrap(ObjectWrapper<T> wrapper) {
        return wrapper.wrapped;
    }
}
