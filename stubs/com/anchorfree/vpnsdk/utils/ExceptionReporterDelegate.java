// Stand-in for the VPN SDK's ExceptionReporterDelegate (outside code): where the SDK reports
// exceptions; the project's default declares nothing.
package com.anchorfree.vpnsdk.utils;

public interface ExceptionReporterDelegate {
}
