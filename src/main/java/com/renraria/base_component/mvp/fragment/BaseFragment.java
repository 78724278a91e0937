/*
 * Base Fragment that builds a shared root layout, an optional title bar from a ViewStub and the
 * subclass content, then runs the subclass hooks and subscribes to one named event. onCreateView
 * inflates fragment_base once and reuses it, then calls beforeInitView, initLayout, initView,
 * initData and initAction in that order. setUserVisibleHint, onActivityCreated, onResume, onPause
 * and onHiddenChanged all pass visibility changes through dispatchUserVisibleHint. That method
 * fires onFragmentFirstVisible once per view lifetime, fires onFragmentResume or onFragmentPause
 * on each real change, and forwards the change to nested BaseFragment children. The class also
 * implements BaseView with a loading dialog, login redirection and keyboard helpers.
 */
package com.renraria.base_component.mvp.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.R;
import com.renraria.base_component.dialog.CommonDialogV1;
import com.renraria.base_component.dialog.LoadingDialog;

import io.reactivex.subjects.Subject;

import java.util.List;

import app.launch.AppState;
import app.event.bus.BaseObserver;
import app.event.bus.EventBusManager;
import app.event.bus.LiveEventBusHelper;
import app.event.code.PageCode;
import app.mvp.base.BaseView;
import app.common.base.ui.statusbar.StatusBarHelper;
import app.util.Logger2;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Simple name of the runtime subclass, computed at construction and used as the prefix of the
     * lifecycle log lines.
     */
    public String clzName = getClass().getSimpleName();
    /**
     * Subject returned by EventBusManager.register for registerEvent(); kept so onDestroy can
     * unregister it together with the observer.
     */
    public Subject mSubject;

    /**
     * 是否第一次对用户可见
     */
    public boolean mIsFirstVisible = true;

    /**
     * Gate for visibility dispatch: setUserVisibleHint delivers nothing until this is true. It is
     * set in onCreateView and onActivityCreated and cleared in onDestroyView.
     */
    public boolean isViewCreated = false;
    /**
     * Last visibility state delivered to the hooks. dispatchUserVisibleHint compares against it to
     * drop repeated requests, and children read it through isSupportVisible to learn whether their
     * parent is visible.
     */
    public boolean mCurrentVisibleState = false;

    public FragmentActivity mActivity;

    /**
     * Root inflated from fragment_base. It is kept across onDestroyView, so a later onCreateView
     * reuses it instead of inflating again, which is why onDestroyView detaches it from its old
     * parent.
     */
    public View view;
    /**
     * Subclass layout from getLayoutId(). It is created once and kept, so initLayout adds it to
     * mLlBaseRoot only on the first pass.
     */
    public View mContentView;
    public LinearLayout mLlBaseRoot;
    public ImageView mBtnTitleLeft;
    public ImageView mIvTitleRight;
    public TextView mTvTitleText;

    public LoadingDialog loadingDialog;
    /**
     * Last light-mode value passed to StatusBarHelper. It starts as true, so a first
     * setStatusBarMode(true) does nothing.
     */
    public Boolean lastStatusMode = true;

    public abstract int getLayoutId();
    public abstract void initView(View view);
    public abstract void initData();
    public abstract void initAction();

    /**
     * Observer on mSubject. Being non-null marks the subscription as made, so a recreated view
     * does not subscribe again; onDestroy nulls it after unregistering.
     */
    public BaseObserver mDisposableObserver;

    /**
     * Single entry point for visibility changes. A show request is dropped while the parent
     * BaseFragment is not visible, and any request equal to mCurrentVisibleState is dropped, so
     * hooks fire only on real transitions. The state is updated before the hooks and children run.
     * On the first show, onFragmentFirstVisible precedes onFragmentResume. Children are notified
     * after this fragment in both directions.
     */
    private void dispatchUserVisibleHint(boolean visible) {
        if (visible && isParentInvisible()) {
            return;
        }
        if (mCurrentVisibleState == visible) {
            return;
        }
        mCurrentVisibleState = visible;
        if (visible) {
            if (mIsFirstVisible) {
                mIsFirstVisible = false;
                onFragmentFirstVisible();
            }
            onFragmentResume();
            dispatchChildVisibleState(true);
        } else {
            onFragmentPause();
            dispatchChildVisibleState(false);
        }
    }

    /**
     * Only a BaseFragment parent is consulted. With no parent, or a parent of another type, the
     * child is never blocked.
     */
    private boolean isParentInvisible() {
        if (getParentFragment() instanceof BaseFragment) {
            BaseFragment fragment = (BaseFragment) getParentFragment();
            return !fragment.isSupportVisible();
        }
        return false;
    }

    private boolean isSupportVisible() {
        return mCurrentVisibleState;
    }

    /**
     * Hook called once per view lifetime, just before the first onFragmentResume; by default it
     * only logs.
     */
    public void onFragmentFirstVisible() {
        Logger2.logDebug(getClass().getSimpleName() +"  对用户第一次可见");
    }

    /**
     * Hook called on each transition to visible; onFragmentPause is its counterpart for hidden.
     * Both only log by default.
     */
    public void onFragmentResume() {
        Logger2.logDebug(getClass().getSimpleName() +"  对用户可见");
    }

    public void onFragmentPause() {
        Logger2.logDebug(getClass().getSimpleName() +"  对用户不可见");
    }

    /**
     * Finds mLlBaseRoot in fragment_base, inflates the title stub only when isShowTitleBar() is
     * true, then adds the content layout. When the bar is off, the title views stay null, which
     * the title setters check for.
     */
    private void initLayout(View contentView) {
        mLlBaseRoot = contentView.findViewById(R.id.ll_newbase_root);
        ViewStub vsBaseTitle = contentView.findViewById(R.id.vs_base_title);
        if (isShowTitleBar()) {
            // On a reused root the stub has already replaced itself with its layout, so
            // findViewById returns null and inflation is skipped. The title views are looked up
            // again either way.
            if (vsBaseTitle != null) {
                vsBaseTitle.inflate();
            }
            mBtnTitleLeft = contentView.findViewById(R.id.iv_title_left);
            mTvTitleText = contentView.findViewById(R.id.tv_title_text);
            mIvTitleRight = contentView.findViewById(R.id.iv_title_right);
        }
        if (mContentView == null) {
            Logger2.logDebug(clzName + " initContent");
            mContentView = initContent(getLayoutId());
            // A getLayoutId() of 0 yields no content view, leaving the root holding only the
            // optional title bar.
            if (mContentView != null) {
                mLlBaseRoot.addView(mContentView);
            }
        }
    }

    /**
     * Inflates with mLlBaseRoot as parent for layout params but without attaching, so initLayout
     * adds the view itself.
     */
    private View initContent(int mResId) {
        if (mResId != 0) {
            return LayoutInflater.from(mActivity).inflate(mResId, mLlBaseRoot, false);
        }
        return null;
    }

    /**
     * 是否显示标题栏
     *
     * @return 不需要，或者自己添加 title 请返回 false
     */
    public boolean isShowTitleBar() {
        return false;
    }

    /**
     * 标题栏左侧返回按钮的事件处理
     */
    public void onBackPressed(View view) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * 返回右侧的Icon 事件处理
     */
    public void onRightIconClickListener(View view) {

    }

    /**
     * 设置右侧Icon
     */
    public void setRightImage(int mResIcon) {
        if (mResIcon != 0 && mIvTitleRight != null) {
            mIvTitleRight.setVisibility(View.VISIBLE);
            mIvTitleRight.setImageResource(mResIcon);
        }
    }

    public void setTitle(int strId) {
        if (strId != 0 && mTvTitleText != null) {
            mTvTitleText.setText(getResources().getString(strId));
        }
    }

    public void setTitle(String title) {
        if (!TextUtils.isEmpty(title) && mTvTitleText != null) {
            mTvTitleText.setText(title);
        }
    }

    /**
     * Calls StatusBarHelper only when the mode differs from lastStatusMode: after true, a call
     * with false applies and a second false is skipped. The cached value changes only when the
     * activity is present and not finishing, so a skipped call is retried on the next request.
     */
    public void setStatusBarMode(boolean isLightMode) {
        if (lastStatusMode == null || lastStatusMode != isLightMode) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                lastStatusMode = isLightMode;
                StatusBarHelper.setLightMode(getActivity(), isLightMode);
            }
        }
    }

    private void initTitleBarEvent() {
        if (mBtnTitleLeft != null) {
            mBtnTitleLeft.setOnClickListener(this::onBackPressed);
        }
        if (mIvTitleRight != null) {
            mIvTitleRight.setOnClickListener(this::onRightIconClickListener);
        }
    }

    /**
     * Before the view exists, only super records the hint; onActivityCreated reads it back through
     * getUserVisibleHint() and delivers it then.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Logger2.logDebug(clzName + " setUserVisibleHint " + isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        if (!isViewCreated) {
            return;
        }
        if (isVisibleToUser && !mCurrentVisibleState) {
            dispatchUserVisibleHint(true);
        } else if (!isVisibleToUser && mCurrentVisibleState) {
            dispatchUserVisibleHint(false);
        }
    }

    /**
     * Marks the view as created and delivers the initial visible state, unless the fragment is
     * hidden or hinted invisible.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Logger2.logDebug(clzName + " onActivityCreated");
        super.onActivityCreated(savedInstanceState);
        isViewCreated = true;
        if (!isHidden() && getUserVisibleHint()) {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * Does nothing until the first show has been delivered, leaving that to onActivityCreated or
     * setUserVisibleHint. After that it restores visibility when the fragment resumes, for example
     * after onPause reported it hidden.
     */
    @Override
    public void onResume() {
        Logger2.logDebug(clzName + " onResume");
        super.onResume();
        if (!mIsFirstVisible) {
            if (!isHidden() && !mCurrentVisibleState && getUserVisibleHint()) {
                dispatchUserVisibleHint(true);
            }
        }
    }

    /**
     * Reports hidden only for a fragment that is currently visible and hinted visible; others are
     * left alone.
     */
    @Override
    public void onPause() {
        Logger2.logDebug(clzName + " onPause");
        super.onPause();
        if (mCurrentVisibleState && getUserVisibleHint()) {
            dispatchUserVisibleHint(false);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Logger2.logDebug(clzName + " onHiddenChanged " + hidden);
        super.onHiddenChanged(hidden);
        if (hidden) {
            dispatchUserVisibleHint(false);
        } else {
            dispatchUserVisibleHint(true);
        }
    }

    /**
     * 用于分发可见时间的时候
     * 父fragment多子fragment模型下，防止子fragment```交叉可见```
     */
    private void dispatchChildVisibleState(boolean visible) {
        // The parent has already stored its new state, so a child's isParentInvisible check sees
        // it. Only BaseFragment children that are not hidden, are hinted visible and have a view
        // receive the change. Each child runs its own guards and then recurses into its own
        // children.
        FragmentManager childFragmentManager = getChildFragmentManager();
        List<Fragment> fragments = childFragmentManager.getFragments();
        if (!fragments.isEmpty()) {
            for (Fragment child : fragments) {
                if (child instanceof BaseFragment && !child.isHidden() && child.getUserVisibleHint()) {
                    BaseFragment childFragment = (BaseFragment) child;
                    if (childFragment.isViewCreated()) {
                        childFragment.dispatchUserVisibleHint(visible);
                    }
                }
            }
        }
    }

    public boolean isViewCreated() {
        return isViewCreated;
    }

    /**
     * Resetting the flags makes the next view lifetime start over, so onFragmentFirstVisible fires
     * again after the view is recreated.
     */
    @Override
    public void onDestroyView() {
        Logger2.logDebug(clzName + " onDestroyView");
        super.onDestroyView();
        isViewCreated = false;
        mIsFirstVisible = true;
        // The cached root is detached from its container so a later onCreateView can hand it to a
        // new one.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger2.logDebug(clzName + " onCreateView");
        mActivity = getActivity();
        if (view == null) {
            view = inflater.inflate(R.layout.fragment_base, container, false);
        }

        // Runs before any layout lookup, so fields injected by ARouter, and in BaseMvpFragment the
        // presenter, are ready inside initView.
        beforeInitView();

        initLayout(view);

        initView(view);
        initData();
        initAction();

        //注册事件订阅
        if (!TextUtils.isEmpty(registerEvent()) && mDisposableObserver == null) {
            // Subscribes the same key on two buses: LiveEventBus with this fragment as lifecycle
            // owner, and an Rx subject from EventBusManager. Both deliver to receiveEvent.
            // registerEvent() is called again here and in onDestroy, so it must return the same
            // key each time.
            LiveEventBusHelper.getInstance().getTyped(registerEvent(), Object.class).observe(this, this::receiveEvent);

            mSubject = EventBusManager.getInstance().register(registerEvent());
            mDisposableObserver = new BaseObserver() {

                @Override
                public void onValue(Object o) {
                    receiveEvent(o);
                }

            };

            mSubject.subscribe(mDisposableObserver);
        }
        // Set here as well as in onActivityCreated, so a setUserVisibleHint that arrives after the
        // view is returned can dispatch.
        isViewCreated = true;

        return view;
    }

    /**
     * 在创建界面前额外处理的
     */
    public void beforeInitView() {
        ARouter.getInstance().inject(this);
    }

    /**
     * Event key to subscribe to; null or empty means no subscription. Payloads from either bus
     * arrive in receiveEvent.
     */
    public String registerEvent() {
        return null;
    }

    public void receiveEvent(Object event) {
    }

    @Override
    public void showLoadingView() {
        showLoadingView(false);
    }

    @Override
    public void showLoadingView(boolean canNotCancel) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog();
        } else {
            loadingDialog.dismissAllowingStateLoss();
            loadingDialog = new LoadingDialog();
        }

        loadingDialog.setCanNotCancel(canNotCancel);
        if (!loadingDialog.isAdded())
            loadingDialog.show(getChildFragmentManager(), LoadingDialog.class.getSimpleName());
    }

    /**
     * 隐藏加载框
     */
    @Override
    public void hideLoadingView() {
        if (loadingDialog != null) {
            loadingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Uses the decor view's window token, so the keyboard hides whichever view has focus. Does
     * nothing before onCreateView sets mActivity.
     */
    public void hideKeyboard() {
        if (mActivity != null) {
            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mActivity.getWindow().getDecorView().getWindowToken(), 0);
            }
        }
    }

    /**
     * Makes the field focusable and focused before asking the input method to show, since
     * showSoftInput targets the focused view.
     */
    public void showSoftInputFromWindow(EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, 0);
        }
    }

    /**
     * 外部获取为了动态加载view
     */
    public LinearLayout getMLlParentContent() {
        return mLlBaseRoot;
    }

    /**
     * 外部获取用于添加自己的View的
     */
    public View getContentView() {
        return mContentView;
    }

    @Override
    public void finish() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            getActivity().finish();
        }
    }

    @Override
    public void goLogin() {
        AppState.startLogin(false);
    }

    @Override
    public void reLogin() {
        CommonDialogV1 commonDialog =
                CommonDialogV1.newInstance()
                        .setTitleText(R.string.login_on_other_devices)
                        .setPositive(R.string.confirm, view ->  {
                            LiveEventBusHelper.getInstance().getChannel("main_key").post(PageCode.webPage);
                            AppState.startLogin(true);
                        });
        commonDialog.setCancelable(false);
        commonDialog.show(getChildFragmentManager());
    }

    /**
     * Resolves an ARouter Postcard to its target class with LogisticsCenter.completion, then
     * starts it through the fragment so the result comes back to this fragment. With no
     * destination, nothing starts.
     */
    public void startActivityForResult(Postcard postcard, int requestCode) {
        LogisticsCenter.completion(postcard);

        Class<?> destination = postcard.getDestination();
        if (destination != null) {
            Intent intent = new Intent(mActivity, destination);
            intent.putExtras(postcard.getExtras());
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void onDestroy() {
        Logger2.logDebug(clzName + " onDestroy");
        if (registerEvent() != null) {
            EventBusManager.getInstance().unregister(registerEvent(), mSubject , mDisposableObserver);
            mDisposableObserver = null;
        }

        super.onDestroy();
    }

    @Override
    public void onDetach() {
        Logger2.logDebug(clzName + " onDetach");
        super.onDetach();
    }

}
