/* Stand-in for the Baidu search service (a server here): see stubs/sdk/README.md. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * The places both searches work from, read from the file the system property xiche.places
 * names (by default stubs/sdk/places.txt): "province | city | name | address | latitude |
 * longitude" a line.
 */
public final class Places {
	private static List<PoiInfo> all;

	public static synchronized List<PoiInfo> all() {
		if (all == null) {
			all = new ArrayList<PoiInfo>();
			try {
				for (String line : Files.readAllLines(new File(System.getProperty("xiche.places", "stubs/sdk/places.txt")).toPath(), StandardCharsets.UTF_8)) {
					String[] f = line.split(" \\| ");
					if (line.startsWith("#") || f.length < 6)
						continue;
					PoiInfo p = new PoiInfo();
					p.province = f[0].trim();
					p.city = f[1].trim();
					p.name = f[2].trim();
					p.address = f[3].trim();
					p.location = new LatLng(Double.parseDouble(f[4].trim()), Double.parseDouble(f[5].trim()));
					all.add(p);
				}
			} catch (java.io.IOException e) {
				throw new IllegalStateException(e);
			}
		}
		return all;
	}

	/** Distance in metres on a sphere. */
	public static double distance(LatLng a, LatLng b) {
		double la1 = Math.toRadians(a.latitude), la2 = Math.toRadians(b.latitude);
		double dla = la2 - la1, dlo = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dla / 2) * Math.sin(dla / 2) + Math.cos(la1) * Math.cos(la2) * Math.sin(dlo / 2) * Math.sin(dlo / 2);
		return 6371000 * 2 * Math.atan2(Math.sqrt(h), Math.sqrt(1 - h));
	}

	/** The places within range of a point, nearest first. */
	public static List<PoiInfo> near(final LatLng point, double metres) {
		List<PoiInfo> out = new ArrayList<PoiInfo>();
		for (PoiInfo p : all())
			if (distance(point, p.location) <= metres)
				out.add(p);
		Collections.sort(out, new Comparator<PoiInfo>() {
			public int compare(PoiInfo a, PoiInfo b) {
				return Double.compare(distance(point, a.location), distance(point, b.location));
			}
		});
		return out;
	}
}
