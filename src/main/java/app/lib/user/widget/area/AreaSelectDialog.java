package app.lib.user.widget.area;

import com.shop.user.widget.address.AddressItem;

import java.util.List;

/**
 * The area picker's loading contract: the items of a level come back through AreaSelectCallback,
 * which may be called later, once a request has answered.
 */
public interface AreaSelectDialog {

    interface AreaSelectCallback {
        void onDataLoaded(List<AddressItem> items);
    }
}
