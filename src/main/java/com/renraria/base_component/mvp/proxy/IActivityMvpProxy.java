package com.renraria.base_component.mvp.proxy;

/**
 * Description:Activity的MVP代理
 */

public interface IActivityMvpProxy extends IMvpProxy {
}
