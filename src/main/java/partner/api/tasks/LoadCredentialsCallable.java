/*
 * Decides whether cached credentials can be reused for a CredentialsRequest. It compares the
 * request with the metadata kept in CredentialsStorage. The request's country plus private group
 * must equal the stored request key, and the stored connection type must equal the requested one.
 * The stored version must be 3, and storage.b() must return true. If all hold, the stored
 * credentials are returned. Otherwise storage.d() is called and null is returned, so callers must
 * handle a null result.
 */
package partner.api.tasks;

import android.text.TextUtils;

import com.anchorfree.partner.api.data.ConnectionType;
import com.anchorfree.partner.api.data.CredentialsRequest;
import com.anchorfree.partner.api.impl.CredentialsRepository;
import com.anchorfree.partner.api.impl.PartnerApiImpl;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.sdk.CredentialsStorage;

import java.util.concurrent.Callable;

public final class LoadCredentialsCallable implements Callable<Credentials> {
    public final PartnerApiImpl api;
    public final CredentialsRequest request;

    public LoadCredentialsCallable(PartnerApiImpl api, CredentialsRequest request) {
        this.api = api;
        this.request = request;
    }

    @Override
    public Credentials call() {
        CredentialsRepository credentialsRepository = api.e;
        String country = request.b();
        ConnectionType connectionType = request.a();
        String privateGroup = request.c();
        CredentialsStorage storage = (CredentialsStorage) credentialsRepository;
        // A missing stored key reads as "", which matches a request only when both country and
        // private group are empty.
        String storedCountry = storage.b.e(storage.a("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "");
        // The key joins the two values with no separator: country "de" with group "g1" gives
        // "deg1". privateGroup must be non-null, because String.concat rejects null.
        String reqCountry = country.concat(privateGroup);
        // The default is 3, so an entry with no stored version counts as matching.
        long version = storage.b.a(storage.a("com.anchorfree.hydrasdk.credentials.VERSION"), 3L);
        boolean versionMatches = version == 3L;
        // Stored credentials are reused only for the same request, connection type and storage version
        boolean valid;
        if (reqCountry.equals(storedCountry)) {
            String storedTypeValue = storage.b.e(storage.a("com.anchorfree.hydrasdk.credentials.CONNECTION_TYPE"), "");
            boolean typeMatches;
            // No stored connection type means no match, even when the country key matches.
            if (TextUtils.isEmpty(storedTypeValue)) {
                typeMatches = false;
            } else {
                ConnectionType storedType;
                // Any unrecognised stored value falls through to HYDRA_TCP, the same as
                // "hydra-tcp".
                switch (storedTypeValue) {
                    case "openvpn":
                        storedType = ConnectionType.OPENVPN_AUTO;
                        break;
                    case "openvpn-tcp":
                        storedType = ConnectionType.OPENVPN_TCP;
                        break;
                    case "openvpn-udp":
                        storedType = ConnectionType.OPENVPN_UDP;
                        break;
                    case "hydra-tcp":
                    default:
                        storedType = ConnectionType.HYDRA_TCP;
                        break;
                }
                typeMatches = connectionType.equals(storedType);
            }
            // All three checks must pass. storage.b() is required only after the country and type
            // have matched.
            valid = typeMatches && storage.b() && versionMatches;
        } else {
            valid = false;
        }
        CredentialsStorage.a.a("Load creds connection_type:" + connectionType + " stored country: " + storedCountry
                + " reqCountry: " + reqCountry + " version:" + versionMatches + " valid: " + valid);
        if (valid) {
            return storage.c();
        }
        // Stored data is handed to storage.d() on every rejection, including a mere country
        // mismatch.
        storage.d();
        return null;
    }
}
