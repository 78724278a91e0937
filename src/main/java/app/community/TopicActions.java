package app.community;

import app.comment.actions.CommentActions;

/**
 * 话题接口
 */
public interface TopicActions extends CommentActions {

}
