/*
 * Holds one payment's ids and amounts and issues payment requests through the inherited
 * fetchAsync. Amounts are BigDecimals at two decimal places, rounded half-up, and ids of -1 mean
 * unset. fromJson fills every field from a server object, getPrice fetches current prices and
 * parses them with GetPriceCallback, and pay sends User.Pay for this payment's id.
 */
package com.jalvato.xiche.lib.api;

import java.io.Serializable;
import java.math.BigDecimal;

import org.json.JSONException;
import org.json.JSONObject;

import com.jalvato.net.Callback;
import com.jalvato.net.RequestManager;

public class Payment extends RequestManager implements Serializable {
    public int id = -1;
    public BigDecimal original = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
    public BigDecimal price = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);
    public int couponID = -1;
    public int orderID = -1;
    public BigDecimal actuallyPaid = BigDecimal.ZERO.setScale(2, BigDecimal.ROUND_HALF_UP);

    public Payment() {
    }

    /**
     * Copies each field; the BigDecimal instances are shared, and BigDecimal is immutable.
     */
    public Payment(Payment p) {
        this.id = p.id;
        this.original = p.original;
        this.price = p.price;
        this.couponID = p.couponID;
        this.orderID = p.orderID;
        this.actuallyPaid = p.actuallyPaid;
    }

    static Payment fromJson(JSONObject json) throws JSONException {
        Payment payment = new Payment();
        payment.id = json.getInt("ID");
        // Double.toString keeps the short decimal form before rounding, as in GetPriceCallback; a
        // missing key throws JSONException.
        payment.original = new BigDecimal(Double.toString(json.getDouble("original"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        payment.price = new BigDecimal(Double.toString(json.getDouble("price"))).setScale(2, BigDecimal.ROUND_HALF_UP);
        payment.orderID = json.getInt("orderID");
        payment.couponID = json.getInt("couponID");
        payment.actuallyPaid = new BigDecimal(Double.toString(json.getDouble("actuallyPaid"))).setScale(2, BigDecimal.ROUND_HALF_UP);

        return payment;
    }

    public static void getPrice(final Callback successCallback, final Callback errorCallback) {
        fetchAsync("Payment.GetPrice", 60, new GetPriceCallback(successCallback, errorCallback), errorCallback);
    }

    public void pay(Callback successCallback, Callback errorCallback) {
        StringBuilder builder = new StringBuilder("User.Pay?");
        builder.append("paymentID=").append(id);
        // A negative couponID leaves the coupon out. For example, id 7 with coupon 3 gives
        // User.Pay?paymentID=7&couponID=3, and id 7 with coupon -1 gives just
        // User.Pay?paymentID=7.
        if (couponID >= 0) {
            builder.append("&couponID=").append(couponID);
        }

        fetchAsync(builder.toString(), 0, new PayCallback(this, successCallback), errorCallback);
    }
}
