/*
 * Adapter item-click listener that hands parent, view, position and id unchanged to the owning
 * BaseListActivity's onListItemClick, so list clicks are handled there.
 */
package com.drateto.android.bk.mobilebank.base;

import android.view.View;
import android.widget.AdapterView;

class ItemClickForwarder implements AdapterView.OnItemClickListener {
    final BaseListActivity owner;
    ItemClickForwarder(BaseListActivity owner) {
        this.owner = owner;
    }

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		owner.onListItemClick(parent, view, position, id);
	}
}
