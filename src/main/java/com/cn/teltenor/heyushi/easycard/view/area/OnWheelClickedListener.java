/*
 * Callback reporting which item index of a wheel the user clicked.
 */
package com.cn.teltenor.heyushi.easycard.view.area;

public interface OnWheelClickedListener {
	void onItemClicked(WheelView wheel, int itemIndex);
}
