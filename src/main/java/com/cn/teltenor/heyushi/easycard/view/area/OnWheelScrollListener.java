/*
 * Callback told when a wheel's scrolling begins and when it ends.
 */
package com.cn.teltenor.heyushi.easycard.view.area;

public interface OnWheelScrollListener {
	void onScrollingStarted(WheelView wheel);

	void onScrollingFinished(WheelView wheel);
}
