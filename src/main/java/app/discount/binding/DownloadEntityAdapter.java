package app.discount.binding;

import com.tonyodev.fetch2.database.DownloadDatabase_Impl;

/** The download DAO's entity adapter: the DAO it belongs to and its database. */
public class DownloadEntityAdapter {
    /**
     * Holds the owning DAO and its database as given; neither is checked for null.
     */
    public final FeaturedDiscountBinding dao;
    public final DownloadDatabase_Impl database;

    public DownloadEntityAdapter(FeaturedDiscountBinding dao, DownloadDatabase_Impl database) {
        this.dao = dao;
        this.database = database;
    }
}
