/*
 * Picks a city ID out of a city-list response by matching each entry's province against the
 * reverse-geocoded address. The first match's area_id goes to callback, and "-2" goes to
 * errorCallback when nothing matches or the JSON is malformed.
 */
package com.jalvato.xiche.account;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.jalvato.net.Callback;
import com.jalvato.net.Logger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CityListCallback implements Callback{

    final ReverseGeoCodeResult.AddressComponent component;
    final Callback callback;
    final Callback errorCallback;

    CityListCallback(ReverseGeoCodeResult.AddressComponent component, Callback callback, Callback errorCallback) {
        this.component = component;
        this.callback = callback;
        this.errorCallback = errorCallback;
    }

    @Override
    public void onResult(Object result) {
        JSONObject json = (JSONObject) result;
        try {
            JSONArray cities = json.getJSONArray("retData");
            for (int i = 0; i < cities.length(); i++) {
                JSONObject jsCity = cities.getJSONObject(i);
                String province_cn = jsCity.getString("province_cn");
                // Matches loosely: the names are equal, or either contains the other, so a
                // geocoded province "Xyz Province" matches an entry "Xyz". The first matching
                // entry wins even if later ones match too.
                if (province_cn.equals(component.province) ||
                        province_cn.contains(component.province) ||
                        component.province.contains(province_cn)) {
                    String cityid = jsCity.getString("area_id");
                    if (callback != null) {
                        callback.onResult(cityid);
                    }
                    // Returning here keeps the "-2" report below from also firing after a match.
                    return;
                }
            }
            if (errorCallback != null) {
                errorCallback.onResult("-2");
            }
        } catch (JSONException e) {
            Logger.debug(e.toString());
            if (errorCallback != null) {
                errorCallback.onResult("-2");
            }
        }
    }
}
