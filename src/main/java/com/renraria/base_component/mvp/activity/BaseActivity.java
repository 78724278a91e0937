/*
 * Base Activity that builds a shared page frame: a root LinearLayout, an optional title bar
 * inflated from a ViewStub, and the subclass layout appended below it. onCreate runs in a fixed
 * order: status bar setup, setContentView, push onto ActivityStack, layout, title listeners,
 * event-bus subscription when registerEvent is non-empty, then the hooks beforeInitView, initView,
 * initData and initAction. Subclasses change behaviour by overriding the boolean switches and hook
 * methods. onDestroy undoes the stack and bus registrations. The class also manages the loading
 * dialog, soft-keyboard helpers and a forced re-login dialog.
 */
package com.renraria.base_component.mvp.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;
import com.renraria.base_component.dialog.CommonDialogV1;
import com.renraria.base_component.dialog.LoadingDialog;

import app.mvp.base.BaseView;
import app.util.ActivityStack;
import app.util.Logger2;
import app.launch.AppState;
import app.event.bus.LiveEventBusHelper;
import app.event.bus.EventBusManager;
import app.event.bus.BaseObserver;
import app.event.code.PageCode;
import app.util.StatusBarUtils;

import io.reactivex.subjects.PublishSubject;

public abstract class BaseActivity extends AppCompatActivity implements BaseView {
    /**
     * Holds the application context, not this Activity; use mActivity wherever an Activity is
     * required.
     */
    public Context mContext;
    public LinearLayout mLlParentContent;
    public ConstraintLayout mClBaseTitle;
    public TextView mTvTitleText; //标题内容居中
    public ImageView mIvTitleLeft; //标题内容左边的图标
    public ImageView mIvTitleRight; //标题内容右边的图标
    public TextView mTvTitleRight; //标题内容右边的文本
    public View contentView;

    public LoadingDialog loadingDialog;
    public Activity mActivity;
    /**
     * A Boolean so it can be null: null means no mode has been applied yet, which lets
     * setStatusBarMode apply the first value unconditionally.
     */
    public Boolean lastStatusMode; //状态栏模式(true:白底黑字; false:黑底白字)

    /**
     * BaseMvpActivity overrides this to also create the presenter. It runs after the layout and
     * event registration but before initView.
     */
    public void beforeInitView() {
        // 添加这一句后，即可自动绑定路由
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logger2.logInfo(getClass().getSimpleName() + "       onCreate---");
        super.onCreate(savedInstanceState);
        mContext = getApplicationContext();
        mActivity = this;
        if (isNeedSetStatusBar()) {
            lastStatusMode = isDarkMode();
            // Status bar setup comes before setContentView and only runs when isNeedSetStatusBar
            // returns true.
            StatusBarUtils.initDarkMode(this, isDarkMode());
        }
        // Must come before initLayout, because initLayout looks up views from this layout.
        setContentView(R.layout.activity_base);
        ActivityStack.getInstance().push(this);
        initLayout();
        if (isShowTitleBar()) {
            initTitleBarEvent();
        }

        // registerEvent is called several times here and again in onDestroy, so it must return the
        // same value each time. Both the LiveEventBus channel and the PublishSubject deliver to
        // receiveEvent. The LiveEventBus observer is bound to this lifecycle, while the subject
        // subscription is removed in onDestroy.
        if (!TextUtils.isEmpty(registerEvent())) {
            LiveEventBusHelper.getInstance().getTyped(registerEvent(), Object.class).observe(this, this::receiveEvent);
            mSubject = EventBusManager.getInstance().register(registerEvent());
            mDisposableObserver = new BaseObserver() {
                @Override
                public void onValue(Object object) {
                    receiveEvent(object);
                }
            };
            mSubject.subscribe(mDisposableObserver);
        }

        beforeInitView();
        initView();
        initData();
        initAction();
    }

    private void initLayout() {
        mLlParentContent = findViewById(R.id.ll_parent_content);
        ViewStub vsBaseTitle = findViewById(R.id.vs_base_title);
        // When the title bar is hidden, the title fields stay null; this is why every title setter
        // checks for null.
        if (isShowTitleBar()){
            vsBaseTitle.inflate();
            mClBaseTitle = findViewById(R.id.cl_base_title);
            mIvTitleLeft = findViewById(R.id.iv_title_left);
            mTvTitleText = findViewById(R.id.tv_title_text);
            mIvTitleRight = findViewById(R.id.iv_title_right);
            mTvTitleRight = findViewById(R.id.tv_title_right);
        }
        // isShowTitleBar is queried again in onCreate, so an override must return a stable value.
        mLlParentContent.setFitsSystemWindows(isSetFitSystemWindow());
        contentView = initContent(getLayoutId());
        if (contentView != null) {
            mLlParentContent.addView(contentView);
        }
    }

