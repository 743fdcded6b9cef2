/*
 * Adds nothing to AccessToken2 and gives its token payload a separate type name.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class ExchangeTokenResponse extends AccessToken2 {
}
