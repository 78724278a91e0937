package app.community;

import app.comment.actions.CommentActions;

/**
 * 评论回复接口
 */
public interface CommentReplyActions extends CommentActions {

}
