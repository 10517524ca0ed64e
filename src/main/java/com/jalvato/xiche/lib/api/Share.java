/*
 * Decodes shared snapshots from API JSON, fetching either the whole list or just the last
 * snapshot.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class Share extends RequestManager implements Serializable {

	public int id;

	public String snapshot;

	public static Share fromJson(JSONObject json) throws JSONException {
		Share share = new Share();
		share.id = json.getInt("ID");
		share.snapshot = json.getString("snapshot");
		return share;
	}

	/**
	 * Both wrappers answer the same caller with one value: the last snapshot string, or null when
	 * the list is empty or the lookup fails.
	 */
	public static void getLatestSnapshot(Callback callback) {
		getDetailList(new LastShareCallback(callback),
				new ShareErrorCallback(callback));
	}

	public static void getDetailList(Callback callback, Callback errorCallback) {
		fetchAsync("Share.GetDetailList", 600, new ShareListCallback(callback,
				errorCallback), errorCallback);
	}
}
