/*
 * Declares every backend endpoint as a Retrofit POST method that returns an RxJava Observable of
 * BaseBean, the envelope holding each response's typed payload. ApiManager turns this interface
 * into the live service, and the feature models in app.notice and app.order call it. They
 * subscribe on the io scheduler and deliver results on the main thread. Methods with a @Body
 * parameter serialize that request object as the POST body, and methods without one send an empty
 * POST.
 */
package app.api2;

import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.LoginBean;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.FollowingResultVO;
import com.renraria.base_component.mvp.community.request.FollowingReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.user.mvp.bean.login.SelectAreaBean;
import com.renraria.user.mvp.bean.message.MessageCommentBean;
import com.renraria.user.mvp.bean.message.MessageFanBean;
import com.renraria.user.mvp.bean.message.MessageHomeBean;
import com.renraria.user.mvp.bean.message.MessageLikeBean;
import com.renraria.user.mvp.bean.message.MessageNotificationBean;
import com.renraria.user.mvp.bean.message.MessageSystemAndActiveBean;
import com.renraria.user.mvp.bean.order.CityDistrictsBean;
import com.renraria.user.mvp.bean.order.LogisticsListBean;
import com.renraria.user.mvp.bean.order.MyOrderDetailBean;
import com.renraria.user.mvp.bean.order.MyOrderListItemBean;
import com.renraria.user.mvp.bean.order.PlaceOrderDetailBean;
import com.renraria.user.mvp.bean.order.ProvinceBean;
import com.renraria.user.mvp.bean.order.ShipAddressBean;
import com.renraria.user.mvp.bean.order.SubmitPlaceOrderBean;
import com.renraria.user.mvp.bean.request.EditInformationReq;
import com.renraria.user.mvp.bean.request.GetCityDistrictsReq;
import com.renraria.user.mvp.bean.request.GetVerifyCodeReq;
import com.renraria.user.mvp.bean.request.LoginReq;
import com.renraria.user.mvp.bean.request.MessageCommentListReq;
import com.renraria.user.mvp.bean.request.MessageFanListReq;
import com.renraria.user.mvp.bean.request.MessageLikeListReq;
import com.renraria.user.mvp.bean.request.MessageNotificationListReq;
import com.renraria.user.mvp.bean.request.MessageReadListReq;
import com.renraria.user.mvp.bean.request.MessageSystemAndActiveReq;
import com.renraria.user.mvp.bean.request.MessageUpdateMessageStatusRequest;
import com.renraria.user.mvp.bean.request.MyOrderDetailReq;
import com.renraria.user.mvp.bean.request.MyOrderListReq;
import com.renraria.user.mvp.bean.request.NoticeReq;
import com.renraria.user.mvp.bean.request.PlaceOrderDetailReq;
import com.renraria.user.mvp.bean.request.SaveAddressReq;
import com.renraria.user.mvp.bean.request.ShipAddressOptionReq;
import com.renraria.user.mvp.bean.request.SubmitPlaceOrderReq;
import com.renraria.user.mvp.bean.request.UpdateOrderReq;
import com.renraria.user.mvp.bean.user.ImageUploadCertificateVO;
import com.renraria.user.mvp.bean.user.NoticeBean;
import com.renraria.user.mvp.bean.user.UserInfoBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * api请求服务
 */
public interface ApiService {

    /**
     * 发送登录验证码
     * /capi/account/open/user/sendcode
     */
    @POST("/capi/account/open/user/sendcode")
    Observable<BaseBean<Object>> sendVerifyCode(@Body GetVerifyCodeReq getVerifyCodeReq);

    /**
     * 手机号登录 /capi/account/open/user/login
     */
    @POST("/capi/account/open/user/login")
    Observable<BaseBean<LoginBean>> login(@Body LoginReq loginReq);

    /**
     * Takes no request body, and the area configuration comes back as a list of SelectAreaBean.
     */
    @POST("/capi/account/open/config/area")
    Observable<BaseBean<List<SelectAreaBean>>> getAreaConfig();

    /**
     * ShipAddressModel.getShipAddressList uses this to fill the saved-address list. It needs no
     * request body.
     */
    @POST("/capi/account/address/list")
    Observable<BaseBean<List<ShipAddressBean>>> getShipAddressList();

    /**
     * The reply is typed as Object because callers only need to know whether the update succeeded,
     * not any returned data.
     */
    @POST("/capi/account/address/update")
    Observable<BaseBean<Object>> updateShipAddress(@Body ShipAddressOptionReq shipAddressOptionReq);

    /**
     * AddressModel.getProvinces uses this with no body. The result is the top level that
     * getCityDistricts is asked about next.
     */
    @POST("/capi/account/address/provinces")
    Observable<BaseBean<List<ProvinceBean>>> getProvinces();

    /**
     * GetCityDistrictsReq carries the query for the city and district lists that AddressModel
     * shows after a province is picked.
     */
    @POST("/capi/account/address/cityanddistrict")
    Observable<BaseBean<List<CityDistrictsBean>>> getCityDistricts(@Body GetCityDistrictsReq  getCityDistrictsReq);

    /**
     * AddressModel.saveAddress sends one address as SaveAddressReq, and only success or failure
     * matters to the Object-typed reply.
     */
    @POST("/capi/account/address/saveone")
    Observable<BaseBean<Object>> saveAddress(@Body SaveAddressReq saveAddressReq);

    /**
     * Returns an ImageUploadCertificateVO for file uploads and takes no request body.
     */
    @POST("/capi/file/open/token")
    Observable<BaseBean<ImageUploadCertificateVO>> getUploadToken();

    /**
     * Returns a single ShipAddressBean rather than a list. PlaceOrderModel uses it to preselect
     * the shipping address.
     */
    @POST("/capi/account/address/default")
    Observable<BaseBean<ShipAddressBean>> getDefaultAddress();

