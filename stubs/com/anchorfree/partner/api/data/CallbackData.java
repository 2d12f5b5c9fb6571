// Stand-in for the partner SDK's CallbackData (outside code): a raw backend answer, b its body and
// c_3 its HTTP code.
package com.anchorfree.partner.api.data;

public class CallbackData {
    public final String b;
    public final int c_3;

    public CallbackData(String body, int code) {
        b = body;
        c_3 = code;
    }

    @Override
    public String toString() {
        return "CallbackData{body=" + b + ", code=" + c_3 + "}";
    }
}
