package com.shop.user.widget.address;

import java.util.ArrayList;

public interface OnAddressSelectedListener {
    /**
     * The picked item of every level, top level first.
     */
    void onAddressSelected(ArrayList<AddressItem> result);

    /**
     * The picker is done: after a complete selection, or closed by the user.
     */
    void onClose();
}
