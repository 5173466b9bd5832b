// Stand-in for the Baidu map SDK (not served by any registry here): a marker added to the map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Marker {
    private final LatLng position;

    Marker(LatLng position) {
        this.position = position;
    }

    public LatLng getPosition() {
        return position;
    }

    /** The options used here set no title, so this is null. */
    public String getTitle() {
        return null;
    }
}
