// Stand-in for the Baidu map SDK's Overlay (not served on Maven Central): something placed on the map.
package com.baidu.mapapi.map;

public abstract class Overlay {
}
