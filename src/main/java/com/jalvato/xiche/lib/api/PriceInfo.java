/*
 * Plain holder for the three prices GetPriceCallback parses, each at two decimal places.
 */
package com.jalvato.xiche.lib.api;

import java.math.BigDecimal;

public class PriceInfo {
    public BigDecimal original;
    public BigDecimal current;
    public BigDecimal interior;
}
