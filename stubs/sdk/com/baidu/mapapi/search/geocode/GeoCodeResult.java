/* Stand-in for the Baidu search service (a server here): see stubs/sdk/README.md. */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
