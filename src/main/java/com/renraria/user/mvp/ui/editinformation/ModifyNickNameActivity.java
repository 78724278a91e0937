/*
 * Edits the nickname. ARouter injection fills mNickName from the nick_name extra, and the editor
 * starts from that value. The finish text checks the trimmed input before sending it through
 * editInformation. On success the locally stored user is updated, and the trimmed name goes back
 * to the caller with RESULT_OK.
 */
package com.renraria.user.mvp.ui.editinformation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.database.DbUtil;
import com.renraria.base_component.database.bean.user.UserInfo;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.EditInformationReq;
import com.renraria.user.mvp.presenter.editInformation.ModifyNickNamePresenter;

import app.launch.AppState;
import app.util.AppUtil;
import app.core.base.util.toast.ToastUtils;
import app.user.view.profile.PasswordModifyView;

@Route(path = "/user5/path_modify_nick_name")
public class ModifyNickNameActivity extends BaseMvpActivity<ModifyNickNamePresenter> implements PasswordModifyView {

    @Autowired(name = "nick_name")
    public String mNickName;

    public EditText mEtNickName;

    @Override
    public void beforeInitView() {
        // Injection runs before the rest of beforeInitView, so mNickName is already set when the
        // base class continues.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_nickname;
    }

    @Override
    public void initData() {
        // An empty or missing extra leaves the field blank; otherwise the cursor goes to the end
        // of the name.
        if (!TextUtils.isEmpty(mNickName)) {
            mEtNickName.setText(mNickName);
            mEtNickName.setSelection(mNickName.length());
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.modify_nickname_title);
        setRightText(getString(R.string.finish), getResources().getColor(R.color.textColor), 16);
        mEtNickName = findViewById(R.id.et_input_nickname);
    }

    @Override
    public void onRightTextClickListener(View view) {
        // Input that fails AppUtil.isValidUserName only shows a toast, and no request is sent.
        if (!AppUtil.isValidUserName(mEtNickName.getText().toString().trim())) {
            ToastUtils.show(getResources().getString(R.string.wrong_username_format));
            return;
        }
        EditInformationReq request = new EditInformationReq();
        request.setNickname(mEtNickName.getText().toString().trim());
        getPresenter().editInformation(request);
    }

    @Override
    public void initAction() {
    }

    @Override
    public void modifySuccess() {
        // The local user record is updated here, before the result goes back to
        // EditInformationActivity, which reads it under nick_name.
        UserInfo currentUser = AppState.getCurrentUser();
        currentUser.setNickname(mEtNickName.getText().toString().trim());
        DbUtil.saveOrUpdateNativeUser(currentUser);
        Intent intent = new Intent();
        intent.putExtra("nick_name", mEtNickName.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
