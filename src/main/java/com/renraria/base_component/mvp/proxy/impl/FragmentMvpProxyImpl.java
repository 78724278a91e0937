/*
 * Fragment variant of the reflective presenter proxy; it passes the view to MvpPresenterProxyImpl
 * and adds no behavior.
 */
package com.renraria.base_component.mvp.proxy.impl;

import com.renraria.base_component.mvp.proxy.IFragmentMvpProxy;

import app.mvp.base.BaseView;

public class FragmentMvpProxyImpl<V extends BaseView> extends MvpPresenterProxyImpl implements IFragmentMvpProxy {

    public FragmentMvpProxyImpl(BaseView baseView) {
        super(baseView);
    }
}
