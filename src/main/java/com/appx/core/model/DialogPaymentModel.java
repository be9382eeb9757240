/*
 * Names one item being bought by its type and id, and is Serializable so it can travel as an
 * intent extra. Each type's key is the number sent to the discount backend as text: 1 for COURSE
 * and 2 for TEST_SERIES.
 */
package com.appx.core.model;

import java.io.Serializable;

/** The item being bought. */
public final class DialogPaymentModel implements Serializable {
    public enum ItemType {
        COURSE(1), TEST_SERIES(2);

        private final int key;

        ItemType(int key) {
            this.key = key;
        }

        public int getKey() {
            return key;
        }
    }

    private final ItemType itemType;
    private final String itemId;

    public DialogPaymentModel(ItemType itemType, String itemId) {
        this.itemType = itemType;
        this.itemId = itemId;
    }

    public ItemType getItemType() {
        return itemType;
    }

    public String getItemId() {
        return itemId;
    }
}
