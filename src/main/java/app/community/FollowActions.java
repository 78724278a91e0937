package app.community;

import app.comment.actions.CommentActions;

/**
 * 关注操作接口
 */
public interface FollowActions extends CommentActions {
}
