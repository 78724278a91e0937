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

import g.a.f_2;

import java.util.List;

import m.z.l_2;

/*
 商品服务
 */
public interface ProductApi {

    // 首页列表页:(tab)
    @l_2("/capi/product/open/home/tab")
    f_2<BaseBean<List<ProductHomeTab>>> getHomeTabs();

    // 更多玩法网格
    @l_2("/capi/product/open/home/bannerandgrid")
    f_2<BaseBean<BannerPalaceBean>> getBannerPalace(@m.z.a ProductBannerPalaceReq request);

    // 默认商品列表
    @l_2("/capi/product/open/home/productlist")
    f_2<BaseBean<PageListBean<SearchResultProductBean>>> getHomeProductList(@m.z.a ProductHomeListReq request);

    // 商品大分类:
    @l_2("/capi/product/open/category/get")
    f_2<BaseBean<List<ProductCategoryBean>>> getCategories();

    // 商品分类系列
    @l_2("/capi/product/open/category/series")
    f_2<BaseBean<List<ProductCategoryTagPageItemBean>>> getCategorySeries(@m.z.a ProductCategoryTagPageItemReq request);

    // 分类商品子列表
    @l_2("/capi/product/open/home/sublist")
    f_2<BaseBean<FilterProductBean>> getFilterProducts(@m.z.a FilterProductReq request);

    /**
     * Returns the same paged SearchResultProductBean shape as the home, part and component lists.
     */
    @l_2("/capi/product/search/open/list")
    f_2<BaseBean<PageListBean<SearchResultProductBean>>> searchProducts(@m.z.a SearchResultProductReq request);

    // 零件列表
    @l_2("/capi/product/open/partorminifig")
    f_2<BaseBean<PageListBean<SearchResultProductBean>>> getDetailPartList(@m.z.a ProductDetailPartListReq request);

    // 组合列表
    @l_2("/capi/product/open/suitorassembly")
    f_2<BaseBean<PageListBean<SearchResultProductBean>>> getComponentList(@m.z.a ProductComponentListReq request);

    // 商品详情
    @l_2("/capi/product/open/productdetail")
    f_2<BaseBean<ProductDetailBean>> getProductDetail(@m.z.a ProductDetailReq request);

    // 默认热搜关键词:
    @l_2("/capi/product/search/open/hotkeyword")
    f_2<BaseBean<List<HotSearchKeywordBean>>> getHotKeywords();

    // 展柜列表
    @l_2("/capi/product/display/list")
    f_2<BaseBean<CommonListBean<ShowCaseVO>>> getShowCaseList(@m.z.a ListReq request);

    // 添加展柜:
    @l_2("/capi/product/display/add")
    f_2<BaseBean<Object>> addShowCase(@m.z.a ShowCaseEditAddReq request);

    // 我的展柜:
    @l_2("/capi/product/display/my")
    f_2<BaseBean<ShowCaseInfoBean>> getMyShowCase();

    // 删除展柜商品
    @l_2("/capi/product/display/delete")
    f_2<BaseBean<Object>> deleteShowCaseProduct(@m.z.a DeleteShowCaseProductReq request);

    // 展柜商品条目:
    @l_2("/capi/product/display/items")
    f_2<BaseBean<EditShowCaseBean>> getShowCaseItems(@m.z.a ShowCaseInfoReq request);

    // 添加心愿:
    @l_2("/capi/product/wish/add")
    f_2<BaseBean<AddWishResultBean>> addWish(@m.z.a ProductDetailReq request);

    // 删除心愿商品:
    @l_2("/capi/product/wish/delete")
    f_2<BaseBean<Object>> deleteWishProduct(@m.z.a DeleteWishProductReq request);

    // 心愿列表:
    @l_2("/capi/product/wish/list")
    f_2<BaseBean<CommonListBean<WishListBean>>> getWishList(@m.z.a ListReq request);

    // 错价商品信息
    @l_2("/capi/community/open/goodprice/detail")
    f_2<BaseBean<GoodPriceProductDetailBean>> getGoodPriceDetail(@m.z.a GoodPriceProductDetailReq request);

    // 评论列表
    @l_2("/capi/community/news/open/commentlist")
    f_2<BaseBean<PageListBean<ProductCommentVO>>> getCommentList(@m.z.a CommentListReq request);

    // 评论/回复列表
    @l_2("/capi/community/news/open/morecommentlist")
    f_2<BaseBean<PageListBean<ReplyVO>>> getMoreComments(@m.z.a ReplyListReq request);

    // 分享信息
    @l_2("/capi/community/open/comm/share")
    f_2<BaseBean<AppShareModel>> getShareInfo(@m.z.a ShareReq request);

    // 新增用户观点
    @l_2("/capi/community/comments/attitude")
    f_2<BaseBean<StatementResultVO>> postStatement(@m.z.a StatementReq request);

    // 新增评论或者回复
    @l_2("/capi/community/comments/commentsandanswer")
    f_2<BaseBean<CommentResultVO>> postComment(@m.z.a ReplyReq request);
}
