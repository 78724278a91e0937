/*
 * View contract that receives a share model together with a base64 image string.
 */
package app.share.web;

import com.renraria.base_component.mvp.community.AppShareModel;

import app.mvp.base.BaseView;

public interface Base64ShareView extends BaseView {
    void showBase64Image(AppShareModel appShareModel, String base64);
}
