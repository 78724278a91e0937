package app.api;

import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.main.mvp.bean.guide.LoginBean;
import com.renraria.main.mvp.bean.main.BasicPolicyBean;
import com.renraria.main.mvp.bean.main.NewMessageBean;
import com.renraria.main.mvp.bean.main.SignInBean;

import g.a.f_2;

import m.z.e_2;
import m.z.l_2;

public interface MainService {


    @l_2("/capi/account/user/autologin")
    f_2<BaseBean<LoginBean>> autoLogin();

    @l_2("/capi/product/open/policy")
    f_2<BaseBean<BasicPolicyBean>> getPolicy();

    @l_2("/capi/community/message/notreadcount")
    f_2<BaseBean<NewMessageBean>> getUnreadMessageCount();

    @l_2("/capi/account/checkin/warn")
    f_2<BaseBean<Integer>> getCheckinWarning();

    /**
     * getConfigTime is the only endpoint here declared with e_2; every other endpoint uses l_2.
     */
    @e_2("/capi/account/open/config/querytime")
    f_2<BaseBean<Long>> getConfigTime();

    @l_2("/capi/account/checkin")
    f_2<BaseBean<SignInBean>> checkIn();

}
