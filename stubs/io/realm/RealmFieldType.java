/*
 * Stands in for Realm's io.realm.RealmFieldType: the column types the models use.
 */
package io.realm;

/**
 * Realm's enum also has BINARY and FLOAT.
 */
public enum RealmFieldType {
    INTEGER,
    BOOLEAN,
    STRING,
    DOUBLE,
    DATE,
    OBJECT,
    LIST
}
