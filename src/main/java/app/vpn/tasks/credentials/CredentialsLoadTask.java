/*
 * Fetches VPN credentials from a content provider through ContentResolver.call and turns the reply
 * into either a Credentials object or an exception. The request bundle copies the caller's extras
 * and adds the virtual location and connection attempt id. The refresh flag chooses which provider
 * method is called. On success, the response extras are tagged with the reason, the location code
 * and the parent attempt id before the credentials are returned.
 */
package app.vpn.tasks.credentials;

import android.content.Context;
import android.os.Bundle;

import com.anchorfree.vpnsdk.exceptions.CredentialsLoadException;
import com.anchorfree.vpnsdk.exceptions.NoCredsSourceException;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.userprocess.ConnectionAttemptId;
import com.anchorfree.vpnsdk.vpnservice.AFVpnService;
import com.anchorfree.vpnsdk.vpnservice.credentials.AppPolicy;
import com.anchorfree.vpnsdk.vpnservice.credentials.Credentials;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsContentProvider;
import com.anchorfree.vpnsdk.vpnservice.credentials.CredentialsResponse;

import java.util.concurrent.Callable;

public final class CredentialsLoadTask implements Callable {

	public final Bundle extras;
	public final String virtualLocation;
	public final ConnectionAttemptId connectionAttemptId;
	public final Context context;
	public final boolean refresh;
	public final AppPolicy appPolicy;
	public final String reason;

	public CredentialsLoadTask(Bundle bundle, String virtualLocation, ConnectionAttemptId connectionAttemptId, Context context, boolean refresh, AppPolicy appPolicy, String reason) {
		this.extras = bundle;
		this.virtualLocation = virtualLocation;
		this.connectionAttemptId = connectionAttemptId;
		this.context = context;
		this.refresh = refresh;
		this.appPolicy = appPolicy;
		this.reason = reason;
	}

	@Override
	public final Object call() throws VpnException {
		// Copying into a new Bundle keeps the two added keys out of the caller's extras object.
		Bundle request = new Bundle(extras);
		request.putString("virtualLocation", virtualLocation);
		request.putParcelable("connectionAttemptId", connectionAttemptId);
		// When refresh is true this calls get_credentials, otherwise load_credentials. The
		// provider URI comes from CredentialsContentProvider.a for this context.
		Bundle result = context.getContentResolver().call(CredentialsContentProvider.a(context), refresh ? "get_credentials" : "load_credentials", null, request);
		if (result == null) {
			throw new NoCredsSourceException("CredentialsContentProvider returned null result", "Null");
		}
		// The response parcelable must be read with a class loader that knows the SDK classes, or
		// unparcelling it can fail.
		result.setClassLoader(AFVpnService.class.getClassLoader());
		CredentialsResponse credentialsResponse = (CredentialsResponse)result.getParcelable("response");
		if (credentialsResponse != null) {
			Credentials credentials = new Credentials(appPolicy, credentialsResponse.c_3, credentialsResponse.d, credentialsResponse.e, credentialsResponse.g, connectionAttemptId, credentialsResponse.h, credentialsResponse.i);
			Bundle responseExtras = credentialsResponse.h;
			responseExtras.putString("reason", reason);
			// An empty virtual location is recorded as OPT. For example, "" gives OPT, while "us"
			// stays "us".
			responseExtras.putString("vl_code", virtualLocation.isEmpty() ? "OPT" : virtualLocation);
			// A parent_caid already set by the provider is kept. Only a missing one is filled from
			// the request extras, and that value may be null.
			if (!responseExtras.containsKey("parent_caid")) {
				responseExtras.putString("parent_caid", extras.getString("parent_caid"));
			}
			return credentials;
		}
		// With no response, the provider's serialized exception is used. If that is also absent,
		// an Empty NoCredsSourceException is created instead.
		Throwable throwable = (Throwable)result.getSerializable("exception");
		if (throwable == null) {
			throwable = new NoCredsSourceException("CredentialsContentProvider returned empty response", "Empty");
		}
		// VpnException instances are rethrown as they are, and any other throwable is wrapped in
		// CredentialsLoadException.
		if (throwable instanceof VpnException) {
			throw ((VpnException)throwable);
		}
		throw new CredentialsLoadException(throwable);
	}
}
