/*
 * Reuses AccessToken2 as is, under a type name of its own.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class LoginTokenResponse extends AccessToken2 {
}
