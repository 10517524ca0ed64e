/*
 * One service entry with an id and a telephone, plus static requests that fetch the entry list
 * through the inherited fetchAsync and parse it with GetDetailListCallback. fromJson needs both
 * the "ID" and "telephone" keys and throws JSONException otherwise.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class ServiceDetail extends RequestManager implements Serializable {
    public int id;
    public String telephone;

    public static ServiceDetail fromJson(JSONObject json) throws JSONException {
        ServiceDetail detail = new ServiceDetail();
        detail.id = json.getInt("ID");
        detail.telephone = json.getString("telephone");

        return detail;
    }

    /**
     * Single-callback form: success goes through LastTelephoneCallback and failure through
     * NullCallback, both wrapping the same callback.
     */
    public static void getDetailList(Callback callback) {
        getDetailList(new LastTelephoneCallback(callback), new NullCallback(callback));
    }

    public static void getDetailList(Callback successCallback, Callback errorCallback) {
        // errorCallback is given both to GetDetailListCallback, for parse failures, and straight
        // to fetchAsync.
        fetchAsync("Service.GetDetailList", 36000, new GetDetailListCallback(successCallback, errorCallback), errorCallback);
    }
}
