/*
 * Passes the DAO and its database straight to DownloadEntityAdapter; the DAO holds one as its
 * fifth slot.
 */
package app.discount.binding;

import com.tonyodev.fetch2.database.DownloadDatabase_Impl;

/** The download DAO's entity updater. */
public final class DownloadEntityUpdater extends DownloadEntityAdapter {
    public DownloadEntityUpdater(FeaturedDiscountBinding dao, DownloadDatabase_Impl database) {
        super(dao, database);
    }
}
