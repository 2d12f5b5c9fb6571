/*
 * Overrides the hooks of its UIActivity base: onConnected stops the VPN, onDisconnected logs in if
 * needed and then connects, and the observe and refresh methods answer through callbacks from SDK
 * state. whenLoggedIn is shared by connecting and by opening the server list. selectedCountry is
 * set from ServerActivity's result and read by connect().
 */
package com.valtavo.freethundervpn.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.View;

import androidx.annotation.NonNull;

import com.anchorfree.partner.api.auth.AuthMethod;
import com.anchorfree.partner.api.response.Credentials;
import com.anchorfree.partner.api.response.User;
import com.anchorfree.sdk.CarrierBackend;
import com.anchorfree.sdk.SessionConfig;
import com.anchorfree.sdk.SessionInfo;
import com.anchorfree.sdk.UnifiedSDK;
import com.anchorfree.vpnsdk.callbacks.Callback;
import com.anchorfree.vpnsdk.callbacks.CompletableCallback;
import com.anchorfree.vpnsdk.callbacks.TrafficListener;
import com.anchorfree.vpnsdk.exceptions.VpnException;
import com.anchorfree.vpnsdk.vpnservice.VPNState;
import com.google.gson.Gson;
import com.valtavo.freethundervpn.R;
import com.valtavo.freethundervpn.dialog.CountryData;

/**
 * The main screen: connects and disconnects the VPN through the SDK and shows its state, country
 * and traffic.
 */
public class MainActivity extends UIActivity {

    /**
     * Request code matched in onActivityResult; results with any other code go to the base class.
     */
    public static final int SERVER_REQUEST = 3000;

    // The country chosen in ServerActivity; empty lets the SDK pick one.
    public String selectedCountry = "";

    @Override
    public void initViews() {
        // Resets to the idle look: start picture, status hidden, IP row shown and both traffic
        // counters at 0.
        img_connect.setImageResource(R.drawable.start);
        connectionStatusLayout.setVisibility(View.INVISIBLE);
        ipLayout.setVisibility(View.VISIBLE);
        uploading_speed_textview.setText("0");
        downloading_speed_textview.setText("0");
    }

    @Override
    public void observeConnectionState(@NonNull final Callback<Boolean> callback) {
        // Only CONNECTED maps to true; any other state, such as CONNECTING_CREDENTIALS, PAUSED or
        // IDLE, reports false.
        UnifiedSDK.getVpnState(new Callback<VPNState>() {
            @Override
            public void success(@NonNull VPNState state) {
                callback.success(state == VPNState.CONNECTED);
            }

            @Override
            public void failure(@NonNull VpnException e) {
                callback.failure(e);
            }
        });
    }

    @Override
    public void onConnected() {
        // Stops with reason "m_ui", the same reason connect() starts with. The status refresh
        // stops on success and on failure, and only a failure is shown as a toast.
        UnifiedSDK.b().getVPN().stop("m_ui", new CompletableCallback() {
            @Override
            public void b() {
                stopStatusRefresh();
            }

            @Override
            public void a(VpnException e) {
                stopStatusRefresh();
                showToast(e.getMessage());
            }
        });
    }

    @Override
    public void onDisconnected() {
        whenLoggedIn(new Runnable() {
            @Override
            public void run() {
                connect();
            }
        });
    }

    /** Runs next once logged in, the anonymous way first when there is no access token yet. */
    private void whenLoggedIn(final Runnable next) {
        final CarrierBackend backend = UnifiedSDK.b().a();
        // The Boolean from backend.e picks the path: true runs next at once, while false logs in
        // anonymously first and runs next only after that login succeeds.
        backend.e(new Callback<Boolean>() {
            @Override
            public void success(@NonNull Boolean loggedIn) {
                if (loggedIn) {
                    next.run();
                    return;
                }
                backend.login(AuthMethod.anonymous(), new Callback<User>() {
                    @Override
                    public void success(@NonNull User user) {
                        next.run();
                    }

                    @Override
                    public void failure(@NonNull VpnException e) {
                        showFailure(e);
                    }
                });
            }

            @Override
            public void failure(@NonNull VpnException e) {
                // A failed check, like a failed login, ends in showFailure, so next never runs.
                showFailure(e);
            }
        });
    }

    /** Puts the start picture back and tells the user. */
    private void showFailure(VpnException e) {
        img_connect.setImageResource(R.drawable.start);
        showError(e.getMessage());
    }

    public void connect() {
        // Reason "m_ui" and transport "hydra" are fixed, and selectedCountry is passed unchanged
        // as the virtual location, even when it is empty.
        SessionConfig config = new SessionConfig.Builder()
                .withReason("m_ui")
                .withTransport("hydra")
                .withVirtualLocation(selectedCountry)
                .build();
        // On success the state is refreshed and the status refresher keeps running; on failure the
        // refresher is stopped and the error is shown.
        UnifiedSDK.b().getVPN().a(config, new CompletableCallback() {
            @Override
            public void b() {
                updateVpnState();
            }

            @Override
            public void a(VpnException e) {
                stopStatusRefresh();
                showFailure(e);
            }
        });
        // The refresher shows the connecting states until the start completes.
        handler.post(statusRefresher);
    }

    @Override
    public void observeCountryCode(@NonNull final Callback<String> callback) {
        UnifiedSDK.getStatus(new Callback<SessionInfo>() {
            @Override
            public void success(@NonNull SessionInfo info) {
                Credentials credentials = info.getCredentials();
                // A session without credentials reports an empty country code instead of failing.
                callback.success(credentials == null ? "" : credentials.b());
            }

            @Override
            public void failure(@NonNull VpnException e) {
                callback.failure(e);
            }
        });
    }

    @Override
    public void refreshStats() {
        // Both values go through formatShortFileSize, so 1536 bytes shows as roughly 1.5 kB, with
        // units that follow the device locale.
        UnifiedSDK.getTrafficStats(new TrafficListener() {
            @Override
            public void L(long bytesTx, long bytesRx) {
                uploading_speed_textview.setText(Formatter.formatShortFileSize(MainActivity.this, bytesTx));
                downloading_speed_textview.setText(Formatter.formatShortFileSize(MainActivity.this, bytesRx));
            }
        });
    }

    @Override
    public void openServerChooser() {
        // The server list needs an access token for its countries call.
        whenLoggedIn(new Runnable() {
            @Override
            public void run() {
                startActivityForResult(new Intent(MainActivity.this, ServerActivity.class), SERVER_REQUEST);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != SERVER_REQUEST) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }
        // A cancelled or empty result keeps the previous selectedCountry and does not reconnect.
        if (resultCode == RESULT_OK && data != null) {
            // ServerActivity returns the chosen row as JSON under "Country_data" in the "Bundle" extra.
            Bundle bundle = data.getBundleExtra("Bundle");
            CountryData countryData = new Gson().fromJson(bundle.getString("Country_data"), CountryData.class);
            // Only the country code is kept from the returned row.
            selectedCountry = countryData.a.getCountry();
            // Reuses the disconnected path, logging in if needed and then connecting to the new
            // country, whatever the current VPN state.
            onDisconnected();
        }
    }
}