    /**
     * PlaceOrderModel calls this before submitPlaceOrder to fetch the settlement details shown on
     * the order page.
     */
    @POST("/capi/activity/order/settlement")
    Observable<BaseBean<PlaceOrderDetailBean>> getPlaceOrderDetail(@Body PlaceOrderDetailReq placeOrderDetailReq);

    /**
     * The SubmitPlaceOrderBean reply is the result of creating the order from the settled details.
     */
    @POST("/capi/order/activity/addorder")
    Observable<BaseBean<SubmitPlaceOrderBean>> submitPlaceOrder(@Body SubmitPlaceOrderReq submitPlaceOrderReq);

    /**
     * Paged, unlike the other list calls: MyOrderListReq carries the paging query, and
     * PageListBean wraps one page of MyOrderListItemBean.
     */
    @POST("/capi/order/uorder/page")
    Observable<BaseBean<PageListBean<MyOrderListItemBean>>> getMyOrderList(@Body MyOrderListReq myOrderListReq);

    /**
     * Delete, confirm, cancel and logistics all take UpdateOrderReq, which the models build
     * directly from an order id string.
     */
    @POST("/capi/order/uorder/delete")
    Observable<BaseBean<Object>> deleteOrder(@Body UpdateOrderReq updateOrderReq);

    /**
     * Both OrderListModel and OrderDetailModel call this, so a change to its request shape affects
     * both screens.
     */
    @POST("/capi/order/uorder/receivecomfirm")
    Observable<BaseBean<Object>> confirmReceipt(@Body UpdateOrderReq updateOrderReq);

    /**
     * Like confirmReceipt, this is shared by the list and detail models and returns nothing typed.
     */
    @POST("/capi/order/uorder/cancel")
    Observable<BaseBean<Object>> cancelOrder(@Body UpdateOrderReq updateOrderReq);

    /**
     * LogisticsModel wraps a bare order id in UpdateOrderReq for this call, and the
     * LogisticsListBean reply holds the logistics steps.
     */
    @POST("/capi/order/uorder/lastprocess")
    Observable<BaseBean<LogisticsListBean>> getLogisticsProcess(@Body UpdateOrderReq updateOrderReq);

    /**
     * Takes its own MyOrderDetailReq rather than the UpdateOrderReq used by the order actions.
     */
    @POST("/capi/order/uorder/detail")
    Observable<BaseBean<MyOrderDetailBean>> getMyOrderDetail(@Body MyOrderDetailReq myOrderDetailReq);

    /**
     * NoticeModel reads the focus setting through this call with no request body.
     */
    @POST("/capi/account/open/goodprice/focusstatus")
    Observable<BaseBean<NoticeBean>> getFocusStatus();

    /**
     * Returns NoticeBean, the same type as getFocusStatus, so the editing caller gets a status
     * object back instead of an empty reply.
     */
    @POST("/capi/account/goodprice/focus/edit")
    Observable<BaseBean<NoticeBean>> editFocus(@Body NoticeReq noticeReq);

    /**
     * Takes no request body, and the user's profile arrives as UserInfoBean.
     */
    @POST("/capi/account//user/userinfo")
    Observable<BaseBean<UserInfoBean>> getUserInfo();

    /**
     * EditInformationReq carries the profile edits, and only the success or failure of the
     * Object-typed reply matters.
     */
    @POST("/capi/account/user/edituser")
    Observable<BaseBean<Object>> editInformation(@Body EditInformationReq editInformationReq);
    /*************************************************      community       ********************************************************/

    /**
     * 查看留言详情
     */
    @POST("/capi/community/comments/commentsandanswer")
    Observable<BaseBean<CommentResultVO>> replyComment(@Body ReplyReq replyRequest);
    /**
     * 关注信息
     */
    @POST("/capi/community/user/msglistfollow")
    Observable<BaseBean<FollowingResultVO>> following(@Body FollowingReq followingRequest);

    /*************************************************   User Message  ********************************************************/

    /**
     * 留言消息
     */
    @POST("/capi/community/message/commentmessagelist")
    Observable<BaseBean<CommonListBean<MessageCommentBean>>> getMessageCommentList(@Body MessageCommentListReq request);


    /**
     * 获取粉丝消息
     */
    @POST("/capi/community/message/fansmessagelist")
    Observable<BaseBean<CommonListBean<MessageFanBean>>> getMessageFanList(@Body MessageFanListReq request);

    /**
     * 获取喜欢消息
     */
    @POST("/capi/community/message/likemessagelist")
    Observable<BaseBean<CommonListBean<MessageLikeBean>>> getMessageLikeList(@Body MessageLikeListReq request);

    /**
     * 获取通知消息
     */
    @POST("/capi/push/user/message/page")
    Observable<BaseBean<CommonListBean<MessageNotificationBean>>> getMessageNotificationList(@Body MessageNotificationListReq request);

    /**
     * 设置通知消息已读状态
     */
    @POST("/capi/push/user/message/read")
    Observable<BaseBean<Object>> readMessageList(@Body MessageReadListReq request);

    /**
     * 最近系统消息
     */
    @POST("/capi/push/user/message/last")
    Observable<BaseBean<MessageSystemAndActiveBean>> getMessageSystemAndActive(@Body MessageSystemAndActiveReq request);

    /**
     * 设置消息状态
     */
    @POST("/capi/community/message/setmessageread")
    Observable<BaseBean<Object>> updateMessageStatus(@Body MessageUpdateMessageStatusRequest request);

    /**
     * 未读消息数
     */
    @POST("/capi/community/message/notreadcount")
    Observable<BaseBean<MessageHomeBean>> getMessageHome();
}
