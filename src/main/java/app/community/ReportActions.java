package app.community;

import app.comment.actions.CommentActions;

/**
 * 举报操作接口
 */
public interface ReportActions extends CommentActions {
}
