/*
 * Wraps one MapSearchContentInfo that is given at construction and replaceable through setInfo. It
 * also declares the int constants 1 to 3 as TYPE_OLD, TYPE_NEW and TYPE_RENT.
 */
package pelvevio.zpchat.event;

import pelvevio.zpchat.model.map.MapSearchContentInfo;

public class MapSearchEvent {
    public static final int TYPE_OLD = 1;
    public static final int TYPE_NEW = 2;
    public static final int TYPE_RENT = 3;
    private MapSearchContentInfo info;

    public MapSearchEvent(MapSearchContentInfo info) {
        this.info = info;
    }

    public MapSearchContentInfo getInfo() {
        return info;
    }

    public void setInfo(MapSearchContentInfo info) {
        this.info = info;
    }
}
