package com.shop.user.widget.address;

import app.widget.AddressPicker;

/**
 * Supplies the items of a level: level 0 gets index -1, a deeper level gets the index picked in
 * the level above.
 */
public interface AddressProvider extends AddressPicker {
    void provideData(int level, int index, AreaSelectCallback callback);
}
