package com.tonyodev.fetch2.database;

/** Stand-in for the download library's generated database (the library is not served). */
public class DownloadDatabase_Impl {}
