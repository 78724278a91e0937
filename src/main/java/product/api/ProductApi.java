/*
 * Declares the product and community HTTP endpoints as a Retrofit interface, whose implementation
 * is generated when ProductApiManager passes it to RetrofitClient.createService. Every method is a
 * POST that returns an RxJava Observable of BaseBean wrapping the payload type, so callers unwrap
 * the data from BaseBean themselves. Methods with a @Body parameter send that request object as
 * the body through whatever converter the client installs, and the rest send no body. Each path
 * starts with a slash, so Retrofit resolves it against the host of the base URL and drops any path
 * segments the base URL carries. No request goes out until the returned Observable is subscribed.
 */
package product.api;

import com.renraria.base_component.commonmodule.bean.req.ShareReq;
import com.renraria.base_component.mvp.bean.CommonListBean;
import com.renraria.base_component.mvp.bean.PageListBean;
import com.renraria.base_component.mvp.bean.ShowCaseInfoBean;
import com.renraria.base_component.mvp.bean.ShowCaseVO;
import com.renraria.base_component.mvp.bean.WishListBean;
import com.renraria.base_component.mvp.bean.request.ListReq;
import com.renraria.base_component.mvp.community.AppShareModel;
import com.renraria.base_component.mvp.community.bean.CommentResultVO;
import com.renraria.base_component.mvp.community.bean.ReplyVO;
import com.renraria.base_component.mvp.community.bean.StatementResultVO;
import com.renraria.base_component.mvp.community.request.CommentListReq;
import com.renraria.base_component.mvp.community.request.ReplyListReq;
import com.renraria.base_component.mvp.community.request.ReplyReq;
import com.renraria.base_component.mvp.community.request.StatementReq;
import com.renraria.base_component.net.bean.response.BaseBean;
import com.renraria.product.mvp.bean.AddWishResultBean;
import com.renraria.product.mvp.bean.BannerPalaceBean;
import com.renraria.product.mvp.bean.EditShowCaseBean;
import com.renraria.product.mvp.bean.FilterProductBean;
import com.renraria.product.mvp.bean.HotSearchKeywordBean;
import com.renraria.product.mvp.bean.ProductCategoryBean;
import com.renraria.product.mvp.bean.ProductCategoryTagPageItemBean;
import com.renraria.product.mvp.bean.ProductCommentVO;
import com.renraria.product.mvp.bean.ProductDetailBean;
import com.renraria.product.mvp.bean.ProductHomeTab;
import com.renraria.product.mvp.bean.SearchResultProductBean;
import com.renraria.product.mvp.bean.productdetail.GoodPriceProductDetailBean;
import com.renraria.product.mvp.bean.request.DeleteShowCaseProductReq;
import com.renraria.product.mvp.bean.request.DeleteWishProductReq;
import com.renraria.product.mvp.bean.request.FilterProductReq;
import com.renraria.product.mvp.bean.request.GoodPriceProductDetailReq;
import com.renraria.product.mvp.bean.request.ProductBannerPalaceReq;
import com.renraria.product.mvp.bean.request.ProductCategoryTagPageItemReq;
import com.renraria.product.mvp.bean.request.ProductComponentListReq;
import com.renraria.product.mvp.bean.request.ProductDetailPartListReq;
import com.renraria.product.mvp.bean.request.ProductDetailReq;
import com.renraria.product.mvp.bean.request.ProductHomeListReq;
import com.renraria.product.mvp.bean.request.SearchResultProductReq;
import com.renraria.product.mvp.bean.request.ShowCaseEditAddReq;
import com.renraria.product.mvp.bean.request.ShowCaseInfoReq;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.POST;

/*
 商品服务
 */
public interface ProductApi {

    // 首页列表页:(tab)
    @POST("/capi/product/open/home/tab")
    Observable<BaseBean<List<ProductHomeTab>>> getProductHomeTabs();

    // 更多玩法网格
    @POST("/capi/product/open/home/bannerandgrid")
    Observable<BaseBean<BannerPalaceBean>> getBannerPalace(@Body ProductBannerPalaceReq request);

    // 默认商品列表
    @POST("/capi/product/open/home/productlist")
    Observable<BaseBean<PageListBean<SearchResultProductBean>>> getProductHomeList(@Body ProductHomeListReq request);

