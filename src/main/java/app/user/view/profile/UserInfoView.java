package app.user.view.profile;

import com.renraria.user.mvp.bean.user.UserInfoBean;

import app.mvp.base.BaseView;

/**
 * Profile screen callbacks for the avatar and background URLs, the user info, and a successful
 * edit.
 */
public interface UserInfoView extends BaseView {
    void setupHeaderImgUrl(String mImgUrl);

    void setupBgImgUrl(String mImgUrl);

    void setupUserInfo(UserInfoBean mData);

    void editSuccess();

}
