package app.main.dialog;

import com.renraria.main.mvp.bean.main.SignInBean;
import com.renraria.main.mvp.ui.main.SignInDialog;

import d.j.a.h_2;

public class SignInHelper {
    /**
     * 签到提示弹窗
     */
    public static void showSignInDialog(h_2 fm, SignInBean bean) {
        // Makes a new dialog on every call and passes fm to show unchanged.
        SignInDialog.newInstance(bean).show(fm);
    }
}
