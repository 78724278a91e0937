package app.community;

import app.comment.actions.CommentActions;

/**
 * 黑名单
 */
public interface BlacklistActions extends CommentActions {
}
