/*
 * Adds no fields to AccessToken2 and only gives this token reply its own type.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class ReauthTokenResponse extends AccessToken2 {
}
