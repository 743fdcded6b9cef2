/*
 * Status-only reply type with no fields of its own beyond BaseResponse.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class UpdateResponse extends BaseResponse {
}
