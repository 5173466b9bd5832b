/*
 * Finds MapActivity's back icon, title and Baidu MapView by resource id and clears them on unbind.
 * The binding must be created after the content view is set and unbound only once.
 */
package com.cn.teltenor.heyushi.easycard.ui.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.cn.teltenor.heyushi.easycard.R;

public class MapActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as used up.
   */
  private MapActivity target;

  /**
   * The lookup starts from the decor view of the activity's window.
   */
  @UiThread
  public MapActivity_ViewBinding(MapActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapActivity_ViewBinding(MapActivity target, View source) {
    this.target = target;

    target.img_back = Utils.findRequiredViewAsType(source, R.id.img_back, "field 'img_back'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'title'", TextView.class);
    // The layout must hold a Baidu MapView under this id, or the typed lookup throws.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MapActivity target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_back = null;
    target.title = null;
    target.mMapView = null;
  }
}
