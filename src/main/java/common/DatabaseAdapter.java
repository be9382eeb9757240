/*
 * Adds nothing to DatabaseStatement; the download DAO holds one, built on its own database, as its
 * fourth slot.
 */
package common;

import com.tonyodev.fetch2.database.DownloadDatabase_Impl;

/** The download DAO's database adapter. */
public final class DatabaseAdapter extends DatabaseStatement {
    public DatabaseAdapter(DownloadDatabase_Impl database, int variant) {
        super(database, variant);
    }
}
