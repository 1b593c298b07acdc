/*
 * Stands in for Realm's io.realm.Property: one field of a RealmObjectSchema.
 */
package io.realm;

public class Property {

    private final String name;
    private final RealmFieldType type;
    private final boolean primary;
    private final boolean indexed;
    private final boolean required;
    private final RealmObjectSchema linkedSchema;

    public Property(String name, RealmFieldType type, boolean isPrimary, boolean isIndexed, boolean isRequired) {
        this.name = name;
        this.type = type;
        this.primary = isPrimary;
        this.indexed = isIndexed;
        this.required = isRequired;
        this.linkedSchema = null;
    }

    /**
     * A link (OBJECT) or link list (LIST) to the objects of linkedTo.
     */
    public Property(String name, RealmFieldType type, RealmObjectSchema linkedTo) {
        this.name = name;
        this.type = type;
        this.primary = false;
        this.indexed = false;
        this.required = false;
        this.linkedSchema = linkedTo;
    }
}
