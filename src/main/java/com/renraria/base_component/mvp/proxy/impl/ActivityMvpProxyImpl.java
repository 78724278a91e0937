/*
 * Activity variant of the reflective presenter proxy; it passes the view to MvpPresenterProxyImpl
 * and adds no behavior.
 */
package com.renraria.base_component.mvp.proxy.impl;

import com.renraria.base_component.mvp.proxy.IActivityMvpProxy;

import app.mvp.base.BaseView;

public class ActivityMvpProxyImpl<V extends BaseView> extends MvpPresenterProxyImpl implements IActivityMvpProxy {


    public ActivityMvpProxyImpl(BaseView baseView) {
        super(baseView);
    }

}
