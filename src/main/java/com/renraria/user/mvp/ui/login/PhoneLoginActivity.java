/*
 * Lets a user log in or register with a phone number and an SMS code. Three text-change streams,
 * held by the presenter's disposables, do three jobs: they show the get-code button only while a
 * number is typed, cap the number's length for the chosen area code, and enable login only when
 * both fields are filled. Getting a code first needs a valid number and a passed graphic check.
 * The presenter then calls sendCodeSuccess to start the countdown, or loginSuccess after a login.
 * The area code comes back from the area picker through onActivityResult.
 */
package com.renraria.user.mvp.ui.login;

import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.activity.BaseMvpActivity;
import com.renraria.base_component.widgets.countdown.VerificationCodeView;
import com.renraria.user.R;
import com.renraria.user.mvp.bean.request.GetVerifyCodeReq;
import com.renraria.user.mvp.bean.request.LoginReq;
import com.renraria.user.mvp.presenter.login.PhoneLoginPresenter;

import app.ui.dialog.CommonDialogs;
import app.integration.PushUtils;
import app.user.view.login.LoginView;
import app.util.ActivityStack;
import app.util.InputValidator;
import app.util.WebLinkSpan;
import app.util.cache.CacheStore;
import app.core.base.util.toast.ToastUtils;

import com.jakewharton.rxbinding3.widget.RxTextView;

import io.reactivex.Observable;

/**
 * 登录注册页
 */
