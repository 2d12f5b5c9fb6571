// Stand-in for the VPN SDK's ClassSpec (outside code): names a class the SDK instantiates later.
package com.anchorfree.vpnsdk.vpnservice.config;

public class ClassSpec<T> {
    public final String a;

    ClassSpec(String className) {
        this.a = className;
    }

    public static <T> ClassSpec<T> b(Class<? extends T> type) {
        return new ClassSpec<>(type.getName());
    }
}
