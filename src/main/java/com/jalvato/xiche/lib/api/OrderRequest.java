/*
 * Collects an order's car, address, time range and options and sends them as a User.PlaceOrder
 * query through the inherited fetchAsync. The reply goes to PlaceOrderCallback, whose single
 * callback receives the parsed Order or null. Car and address are sent by stored id when that id
 * is zero or more, and otherwise by their raw values. startTime and endTime start out null, so
 * setTimeRange has to run before placeOrder or getTimeText, since both format them.
 */
package com.jalvato.xiche.lib.api;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.net.URLEncoder;
import java.util.Date;

import com.jalvato.net.Callback;
import com.jalvato.net.Logger;
import com.jalvato.net.RequestManager;

public class OrderRequest extends RequestManager {
    public String type = Order.washTypeName;
    public String remarks = "";
    public boolean saveAddress = true;
    private CarInfo car = new CarInfo();
    private Address address = new Address();
    private Date startTime = null;
    private Date endTime = null;
    public BigDecimal amount;
    public boolean express = false;
    public boolean cleanInterior;
    public boolean positionConfirmed;

    public void placeOrder(Callback successCallback, Callback errorCallback) {
        // With car id 5, address id 2 and saveAddress true, the query reads
        // User.PlaceOrder?carID=5&addressID=2&type=...&timeStart=...&timeEnd=...&saveAddress=1;
        // remarks and cleanInterior are added only when non-empty and true.
        StringBuilder params = new StringBuilder("User.PlaceOrder?");
        if (car.id >= 0) {
            params.append("carID=").append(car.id);
        } else {
            // A negative car id sends carNumber instead, URL-encoded as UTF-8.
            try {
                params
                        .append("carNumber=")
                        .append(URLEncoder.encode(car.carNumber, "UTF-8"));
            } catch (UnsupportedEncodingException ex) {
                Logger.debug(ex.toString());
                if (errorCallback != null) {
                    errorCallback.onResult(null);
                }
            }
        }

        if (address.id >= 0) {
            params.append("&addressID=").append(address.id);
        } else {
            try {
                params
                        .append("&address=")
                        .append(URLEncoder.encode(address.address, "UTF-8"))
                        .append("&latitude=")
                        .append(address.latitude)
                        .append("&longitude=")
                        .append(address.longitude);
            } catch (UnsupportedEncodingException ex) {
                Logger.debug(ex.toString());
                if (errorCallback != null) {
                    errorCallback.onResult(null);
                }
            }
        }

        // type is appended without encoding, so it goes out exactly as held.
        params
                .append("&type=")
                .append(type);

        try {
            params
                    .append("&timeStart=")
                    .append(URLEncoder.encode(Order.dateTimeFormat.format(startTime), "UTF-8"));
            params
                    .append("&timeEnd=")
                    .append(URLEncoder.encode(Order.dateTimeFormat.format(endTime), "UTF-8"));
            // remarks must not be null because equals is called on it; the empty string leaves the
            // parameter out.
            if (!remarks.equals("")) {
                params
                        .append("&remarks=")
                        .append(URLEncoder.encode(remarks, "UTF-8"));
            }
        } catch (UnsupportedEncodingException ex) {
            Logger.debug(ex.toString());
            if (errorCallback != null) {
                errorCallback.onResult(null);
            }
        }

        // Flags are sent as =1 only when true; false omits the parameter rather than sending 0.
        if (saveAddress) {
            params.append("&saveAddress=").append("1");
        }

        if (cleanInterior) {
            params.append("&cleanInterior=").append("1");
        }

        fetchAsync(params.toString(), 0, new PlaceOrderCallback(this, successCallback), errorCallback);
    }

    public void setAddress(Address address) {
        this.address = address;
    }

    public void setCar(CarInfo car) {
        this.car = car;
    }

    public void setCar(String carNumber) {
        car = new CarInfo(carNumber);
    }

    public void setAddress(String address, double latitude, double longitude) {
        this.address = new Address();
        this.address.address = address;
        this.address.latitude = latitude;
        this.address.longitude = longitude;
    }

    /**
     * Copies the given dates. The first call clones them, and later calls overwrite the held
     * instances in place, so changes to the caller's Date objects never reach this request. Both
     * arguments must be non-null.
     */
    public void setTimeRange(Date start, Date end) {
        if (startTime == null) {
            startTime = (Date)start.clone();
        } else {
            startTime.setTime(start.getTime());
        }
        if (endTime == null) {
            endTime = (Date)end.clone();
        } else {
            endTime.setTime(end.getTime());
        }
    }

    public CarInfo getCar() {
        return car;
    }

    public Address getAddress() {
        return address;
    }

    /**
     * Returns a copy, or null before setTimeRange, so callers cannot change the stored time.
     */
    public Date getStartTime() {
        return startTime != null ? (Date)startTime.clone() : null;
    }

    public Date getEndTime() {
        return endTime != null ? (Date)endTime.clone() : null;
    }

    /**
     * Builds the start date, the start time, a dash and the end time. When Order.isSameDay reports
     * different days, the next-day marker 次日 goes before the end time, e.g. for 22:00 to 01:00 the
     * following day.
     */
    public String getTimeText() {
        StringBuilder sb = new StringBuilder(Order.dateFormat.format(startTime));
        sb.append(" ").append(Order.timeFormat.format(startTime)).append(" - ");
        if (! Order.isSameDay(startTime, endTime)) {
            sb.append("次日 ");
        }
        sb.append(Order.timeFormat.format(endTime));
        return sb.toString();
    }
}
