/*
 * Declares callbacks for a user profile screen: the end of a refresh, the user's info, and a
 * follow or unfollow result.
 */
package app.community.view.profile;

import app.mvp.base.BaseView;

import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.community.mvp.bean.homepage.CUserInfoVO;

public interface UserInfoView extends BaseView {

    void finishRefresh();
    
    void setUserInfo(CUserInfoVO userInfoVO);

    void followOrUnFollowSuccess(FollowingResultVO followingResultVO);

}
