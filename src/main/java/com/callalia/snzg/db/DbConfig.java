package com.callalia.snzg.db;

import org.xutils.DbManager;

/**
 * The one local database (xUtils). Tables are created from the annotated beans on first use.
 */
public class DbConfig {

    private static final String DB_NAME = "snzg.db";
    private static final int DB_VERSION = 1;

    private static final DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
            .setDbName(DB_NAME)
            .setDbVersion(DB_VERSION)
            .setAllowTransaction(true);

    private DbConfig() {
    }

    public static DbManager.DaoConfig getDaoConfig() {
        return daoConfig;
    }
}
