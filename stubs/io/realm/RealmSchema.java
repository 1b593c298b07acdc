/*
 * Stands in for Realm's io.realm.RealmSchema: the object schemas by class name, and the column
 * info of each model class, which the proxies' validateTable gives when a Realm opens.
 */
package io.realm;

import io.realm.exceptions.RealmException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.SharedRealm;

import java.util.HashMap;
import java.util.Map;

public class RealmSchema {

    private final Map<String, RealmObjectSchema> objectSchemas = new HashMap<String, RealmObjectSchema>();
    private final Map<Class<? extends RealmModel>, ColumnInfo> columnInfos = new HashMap<Class<? extends RealmModel>, ColumnInfo>();

    /**
     * Sets up each model's table in the store (once; tables already there are kept) and checks it
     * against the model.
     */
    RealmSchema(DefaultRealmModuleMediator mediator, SharedRealm sharedRealm) {
        for (Class<? extends RealmModel> clazz : mediator.getModelClasses()) {
            mediator.createTable(clazz, sharedRealm);
            columnInfos.put(clazz, mediator.validateTable(clazz, sharedRealm, false));
        }
    }

    public boolean contains(String className) {
        return objectSchemas.containsKey(className);
    }

    public RealmObjectSchema create(String className) {
        RealmObjectSchema objectSchema = new RealmObjectSchema(className);
        objectSchemas.put(className, objectSchema);
        return objectSchema;
    }

    public RealmObjectSchema get(String className) {
        return objectSchemas.get(className);
    }

    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        ColumnInfo columnInfo = columnInfos.get(clazz);
        if (columnInfo == null) {
            throw new RealmException(clazz.getName() + " is not part of the schema for this Realm.");
        }
        return columnInfo;
    }
}
