/*
 * Same fields as AccessToken2, under a type of its own for this reply.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class FacebookTokenResponse extends AccessToken2 {
}
