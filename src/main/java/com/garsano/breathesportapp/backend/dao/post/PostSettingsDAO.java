/*
 * Adds no members to BaseResponse and only gives this response its own type.
 */
package com.garsano.breathesportapp.backend.dao.post;

import com.garsano.breathesportapp.backend.dao.user.BaseResponse;

public class PostSettingsDAO extends BaseResponse {
}
