/* Stand-in for the Baidu map SDK (a renderer here): see stubs/sdk/README.md. */
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
}
