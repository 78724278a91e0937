package app.community;

import android.os.Bundle;

import com.renraria.base_component.mvp.community.bean.FollowingResultVO;

import app.mvp.base.BaseView;
import app.pagedlist.PagedListView;

/**
 * View多继承
 * {@link app.mvp.base.BaseView}
 * {@link app.pagedlist.PagedListView}
 * .接口。
 */
public interface FollowListView extends BaseView, PagedListView {
    /**
     * Follow result for the entry at this list position.
     */
    void onFollowing(int position, FollowingResultVO data);

    /**
     * listType is the list's call type, which picks the title and the empty-page text.
     */
    void setTitleText(int listType);

    void setCurrentUserId(String loginId);

    /**
     * 获取页面路由参数
     */
    Bundle getRouteParams();

    void setPostingId(String postingId);

    void setTargetUserId(String targetUserId);
}
