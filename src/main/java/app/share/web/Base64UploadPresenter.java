package app.share.web;

import com.renraria.base_component.commonmodule.bean.web.UploadBase64ResultBean;

import app.mvp.base.BasePresenter2;
import app.net.api.ApiServiceProvider;
import app.net.observer.PresenterObserver;

import g.a.o.c.a;

public class Base64UploadPresenter extends BasePresenter2 {

    public void uploadBase64(PresenterObserver<UploadBase64ResultBean> presenterObserver) {

        ApiServiceProvider.getInstance().getApiService().uploadBase64().b(g.a.v.a.b()).a(a.a()).a(presenterObserver);

    }
}
