/*
 * Same token fields as AccessToken2, under a separate type.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class SessionTokenResponse extends AccessToken2 {
}
