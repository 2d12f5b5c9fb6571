package app.vpn.tasks.probe;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class AcceptAllHostnameVerifier implements HostnameVerifier {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final AcceptAllHostnameVerifier instance = new AcceptAllHostnameVerifier();

    // Checks the hostname against the session using the platform's default verifier.
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
