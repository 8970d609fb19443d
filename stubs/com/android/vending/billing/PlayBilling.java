/*
 * Stand-in for Play billing, the outside billing service GoogleSyncService asks which of the
 * app's billing items the user bought. It answers as a store where nothing was bought: only a
 * test's own call to setPurchased changes that. See README, "Stand-ins".
 */
package com.android.vending.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PlayBilling {
    private static final Set<String> purchased = new HashSet<String>();

    private PlayBilling() {
    }

    /** The items of skus the user owns. */
    public static synchronized List<String> getPurchases(List<String> skus) {
        List<String> owned = new ArrayList<String>();
        for (String sku : skus) {
            if (purchased.contains(sku)) {
                owned.add(sku);
            }
        }
        return owned;
    }

    /** For tests only: marks the item as bought, or as not bought. */
    public static synchronized void setPurchased(String sku, boolean bought) {
        if (bought) {
            purchased.add(sku);
        } else {
            purchased.remove(sku);
        }
    }
}
