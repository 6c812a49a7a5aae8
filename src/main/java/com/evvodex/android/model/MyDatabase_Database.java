/*
 * Building this object is what registers the Ktp table's adapter with the given holder. The name
 * and version come from MyDatabase's constants, so changes there change what DBFlow opens.
 */
package com.evvodex.android.model;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * MyDatabase as DBFlow's generated code defines it: its name, its version and the Ktp table.
 */
public final class MyDatabase_Database extends DatabaseDefinition {

  public MyDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new Ktp_Table(this), holder);
  }

  @Override
  public final String getDatabaseName() {
    return MyDatabase.NAME;
  }

  @Override
  public final int getDatabaseVersion() {
    return MyDatabase.VERSION;
  }
}
