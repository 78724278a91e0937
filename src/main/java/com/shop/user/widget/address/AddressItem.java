package com.shop.user.widget.address;

/**
 * One entry of a picker level; the index is the entry's position in its level's list.
 */
public interface AddressItem {
    int getIndex();

    String getName();
}
