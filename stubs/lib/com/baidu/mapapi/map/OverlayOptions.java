// Stand-in for the Baidu map SDK (not served by any registry here): options of something drawn on the map.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
