/*
 * Maps a User model onto one row of the class_User table. The static methods create or check that
 * table, copy unmanaged User objects into it (inserting a row, or overwriting one found by its
 * email key), and copy managed rows back out to plain User objects. Each proxy instance takes its
 * Realm, row and UserColumnInfo from the thread-local BaseRealm.objectContext, so a caller must
 * set that context before constructing a proxy and clear it afterwards, as copyOrUpdate does.
 * Getters check the Realm and then read the column at the index UserColumnInfo holds. Setters
 * write defaults only while the proxy is under construction and the context accepts them. equals
 * and hashCode identify an object by Realm path, table name and row index, never by field values.
 */
package io.realm;

import com.melnelio.conseil_prono.models.User;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Managed User backed by a row of class_User, in the form Realm's annotation processor
 * generates, with the entry points the module mediator calls. The String primary key email
 * may be null, so it is looked up with findFirstNull or findFirstString.
 */
public class UserRealmProxy extends User
    implements RealmObjectProxy, UserRealmProxyInterface {

    /**
     * Field names in declaration order, 8 in all, as validateTable counts them.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Column indexes used by every getter and setter. They are taken from the object context in
     * injectObjectContext, not looked up per call.
     */
    private UserColumnInfo columnInfo;
    /**
     * The superclass User is constructed before this constructor body runs, so an accessor reached
     * during that phase would find this null. That is why each accessor, and the constructor,
     * injects the context on first use instead of relying on the constructor alone.
     */
    private ProxyState proxyState;

    static {
        // Names are added in the same order initTable creates the columns.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("username");
        fieldNames.add("email");
        fieldNames.add("firstname");
        fieldNames.add("lastname");
        fieldNames.add("birthday");
        fieldNames.add("token");
        fieldNames.add("premium");
        fieldNames.add("totalPoints");
        // Wrapped unmodifiable because getFieldNames hands this same list to every caller.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Must run while BaseRealm.objectContext holds this object's row; otherwise
     * injectObjectContext has no context to read.
     */
    UserRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends the construction window. Before this call, setters follow their default-value
        // branch; afterwards they write through the row and run the validity check.
        proxyState.setConstructionFinished();
    }

    private void injectObjectContext() {
        // Row, Realm and column info come through BaseRealm.objectContext, set by the caller
        // just before `new UserRealmProxy()`.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast holds because callers put the User column info into the context, as
        // copyOrUpdate does with realm.schema.getColumnInfo(User.class).
        this.columnInfo = (UserColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<User>(User.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setters called during construction write anything at all. copyOrUpdate
        // passes false, so such writes are dropped.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    public String realmGet$username() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // The Realm is checked before every row read, so reads on a Realm that can't be used fail
        // here, before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        // Unlike birthday, premium and totalPoints, string columns are read without an isNull
        // check first.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameIndex);
    }

    public void realmSet$username(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // During construction the value is written only if the context accepts defaults. In that
        // case it goes through the Table with a trailing true flag, which marks it as a
        // default-value write.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.usernameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction, a null value clears the nullable column with setNull, and any other
        // value is stored with setString.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usernameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$email() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.emailIndex);
    }

    public void realmSet$email(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property, and we can't change value when it is specified.
        proxyState.getRealm$realm().checkIfValid();
        // Whenever the proxy is past construction this line is reached and throws. A managed
        // User's email can therefore be set only when its row is created, as copy does through
        // createObjectInternal.
        throw new RealmException("Primary key field 'email' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$firstname() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.firstnameIndex);
    }

    public void realmSet$firstname(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.firstnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.firstnameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.firstnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.firstnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$lastname() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.lastnameIndex);
    }

    public void realmSet$lastname(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.lastnameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.lastnameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.lastnameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.lastnameIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$birthday() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // The Date column is nullable, so isNull is checked first and null is returned rather than
        // calling getDate on an empty cell.
        if (proxyState.getRow$realm().isNull(columnInfo.birthdayIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.birthdayIndex);
    }

    public void realmSet$birthday(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.birthdayIndex, row.getIndex(), true);
            } else {
                // Same default-value path as the string setters, but using setDate for a non-null
                // Date.
                row.getTable().setDate(columnInfo.birthdayIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.birthdayIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.birthdayIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$token() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tokenIndex);
    }

    public void realmSet$token(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tokenIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.tokenIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.tokenIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.tokenIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Boolean realmGet$premium() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // premium is a boxed Boolean, so an empty cell becomes null instead of false.
        if (proxyState.getRow$realm().isNull(columnInfo.premiumIndex)) {
            return null;
        }
        // The primitive boolean from the row is cast and then autoboxed into the Boolean return
        // value.
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.premiumIndex);
    }

    public void realmSet$premium(Boolean value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.premiumIndex, row.getIndex(), true);
            } else {
                row.getTable().setBoolean(columnInfo.premiumIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.premiumIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.premiumIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Integer realmGet$totalPoints() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.totalPointsIndex)) {
            return null;
        }
        // The stored long is narrowed to int by the cast. A value outside int range wraps, for
        // example 2147483648 comes back as -2147483648.
        return (int) proxyState.getRow$realm().getLong(columnInfo.totalPointsIndex);
    }

    public void realmSet$totalPoints(Integer value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.totalPointsIndex, row.getIndex(), true);
            } else {
                // The Integer is unboxed and widened to long for setLong, so the stored value is
                // always within int range when it is written here.
                row.getTable().setLong(columnInfo.totalPointsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.totalPointsIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.totalPointsIndex, value);
        }
    }

    /**
     * The table and its columns are created only when class_User is absent. An existing table is
     * returned as is, without checks; validateTable is where its shape is checked.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_User")) {
            Table table = sharedRealm.getTable("class_User");
            // The trailing true makes each column nullable, matching the null branches in every
            // setter.
            table.addColumn(RealmFieldType.STRING, "username", true);
            table.addColumn(RealmFieldType.STRING, "email", true);
            table.addColumn(RealmFieldType.STRING, "firstname", true);
            table.addColumn(RealmFieldType.STRING, "lastname", true);
            table.addColumn(RealmFieldType.DATE, "birthday", true);
            table.addColumn(RealmFieldType.STRING, "token", true);
            table.addColumn(RealmFieldType.BOOLEAN, "premium", true);
            table.addColumn(RealmFieldType.INTEGER, "totalPoints", true);
            // The search index is added to email before email is made the primary key.
            // validateTable later requires both on that column.
            table.addSearchIndex(table.getColumnIndex("email"));
            table.setPrimaryKey("email");
            return table;
        }
        return sharedRealm.getTable("class_User");
    }

    /**
     * Throws RealmMigrationNeededException when the stored table does not match the model. On
     * success it returns the column indexes the proxies use.
     */
    public static UserColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_User")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'User' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_User");
        final long columnCount = table.getColumnCount();
        // The expected count is 8, one column per field. Fewer columns always fails. More columns,
        // say 9, is only logged at debug level when allowExtraColumns is true, and fails
        // otherwise.
        if (columnCount != 8) {
            if (columnCount < 8) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 8 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 8 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 8 but was " + columnCount);
            }
        }
        // Each column is looked up by name, and a missing one throws. Types and nullability are
        // those initTable sets, so only the key and the links are checked below.
        final UserColumnInfo columnInfo = new UserColumnInfo(sharedRealm.getPath(), table);
        // The primary key must sit on the email column. A table keyed on any other column, or on
        // none, is rejected.
        if (table.getPrimaryKey() != table.getColumnIndex("email")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'email' in existing Realm file. Add @PrimaryKey.");
        }
        // The email column must also carry a search index, as initTable gives it.
        if (!table.hasSearchIndex(table.getColumnIndex("email"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'email' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        return "class_User";
    }

    /**
     * The same unmodifiable list is returned on every call, so callers cannot change it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns a managed User for object. With update true and a row already holding the same
     * email, that row is overwritten. Otherwise a new row is created.
     */
    public static User copyOrUpdate(Realm realm, User object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A managed object whose Realm runs on another thread is rejected before any lookup is
        // made.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned unchanged, with no
        // copy and no update.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to the managed copies made in this operation, so a source
        // seen twice maps to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        } else {
            User realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(User.class);
                long pkColumnIndex = table.getPrimaryKey();
                String value = ((UserRealmProxyInterface) object).realmGet$email();
                long rowIndex = Table.NO_MATCH;
                // A null email is looked up with findFirstNull and a non-null email with
                // findFirstString. Either way, Table.NO_MATCH means no row has that key.
                if (value == null) {
                    rowIndex = table.findFirstNull(pkColumnIndex);
                } else {
                    rowIndex = table.findFirstString(pkColumnIndex, value);
                }
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context is set just for the proxy's construction, with defaults
                        // refused and no fields excluded. The finally block clears it even if
                        // construction throws, so the next proxy built on this thread cannot pick
                        // up this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(User.class), false, Collections.<String>emptyList());
                        realmObject = new UserRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row matched the key, so the call falls back to inserting. For example,
                    // update true with email "x" and no such row ends in copy.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                // Reached only when a row matched. Here realmObject is the proxy for that row, and
                // update overwrites its seven non-key fields.
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    public static User copy(Realm realm, User newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (User) cachedRealmObject;
        } else {
            // The row is created with its primary key, which cannot be set afterwards.
            User realmObject = realm.createObjectInternal(User.class,
                ((UserRealmProxyInterface) newObject).realmGet$email(),
                false, Collections.<String>emptyList());
            // The new row is cached before its fields are filled, so any later lookup of the same
            // source in this operation returns this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((UserRealmProxyInterface) realmObject).realmSet$username(((UserRealmProxyInterface) newObject).realmGet$username());
            ((UserRealmProxyInterface) realmObject).realmSet$firstname(((UserRealmProxyInterface) newObject).realmGet$firstname());
            ((UserRealmProxyInterface) realmObject).realmSet$lastname(((UserRealmProxyInterface) newObject).realmGet$lastname());
            ((UserRealmProxyInterface) realmObject).realmSet$birthday(((UserRealmProxyInterface) newObject).realmGet$birthday());
            ((UserRealmProxyInterface) realmObject).realmSet$token(((UserRealmProxyInterface) newObject).realmGet$token());
            ((UserRealmProxyInterface) realmObject).realmSet$premium(((UserRealmProxyInterface) newObject).realmGet$premium());
            ((UserRealmProxyInterface) realmObject).realmSet$totalPoints(((UserRealmProxyInterface) newObject).realmGet$totalPoints());
            return realmObject;
        }
    }

    /**
     * Builds a plain, unmanaged User holding the row's current values. Depth tracking and the
     * cache limit how far the copy reaches and stop one object from being copied twice.
     */
    public static User createDetachedCopy(User realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Beyond maxDepth, or for a null input, the result is null rather than an object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        User unmanagedObject;
        if (cachedObject != null) {
            // A copy already made at the same or a shallower depth is reused as is. When the
            // object is reached at a shallower depth, for example first at depth 2 and now at
            // depth 1, minDepth drops to 1 and the fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (User)cachedObject.object;
            } else {
                unmanagedObject = (User)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // The target is a plain User, not a proxy, so setting email on it below does not reach
            // the throwing setter of this class.
            unmanagedObject = new User();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((UserRealmProxyInterface) unmanagedObject).realmSet$username(((UserRealmProxyInterface) realmObject).realmGet$username());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$email(((UserRealmProxyInterface) realmObject).realmGet$email());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$firstname(((UserRealmProxyInterface) realmObject).realmGet$firstname());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$lastname(((UserRealmProxyInterface) realmObject).realmGet$lastname());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$birthday(((UserRealmProxyInterface) realmObject).realmGet$birthday());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$token(((UserRealmProxyInterface) realmObject).realmGet$token());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$premium(((UserRealmProxyInterface) realmObject).realmGet$premium());
        ((UserRealmProxyInterface) unmanagedObject).realmSet$totalPoints(((UserRealmProxyInterface) realmObject).realmGet$totalPoints());
        // The returned User holds copies of the values and is no longer tied to the row, so later
        // changes to either one do not show in the other.
        return unmanagedObject;
    }

    /**
     * Copies every field except the primary key onto an existing managed row.
     */
    static User update(Realm realm, User realmObject, User newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((UserRealmProxyInterface) realmObject).realmSet$username(((UserRealmProxyInterface) newObject).realmGet$username());
        ((UserRealmProxyInterface) realmObject).realmSet$firstname(((UserRealmProxyInterface) newObject).realmGet$firstname());
        ((UserRealmProxyInterface) realmObject).realmSet$lastname(((UserRealmProxyInterface) newObject).realmGet$lastname());
        ((UserRealmProxyInterface) realmObject).realmSet$birthday(((UserRealmProxyInterface) newObject).realmGet$birthday());
        ((UserRealmProxyInterface) realmObject).realmSet$token(((UserRealmProxyInterface) newObject).realmGet$token());
        ((UserRealmProxyInterface) realmObject).realmSet$premium(((UserRealmProxyInterface) newObject).realmGet$premium());
        ((UserRealmProxyInterface) realmObject).realmSet$totalPoints(((UserRealmProxyInterface) newObject).realmGet$totalPoints());
        // The same managed object passed in is returned, now holding newObject's values.
        return realmObject;
    }

    public String toString() {
        // An invalid object returns fixed text without reading any column, since the getters would
        // fail their Realm check.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output has the form User = [{username:a},{email:b},...,{totalPoints:3}], with "null"
        // for empty fields.
        StringBuilder stringBuilder = new StringBuilder("User = [");
        stringBuilder.append("{username:");
        // Each getter runs twice here, once for the null test and once for the value, so every
        // field is read from the row twice.
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{email:");
        stringBuilder.append(realmGet$email() != null ? realmGet$email() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstname:");
        stringBuilder.append(realmGet$firstname() != null ? realmGet$firstname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastname:");
        stringBuilder.append(realmGet$lastname() != null ? realmGet$lastname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{birthday:");
        // A non-null Date is appended in the form its toString gives.
        stringBuilder.append(realmGet$birthday() != null ? realmGet$birthday() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(realmGet$token() != null ? realmGet$token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{premium:");
        stringBuilder.append(realmGet$premium() != null ? realmGet$premium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{totalPoints:");
        stringBuilder.append(realmGet$totalPoints() != null ? realmGet$totalPoints() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // After construction this is never null, because the constructor injects the context
        // whenever it is missing.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the Realm path, table name and row index, as equals compares them.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Combines the three values with the usual 17 and 31 multipliers. A null path or table
        // name adds 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit row index is folded to 32 bits by XOR of its high and low halves. For
        // example, row index 5 contributes 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain User never equals a proxy, even with
        // identical field values.
        if (o == null || getClass() != o.getClass()) return false;
        UserRealmProxy aUser = (UserRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aUser.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely. Two proxies in Realms at different paths are unequal
        // even at the same row index.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUser.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Within the same path and table, the row index alone decides equality. Two proxies
        // obtained separately for one row are therefore equal.
        if (proxyState.getRow$realm().getIndex() != aUser.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each User field, looked up by name once.
     */
    static final class UserColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each field holds the position of one User column in class_User. It is set in the
         * constructor or by copyColumnInfoFrom, and the accessors read it.
         */
        public long usernameIndex;
        public long emailIndex;
        public long firstnameIndex;
        public long lastnameIndex;
        public long birthdayIndex;
        public long tokenIndex;
        public long premiumIndex;
        public long totalPointsIndex;

        UserColumnInfo(String path, Table table) {
            // Besides the typed fields, each name is also stored against its index in a map sized
            // for the eight columns and handed to setIndicesMap.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.usernameIndex = getValidColumnIndex(path, table, "User", "username");
            indicesMap.put("username", this.usernameIndex);

            this.emailIndex = getValidColumnIndex(path, table, "User", "email");
            indicesMap.put("email", this.emailIndex);

            this.firstnameIndex = getValidColumnIndex(path, table, "User", "firstname");
            indicesMap.put("firstname", this.firstnameIndex);

            this.lastnameIndex = getValidColumnIndex(path, table, "User", "lastname");
            indicesMap.put("lastname", this.lastnameIndex);

            this.birthdayIndex = getValidColumnIndex(path, table, "User", "birthday");
            indicesMap.put("birthday", this.birthdayIndex);

            this.tokenIndex = getValidColumnIndex(path, table, "User", "token");
            indicesMap.put("token", this.tokenIndex);

            this.premiumIndex = getValidColumnIndex(path, table, "User", "premium");
            indicesMap.put("premium", this.premiumIndex);

            this.totalPointsIndex = getValidColumnIndex(path, table, "User", "totalPoints");
            indicesMap.put("totalPoints", this.totalPointsIndex);

            // The map is registered only after all eight lookups have succeeded.
            setIndicesMap(indicesMap);
        }

        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The cast assumes other is a UserColumnInfo. Any other ColumnInfo throws
            // ClassCastException before a single field is copied.
            final UserColumnInfo otherInfo = (UserColumnInfo) other;
            this.usernameIndex = otherInfo.usernameIndex;
            this.emailIndex = otherInfo.emailIndex;
            this.firstnameIndex = otherInfo.firstnameIndex;
            this.lastnameIndex = otherInfo.lastnameIndex;
            this.birthdayIndex = otherInfo.birthdayIndex;
            this.tokenIndex = otherInfo.tokenIndex;
            this.premiumIndex = otherInfo.premiumIndex;
            this.totalPointsIndex = otherInfo.totalPointsIndex;

            // The name-to-index map is taken from the other info along with the fields, so both
            // views stay consistent.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        @Override
        public final UserColumnInfo clone() {
            // The cast relies on super.clone returning an object of this same class.
            return (UserColumnInfo) super.clone();
        }

    }
}
