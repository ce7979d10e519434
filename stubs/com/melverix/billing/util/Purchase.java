// Stands in for Google Play in-app billing's Purchase: the bought item's details (never made here, as nothing is paid).
package com.melverix.billing.util;

public class Purchase {
    private final String mSku;

    public Purchase(String sku) {
        mSku = sku;
    }

    public String toString() {
        return "PurchaseInfo(type:inapp): sku " + mSku;
    }
}
