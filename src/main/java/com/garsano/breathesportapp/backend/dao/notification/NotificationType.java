package com.garsano.breathesportapp.backend.dao.notification;

import com.orm.dsl.Ignore;

/**
 * Constant names are matched against the "Type" strings by getType, so renaming one stops that
 * type from resolving.
 */
@Ignore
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
