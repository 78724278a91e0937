/*
 * Declares an empty presenter bound to CommunityView that adds nothing beyond BasePresenter.
 */
package com.renraria.community.mvp.presenter;

import com.renraria.base_component.mvp.base.BasePresenter;

import app.community.CommunityView;
import app.mvp.base.BasePresenter2;

public class DrawingDetailPresenter extends BasePresenter<CommunityView, BasePresenter2> {

}
