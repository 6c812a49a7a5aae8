/*
 * Holds the database name and its schema version as constants.
 */
package com.evvodex.android.model;

public class MyDatabase {
    public static final String NAME = "MyDataBase";
    public static final int VERSION = 1;
}
