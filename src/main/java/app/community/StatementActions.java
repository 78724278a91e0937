package app.community;

import app.comment.actions.CommentActions;

/**
 * 观点接口
 */
public interface StatementActions extends CommentActions {

}
