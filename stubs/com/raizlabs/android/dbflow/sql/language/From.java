package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for DBFlow's From and Where: a select on one table, with its values bound as parameters.
 */
public class From<T> {

    private final String columns;
    private final ModelAdapter<T> modelAdapter;
    private OperatorGroup conditions = OperatorGroup.clause();

    From(String columns, Class<T> table) {
        this.columns = columns;
        this.modelAdapter = FlowManager.getModelAdapter(table);
    }

    public From<T> where(OperatorGroup conditions) {
        this.conditions = conditions;
        return this;
    }

    private FlowCursor query(DatabaseWrapper wrapper) {
        // Values go in as bound arguments here, unlike DBFlow, which writes them into the SQL
        // text.
        return wrapper.rawQuery("SELECT " + columns + " FROM " + modelAdapter.getTableName() + conditions.getQuery(),
                conditions.getArguments());
    }

    public List<T> queryList() {
        List<T> models = new ArrayList<>();
        try (FlowCursor cursor = query(modelAdapter.getDatabaseDefinition().getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = modelAdapter.newInstance();
                modelAdapter.loadFromCursor(cursor, model);
                models.add(model);
            }
        }
        return models;
    }

    /**
     * For selectCountOf: whether the count is above zero.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        try (FlowCursor cursor = query(wrapper)) {
            return cursor.moveToFirst() && cursor.getLong(0) > 0;
        }
    }
}
