/*
 * Declares the two write calls that many action interfaces here inherit: sending a statement and
 * sending a reply. Each hands its typed result to a PresenterObserver instead of returning it.
 */
package app.comment.actions;

import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;

import app.net.observer.PresenterObserver;

/**
 * 公共评论api
 */
public interface CommentActions {
    /**
     * The StatementResultVO for this request arrives through the observer, not as a return value.
     */
    void sendStatement(StatementReq req, PresenterObserver<StatementResultVO> resultVOPresenterObserver);

    void sendReply(ReplyReq request, PresenterObserver<CommentResultVO> presenterObserver);
}
