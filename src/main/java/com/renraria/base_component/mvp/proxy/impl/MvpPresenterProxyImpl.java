/*
 * Injects presenters into a view by reflection. createAndBindPresenter scans the fields declared
 * on the view's class for @BindField, builds each field's presenter type with its no-argument
 * constructor, attaches the view, writes the presenter into the field and records it in
 * mPresenterList. Each injected presenter is then checked against the interfaces the view class
 * implements. unBindPresenter detaches every recorded presenter, so it belongs after
 * createAndBindPresenter.
 */
package com.renraria.base_component.mvp.proxy.impl;

import com.renraria.base_component.mvp.base.BasePresenter;
import com.renraria.base_component.mvp.proxy.IMvpProxy;

import app.annotation.BindField;
import app.mvp.base.BaseView;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:mvp代理实现类
 */

public class MvpPresenterProxyImpl<V extends BaseView> implements IMvpProxy {
    /**
     * Presenters in the order they were created; unBindPresenter walks this list.
     */
    public List<BasePresenter> mPresenterList;
    public V mView;

    public MvpPresenterProxyImpl(V baseView) {
        this.mView = baseView;
        mPresenterList = new ArrayList<>();
    }

    @Override
    public void createAndBindPresenter() {
        Class<?> viewObject = mView.getClass();

        // getDeclaredFields covers only fields declared on the view's own class, so annotated
        // fields inherited from a superclass are not injected.
        Field[] fields = viewObject.getDeclaredFields();

        for (Field mField : fields) {
            BindField viewField = mField.getAnnotation(BindField.class);
            //如果存在该注解，则执行把创建好的实例赋值给该字段
            if (viewField != null) {
                Class<?> clazz = mField.getType();
                // An annotated field whose type is not a BasePresenter subtype stops injection
                // with a RuntimeException.
                if (!BasePresenter.class.isAssignableFrom(clazz)) {
                    throw new RuntimeException("no support inject presenter type!" + clazz.getName());
                }

                Object objectPresenter = null;
                try {
                    // newInstance needs an accessible no-argument constructor; any failure is
                    // rethrown as a RuntimeException naming the class.
                    objectPresenter = clazz.newInstance();
                    BasePresenter presenter = (BasePresenter) objectPresenter;
                    presenter.attachView(mView);
                    // setAccessible lets private annotated fields be written.
                    mField.setAccessible(true);
                    mField.set(mView, objectPresenter);
                    mPresenterList.add(presenter);
                } catch (IllegalAccessException e) {
                    throw new RuntimeException("cannot inject presenter " + clazz.getName(), e);
                } catch (InstantiationException e) {
                    throw new RuntimeException("cannot inject presenter " + clazz.getName(), e);
                }
                //检查view 类型
                checkView((BasePresenter) objectPresenter);

            }
        }
    }


    @Override
    public void unBindPresenter() {
        for (BasePresenter presenter : mPresenterList) {
            presenter.detachView();
        }
    }

    /**
     * 检查view对象的类型
     */
    private void checkView(BasePresenter basePresenter) {

        // Reads the first type argument of the presenter's generic superclass; a presenter
        // extending BasePresenter<LoginView> yields LoginView. The cast throws if that superclass
        // is not parameterized.
        Class<?> pv = (Class<?>) ((ParameterizedType) basePresenter.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        boolean isImplementBaseView = false;
        //得到view实现的接口
        Class<?>[] clazz = mView.getClass().getInterfaces();
        for (Class<?> aClass : clazz) {
            if (pv.isAssignableFrom(aClass)) {
                isImplementBaseView = true;
            }
        }
        if (!isImplementBaseView) {
            throw new RuntimeException(mView.getClass().getName() + "must implements " + pv.getName());
        }


    }
}
