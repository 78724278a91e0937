/*
 * Builds the picker view in code: a header with the level tabs and a cancel text, above a ListView
 * fed by an ArrayAdapter of item names. The provider is asked for one level at a time through
 * load, and its callback fills items and the adapter. onItemPicked trims selected back to the
 * shown level and appends the pick, then either loads the next level or, once deep picks exist,
 * hands a copy of them to the listener. selected and level are the shared state: an answer is
 * applied only while the level it asked for equals selected.size().
 */
package com.shop.user.widget.address;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.renraria.user.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Content of the area picker: one tab per level (the picked names, then "please choose") above
 * the list of the current level. Picking an item asks the provider for the next level; picking
 * in the last level reports the whole selection and closes.
 */
public class DialogLayout {
    private final Context context;
    private final int deep;
    private final LinearLayout contentView;
    private final LinearLayout tabs;
    private final ArrayAdapter<String> adapter;
    /**
     * Holds the items picked so far, top level first; its size is the level being chosen, which
     * the load callback checks.
     */
    private final ArrayList<AddressItem> selected = new ArrayList<>();
    /**
     * Holds the items of the shown level in adapter order, so a list position indexes both.
     */
    private List<AddressItem> items = new ArrayList<>();
    /**
     * Holds the level whose items are shown; it is set only when an answer is accepted and is used
     * to cut selected before a new pick.
     */
    private int level;
    private boolean selectFinished;
    private AddressProvider addressProvider;
    private OnAddressSelectedListener listener;

    public DialogLayout(Context context, int deep) {
        this.context = context;
        this.deep = deep;
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        tabs = new LinearLayout(context);
        // A zero width with weight 1 lets the tabs take the space left beside the cancel text.
        header.addView(tabs, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText(R.string.cancel);
        close.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
        });
        header.addView(close);
        contentView.addView(header);

        ListView listView = new ListView(context);
        adapter = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, new ArrayList<>());
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onItemPicked(position));
        contentView.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    public View getContentView() {
        return contentView;
    }

    public void setAddressProvider(AddressProvider addressProvider) {
        this.addressProvider = addressProvider;
        // Loading starts here, and load calls the provider without a null check, so the provider
        // must not be null.
        load(0, -1);
    }

    public void setOnAddressSelectedListener(OnAddressSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelectFinished(boolean selectFinished) {
        this.selectFinished = selectFinished;
    }

    public boolean isSelectFinished() {
        return selectFinished;
    }

    private void load(int newLevel, int index) {
        int requested = newLevel;
        // The answer may come later. Example: a level-0 pick makes the size 1 and asks for level
        // 1; a tap on tab 0 then makes the size 0 and asks for level 0. If the level-1 answer
        // arrives last, 1 != 0 and that answer is ignored.
        addressProvider.provideData(newLevel, index, data -> {
            // an answer for a level the user has since left is dropped
            if (requested != selected.size()) {
                return;
            }
            level = requested;
            // A null answer becomes an empty list, so the screen shows no items instead of
            // failing.
            items = data == null ? new ArrayList<>() : data;
            adapter.clear();
            for (AddressItem item : items) {
                adapter.add(item.getName());
            }
            adapter.notifyDataSetChanged();
            updateTabs();
        });
    }

    private void onItemPicked(int position) {
        AddressItem item = items.get(position);
        // Drops the picks at or below the shown level: with three picks and level 1 shown, the
        // size goes from 3 to 1, and the new pick lands at index 1.
        while (selected.size() > level) {
            selected.remove(selected.size() - 1);
        }
        selected.add(item);
        updateTabs();
        // Example with deep 3: the third pick makes the size 3, so nothing loads, all three picks
        // are reported and then onClose runs. Without a listener, the last pick only updates the
        // tabs.
        if (selected.size() < deep) {
            load(selected.size(), item.getIndex());
        } else if (listener != null) {
            // A copy is passed so that later trimming of selected cannot change the listener's
            // list.
            listener.onAddressSelected(new ArrayList<>(selected));
            listener.onClose();
        }
    }

    private void updateTabs() {
        tabs.removeAllViews();
        // Builds one tab per pick plus one placeholder, capped at deep; with deep 3 and 3 picks,
        // no placeholder appears.
        for (int i = 0; i <= selected.size() && i < deep; i++) {
            TextView tab = new TextView(context);
            tab.setPadding(0, 0, 30, 0);
            if (i < selected.size()) {
                tab.setText(selected.get(i).getName());
                // A final copy is needed because the lambda cannot capture the changing loop
                // variable.
                final int tabLevel = i;
                tab.setOnClickListener(v -> reopen(tabLevel));
            } else {
                tab.setText(R.string.please_area);
            }
            tabs.addView(tab);
        }
    }

    /**
     * Goes back to a level picked before: its list is shown again, the picks below it are dropped.
     */
    private void reopen(int tabLevel) {
        while (selected.size() > tabLevel) {
            selected.remove(selected.size() - 1);
        }
        // Trimming to tabLevel first makes the callback's size check pass for this load; the
        // parent index comes from the pick one level up.
        load(tabLevel, tabLevel == 0 ? -1 : selected.get(tabLevel - 1).getIndex());
    }
}
