/*
 * Decodes charge records from API JSON; checkCharged builds on fetchDetail to answer whether a
 * given charge has completed.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class ChargeRecord extends RequestManager implements Serializable {
	public int id;
	public BigDecimal amount;
	public int completed;

	static ChargeRecord fromJson(JSONObject json) throws JSONException {
		ChargeRecord record = new ChargeRecord();
		record.id = json.getInt("ID");
		// Double.toString keeps the decimal text, so 12.345 rounds half up to 12.35 instead of
		// rounding from its slightly smaller binary value.
		record.amount = new BigDecimal(Double.toString(json.getDouble("amount")))
				.setScale(2, BigDecimal.ROUND_HALF_UP);
		record.completed = json.getInt("complete");
		return record;
	}

	/**
	 * 检查指定ID的充值是否完成
	 */
	public static void checkCharged(int chargeId, Callback callback) {
		// Must use the same path string as fetchDetail; parse failures go to
		// ChargeIncompleteCallback, so callers see false just as for an unfinished charge.
		cleanCache("ChargeHistory.GetDetail?ID=" + chargeId);
		fetchDetail(chargeId, new ChargeCompletedCallback(callback),
				new ChargeIncompleteCallback(callback));
	}

	public static void fetchDetail(int chargeId, Callback callback,
			Callback errorCallback) {
		fetchAsync("ChargeHistory.GetDetail?ID=" + chargeId, 36000,
				new ChargeDetailCallback(callback, errorCallback), errorCallback);
	}
}
