/*
 * Status-only reply with no fields beyond BaseResponse's Ok and GeneratedIn.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class LogoutResponse extends BaseResponse {
}
