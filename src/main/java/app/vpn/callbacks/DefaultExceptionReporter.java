/*
 * Shared singleton ExceptionReporterDelegate with no members of its own, reached through INSTANCE.
 */
package app.vpn.callbacks;

import com.anchorfree.vpnsdk.utils.ExceptionReporterDelegate;

public final class DefaultExceptionReporter implements ExceptionReporterDelegate {
    public static final DefaultExceptionReporter INSTANCE = new DefaultExceptionReporter();
}
