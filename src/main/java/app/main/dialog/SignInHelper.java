/*
 * Shows SignInDialog, built from the given SignInBean, on the given FragmentManager.
 */
package app.main.dialog;

import com.renraria.main.mvp.bean.main.SignInBean;
import com.renraria.main.mvp.ui.main.SignInDialog;

import androidx.fragment.app.FragmentManager;

public class SignInHelper {
    /**
     * 签到提示弹窗
     */
    public static void showSignInDialog(FragmentManager fm, SignInBean bean) {
        SignInDialog.newInstance(bean).show(fm);
    }
}
