/*
 * Ties a presenter to its view and model: attachView stores the view, wraps it in a dynamic proxy,
 * creates the model from the subclass's second type argument and, for lifecycle-owning views,
 * subscribes to lifecycle events. getView hands out the proxy, so calls made after detachView are
 * dropped instead of reaching the view. RxJava subscriptions collected through addDisposable are
 * cleared on ON_DESTROY together with the detach.
 */
package com.renraria.base_component.mvp.base;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import app.mvp.base.BaseModel;
import app.mvp.base.BaseView;
import app.mvp.base.LifecycleAware;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

public class BasePresenter<V extends BaseView, M extends BaseModel> implements LifecycleAware {

    /**
     * Created lazily by the first addDisposable and null until then, which the remove methods
     * check.
     */
    public CompositeDisposable disposable;
    public M mModel;
    public V mProxyView;
    public V mView;

    public void addDisposable(Disposable disposable) {
        if (this.disposable == null) {
            this.disposable = new CompositeDisposable();
        }
        this.disposable.add(disposable);
    }

    public void attachView(V v) {
        this.mView = v;
        // 代理View，解绑后的调用直接忽略
        mProxyView = (V) Proxy.newProxyInstance(v.getClass().getClassLoader(), v.getClass().getInterfaces(), (proxy, method, args) -> {
            try {
                if (mView == null) {
                    return null;
                }
                return method.invoke(mView, args);
            } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException e) {
                e.printStackTrace();
            }
            return null;
        });
        // 根据第二个泛型参数创建Model实例
        ParameterizedType parameterizedType = ((ParameterizedType) getClass().getGenericSuperclass());
        Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
        try {
            mModel = ((Class<M>) actualTypeArguments[1]).newInstance();
        } catch (IllegalAccessException | ClassCastException e) {
            e.printStackTrace();
        } catch (InstantiationException e) {
            e.printStackTrace();
        }
        if (this.mView instanceof LifecycleOwner) {
            ((LifecycleOwner) this.mView).getLifecycle().addObserver(this);
        }
    }

    public void detachView() {
        this.mView = null;
    }

    public M getModel() {
        return mModel;
    }

    public V getView() {
        return mProxyView;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // The observer is removed before detachView clears mView, because the lifecycle owner is
        // reached through mView.
        if (mView != null && mView instanceof LifecycleOwner) {
            ((LifecycleOwner) this.mView).getLifecycle().removeObserver(this);
        }
        detachView();
        removeAllDisposable();
    }

    public void removeAllDisposable() {
        if (disposable != null) {
            // CompositeDisposable.clear disposes every held subscription but keeps the container
            // usable for later additions.
            disposable.clear();
        }
    }

    public void removeDisposable(Disposable disposable) {
        if (this.disposable != null) {
            // In RxJava 2, remove also disposes the given Disposable when the container holds it.
            this.disposable.remove(disposable);
        }
    }
}
