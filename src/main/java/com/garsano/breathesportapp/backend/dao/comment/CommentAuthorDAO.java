/*
 * Response type that adds no members to BaseResponse.
 */
package com.garsano.breathesportapp.backend.dao.comment;

import com.garsano.breathesportapp.backend.dao.user.BaseResponse;

public class CommentAuthorDAO extends BaseResponse {
}
