/*
 * Like CircleContract, adds nothing beyond the inherited CommentActions methods.
 */
package app.community.view.circle;

import app.comment.actions.CommentActions;

public interface CircleDelegate extends CommentActions {
}
