package app.community;

import app.comment.actions.CommentActions;

/**
 * Declares nothing of its own and inherits the statement and reply calls.
 */
public interface MediaActions extends CommentActions {

}
