/*
 * Extends BaseFragment with a presenter of type P, created by reflection from the subclass's
 * generic argument just before the views are built. beforeInitView injects ARouter fields, then
 * initPresenter instantiates P through its no-argument constructor and attaches this view. It then
 * creates the FragmentMvpProxyImpl and asks it to create and bind presenters.
 */
package com.renraria.base_component.mvp.fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.proxy.IFragmentMvpProxy;
import com.renraria.base_component.mvp.proxy.impl.FragmentMvpProxyImpl;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {

    public P mPresenter;

    public IFragmentMvpProxy mMvpProxy;

    private IFragmentMvpProxy createMvpProxy() {
        // The proxy is created once per fragment and reused, but createAndBindPresenter runs on
        // each call, that is, each time a view is built.
        if (mMvpProxy == null) {
            mMvpProxy = new FragmentMvpProxyImpl<>(this);
        }
        mMvpProxy.createAndBindPresenter();
        return mMvpProxy;
    }

    /**
     * 初始化 mPresenter
     */
    private void initPresenter() {

        try {
            // Reads the type argument of the direct superclass only; if that superclass is not
            // parameterized, mPresenter stays null.
            Type ownerTypes = getClass().getGenericSuperclass();
            if (ownerTypes instanceof ParameterizedType) {
                ParameterizedType parameterizedType = (ParameterizedType) ownerTypes;
                Type actualType = parameterizedType.getActualTypeArguments()[0];
                Class<P> actualTypeClass = (Class<P>) actualType;
                // newInstance needs an accessible no-argument constructor. Access or instantiation
                // failures are rethrown as IllegalStateException naming the fragment class.
                mPresenter = actualTypeClass.newInstance();
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException("Cannot instantiate presenter for " + getClass().getName(), e);
        } catch (java.lang.InstantiationException e) {
            throw new IllegalStateException("Cannot instantiate presenter for " + getClass().getName(), e);
        }
        // mPresenter is null only when P could not be read above, so getPresenter() may
        // return null.
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
        mMvpProxy = createMvpProxy();
    }

    @Override
    public void beforeInitView() {
        ARouter.getInstance().inject(this);

        initPresenter();
    }

    public P getPresenter() {
        return mPresenter;
    }
}
