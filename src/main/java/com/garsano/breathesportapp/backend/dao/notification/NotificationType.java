/*
 * Lists the names that NotificationDataDAO.getType resolves by exact, case-sensitive match.
 */
package com.garsano.breathesportapp.backend.dao.notification;

public enum NotificationType {

    FirstReply,
    CelebReplied,
    CommentReaction,
    ReplyReaction,
    CommentShared,
    NewTier,
    PromotionClose,
    RelegationClose,
    SomeType
}
