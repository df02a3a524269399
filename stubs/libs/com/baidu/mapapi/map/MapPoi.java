// Stand-in for the Baidu map SDK's MapPoi (not served on Maven Central): a POI tapped on the map; the stand-in map has none.
package com.baidu.mapapi.map;

public class MapPoi {
}