    // 商品大分类:
    @POST("/capi/product/open/category/get")
    Observable<BaseBean<List<ProductCategoryBean>>> getProductCategoryList();

    // 商品分类系列
    @POST("/capi/product/open/category/series")
    Observable<BaseBean<List<ProductCategoryTagPageItemBean>>> getProductCategoryTagPageItems(@Body ProductCategoryTagPageItemReq request);

    // 分类商品子列表
    @POST("/capi/product/open/home/sublist")
    Observable<BaseBean<FilterProductBean>> getFilterProducts(@Body FilterProductReq request);

    /**
     * Product search results: the response has the same shape as getProductHomeList,
     * getProductDetailPartList and getProductComponentList, a PageListBean of
     * SearchResultProductBean, so these four calls hand callers the same page and item types. Only
     * the request body type and the path under the search group differ.
     */
    @POST("/capi/product/search/open/list")
    Observable<BaseBean<PageListBean<SearchResultProductBean>>> getSearchResultProductList(@Body SearchResultProductReq request);

    // 零件列表
    @POST("/capi/product/open/partorminifig")
    Observable<BaseBean<PageListBean<SearchResultProductBean>>> getProductDetailPartList(@Body ProductDetailPartListReq request);

    // 组合列表
    @POST("/capi/product/open/suitorassembly")
    Observable<BaseBean<PageListBean<SearchResultProductBean>>> getProductComponentList(@Body ProductComponentListReq request);

    // 商品详情
    @POST("/capi/product/open/productdetail")
    Observable<BaseBean<ProductDetailBean>> getProductDetail(@Body ProductDetailReq request);

    // 默认热搜关键词:
    @POST("/capi/product/search/open/hotkeyword")
    Observable<BaseBean<List<HotSearchKeywordBean>>> getHotSearchKeywords();

    // 展柜列表
    @POST("/capi/product/display/list")
    Observable<BaseBean<CommonListBean<ShowCaseVO>>> getShowCaseList(@Body ListReq request);

    // 添加展柜:
    @POST("/capi/product/display/add")
    Observable<BaseBean<Object>> addShowCaseEdit(@Body ShowCaseEditAddReq request);

    // 我的展柜:
    @POST("/capi/product/display/my")
    Observable<BaseBean<ShowCaseInfoBean>> getShowCaseInfo();

    // 删除展柜商品
    @POST("/capi/product/display/delete")
    Observable<BaseBean<Object>> deleteShowCaseProduct(@Body DeleteShowCaseProductReq request);

    // 展柜商品条目:
    @POST("/capi/product/display/items")
    Observable<BaseBean<EditShowCaseBean>> getEditShowCaseInfo(@Body ShowCaseInfoReq request);

    // 添加心愿:
    @POST("/capi/product/wish/add")
    Observable<BaseBean<AddWishResultBean>> addWish(@Body ProductDetailReq request);

    // 删除心愿商品:
    @POST("/capi/product/wish/delete")
    Observable<BaseBean<Object>> deleteWishProduct(@Body DeleteWishProductReq request);

    // 心愿列表:
    @POST("/capi/product/wish/list")
    Observable<BaseBean<CommonListBean<WishListBean>>> getWishList(@Body ListReq request);

    // 错价商品信息
    @POST("/capi/community/open/goodprice/detail")
    Observable<BaseBean<GoodPriceProductDetailBean>> getGoodPriceDetail(@Body GoodPriceProductDetailReq request);

    // 评论列表
    @POST("/capi/community/news/open/commentlist")
    Observable<BaseBean<PageListBean<ProductCommentVO>>> getCommentList(@Body CommentListReq request);

    // 评论/回复列表
    @POST("/capi/community/news/open/morecommentlist")
    Observable<BaseBean<PageListBean<ReplyVO>>> getMoreComments(@Body ReplyListReq request);

    // 分享信息
    @POST("/capi/community/open/comm/share")
    Observable<BaseBean<AppShareModel>> getShareInfo(@Body ShareReq request);

    // 新增用户观点
    @POST("/capi/community/comments/attitude")
    Observable<BaseBean<StatementResultVO>> postStatement(@Body StatementReq request);

    // 新增评论或者回复
    @POST("/capi/community/comments/commentsandanswer")
    Observable<BaseBean<CommentResultVO>> postComment(@Body ReplyReq request);
}
