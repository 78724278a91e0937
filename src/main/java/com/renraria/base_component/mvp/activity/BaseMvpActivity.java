/*
 * Extends BaseActivity so that beforeInitView also creates the presenter. It reflects on the first
 * type argument of the subclass's direct generic superclass, instantiates that type and attaches
 * this view to it, then creates an ActivityMvpProxyImpl and calls createAndBindPresenter. All of
 * this runs inside onCreate before initView, so mPresenter can be used from initView onward.
 */
package com.renraria.base_component.mvp.activity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.proxy.IActivityMvpProxy;
import com.renraria.base_component.mvp.proxy.impl.ActivityMvpProxyImpl;

import app.mvp.base.BaseView;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * AppCompatActivity基类,提供了presenter相关操作
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseActivity implements BaseView {
    public P mPresenter;//presenter基类
    public IActivityMvpProxy mMvpProxy;

    @Override
    public void beforeInitView() {
        // Repeats the base ARouter injection because this override replaces BaseActivity's
        // version.
        ARouter.getInstance().inject(this);
        initPresenter();
    }

    private void initPresenter() {
        try {
            //反射自动创建presenter
            Type type = getClass().getGenericSuperclass();
            // Only a direct parameterized superclass works. For example, X extends
            // BaseMvpActivity<LoginPresenter> yields LoginPresenter, but a further subclass of X
            // sees a plain Class here, and mPresenter stays null.
            if (type instanceof ParameterizedType) {
                Class<P> presenterClass = (Class<P>) ((ParameterizedType) type).getActualTypeArguments()[0];
                // Needs an accessible no-argument constructor; a failure is thrown with its cause.
                mPresenter = presenterClass.newInstance();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot instantiate presenter for " + getClass().getName(), e);
        } catch (InstantiationException e) {
            throw new IllegalStateException("Cannot instantiate presenter for " + getClass().getName(), e);
        }
        // The view is only attached when a presenter was created; the proxy is created either way.
        if (mPresenter != null) mPresenter.attachView(this);
        //更新创建presenter规则
        mMvpProxy = createMvpProxy();
    }

    private IActivityMvpProxy createMvpProxy() {
        // The proxy is created lazily, once, and is then asked to create and bind presenters.
        if (mMvpProxy == null) mMvpProxy = new ActivityMvpProxyImpl<>(this);
        mMvpProxy.createAndBindPresenter();
        return mMvpProxy;
    }

    public P getPresenter() {
        return mPresenter;
    }
}
