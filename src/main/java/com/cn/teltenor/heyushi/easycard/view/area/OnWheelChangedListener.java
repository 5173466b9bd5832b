/*
 * Callback notified when a wheel's value moves from one index to another.
 */
package com.cn.teltenor.heyushi.easycard.view.area;

public interface OnWheelChangedListener {
	void onChanged(WheelView wheel, int oldValue, int newValue);
}
