/*
 * Maps the Ktp model to the `Ktp` SQLite table for DBFlow: four TEXT columns, nik, name, address
 * and bod, with nik as the primary key. Each bind method writes the model's fields into statement
 * parameters or ContentValues in the same column order as the SQL strings below. loadFromCursor
 * reads them back by column name. Rows are found by nik for exists, update and delete, so a new
 * column must keep this order and key consistent in every method.
 */
package com.evvodex.android.model;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

@SuppressWarnings("ALL")
public final class Ktp_Table extends ModelAdapter<Ktp> {
  /**
   * Primary Key
   */
  public static final Property<String> nik = new Property<String>(Ktp.class, "nik");

  public static final Property<String> name = new Property<String>(Ktp.class, "name");

  public static final Property<String> address = new Property<String>(Ktp.class, "address");

  public static final Property<String> bod = new Property<String>(Ktp.class, "bod");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{nik,name,address,bod};

  public Ktp_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<Ktp> getModelClass() {
    return Ktp.class;
  }

  @Override
  public final Property getProperty(String columnName) {
    // quoteIfNeeded wraps a bare name in backticks, so both "nik" and "`nik`" match the first
    // case. Any other name, including another table's column, throws.
    String name = QueryBuilder.quoteIfNeeded(columnName);
    switch (name) {
      case "`nik`": {
        return nik;
      }
      case "`name`": {
        return Ktp_Table.name;
      }
      case "`address`": {
        return address;
      }
      case "`bod`": {
        return bod;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, Ktp model) {
    values.put("`nik`", model.nik != null ? model.nik: null);
    values.put("`name`", model.name != null ? model.name: null);
    values.put("`address`", model.address != null ? model.address: null);
    values.put("`bod`", model.bod != null ? model.bod: null);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, Ktp model, int start) {
    // start offsets the parameter index. With start 0, the values fill the four ? of the insert
    // query in column order.
    statement.bindStringOrNull(1 + start, model.nik);
    statement.bindStringOrNull(2 + start, model.name);
    statement.bindStringOrNull(3 + start, model.address);
    statement.bindStringOrNull(4 + start, model.bod);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, Ktp model) {
    statement.bindStringOrNull(1, model.nik);
    statement.bindStringOrNull(2, model.name);
    statement.bindStringOrNull(3, model.address);
    statement.bindStringOrNull(4, model.bod);
    // Parameter 5 is the WHERE `nik`=? of the update query. Because the model's nik is bound both
    // here and at 1, the key itself is written back unchanged.
    statement.bindStringOrNull(5, model.nik);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, Ktp model) {
    statement.bindStringOrNull(1, model.nik);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, Ktp model) {
    // Columns are read by name, so the cursor's column order does not matter here, unlike in the
    // bind methods.
    model.nik = cursor.getStringOrDefault("nik");
    model.name = cursor.getStringOrDefault("name");
    model.address = cursor.getStringOrDefault("address");
    model.bod = cursor.getStringOrDefault("bod");
  }

  @Override
  public final boolean exists(Ktp model, DatabaseWrapper wrapper) {
    // Counts rows that match the primary-key clause; hasData is true when at least one such row
    // exists.
    return SQLite.selectCountOf()
    .from(Ktp.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(Ktp model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(nik.eq(model.nik));
    return clause;
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT INTO `Ktp`(`nik`,`name`,`address`,`bod`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS turns the statement into a no-op when the table already exists. The PRIMARY
    // KEY on nik makes a second row with the same nik conflict.
    return "CREATE TABLE IF NOT EXISTS `Ktp`(`nik` TEXT, `name` TEXT, `address` TEXT, `bod` TEXT, PRIMARY KEY(`nik`))";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `Ktp` WHERE `nik`=?";
  }

  @Override
  public final String getTableName() {
    return "`Ktp`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE `Ktp` SET `nik`=?,`name`=?,`address`=?,`bod`=? WHERE `nik`=?";
  }

  @Override
  public final Ktp newInstance() {
    return new Ktp();
  }
}
