/*
 * A read-only ID card record: its package-private fields have no setters and are filled from
 * outside, as the tests do with Gson.
 */
package com.evvodex.android.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A checked ID card record, as the API answers it and as the Ktp table stores it (see Ktp_Table).
 */
public class Ktp extends BaseModel {

    String nik;
    String name;
    String address;
    String bod;

    public String getNik() {
        return nik;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getBod() {
        return bod;
    }
}
