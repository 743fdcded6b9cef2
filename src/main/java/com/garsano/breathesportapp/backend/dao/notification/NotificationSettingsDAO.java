/*
 * Adds no members to BaseResponse and only gives this response its own type.
 */
package com.garsano.breathesportapp.backend.dao.notification;

import com.garsano.breathesportapp.backend.dao.user.BaseResponse;

public class NotificationSettingsDAO extends BaseResponse {

}