    /**
     * 初始化内容区域
     */
    private View initContent(int layoutRes) {
        // A layout id of 0 means no content view. Inflating with attachToRoot false and adding the
        // view afterwards gives it LinearLayout layout params from the parent.
        return (layoutRes == 0) ? null : LayoutInflater.from(this).inflate(layoutRes, mLlParentContent, false);

    }

    /**
     * 返回布局id
     *
     * @return layout id
     */
    public abstract int getLayoutId();

    /**
     * init view
     */
    public abstract void initView();

    /**
     * init data
     */
    public abstract void initData();

    /**
     * init action
     */
    public abstract void initAction();

    /**
     * 是否显示标题栏，需要自定义标题栏,请重写此方法
     *
     * @return @{@link boolean}
     */
    public boolean isShowTitleBar() {
        // Title bar is shown by default.
        return true;
    }

    /**
     * 内容区域是否设置FitsSystemWindows，需要自定义,请重写此方法
     *
     * @return @{@link boolean}
     */
    public boolean isSetFitSystemWindow() {
        // Content area applies fitsSystemWindows by default.
        return true;
    }

    /**
     * 是否需要设置状态栏，需要自定义状态栏,请重写此方法
     *
     * @return @{@link boolean}
     */
    public boolean isNeedSetStatusBar() {
        // Status bar is set up by default.
        return true;
    }

    /**
     * 是否黑色主题
     *
     * @return true, 表示状态栏采用黑色字体,反之，白色字体
     */
    public boolean isDarkMode() {
        //return true表示状态栏采用黑色字体,反之，白色字体
        return true;
    }


    private void initTitleBarEvent() {
        if (null != mIvTitleLeft) {
            // The method reference binds to the onBackPressed(View) overload, which forwards to
            // the no-argument onBackPressed.
            mIvTitleLeft.setOnClickListener(this::onBackPressed);
        }
        if (null != mIvTitleRight) {
            mIvTitleRight.setOnClickListener(this::onRightIconClickListener);
        }
        if (null != mTvTitleRight) {
            mTvTitleRight.setOnClickListener(this::onRightTextClickListener);
        }
    }

    public View getBaseTitleView() {
        return mClBaseTitle;
    }

    public View getContentView() {
        return contentView;
    }

