/*
 * Constructing the holder builds MyDatabase_Database, whose constructor adds the Ktp adapter to
 * this holder; the database object itself is not kept here.
 */
package com.raizlabs.android.dbflow.config;

import com.evvodex.android.model.MyDatabase_Database;

/**
 * The app's databases, as DBFlow's generated code lists them for FlowManager.init.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {

  public GeneratedDatabaseHolder() {
    new MyDatabase_Database(this);
  }
}
