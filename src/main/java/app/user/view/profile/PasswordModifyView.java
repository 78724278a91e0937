/*
 * Screen callback for a successful password change.
 */
package app.user.view.profile;

import app.mvp.base.BaseView;

/**
 * desc: 修改密码的View
 */

public interface PasswordModifyView extends BaseView {

    void modifySuccess();
}