    public void hideKeyboard() {
        // 用于显示或隐藏输入法
        InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // Uses the decor view's window token, so the keyboard is hidden whichever view has
            // focus.
            inputMethodManager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    public void onBackPressed(View view) {
        this.onBackPressed();
    }

    public ImageView getIvTitleRight() {
        return mIvTitleRight;
    }

    public void setRightImage(int res) {
        // An id of 0 is ignored. This method makes the icon visible but never hides it again.
        if (res != 0 && null != mIvTitleRight) {
            mIvTitleRight.setVisibility(View.VISIBLE);
            mIvTitleRight.setImageResource(res);
        }
    }


    public void setRightText(String text) {
        // Defaults to main_color and a text size of 12 in the TextView default unit, sp.
        setRightText(text, this.getResources().getColor(R.color.main_color));
    }

    public void setRightText(String text, int color) {
        setRightText(text, color, 12);
    }

    public void setRightText(String text, int color, int textSize) {
        // Empty text is ignored and the view stays in its previous state.
        if (!TextUtils.isEmpty(text) && null != mTvTitleRight) {
            mTvTitleRight.setVisibility(View.VISIBLE);
            mTvTitleRight.setText(text);
            mTvTitleRight.setTextSize(textSize);
            mTvTitleRight.setTextColor(color);
        }
    }


    public void setTitle(String title) {
        // Default title size is 16 sp.
        setTitle(title, 16);
    }

    public void setTitle(String title, int textSize) {
        if (!TextUtils.isEmpty(title) && null != mTvTitleText) {
            mTvTitleText.setTextSize(textSize);
            mTvTitleText.setText(title);
        }
    }

    /**
     * 设置标题
     *
     * @param resId String ID.
     */
    @Override
    public void setTitle(int resId) {
        // An id of 0 is ignored. Because super is not called, only the custom title view changes,
        // not the Activity's own title.
        if (resId != 0 && null != mTvTitleText) {
            mTvTitleText.setText(getResources().getString(resId));
        }
    }

    /**
     * @return 要注册的eventbus值
     */
    public String registerEvent() {
        // The default null means onCreate makes no bus subscriptions and onDestroy skips
        // unregistering.
        return null;
    }

    /**
     * 处理收到的bus事件
     *
     * @param obj
     */
    public void receiveEvent(Object obj) {
    }

    /**
     * 根据路由Path返回Intent
     */
    public Intent getIntentByPath(String path) {
        // Returns null, after printing the stack trace, when the route cannot be resolved to a
        // destination class.
        Postcard postcard = ARouter.getInstance().build(path);
        Intent intent = null;
        try {
            LogisticsCenter.completion(postcard);
            intent = new Intent(this, postcard.getDestination());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    public BaseObserver mDisposableObserver;
    public PublishSubject mSubject;

    @Override
    public void onResume() {
        Logger2.logInfo(getClass().getSimpleName() + "       onResume---");
        super.onResume();
    }

    @Override
    public void onPause() {
        Logger2.logInfo(getClass().getSimpleName() + "       onPause---");
        super.onPause();
        try {
            // Any exception while hiding the keyboard is caught, so onPause never fails because of
            // it.
            hideKeyboard();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        Logger2.logInfo(getClass().getSimpleName() + "       onStart---");
        super.onStart();
    }

    @Override
    public void onStop() {
        Logger2.logInfo(getClass().getSimpleName() + "       onStop---");
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Logger2.logInfo(getClass().getSimpleName() + "       onSaveInstanceState---");
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        Logger2.logInfo(getClass().getSimpleName() + "       onDestroy---");
        // Unregisters before super.onDestroy, and loadingDialog is cleared after it.
        ActivityStack.getInstance().remove(this);
        if (registerEvent() != null) {
            EventBusManager.getInstance().unregister(registerEvent(), mSubject, mDisposableObserver);
        }
        super.onDestroy();
        loadingDialog = null;
    }

    @Override
    public void goLogin() {
        AppState.startLogin(false);
    }

    @Override
    public void reLogin() {
        // The dialog cannot be cancelled. Its positive button posts PageCode.webPage on the
        // "main_key" channel and then starts login with true, whereas goLogin passes false.
        CommonDialogV1 dialog = CommonDialogV1.newInstance()
                .setTitleText(R.string.login_on_other_devices)
                .setPositive(R.string.confirm, view -> {
                    LiveEventBusHelper.getInstance().getChannel("main_key").post(PageCode.webPage);
                    AppState.startLogin(true);
                });
        dialog.setCancelable(false);
        dialog.show(getSupportFragmentManager());
    }

    /**
     * 状态栏模式(true:白底黑字; false:黑底白字)
     */
    public void setStatusBarMode(boolean isDark) {
        // StatusBarUtils is only called when the mode changes. For example, a call with true after
        // an earlier true does nothing, while the first call after a null state always applies.
        if (lastStatusMode == null || lastStatusMode != isDark) {
            lastStatusMode = isDark;
            StatusBarUtils.setDarkMode(this, isDark);
        }
    }

    /**
     * 以原来的activity重置当前activity
     */
    public void resetStartActivity(boolean noAnimator) {
        resetStartActivity(noAnimator, null);
    }

    public void resetStartActivity(boolean noAnimator, Bundle bundle) {
        // Restarts with the same Intent: any bundle is merged into its extras, this Activity
        // finishes, and the Activity is started again. noAnimator suppresses the transition
        // animation.
        Intent intent = getIntent();
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        finish();
        startActivity(intent);
        if (noAnimator) {
            overridePendingTransition(0, 0);
        }
    }

    public void showSoftInputFromWindow(EditText editText) {
        // The view is made focusable and focused before showSoftInput, because the keyboard is
        // only shown for a focused view.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputManager != null) {
            inputManager.showSoftInput(editText, 0);
        }
    }

    public TextView getTitleTextView() {
        return mTvTitleText;
    }

    /**
     * 右上方图片事件，可以重写此方法自定义事件
     */
    public void onRightIconClickListener(View view) {
    }

    /**
     * 右上方文本右边事件，可以重写此方法自定义事件
     */
    public void onRightTextClickListener(View view) {
    }

    @Override
    public void showLoadingView() {
        this.showLoadingView(false);
    }

    /**
     * @param canNotCancel 点击back能否使dialog消失 true不能，false能
     */
    @Override
    public void showLoadingView(boolean canNotCancel) {
        // An existing dialog is dismissed first and replaced by a new one shown with the new
        // back-key flag.
        if (loadingDialog == null) {
            // Each call ends with a new instance; an existing dialog is dismissed first.
            loadingDialog = new LoadingDialog();
        } else {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = new LoadingDialog();
        }
        loadingDialog.setCanNotCancel(canNotCancel);
        // A fresh instance is not added yet; the check only guards against a double show.
        if (loadingDialog.isAdded()) {
            return;
        }
        loadingDialog.show(getSupportFragmentManager(), LoadingDialog.class.getSimpleName());

    }

    @Override
    public void hideLoadingView() {
        if (loadingDialog != null) {
            // Only dismisses; the instance is kept until the next show or onDestroy.
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    public LinearLayout getMLlParentContent() {
        return mLlParentContent;
    }
}
