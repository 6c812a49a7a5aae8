package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/**
 * Stand-in for DBFlow's FlowManager: loads the app's GeneratedDatabaseHolder and hands out the
 * model adapters that it registered.
 */
public final class FlowManager {

    static Context context;
    private static DatabaseHolder holder;

    public static void init(FlowConfig config) {
        context = config.context;
        try {
            holder = (DatabaseHolder) Class.forName("com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder").newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The app holds no GeneratedDatabaseHolder", e);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        // An unregistered class gives null here, unlike DBFlow, which throws.
        return (ModelAdapter<T>) holder.modelAdapters.get(modelClass);
    }
}
