/*
 * Status-only reply holding just the Ok and GeneratedIn fields from BaseResponse.
 */
package com.garsano.breathesportapp.backend.dao.user;

public class SimpleStatusResponse extends BaseResponse {
}
