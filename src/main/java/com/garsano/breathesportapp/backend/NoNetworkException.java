package com.garsano.breathesportapp.backend;

/**
 * No network to reach a service with. Unchecked, so the sign-in listeners can catch it around
 * UserSession.getRegistrationId while its other callers need not.
 */
public class NoNetworkException extends RuntimeException {
}
