/*
 * Presenter lifecycle in two calls: create and bind first, unbind later.
 */
package com.renraria.base_component.mvp.proxy;

public interface IMvpProxy {
    /**
     * 创建和绑定对应的Presenter
     */
    void createAndBindPresenter();

    /**
     * 解除Presenter和view的绑定
     */
    void unBindPresenter();
}
