package app.community;

import app.comment.actions.CommentActions;

/**
 * 删除接口
 */
public interface DeleteActions  extends CommentActions {
}
