package app.community;

import app.comment.actions.CommentActions;

/**
 * 动态评论接口
 */
public interface PostCommentActions extends CommentActions {

}
