/*
 * Supplies a wheel's item views and a view for empty slots, either of which may reuse a passed
 * cached view, plus the item count and registration of observers for data changes.
 */
package com.cn.teltenor.heyushi.easycard.view.area;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

public interface WheelViewAdapter {

	View getItem(int index, View cachedView, ViewGroup parent);

	View getEmptyItem(View cachedView, ViewGroup parent);

	void registerDataSetObserver(DataSetObserver observer);

	void unregisterDataSetObserver(DataSetObserver observer);

	int getItemsCount();
}
