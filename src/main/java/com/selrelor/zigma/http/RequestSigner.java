package com.selrelor.zigma.http;

import java.io.Serializable;

/**
 * Signs requests built on a RequestContext. The context's callers pass none, and the OAuth header
 * comes from HttpRequest.getAuthorizationHeader.
 */
public interface RequestSigner extends Serializable {
}
