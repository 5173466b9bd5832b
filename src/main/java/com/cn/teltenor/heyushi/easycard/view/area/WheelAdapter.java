/*
 * Supplies a wheel's items as strings, with their count and maximum length.
 */
package com.cn.teltenor.heyushi.easycard.view.area;

public interface WheelAdapter {
	String getItem(int index);

	int getItemsCount();

	int getMaximumLength();
}
