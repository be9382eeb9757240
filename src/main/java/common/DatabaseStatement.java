/*
 * Pairs a DownloadDatabase_Impl with an int variant, both fixed at construction, and
 * DatabaseAdapter passes them through unchanged.
 */
package common;

import com.tonyodev.fetch2.database.DownloadDatabase_Impl;

/** A statement on the download database. */
public class DatabaseStatement {
    public final DownloadDatabase_Impl database;
    public final int variant;

    public DatabaseStatement(DownloadDatabase_Impl database, int variant) {
        this.database = database;
        this.variant = variant;
    }
}
