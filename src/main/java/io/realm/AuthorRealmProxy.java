/*
 * Maps each Author object onto one row of the class_Author table. Every getter and setter reads or
 * writes that row through proxyState, using the column positions held in AuthorColumnInfo; the
 * proxy takes its Realm, row and column info from the thread-local BaseRealm.objectContext, which
 * a caller must fill before `new AuthorRealmProxy()` and clear afterwards. The static methods
 * declare the schema, create or check the table, build managed objects from JSON, copy or insert
 * plain Author objects into a Realm, and make plain copies of managed ones. The copy and insert
 * paths share a caller-supplied cache map so that one source object yields one row per run.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnelio.conseil_prono.models.Author;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Managed Author backed by a row of class_Author, in the form Realm's annotation processor
 * generates. Besides what the module mediator calls, it has the schema, JSON, insert and
 * copy entry points that BetRealmProxy calls for a bet's authors.
 */
public class AuthorRealmProxy extends Author
    implements RealmObjectProxy, AuthorRealmProxyInterface {

    /**
     * Field names in declaration order, 8 in all, as validateTable counts them.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Column positions for this row's table, cast from the context in injectObjectContext; every
     * accessor indexes the row with these fields rather than with FIELD_NAMES order.
     */
    private AuthorColumnInfo columnInfo;
    /**
     * Holds the Realm, the Row, the accept-default flag and the excluded fields. It stays null
     * until injectObjectContext runs, which is why each accessor checks it first.
     */
    private ProxyState proxyState;

    static {
        // The order here is the order used by createRealmObjectSchema and initTable, and
        // validateTable counts 8 columns to match.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idAuthor");
        fieldNames.add("username");
        fieldNames.add("twitter");
        fieldNames.add("facebook");
        fieldNames.add("website");
        fieldNames.add("stars");
        fieldNames.add("premium");
        fieldNames.add("numberArticle");
        // Wrapped as unmodifiable because getFieldNames hands out this one shared list, so no
        // caller can change what later callers see.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Author's own constructor runs first, and if it calls an overridden accessor, that accessor
     * has already injected the context. This field has no initializer, so the value survives, and
     * the null check keeps the injection from running twice.
     */
    AuthorRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Until this call, setters take their under-construction branch, which can drop or write
        // defaults. After it, every setter takes the checked path, and the key setter throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Each accessor calls this lazily, so whichever accessor runs first, even one called from
     * Author's constructor, gets a filled proxyState. The context must already be set on this
     * thread, or the state read here is not this row's.
     */
    private void injectObjectContext() {
        // Row, Realm and column info come through BaseRealm.objectContext, set by the caller
        // just before `new AuthorRealmProxy()`.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The context must carry column info for Author; any other ColumnInfo subclass fails this
        // cast.
        this.columnInfo = (AuthorColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Author>(Author.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // When false, setters called during construction do nothing. The existing-row paths in
        // createOrUpdateUsingJsonObject and copyOrUpdate pass false, so Author's field defaults
        // cannot overwrite values already stored in the row.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * The validity check runs before the read so a Realm that can no longer be used fails here
     * instead of reading a stale row. The column holds a long that is narrowed to int, which keeps
     * the low 32 bits.
     */
    @SuppressWarnings("cast")
    public int realmGet$idAuthor() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idAuthorIndex);
    }

    /**
     * No path through this method changes a managed key. During construction the value is dropped,
     * because createObjectInternal has already written the key into the row. After construction
     * every call ends in the RealmException below.
     */
    public void realmSet$idAuthor(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property, and we can't change value when it is specified.
        proxyState.getRealm$realm().checkIfValid();
        // The validity check comes first, so a call on an unusable Realm reports that problem
        // rather than the key error.
        throw new RealmException("Primary key field 'idAuthor' cannot be changed after object was created.");
    }

    /**
     * Reads the nullable string cell at usernameIndex; the same shape is repeated for twitter,
     * facebook and website.
     */
    @SuppressWarnings("cast")
    public String realmGet$username() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.usernameIndex);
    }

    /**
     * Setter pattern shared by every nullable field. During construction it either drops the
     * value, when defaults are not accepted, or writes it through the Table with the row index and
     * a trailing true flag. Once built, it writes through the Row after a validity check. A null
     * value becomes setNull in both branches, since the column is nullable.
     */
    public void realmSet$username(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // True only while the constructor and Author's field initializers are running;
        // setConstructionFinished ends it.
        if (proxyState.isUnderConstruction()) {
            // Ignoring the value here keeps an existing row's stored username when the proxy wraps
            // it with accept-default set to false.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // The Row is only used for its table and index, because the default write goes through
            // Table with its extra trailing flag.
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.usernameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.usernameIndex, row.getIndex(), value, true);
            }
            return;
        }
        // Only reached after construction, so a closed or otherwise invalid Realm throws before
        // anything is written.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.usernameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.usernameIndex, value);
        }
    }

    /**
     * Same read as realmGet$username, on twitterIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$twitter() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.twitterIndex);
    }

    /**
     * Same two-branch write as realmSet$username, on twitterIndex; null clears the cell.
     */
    public void realmSet$twitter(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.twitterIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.twitterIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.twitterIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.twitterIndex, value);
        }
    }

    /**
     * Same read as realmGet$username, on facebookIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$facebook() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.facebookIndex);
    }

    /**
     * Same two-branch write as realmSet$username, on facebookIndex.
     */
    public void realmSet$facebook(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.facebookIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.facebookIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.facebookIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.facebookIndex, value);
        }
    }

    /**
     * Same read as realmGet$username, on websiteIndex.
     */
    @SuppressWarnings("cast")
    public String realmGet$website() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.websiteIndex);
    }

    /**
     * Same two-branch write as realmSet$username, on websiteIndex.
     */
    public void realmSet$website(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.websiteIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.websiteIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.websiteIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.websiteIndex, value);
        }
    }

    /**
     * A double cell cannot carry null through getDouble, so isNull is asked first. A null cell
     * returns null and a cell holding 4.5 returns a boxed 4.5.
     */
    @SuppressWarnings("cast")
    public Double realmGet$stars() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.starsIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.starsIndex);
    }

    /**
     * A boxed Double allows null, which goes to setNull; any other value is unboxed into
     * setDouble.
     */
    public void realmSet$stars(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.starsIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.starsIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.starsIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.starsIndex, value);
        }
    }

    /**
     * Checks isNull for the same reason as stars; the primitive from getBoolean is cast to boolean
     * and then boxed to the Boolean return type.
     */
    @SuppressWarnings("cast")
    public Boolean realmGet$premium() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.premiumIndex)) {
            return null;
        }
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.premiumIndex);
    }

    /**
     * Same two-branch write as the other nullable setters, with setBoolean for a non-null value.
     */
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

    /**
     * No null check is needed: initTable makes numberArticle non-nullable and the field is a
     * primitive int. The long cell is narrowed to int.
     */
    @SuppressWarnings("cast")
    public int realmGet$numberArticle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.numberArticleIndex);
    }

    /**
     * With a primitive parameter there is no null branch; both paths write with setLong.
     */
    public void realmSet$numberArticle(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numberArticleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberArticleIndex, value);
    }

    /**
     * Declares the Author class only when the schema lacks it; an existing entry is returned
     * unchanged and is not compared against these properties. Of the flag columns, only idAuthor
     * sets the first two, matching the primary key with a search index in initTable. Only idAuthor
     * and numberArticle set the third, and these are the two columns initTable makes non-nullable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Author")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Author");
            realmObjectSchema.add(new Property("idAuthor", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("username", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("twitter", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("facebook", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("website", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("stars", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("premium", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.add(new Property("numberArticle", RealmFieldType.INTEGER, false, false, true));
            return realmObjectSchema;
        }
        return realmSchema.get("Author");
    }

    /**
     * The third addColumn argument is the nullable flag. The four strings, stars and premium are
     * nullable, while idAuthor and numberArticle are not. Since hasTable reported the table
     * missing, getTable here yields the table to which the 8 columns are added.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Author")) {
            Table table = sharedRealm.getTable("class_Author");
            table.addColumn(RealmFieldType.INTEGER, "idAuthor", false);
            table.addColumn(RealmFieldType.STRING, "username", true);
            table.addColumn(RealmFieldType.STRING, "twitter", true);
            table.addColumn(RealmFieldType.STRING, "facebook", true);
            table.addColumn(RealmFieldType.STRING, "website", true);
            table.addColumn(RealmFieldType.DOUBLE, "stars", true);
            table.addColumn(RealmFieldType.BOOLEAN, "premium", true);
            table.addColumn(RealmFieldType.INTEGER, "numberArticle", false);
            // The search index and the primary key are both set here because validateTable rejects
            // a table that lacks either one on idAuthor.
            table.addSearchIndex(table.getColumnIndex("idAuthor"));
            table.setPrimaryKey("idAuthor");
            return table;
        }
        // An existing table is returned without checks; validateTable is the step that compares it
        // with what this class expects.
        return sharedRealm.getTable("class_Author");
    }

    /**
     * Fails with RealmMigrationNeededException when the table is missing, has fewer than 8
     * columns, or has more than 8 columns and extras are not allowed. With 9 columns and
     * allowExtraColumns true, it only logs and continues; with 7 columns it throws whatever the
     * flag is.
     */
    public static AuthorColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Author' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Author");
        final long columnCount = table.getColumnCount();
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
        final AuthorColumnInfo columnInfo = new AuthorColumnInfo(sharedRealm.getPath(), table);
        // The null-key scan runs only when the idAuthor column is nullable, and it ends in
        // IllegalStateException instead of a migration exception.
        if (table.isColumnNullable(columnInfo.idAuthorIndex) && table.findFirstNull(columnInfo.idAuthorIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'idAuthor'. Either maintain the same type for primary key field 'idAuthor', or remove the object with null value before migration.");
        }
        // Compares column positions, so a primary key on any other column fails even if an
        // idAuthor column exists.
        if (table.getPrimaryKey() != table.getColumnIndex("idAuthor")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'idAuthor' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("idAuthor"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'idAuthor' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        // The returned info holds positions looked up by name, so they stay correct even when
        // extra columns shift the layout.
        return columnInfo;
    }

    /**
     * The name carries the class_ prefix that initTable and validateTable use for the table.
     */
    public static String getTableName() {
        return "class_Author";
    }

    /**
     * Returns the shared unmodifiable list, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a key that matches a row, it wraps that row; otherwise it creates a new
     * row with the JSON key. Either way it then writes only the fields present in the JSON. For
     * example, {"idAuthor":3,"twitter":null} with update true and row 3 present sets only twitter
     * to null and leaves the other cells as stored.
     */
    @SuppressWarnings("cast")
    public static Author createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // No field is excluded from default handling when a new row is created here.
        final List<String> excludeFields = Collections.<String> emptyList();
        Author obj = null;
        if (update) {
            Table table = realm.getTable(Author.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // JSONObject.isNull is true for both a missing key and an explicit null, so either
            // case skips the lookup and leaves rowIndex at NO_MATCH.
            long rowIndex = Table.NO_MATCH;
            if (!json.isNull("idAuthor")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("idAuthor"));
            }
            if (rowIndex != Table.NO_MATCH) {
                // The context is filled just before the constructor reads it and cleared in
                // finally, so a later construction on this thread cannot pick up this row even if
                // this construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // Accept-default is false, so Author's field defaults set during construction
                    // leave the stored row untouched.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Author.class), false, Collections.<String> emptyList());
                    obj = new AuthorRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // Reached when update is false or no row has the key. A new row is only created when the
        // JSON names idAuthor, and an explicit null key is passed through as null.
        if (obj == null) {
            if (json.has("idAuthor")) {
                if (json.isNull("idAuthor")) {
                    // The third argument is true here and false in copy, so defaults from Author's
                    // constructor may be written into the fresh row.
                    obj = (AuthorRealmProxy) realm.createObjectInternal(Author.class, null, true, excludeFields);
                } else {
                    obj = (AuthorRealmProxy) realm.createObjectInternal(Author.class, json.getInt("idAuthor"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idAuthor'.");
            }
        }
        // Each field is written only if its key is present. has distinguishes an absent key, which
        // leaves the cell as it is, from an explicit JSON null, which clears it.
        if (json.has("username")) {
            if (json.isNull("username")) {
                ((AuthorRealmProxyInterface) obj).realmSet$username(null);
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$username((java.lang.String) json.getString("username"));
            }
        }
        if (json.has("twitter")) {
            if (json.isNull("twitter")) {
                ((AuthorRealmProxyInterface) obj).realmSet$twitter(null);
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$twitter((java.lang.String) json.getString("twitter"));
            }
        }
        if (json.has("facebook")) {
            if (json.isNull("facebook")) {
                ((AuthorRealmProxyInterface) obj).realmSet$facebook(null);
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$facebook((java.lang.String) json.getString("facebook"));
            }
        }
        if (json.has("website")) {
            if (json.isNull("website")) {
                ((AuthorRealmProxyInterface) obj).realmSet$website(null);
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$website((java.lang.String) json.getString("website"));
            }
        }
        if (json.has("stars")) {
            if (json.isNull("stars")) {
                ((AuthorRealmProxyInterface) obj).realmSet$stars(null);
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$stars((double) json.getDouble("stars"));
            }
        }
        if (json.has("premium")) {
            if (json.isNull("premium")) {
                ((AuthorRealmProxyInterface) obj).realmSet$premium(null);
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$premium((boolean) json.getBoolean("premium"));
            }
        }
        // numberArticle is a non-nullable int column, so an explicit null throws instead of being
        // stored.
        if (json.has("numberArticle")) {
            if (json.isNull("numberArticle")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberArticle' to null.");
            } else {
                ((AuthorRealmProxyInterface) obj).realmSet$numberArticle((int) json.getInt("numberArticle"));
            }
        }
        // The returned object is the managed proxy for the created or updated row.
        return obj;
    }

    /**
     * Builds a plain Author from the stream first and only then copies it into the Realm. No row
     * is touched until the whole object has been read, and a missing key is only detected after
     * endObject.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Author createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set only when a non-null idAuthor value has been read; an explicit null throws earlier.
        boolean jsonHasPrimaryKey = false;
        Author obj = new Author();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idAuthor")) {
                // peek checks for NULL without consuming it, and skipValue consumes the null
                // before the exception is thrown.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idAuthor' to null.");
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$idAuthor((int) reader.nextInt());
                }
                // A duplicate idAuthor name simply overwrites the key on the plain object; the
                // flag stays true.
                jsonHasPrimaryKey = true;
            } else if (name.equals("username")) {
                // The nullable string fields consume an explicit null and store null on the plain
                // object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AuthorRealmProxyInterface) obj).realmSet$username(null);
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$username((java.lang.String) reader.nextString());
                }
            } else if (name.equals("twitter")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AuthorRealmProxyInterface) obj).realmSet$twitter(null);
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$twitter((java.lang.String) reader.nextString());
                }
            } else if (name.equals("facebook")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AuthorRealmProxyInterface) obj).realmSet$facebook(null);
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$facebook((java.lang.String) reader.nextString());
                }
            } else if (name.equals("website")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AuthorRealmProxyInterface) obj).realmSet$website(null);
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$website((java.lang.String) reader.nextString());
                }
            } else if (name.equals("stars")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AuthorRealmProxyInterface) obj).realmSet$stars(null);
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$stars((double) reader.nextDouble());
                }
            } else if (name.equals("premium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((AuthorRealmProxyInterface) obj).realmSet$premium(null);
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$premium((boolean) reader.nextBoolean());
                }
            } else if (name.equals("numberArticle")) {
                // Like idAuthor, numberArticle rejects an explicit null because the column is
                // non-nullable.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberArticle' to null.");
                } else {
                    ((AuthorRealmProxyInterface) obj).realmSet$numberArticle((int) reader.nextInt());
                }
            } else {
                // Unknown names are skipped along with their whole value, including nested objects
                // or arrays.
                reader.skipValue();
            }
        }
        // endObject must follow the loop so the reader is left just after this object for any
        // caller that keeps reading.
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idAuthor'.");
        }
        // copyToRealm turns the plain object into a managed row; the plain object itself stays
        // unmanaged.
        return realm.copyToRealm(obj);
    }

    /**
     * Decision order: an object managed on another thread throws; one already in a Realm at the
     * same path is returned as is; a cache hit returns the earlier copy; with update, an existing
     * row is overwritten; otherwise a new row is made. For example, a plain Author with idAuthor
     * 7, update true and no row 7 falls through to copy.
     */
    public static Author copyOrUpdate(Realm realm, Author object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Compares thread ids, so a managed object from another thread cannot be used here even if
        // its Realm has the same path.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A managed object of this same Realm is returned unchanged, and none of its fields are
        // rewritten.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is shared across one copy run, so an object reached twice, such as one author
        // shared by several bets, maps to one managed row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Author) cachedRealmObject;
        } else {
            Author realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Author.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Finds the existing row by the source object's int key through the primary key
                // column.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((AuthorRealmProxyInterface) object).realmGet$idAuthor());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Author.class), false, Collections.<String>emptyList());
                        realmObject = new AuthorRealmProxy();
                        // The cache entry is added before update runs, so a repeated visit during
                        // the same run returns this proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row carries this key, so the object falls through to copy and a new row
                    // is created.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates the row with the key already set, because the key setter refuses changes once the
     * proxy is built. It then copies every other field through the managed setters, which run
     * their post-construction checked path.
     */
    public static Author copy(Realm realm, Author newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Author) cachedRealmObject;
        } else {
            // The row is created with its primary key, which cannot be set afterwards.
            Author realmObject = realm.createObjectInternal(Author.class,
                ((AuthorRealmProxyInterface) newObject).realmGet$idAuthor(),
                false, Collections.<String>emptyList());
            // The new proxy is cached before its fields are filled, so a later lookup for the same
            // source object in this run finds it.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AuthorRealmProxyInterface) realmObject).realmSet$username(((AuthorRealmProxyInterface) newObject).realmGet$username());
            ((AuthorRealmProxyInterface) realmObject).realmSet$twitter(((AuthorRealmProxyInterface) newObject).realmGet$twitter());
            ((AuthorRealmProxyInterface) realmObject).realmSet$facebook(((AuthorRealmProxyInterface) newObject).realmGet$facebook());
            ((AuthorRealmProxyInterface) realmObject).realmSet$website(((AuthorRealmProxyInterface) newObject).realmGet$website());
            ((AuthorRealmProxyInterface) realmObject).realmSet$stars(((AuthorRealmProxyInterface) newObject).realmGet$stars());
            ((AuthorRealmProxyInterface) realmObject).realmSet$premium(((AuthorRealmProxyInterface) newObject).realmGet$premium());
            ((AuthorRealmProxyInterface) realmObject).realmSet$numberArticle(((AuthorRealmProxyInterface) newObject).realmGet$numberArticle());
            // Returns the managed proxy; newObject itself is left unmanaged.
            return realmObject;
        }
    }

    /**
     * Writes directly through native table calls without building proxies. A managed object of the
     * same Realm returns its row index unchanged. An unmanaged object whose key already exists
     * triggers the duplicate-key path, and any other object gets a new row carrying its key.
     */
    public static long insert(Realm realm, Author object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Author.class);
        long tableNativePtr = table.getNativeTablePointer();
        AuthorColumnInfo columnInfo = (AuthorColumnInfo) realm.schema.getColumnInfo(Author.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        // realmGet$idAuthor returns an int, which is boxed here; the same getter is called again
        // for the lookup and again for the row creation.
        Integer primaryKeyValue = ((AuthorRealmProxyInterface) object).realmGet$idAuthor();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AuthorRealmProxyInterface) object).realmGet$idAuthor());
        }
        if (rowIndex == Table.NO_MATCH) {
            // The row is created with its key in one step, and the trailing false is passed to
            // this call just as it is to every native setter below.
            rowIndex = table.addEmptyRowWithPrimaryKey(((AuthorRealmProxyInterface) object).realmGet$idAuthor(), false);
        } else {
            // An existing key is reported through Table.throwDuplicatePrimaryKeyException rather
            // than being overwritten; insertOrUpdate is the method that reuses the row.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Maps the object to its row index, so a caller inserting linked objects can find the row
        // without searching again.
        cache.put(object, rowIndex);
        // Null nullable fields are skipped, so the new row keeps whatever its cells held at
        // creation.
        String realmGet$username = ((AuthorRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        }
        String realmGet$twitter = ((AuthorRealmProxyInterface) object).realmGet$twitter();
        if (realmGet$twitter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.twitterIndex, rowIndex, realmGet$twitter, false);
        }
        String realmGet$facebook = ((AuthorRealmProxyInterface) object).realmGet$facebook();
        if (realmGet$facebook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facebookIndex, rowIndex, realmGet$facebook, false);
        }
        String realmGet$website = ((AuthorRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website, false);
        }
        Double realmGet$stars = ((AuthorRealmProxyInterface) object).realmGet$stars();
        if (realmGet$stars != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.starsIndex, rowIndex, realmGet$stars, false);
        }
        Boolean realmGet$premium = ((AuthorRealmProxyInterface) object).realmGet$premium();
        if (realmGet$premium != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.premiumIndex, rowIndex, realmGet$premium, false);
        }
        // numberArticle is a primitive, so it is written without a null check.
        Table.nativeSetLong(tableNativePtr, columnInfo.numberArticleIndex, rowIndex, ((AuthorRealmProxyInterface) object).realmGet$numberArticle(), false);
        return rowIndex;
    }

    /**
     * Same flow as insert, except that an existing key reuses that row and null fields are written
     * as nulls. For example, if row 5 holds twitter "x" and the object's twitter is null, this
     * method sets the cell to null, while insert would refuse the duplicate key.
     */
    public static long insertOrUpdate(Realm realm, Author object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Author.class);
        long tableNativePtr = table.getNativeTablePointer();
        AuthorColumnInfo columnInfo = (AuthorColumnInfo) realm.schema.getColumnInfo(Author.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((AuthorRealmProxyInterface) object).realmGet$idAuthor();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((AuthorRealmProxyInterface) object).realmGet$idAuthor());
        }
        // Only a missing key creates a row; a found row is overwritten in place.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((AuthorRealmProxyInterface) object).realmGet$idAuthor(), false);
        }
        // Records the row whether it was created or reused.
        cache.put(object, rowIndex);
        String realmGet$username = ((AuthorRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            // Clearing on null is what makes this an overwrite: without it an old value would
            // survive the update.
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        String realmGet$twitter = ((AuthorRealmProxyInterface) object).realmGet$twitter();
        if (realmGet$twitter != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.twitterIndex, rowIndex, realmGet$twitter, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.twitterIndex, rowIndex, false);
        }
        String realmGet$facebook = ((AuthorRealmProxyInterface) object).realmGet$facebook();
        if (realmGet$facebook != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.facebookIndex, rowIndex, realmGet$facebook, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.facebookIndex, rowIndex, false);
        }
        String realmGet$website = ((AuthorRealmProxyInterface) object).realmGet$website();
        if (realmGet$website != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.websiteIndex, rowIndex, realmGet$website, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.websiteIndex, rowIndex, false);
        }
        Double realmGet$stars = ((AuthorRealmProxyInterface) object).realmGet$stars();
        if (realmGet$stars != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.starsIndex, rowIndex, realmGet$stars, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.starsIndex, rowIndex, false);
        }
        Boolean realmGet$premium = ((AuthorRealmProxyInterface) object).realmGet$premium();
        if (realmGet$premium != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.premiumIndex, rowIndex, realmGet$premium, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.premiumIndex, rowIndex, false);
        }
        // The non-nullable int is always written, overwriting any value stored before.
        Table.nativeSetLong(tableNativePtr, columnInfo.numberArticleIndex, rowIndex, ((AuthorRealmProxyInterface) object).realmGet$numberArticle(), false);
        return rowIndex;
    }

    /**
     * Copies a managed Author into a plain Author, within a depth limit. Past maxDepth or for null
     * it returns null. A cached copy made at the same or a shallower depth is returned as is. A
     * copy first made deeper is refilled and its depth lowered. For example, an author cached at
     * depth 2 and met again at depth 1 is refilled and gets minDepth 1.
     */
    public static Author createDetachedCopy(Author realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Author unmanagedObject;
        if (cachedObject != null) {
            // A cached copy reached at equal or greater depth already holds everything this visit
            // could add.
            if (currentDepth >= cachedObject.minDepth) {
                return (Author)cachedObject.object;
            } else {
                unmanagedObject = (Author)cachedObject.object;
                // Records the shallower depth so later deeper visits return the cached copy
                // without refilling.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Cached before its fields are filled, keyed by the managed object.
            unmanagedObject = new Author();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$idAuthor(((AuthorRealmProxyInterface) realmObject).realmGet$idAuthor());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$username(((AuthorRealmProxyInterface) realmObject).realmGet$username());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$twitter(((AuthorRealmProxyInterface) realmObject).realmGet$twitter());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$facebook(((AuthorRealmProxyInterface) realmObject).realmGet$facebook());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$website(((AuthorRealmProxyInterface) realmObject).realmGet$website());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$stars(((AuthorRealmProxyInterface) realmObject).realmGet$stars());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$premium(((AuthorRealmProxyInterface) realmObject).realmGet$premium());
        ((AuthorRealmProxyInterface) unmanagedObject).realmSet$numberArticle(((AuthorRealmProxyInterface) realmObject).realmGet$numberArticle());
        // The result is a plain Author whose setters are Author's own, not this proxy's, so no row
        // is touched by them.
        return unmanagedObject;
    }

    /**
     * Copies every field except the primary key onto an existing managed row.
     */
    static Author update(Realm realm, Author realmObject, Author newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AuthorRealmProxyInterface) realmObject).realmSet$username(((AuthorRealmProxyInterface) newObject).realmGet$username());
        ((AuthorRealmProxyInterface) realmObject).realmSet$twitter(((AuthorRealmProxyInterface) newObject).realmGet$twitter());
        ((AuthorRealmProxyInterface) realmObject).realmSet$facebook(((AuthorRealmProxyInterface) newObject).realmGet$facebook());
        ((AuthorRealmProxyInterface) realmObject).realmSet$website(((AuthorRealmProxyInterface) newObject).realmGet$website());
        ((AuthorRealmProxyInterface) realmObject).realmSet$stars(((AuthorRealmProxyInterface) newObject).realmGet$stars());
        ((AuthorRealmProxyInterface) realmObject).realmSet$premium(((AuthorRealmProxyInterface) newObject).realmGet$premium());
        ((AuthorRealmProxyInterface) realmObject).realmSet$numberArticle(((AuthorRealmProxyInterface) newObject).realmGet$numberArticle());
        // Returns the managed realmObject, not newObject, so callers keep working with the
        // row-backed object.
        return realmObject;
    }

    /**
     * Builds text such as Author = [{idAuthor:3},{username:null},...,{numberArticle:0}]; an
     * invalid object gives just "Invalid object".
     */
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Author = [");
        stringBuilder.append("{idAuthor:");
        stringBuilder.append(realmGet$idAuthor());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{username:");
        // Each nullable getter is called twice, once for the test and once for the value, and both
        // calls read the row.
        stringBuilder.append(realmGet$username() != null ? realmGet$username() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{twitter:");
        stringBuilder.append(realmGet$twitter() != null ? realmGet$twitter() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{facebook:");
        stringBuilder.append(realmGet$facebook() != null ? realmGet$facebook() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{website:");
        stringBuilder.append(realmGet$website() != null ? realmGet$website() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stars:");
        stringBuilder.append(realmGet$stars() != null ? realmGet$stars() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{premium:");
        stringBuilder.append(realmGet$premium() != null ? realmGet$premium() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberArticle:");
        stringBuilder.append(realmGet$numberArticle());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState realmGet$proxyState() {
        // Set once the constructor has run, since the constructor injects the context whenever it
        // is still null.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the Realm path, table name and row index, as equals compares them.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // Starts at 17 and folds in path, table name and row index, multiplying by 31 at each
        // step, so swapping two parts changes the result.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits of the 64-bit index reduces it to an int; a row index of
        // 5 adds 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row: same Realm path, same table name and
     * same row index. Field values are not compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class must match, so a plain Author never equals a proxy, even one holding the
        // same values.
        if (o == null || getClass() != o.getClass()) return false;
        AuthorRealmProxy aAuthor = (AuthorRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAuthor.proxyState.getRealm$realm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAuthor.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Row index is compared last, after the path and table name already agree.
        if (proxyState.getRow$realm().getIndex() != aAuthor.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each Author field, looked up by name once.
     */
    static final class AuthorColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Column positions in class_Author, looked up by name, so they stay right when
         * validateTable has allowed extra columns that shift the layout.
         */
        public long idAuthorIndex;
        public long usernameIndex;
        public long twitterIndex;
        public long facebookIndex;
        public long websiteIndex;
        public long starsIndex;
        public long premiumIndex;
        public long numberArticleIndex;

        /**
         * Looks up each of the 8 columns by name and also records them in a name-to-position map
         * handed to ColumnInfo.
         */
        AuthorColumnInfo(String path, Table table) {
            // Sized for the 8 Author fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(8);
            this.idAuthorIndex = getValidColumnIndex(path, table, "Author", "idAuthor");
            indicesMap.put("idAuthor", this.idAuthorIndex);

            this.usernameIndex = getValidColumnIndex(path, table, "Author", "username");
            indicesMap.put("username", this.usernameIndex);

            this.twitterIndex = getValidColumnIndex(path, table, "Author", "twitter");
            indicesMap.put("twitter", this.twitterIndex);

            this.facebookIndex = getValidColumnIndex(path, table, "Author", "facebook");
            indicesMap.put("facebook", this.facebookIndex);

            this.websiteIndex = getValidColumnIndex(path, table, "Author", "website");
            indicesMap.put("website", this.websiteIndex);

            this.starsIndex = getValidColumnIndex(path, table, "Author", "stars");
            indicesMap.put("stars", this.starsIndex);

            this.premiumIndex = getValidColumnIndex(path, table, "Author", "premium");
            indicesMap.put("premium", this.premiumIndex);

            this.numberArticleIndex = getValidColumnIndex(path, table, "Author", "numberArticle");
            indicesMap.put("numberArticle", this.numberArticleIndex);

            // The map lets ColumnInfo answer lookups by field name as well as through these typed
            // fields.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's positions in place with another's, so code holding this
         * object sees the new positions without replacing it.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            // The argument must be another AuthorColumnInfo, or this cast throws.
            final AuthorColumnInfo otherInfo = (AuthorColumnInfo) other;
            this.idAuthorIndex = otherInfo.idAuthorIndex;
            this.usernameIndex = otherInfo.usernameIndex;
            this.twitterIndex = otherInfo.twitterIndex;
            this.facebookIndex = otherInfo.facebookIndex;
            this.websiteIndex = otherInfo.websiteIndex;
            this.starsIndex = otherInfo.starsIndex;
            this.premiumIndex = otherInfo.premiumIndex;
            this.numberArticleIndex = otherInfo.numberArticleIndex;

            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Narrows the return type of ColumnInfo's clone so callers get an AuthorColumnInfo without
         * casting.
         */
        @Override
        public final AuthorColumnInfo clone() {
            return (AuthorColumnInfo) super.clone();
        }

    }
}
