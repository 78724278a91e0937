/*
 * Edits the user's signature. ARouter injection fills mSignature from the signature extra, and the
 * editor and a live character counter start from that value. The finish text on the right sends
 * the trimmed input through the presenter's editInformation. On modifySuccess the trimmed text
 * goes back to the caller under the signature key with RESULT_OK, and the screen closes.
 */
package com.renraria.user.mvp.ui.editinformation;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.EditInformationReq;
import com.renraria.user.mvp.presenter.editInformation.ModifyNickNamePresenter;

import app.user.view.profile.PasswordModifyView;

@Route(path = "/user7/path_edit_signature")
public class EditSignatureActivity  extends BaseMvpActivity<ModifyNickNamePresenter> implements PasswordModifyView {
    @Autowired(name = "signature")
    public String mSignature;
    public EditText mEtSignature;
    public TextView mTvInputNum;

    @Override
    public void beforeInitView() {
        // Injection runs before the rest of beforeInitView, so mSignature is already set when the
        // base class continues.
        ARouter.getInstance().inject(this);
        super.beforeInitView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_signature;
    }

    @Override
    public void initAction() {
        mEtSignature.addTextChangedListener(new TextWatcher() {
            // Holds the latest text from onTextChanged, which is the content that afterTextChanged
            // measures and trims.
            public CharSequence text;
            public int selectionStart;
            public int selectionEnd;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                text = s;
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter shows the length after every change. Past 30 characters, the
                // extra characters before the cursor are deleted along with any selection, and the text is
                // set again. Setting it runs this watcher again, and the cursor moves to the end.
                selectionStart = mEtSignature.getSelectionStart();
                selectionEnd = mEtSignature.getSelectionEnd();
                mTvInputNum.setText(String.valueOf(text.length()));
                if (text.length() > 30) {
                    // For example, 33 characters with the cursor at 10 and no selection give
                    // excess 3 and deleteStart 7, so delete(7, 10) leaves 30; with the cursor at
                    // 1, deleteStart is clamped to 0 and delete(0, 3) still removes 3.
                    int excess = text.length() - 30;
                    int deleteStart = Math.max(0, selectionStart - excess);
                    s.delete(deleteStart, Math.max(selectionEnd, deleteStart + excess));
                    mEtSignature.setText(s);
                    mEtSignature.setSelection(text.length());
                }
            }
        });
    }

    @Override
    public void initData() {
        if (!TextUtils.isEmpty(mSignature)) {
            // The cursor goes to the end, and the counter starts at the injected length.
            mEtSignature.setText(mSignature);
            mEtSignature.setSelection(mSignature.length());
            mTvInputNum.setText(String.valueOf(mSignature.length()));
        } else {
            // With no injected signature, the counter shows the zero string resource.
            mTvInputNum.setText(getString(R.string.zero));
        }
    }

    @Override
    public void initView() {
        setTitle(R.string.edit_signature_title);
        setRightText(getString(R.string.finish), getResources().getColor(R.color.textColor), 16);
        mEtSignature = findViewById(R.id.et_signature);
        mTvInputNum = findViewById(R.id.tv_input_num);
    }

    @Override
    public void onRightTextClickListener(View view) {
        EditInformationReq editInformationReq = new EditInformationReq();
        // The trimmed text is sent; blank input sends an empty string, so the signature can be
        // cleared.
        editInformationReq.setSignature((!TextUtils.isEmpty(mEtSignature.getText().toString().trim())) ? mEtSignature.getText().toString().trim() : "");
        getPresenter().editInformation(editInformationReq);
    }

    @Override
    public void modifySuccess() {
        Intent intent = new Intent();
        // The same trimmed text goes back under the signature key, which EditInformationActivity
        // reads on RESULT_OK.
        intent.putExtra("signature", mEtSignature.getText().toString().trim());
        setResult(RESULT_OK, intent);
        finish();
    }
}
