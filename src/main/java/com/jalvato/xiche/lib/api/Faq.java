/*
 * Decodes question-and-answer entries from API JSON and requests the full list.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class Faq extends RequestManager implements Serializable {
	public int id;
	public String question;
	public String answer;

	static Faq fromJson(JSONObject json) throws JSONException {
		Faq faq = new Faq();
		faq.id = json.getInt("ID");
		faq.question = json.getString("question");
		faq.answer = json.getString("answer");
		return faq;
	}

	/**
	 * errorCallback is handed both to fetchAsync and to FaqListCallback, which calls it with null
	 * when the reply has no data array.
	 */
	public static void getDetailList(Callback callback, Callback errorCallback) {
		fetchAsync("FAQ.GetDetailList", 36000, new FaqListCallback(callback,
				errorCallback), errorCallback);
	}
}
