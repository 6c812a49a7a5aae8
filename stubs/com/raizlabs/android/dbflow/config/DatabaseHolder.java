package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DBFlow's DatabaseHolder: the model adapters of every database, by model class.
 */
public abstract class DatabaseHolder {

    final Map<Class<?>, ModelAdapter<?>> modelAdapters = new HashMap<>();
}
