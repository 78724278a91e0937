/*
 * Routes deep links to app screens: handleIntent pulls a JSON string from the intent URI's params
 * query parameter, handleUrl parses it into a page code and a data object, and dispatchPage opens
 * the matching route. When exit is true and the app cannot open its main screen yet, dispatchPage
 * opens the splash instead and parks the data in JsonResultCache for later replay.
 */
package app.jump.router;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import app.event.code.PageCode;
import app.json.cache.JsonResultCache;
import app.launch.AppState;
import app.util.ActivityStack;
import app.util.InputValidator;
import app.util.Logger2;
import app.util.ProductRouter;

import org.json.JSONException;
import org.json.JSONObject;

public class DeepLinkRouter {
    public static void handleUrl(String result, PageNavigator navigator, boolean exit) {
        JSONObject jsonObject = null;

        // Empty or null input, and input that fails to parse, reach dispatchPage as -9999 with no
        // data, which matches no branch and falls to the final else.
        if (TextUtils.isEmpty(result)) {
            dispatchPage(-9999, jsonObject, exit);
        } else {
            try {
                jsonObject = new JSONObject(result);
                int page = jsonObject.optInt("page");
                JSONObject data = jsonObject.optJSONObject("data");

                dispatchPage(page, data, exit);

                // replace is read after dispatching, so the current page exits only once the new
                // route has been requested; handleIntent passes no navigator, so it never exits
                // there.
                boolean replace = jsonObject.optBoolean("replace");
                if (replace && navigator != null) navigator.exit();
            } catch (JSONException e) {
                e.printStackTrace();
                dispatchPage(-9999, jsonObject, exit);
            }
        }
    }

    public static void dispatchPage(int page, JSONObject jsonObject, boolean exit) {
        if (exit && !AppState.canOpenMain()) {
            AppState.openSplash();
            // Only non-null data is cached, so a link without data is dropped instead of being
            // replayed after startup.
            if (jsonObject != null) JsonResultCache.getInstance().cacheResult(page, jsonObject);
            return;
        }

        if (page == PageCode.mainPage) { // 首页
            ActivityStack.getInstance().finishUntilRoute("/main3/path_main", true);
        } else if (page == PageCode.webPage && jsonObject != null && InputValidator.isHttpUrl(jsonObject.optString("url"))) { // 链接
            // This branch is taken only when data is present and its url passes
            // InputValidator.isHttpUrl; other web links fall to the final else.
            String url = jsonObject.optString("url");
            ARouter.getInstance().build("/base1/path_web").withString("url", url).navigation();
        } else if (page == PageCode.idPage && jsonObject != null) { // 跳转商品详情页
            String id = jsonObject.optString("id");
            int via = jsonObject.optInt("type");
            // Product detail with an empty id does nothing at all.
            if (TextUtils.isEmpty(id))
                return;
            ProductRouter.openProductDetail(id, via);
        } else if (page == 4 && jsonObject != null) { // 社区帖子详情
            String postingId = jsonObject.optString("id");
            ARouter.getInstance().build("/community5/path_to_community_posting_detail").withString("postingId", postingId).navigation();
        } else if (page == PageCode.goodPricePage && jsonObject != null) {
            String goodPrice = jsonObject.optString("id");
            ARouter.getInstance().build("/product11/path_good_price_product_detail").withString("good_price_product_id", goodPrice).navigation();
        } else if (page == PageCode.placeOrderPage && jsonObject != null) { //下单页
            String activityId = jsonObject.optString("activityid");
            int deductCoinStatus = jsonObject.optInt("via");
            String skuId = jsonObject.optString("skuid");
            ARouter.getInstance().build("/user12/path_place_order").withString("activity_id", activityId).navigation();

        } else if (page == PageCode.orderDetailPage && jsonObject != null) { //订单详情
            String id = jsonObject.optString("orderno");
            ARouter.getInstance().build("/user13/path_my_order_detail").withString("orderNo", id).navigation();
        } else {
            if (!AppState.canOpenMain()) {
                AppState.openSplash();
            }
        }
    }

    public static void handleIntent(Intent intent) {

        if (intent == null || intent.getData() == null) {
            dispatchPage(-9999, null, true);
        } else {
            Uri uri = intent.getData();
            try {
                Logger2.logInfo("data---" + uri.toString());
                // Example: a URI with params={"page":3,"data":{"id":"42","type":1}} reaches
                // dispatchPage as page 3 and opens product detail for id 42 with via 1.
                String result = uri.getQueryParameter("params");
                handleUrl(result, null, true);
            } catch (Exception e) {
                dispatchPage(-9999, null, true);
                e.printStackTrace();
            }
        }
    }
}
