// Stand-in for the partner SDK's CredentialsRepository (outside code): where provided credentials
// are cached (the SDK's is CredentialsStorage).
package com.anchorfree.partner.api.impl;

public interface CredentialsRepository {
}
