package app.net.api;

import com.renraria.base_component.net.bean.other.CheckUpdateBean;
import com.renraria.base_component.net.bean.response.BaseBean;

import io.reactivex.Observable;
import retrofit2.http.POST;

/**
 * 公共接口
 */
public interface BaseApiService {

    //版本信息
    @POST("/capi/product/open/versioninfo")
    Observable<BaseBean<CheckUpdateBean>> getVersionInfo();
}
