// Stand-in for the partner SDK's TokenRepository (outside code): where the access token is kept
// (the SDK's is AccessTokenRepository).
package com.anchorfree.partner.api.impl;

public interface TokenRepository {
}
