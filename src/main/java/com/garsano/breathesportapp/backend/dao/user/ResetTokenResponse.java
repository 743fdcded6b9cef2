/*
 * Token payload type that adds nothing to AccessToken2.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class ResetTokenResponse extends AccessToken2 {
}
