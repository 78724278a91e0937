/*
 * Fragment flavor of IMvpProxy; it adds no methods of its own.
 */
package com.renraria.base_component.mvp.proxy;

public interface IFragmentMvpProxy extends IMvpProxy {
}
