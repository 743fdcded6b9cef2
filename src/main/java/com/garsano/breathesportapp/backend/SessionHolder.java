/*
 * Creates the shared UserSession once, during class initialization.
 */
package com.garsano.breathesportapp.backend;

class SessionHolder {
    static final UserSession instance;

    static {
        instance = new UserSession();
    }
}
