/*
 * Plain holder for an operator row's name and image views, stored in the row's tag.
 */
package com.lorvelor.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class OperatorViewHolder {
    final OperatorAdapter adapter;

    TextView name;
    ImageView icon;

    OperatorViewHolder(OperatorAdapter adapter) {
        this.adapter = adapter;
    }
}
