package com.renraria.product;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import testing.TestHost;

/** What the product tests share: products of the backend by name, and the product tab. */
final class ProductTestSupport {

    private ProductTestSupport() {
    }

    /** The id of the first product whose name the backend's search finds. */
    static String productId(String name) {
        return TestHost.call("", "/capi/product/search/open/list", "{\"keyword\":\"" + name + "\",\"page\":1,\"size\":20}")
                .getAsJsonObject().getAsJsonArray("list").get(0).getAsJsonObject().get("productid").getAsString();
    }

    static Bundle product(String id) {
        Bundle extras = new Bundle();
        extras.putString("porduct_id", id);
        return extras;
    }

    /** The product tab as the main screen gets it, from its route, shown in a host screen. */
    static FragmentActivity productTab() {
        return TestHost.showRouted("/product1/path_tab_product").requireActivity();
    }
}