@Route(path = "/main2/path_phone_login")
public class PhoneLoginActivity extends BaseMvpActivity<PhoneLoginPresenter> implements LoginView,
    View.OnClickListener {

  public ImageView mIvClose;
  public TextView mTvAreaCode;
  public EditText mEtInputPhoneNum;
  public EditText mEtInputVerifyCode;
  public VerificationCodeView mTvGetVerifyCode;
  public TextView mTvLogin;

  // 是否需要重新登录
  @Autowired(name = "isReLogin")
  public boolean isReLogin;

  /**
   * Links the area picker launched in onClick to the result handled in onActivityResult, so both
   * sides must use this value.
   */
  public final int REQUEST_CODE = 999;

  @Override
  public void beforeInitView() {
    // Injection runs before super.beforeInitView so that isReLogin already holds the intent's
    // "isReLogin" extra, default false, before any later setup reads it.
    ARouter.getInstance().inject(this);

    super.beforeInitView();
  }

  @Override
  public boolean isShowTitleBar() {
    return false;
  }

  @Override
  public int getLayoutId() {
    return R.layout.activity_phone_login;
  }

  @Override
  public void initAction() {
    // 监听输入手机号码，并设置获取验证码按钮的显示根据手机号非空
    getPresenter().addDisposable(RxTextView.textChanges(mEtInputPhoneNum)
        .subscribe(charSequence ->
            mTvGetVerifyCode.setVisibility(!TextUtils.isEmpty(charSequence) ? View.VISIBLE : View.GONE)));

    // 监听输入的手机号，根据区号对手机号码输入长度进行限制
    getPresenter().addDisposable(RxTextView.textChanges(mEtInputPhoneNum)
        .subscribe(charSequence -> InputValidator.applyPhoneLengthFilter(
            mTvAreaCode.getText().toString().trim(), mEtInputPhoneNum)));

    // 查看登录是否可用
    getPresenter().addDisposable(Observable.combineLatest(
        RxTextView.textChanges(mEtInputPhoneNum),
        RxTextView.textChanges(mEtInputVerifyCode),
        (phone, code) -> !TextUtils.isEmpty(phone)
            && !TextUtils.isEmpty(code)).subscribe(canLogin -> {
      // combineLatest emits only after both fields have emitted. textChanges emits the current
      // text on subscribe, so the button state is set at once, and it starts disabled while the
      // fields are empty.
      if (canLogin != null) {
        mTvLogin.setEnabled(canLogin);
      }
    }));

    mTvAreaCode.setOnClickListener(this);
    mTvGetVerifyCode.setOnClickListener(this);
    mTvLogin.setOnClickListener(this);
    mIvClose.setOnClickListener(this);
  }

  @Override
  public void initData() {
    // Only a re-login trims the activity stack, through finishUntilRoute toward the main route.
    if (isReLogin) {
      // 需要重新登录
      ActivityStack.getInstance().finishUntilRoute("/main3/path_main", false);
    }
  }

  @Override
  public void initView() {
    mIvClose = findViewById(R.id.iv_close);
    mTvAreaCode = findViewById(R.id.tv_area_code);
    mEtInputPhoneNum = findViewById(R.id.et_input_phone_num);
    mEtInputVerifyCode = findViewById(R.id.et_input_verify_code);
    mTvGetVerifyCode = findViewById(R.id.tv_get_verify_code);
    mTvLogin = findViewById(R.id.tv_login);

    // The policy links are read from the cache at this point, so later cache changes do not reach
    // the spans.
    setTipProtocol(findViewById(R.id.tv_tip));
  }

  @Override
  public void setJPushAliasAndTags(String uid) {
    PushUtils.bindAlias(mActivity, uid);
  }

  @Override
  public void sendCodeSuccess() {
    mTvGetVerifyCode.startCountdown();
  }

  @Override
  public void loginSuccess() {
    // The recommend-team page opens only on the first successful login. The flag is set before
    // navigating, so later logins skip the page.
    if (!CacheStore.getBoolean("show_recommend_team_and_person_guide", false)) {
      CacheStore.putBoolean("show_recommend_team_and_person_guide", true);
      ARouter.getInstance().build("/community14/path_to_recommend_team").navigation();
    }
    JVerificationInterface.dismissLoginAuthActivity();
    finish();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Only a successful result for REQUEST_CODE that carries data is used. The area picker returns
    // the code already prefixed, so a row code "44" arrives as "+44". The number is cleared
    // because its length limit depends on the area code.
    if (resultCode == RESULT_OK && requestCode == REQUEST_CODE && data != null) {
      String areaCode = data.getStringExtra("code");
      mTvAreaCode.setText(areaCode);
      mEtInputPhoneNum.setText("");
    }
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.iv_close) {
      finish();
    } else if (id == R.id.tv_get_verify_code) {
      // 获取验证码
      String areaCode = mTvAreaCode.getText().toString().trim();
      String phone = mEtInputPhoneNum.getText().toString().trim();
      // Checks the trimmed number against the area code. An invalid number only shows a toast, and
      // no graphic check is opened.
      if (!InputValidator.isValidPhone(areaCode, phone)) {
        ToastUtils.show(getResources().getString(R.string.phone_num_incorrect));
        return;
      }
      // The SMS request is sent only from the graphic check's callback. It carries that check's
      // code and uuid along with the area code and number captured here.
      CommonDialogs.showGraphicVerifyCode(getSupportFragmentManager(), (graphicCode, graphicUuid) -> {
        requestGetVerifyCode(areaCode, phone, graphicCode, graphicUuid);
      });
    } else if (id == R.id.tv_login) {
      // 登录
      requestLogin();
    } else if (id == R.id.tv_area_code) {
      //跳转到地区选择界面
      ARouter.getInstance().build("/user3/path_select_area").navigation(PhoneLoginActivity.this, REQUEST_CODE);
    }
  }

  /**
   * 请求【获取验证码】
   */
  private void requestGetVerifyCode(String areaCode, String phone, String graphicCode, String graphicUuid) {
    GetVerifyCodeReq req = new GetVerifyCodeReq();
    req.setAreacode(areaCode);
    req.setMobile(phone);
    req.setCode(graphicCode);
    req.setUuid(graphicUuid);
    getPresenter().getVerifyCode(req);
  }

  /**
   * 登录请求
   */
  private void requestLogin() {
    // All three values are read trimmed at click time. The button is enabled only when the number
    // and code are non-empty, but their format is not checked here.
    LoginReq request = new LoginReq();
    request.setAreacode(mTvAreaCode.getText().toString().trim());
    request.setMobile(mEtInputPhoneNum.getText().toString().trim());
    // Every login from this screen sends resource 1.
    request.setResource(1);
    request.setVerifycode(mEtInputVerifyCode.getText().toString().trim());

    getPresenter().login(request);
  }

  private void setTipProtocol(TextView textView) {
    String agreeStr = getString(R.string.login_register_agree);
    String userStr = getString(R.string.user_service);
    String andStr = getString(R.string.and);
    String privacyStr = getString(R.string.privacy_policy);
    SpannableStringBuilder builder = new SpannableStringBuilder();
    builder.append(agreeStr)
        .append(userStr)
        .append(andStr)
        .append(privacyStr);

    ForegroundColorSpan userForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.textColor));
    ForegroundColorSpan privacyForegroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.textColor));
    // Span ends are offsets in the joined text. Suppose the agree, user, and, and privacy strings
    // have lengths 10, 6, 1 and 6. The user span then covers 10 to 16, and the privacy span covers
    // 17 to 23, the end of the builder.
    builder.setSpan(userForegroundColorSpan, agreeStr.length(), agreeStr.length() + userStr.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(privacyForegroundColorSpan, agreeStr.length() + userStr.length() + andStr.length(), builder.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    // 点击事件
    textView.setMovementMethod(LinkMovementMethod.getInstance());
    // The click spans reuse the ranges of the colour spans. They receive taps only because the
    // text view was given LinkMovementMethod just above.
    WebLinkSpan userSpan = new WebLinkSpan(mActivity, CacheStore.getString("policy_user"));
    WebLinkSpan privacySpan = new WebLinkSpan(mActivity, CacheStore.getString("policy_privacy"));
    builder.setSpan(userSpan, agreeStr.length(), agreeStr.length() + userStr.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);
    builder.setSpan(privacySpan, agreeStr.length() + userStr.length() + andStr.length(), builder.length(),
        Spanned.SPAN_INCLUSIVE_INCLUSIVE);

    textView.setText(builder);
  }
}
