/*
 * Opens a product detail screen through ARouter: the suit route for type 1 and the part route for
 * any other value. The id is passed under the extra key "porduct_id", and any exception is
 * printed.
 */
package app.util;

import com.alibaba.android.arouter.launcher.ARouter;

public class ProductRouter {
    public static void openProductDetail(String product_id, int type) {
        try {
            String prefix;
            if(type == 1) {
                prefix = "/product9/path_product_suit_detail";
            } else {
                prefix = "/product6/path_product_part_detail";
            }
            ARouter.getInstance()
                    .build(prefix)
                    .withString("porduct_id", product_id)
                    .navigation();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
