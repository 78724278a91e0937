/*
 * A FlowLayout whose children come from a TagAdapter and act as single-choice tags. setAdapter
 * rebuilds every child and empties the selection. Each child's click calls select with its adapter
 * position, which marks that view selected and clears the others.
 */
package com.renraria.community.widgets.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

import app.widget.tagflow.TagAdapter;

/**
 * 标签流式布局：点击标签单选，选中的标签 view 处于 selected 状态
 */
public class TagFlowLayout extends FlowLayout {

    public TagAdapter tagAdapter;

    public Set<Integer> selectedList = new HashSet<>();

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(TagAdapter adapter) {
        tagAdapter = adapter;
        removeAllViews();
        selectedList.clear();
        // Child index equals adapter position, which select relies on when it compares i with
        // position.
        for (int i = 0; i < adapter.getCount(); i++) {
            View tagView = adapter.getView(this, i, adapter.getItem(i));
            final int position = i;
            tagView.setOnClickListener(v -> select(position));
            addView(tagView);
        }
    }

    public void select(int position) {
        // Clearing first keeps at most one entry in the set, and the loop deselects every other
        // child.
        selectedList.clear();
        selectedList.add(position);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public Set<Integer> getSelectedList() {
        // Returns the live set rather than a copy, so a caller's changes alter the selection
        // state.
        return selectedList;
    }
}
