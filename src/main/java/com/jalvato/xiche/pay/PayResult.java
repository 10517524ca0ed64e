/*
 * Parses the Alipay SDK result string, a ';'-separated list of key={value} entries, into status,
 * memo and result fields. It also slices the result field into the signed body and its signature
 * for verification.
 */
package com.jalvato.xiche.pay;

import android.text.TextUtils;

public class PayResult {
    private String status;
    private String memo;
    private String result;

    public PayResult(String resultString) {
        if (!TextUtils.isEmpty(resultString)) {
            String[] kvList = resultString.split(";");
            for (String kv : kvList) {
                if (kv.startsWith("resultStatus")) {
                    status = extractField(kv, "resultStatus");
                }
                if (kv.startsWith("result")) {
                    result = extractField(kv, "result");
                }
                if (kv.startsWith("memo")) {
                    memo = extractField(kv, "memo");
                }
            }
        }
    }

    /**
     * Returns the text between "key={" and the last '}'; for example, "memo={ok}" gives "ok".
     */
    private String extractField(String kv, String key) {
        String prefix = key + "={";
        int prefixIndex = kv.indexOf(prefix);
        return kv.substring(prefixIndex + prefix.length(), kv.lastIndexOf("}"));
    }

    public String getStatus() {
        return status;
    }

    public String getResult() {
        return result;
    }

    /**
     * Returns everything before "&sign_type="; result must contain that marker.
     */
    public String getResultBody() {
        int index = result.indexOf("&sign_type=");
        return result.substring(0, index);
    }

    /**
     * Returns the text between &sign=" and the final quote; "&sign_type=" does not match, because
     * the prefix needs '=' right after "sign".
     */
    public String getSignature() {
        String prefix = "&sign=" + '"';
        int signPrefixIndex = result.indexOf(prefix);
        int signStartIndex = signPrefixIndex + prefix.length();
        int signEndIndex = result.lastIndexOf('"');
        return result.substring(signStartIndex, signEndIndex);
    }

    @Override
    public String toString() {
        return "resultStatus={" + status + "};memo={" + memo
                + "};result={" + result + "}";
    }
}
