/*
 * Backs an Analyse with one row of the class_Analyse table and supplies the static schema and copy
 * routines for that class. Each accessor first makes sure proxyState exists and checks the Realm.
 * It then reads or writes the row through the column indexes held in AnalyseColumnInfo. initTable
 * builds the table, and validateTable checks an existing one and returns those indexes.
 * copyOrUpdate, copy and update move an unmanaged Analyse, with its author and bet, into the
 * Realm, while createDetachedCopy goes the other way up to a depth limit. A proxy may only be
 * constructed while BaseRealm.objectContext holds its row, Realm and column info.
 */
package io.realm;

import com.melnelio.conseil_prono.models.Analyse;
import com.melnelio.conseil_prono.models.Author;
import com.melnelio.conseil_prono.models.Bet;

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
 * Managed Analyse backed by a row of class_Analyse, in the form Realm's annotation processor
 * generates, with the entry points the module mediator calls. author and bet are single
 * object links: the row holds the target's row index, or a null link.
 */
public class AnalyseRealmProxy extends Analyse
    implements RealmObjectProxy, AnalyseRealmProxyInterface {

    /**
     * Field names in declaration order, 10 in all, as validateTable counts them.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Column indexes used by every accessor below; taken from the context once rather than looked
     * up on each call.
     */
    private AnalyseColumnInfo columnInfo;
    /**
     * Null until injectObjectContext runs; after that it holds the Realm, the row and the
     * construction flags.
     */
    private ProxyState proxyState;

    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idArticle");
        fieldNames.add("type");
        fieldNames.add("title");
        fieldNames.add("odd");
        fieldNames.add("content");
        fieldNames.add("author");
        fieldNames.add("datePublish");
        fieldNames.add("dateEnd");
        fieldNames.add("dateReference");
        fieldNames.add("bet");
        // Wrapped as unmodifiable so callers of getFieldNames cannot change it.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The null check covers accessors reached while Analyse itself is being constructed, because
     * those inject the context before this body runs. Marking construction finished switches the
     * setters from default-value mode to direct row writes, and makes realmSet$idArticle throw.
     */
    AnalyseRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.setConstructionFinished();
    }

    /**
     * Called lazily from the constructor and from every accessor, so whichever runs first installs
     * the state. From then on the values live in proxyState and the context is not read again.
     */
    private void injectObjectContext() {
        // Row, Realm and column info come through BaseRealm.objectContext, set by the caller
        // just before `new AnalyseRealmProxy()`.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (AnalyseColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Analyse>(Analyse.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // Decides whether setter calls made during construction reach the row; both copy paths
        // here pass false.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * checkIfValid throws if the Realm was closed or is used from another thread. The stored long
     * is narrowed to int because the Java field is an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$idArticle() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idArticleIndex);
    }

    public void realmSet$idArticle(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property, and we can't change value when it is specified.
        proxyState.getRealm$realm().checkIfValid();
        // Any call after construction throws, even one passing the current value, so a different
        // key always means a new row.
        throw new RealmException("Primary key field 'idArticle' cannot be changed after object was created.");
    }

    @SuppressWarnings("cast")
    public String realmGet$type() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * During construction a write happens only when default values are accepted, and it then goes
     * through the table with the default flag; otherwise the call is dropped. After construction
     * the row is written directly. For example, realmSet$type("x") on a finished proxy takes the
     * second path and stores "x" at typeIndex.
     */
    public void realmSet$type(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            // setNull is valid here because initTable created type as a nullable column.
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.typeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$title() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.titleIndex);
    }

    /**
     * Same two-phase rule as realmSet$type, applied to the title column.
     */
    public void realmSet$title(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.titleIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.titleIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.titleIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.titleIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Double realmGet$odd() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Checked first because getDouble returns a primitive and cannot express null; a null cell
        // returns a null Double.
        if (proxyState.getRow$realm().isNull(columnInfo.oddIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.oddIndex);
    }

    /**
     * Same rule as realmSet$type, using setDouble; the boxed value is unboxed only on the non-null
     * branches.
     */
    public void realmSet$odd(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.oddIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.oddIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.oddIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.oddIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public String realmGet$content() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    /**
     * Same two-phase rule as realmSet$type, applied to the content column.
     */
    public void realmSet$content(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.contentIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
        }
    }

    /**
     * A null link returns null. Otherwise getLink gives the Author row index, and the Realm builds
     * an Author for that row.
     */
    public Author realmGet$author() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.authorIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Author.class, proxyState.getRow$realm().getLink(columnInfo.authorIndex), false, Collections.<String>emptyList());
    }

    /**
     * Unlike the column setters, construction does not return here after the default-value checks.
     * An unmanaged author is first copied into the Realm and then linked by the code below. After
     * construction, an unmanaged author is refused with IllegalArgumentException.
     */
    public void realmSet$author(Author value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // Fields in the context's exclude list keep their link unset during construction.
            if (proxyState.getExcludeFields$realm().contains("author")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears only the link; the Author row itself stays in the Realm.
            proxyState.getRow$realm().nullifyLink(columnInfo.authorIndex);
            return;
        }
        // The link holds the target's row index, so the target must be managed in this Realm.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        // Compares Realm instances by reference, so an author held by another instance is rejected
        // even for the same file.
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // The link value is the author's row index in class_Author.
        proxyState.getRow$realm().setLink(columnInfo.authorIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Null is checked before getDate so that an empty cell returns null; dateEnd and dateReference
     * follow the same pattern.
     */
    @SuppressWarnings("cast")
    public Date realmGet$datePublish() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.datePublishIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.datePublishIndex);
    }

    /**
     * Same two-phase write as realmSet$type, using setDate.
     */
    public void realmSet$datePublish(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.datePublishIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.datePublishIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.datePublishIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.datePublishIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$dateEnd() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateEndIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateEndIndex);
    }

    /**
     * Same two-phase write as realmSet$datePublish, for the dateEnd column.
     */
    public void realmSet$dateEnd(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateEndIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateEndIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateEndIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateEndIndex, value);
        }
    }

    @SuppressWarnings("cast")
    public Date realmGet$dateReference() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.dateReferenceIndex)) {
            return null;
        }
        return (java.util.Date) proxyState.getRow$realm().getDate(columnInfo.dateReferenceIndex);
    }

    /**
     * Same two-phase write as realmSet$datePublish, for the dateReference column.
     */
    public void realmSet$dateReference(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.dateReferenceIndex, row.getIndex(), true);
            } else {
                row.getTable().setDate(columnInfo.dateReferenceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.dateReferenceIndex);
        } else {
            proxyState.getRow$realm().setDate(columnInfo.dateReferenceIndex, value);
        }
    }

    /**
     * Resolves the bet link the same way realmGet$author does, but against class_Bet.
     */
    public Bet realmGet$bet() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.betIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(Bet.class, proxyState.getRow$realm().getLink(columnInfo.betIndex), false, Collections.<String>emptyList());
    }

    /**
     * Same rules as realmSet$author. During construction an unmanaged bet is copied in; afterwards
     * the bet must already be managed by this same Realm instance.
     */
    public void realmSet$bet(Bet value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("bet")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.betIndex);
            return;
        }
        // The link holds the target's row index, so the target must be managed in this Realm.
        if (!(RealmObject.isManaged(value) && RealmObject.isValid(value))) {
            throw new IllegalArgumentException("'value' is not a valid managed object.");
        }
        if (((RealmObjectProxy)value).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
            throw new IllegalArgumentException("'value' belongs to a different Realm.");
        }
        // Stores the bet's row index as the link value.
        proxyState.getRow$realm().setLink(columnInfo.betIndex, ((RealmObjectProxy)value).realmGet$proxyState().getRow$realm().getIndex());
    }

    /**
     * Creates the table only when it is absent, adding columns in FIELD_NAMES order, so on a new
     * file idArticle is column 0 and bet is column 9. An existing table is returned unchanged, and
     * validateTable catches any mismatch with it.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Analyse")) {
            Table table = sharedRealm.getTable("class_Analyse");
            // The key column is the only one created non-nullable; each other plain column accepts
            // null.
            table.addColumn(RealmFieldType.INTEGER, "idArticle", false);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.STRING, "title", true);
            table.addColumn(RealmFieldType.DOUBLE, "odd", true);
            table.addColumn(RealmFieldType.STRING, "content", true);
            // A link column needs its target table, so class_Author is created first when missing;
            // class_Bet below follows the same rule.
            if (!sharedRealm.hasTable("class_Author")) {
                AuthorRealmProxy.initTable(sharedRealm);
            }
            // author links to class_Author rows, so it stores an Author row index rather than a
            // copy of the author.
            table.addColumnLink(RealmFieldType.OBJECT, "author", sharedRealm.getTable("class_Author"));
            table.addColumn(RealmFieldType.DATE, "datePublish", true);
            table.addColumn(RealmFieldType.DATE, "dateEnd", true);
            table.addColumn(RealmFieldType.DATE, "dateReference", true);
            if (!sharedRealm.hasTable("class_Bet")) {
                BetRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.OBJECT, "bet", sharedRealm.getTable("class_Bet"));
            // The search index and primary key set here are exactly what validateTable later
            // requires on idArticle.
            table.addSearchIndex(table.getColumnIndex("idArticle"));
            table.setPrimaryKey("idArticle");
            return table;
        }
        return sharedRealm.getTable("class_Analyse");
    }

    /**
     * Fewer than 10 columns always throws. More than 10 only logs at debug level when
     * allowExtraColumns is true, and throws otherwise. For example, 11 columns with
     * allowExtraColumns false gives a RealmMigrationNeededException.
     */
    public static AnalyseColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Analyse")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Analyse' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Analyse");
        // The column count is checked before any column is looked up by name.
        final long columnCount = table.getColumnCount();
        if (columnCount != 10) {
            if (columnCount < 10) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 10 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 10 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 10 but was " + columnCount);
            }
        }
        // Each column is looked up by name, and a missing one throws. Types and nullability are
        // those initTable sets, so only the key and the links are checked below.
        final AnalyseColumnInfo columnInfo = new AnalyseColumnInfo(sharedRealm.getPath(), table);
        // A nullable key column that holds a null cannot serve as the int primary key, so such a
        // file is refused with IllegalStateException.
        if (table.isColumnNullable(columnInfo.idArticleIndex) && table.findFirstNull(columnInfo.idArticleIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'idArticle'. Either maintain the same type for primary key field 'idArticle', or remove the object with null value before migration.");
        }
        if (table.getPrimaryKey() != table.getColumnIndex("idArticle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'idArticle' in existing Realm file. Add @PrimaryKey.");
        }
        // The key column must also carry the search index that initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("idArticle"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'idArticle' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!sharedRealm.hasTable("class_Author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Author' for field 'author'");
        }
        Table table_1 = sharedRealm.getTable("class_Author");
        // The link must be an object link whose target table has the same schema as class_Author.
        if (table.getColumnType(columnInfo.authorIndex) != RealmFieldType.OBJECT || !table.getLinkTarget(columnInfo.authorIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'author': '" + table_1.getName() + "' expected");
        }
        if (!sharedRealm.hasTable("class_Bet")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Bet' for field 'bet'");
        }
        Table table_2 = sharedRealm.getTable("class_Bet");
        if (table.getColumnType(columnInfo.betIndex) != RealmFieldType.OBJECT || !table.getLinkTarget(columnInfo.betIndex).hasSameSchema(table_2)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmObject for field 'bet': '" + table_2.getName() + "' expected");
        }
        // These are the indexes every proxy's accessors read and write through.
        return columnInfo;
    }

    /**
     * The table name used by initTable and validateTable, with the class_ prefix.
     */
    public static String getTableName() {
        return "class_Analyse";
    }

    /**
     * Returns the same unmodifiable list on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Returns the managed Analyse for object. A managed object from this Realm's file is returned
     * as is, and an object already in cache returns its earlier copy. With update true the primary
     * key is looked up: if idArticle 42 is already stored, update overwrites that row's fields
     * through a proxy over it; if no such row exists, the call falls back to copy, which creates
     * one.
     */
    public static Analyse copyOrUpdate(Realm realm, Analyse object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects cannot cross threads, so one owned by a Realm on another thread is
        // refused before anything is written.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The same file path means the object is already stored there, so nothing is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // cache maps source objects to their managed copies across one whole copy, including the
        // nested author and bet copies.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Analyse) cachedRealmObject;
        } else {
            Analyse realmObject = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Analyse.class);
                long pkColumnIndex = table.getPrimaryKey();
                long rowIndex = table.findFirstLong(pkColumnIndex, ((AnalyseRealmProxyInterface) object).realmGet$idArticle());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // The context must hold the row before the proxy is constructed. The
                        // finally block clears it so that a later construction on this thread does
                        // not pick up this row.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Analyse.class), false, Collections.<String>emptyList());
                        realmObject = new AnalyseRealmProxy();
                        // Cached before update runs, so a link that leads back to this object
                        // resolves to this row instead of copying it again.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No row has that key, so the call becomes a plain copy that creates one.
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
     * Creates a new row for newObject and fills it. The cache entry is added as soon as the row
     * exists, so a cycle through author or bet that reaches newObject again gets this row instead
     * of looping.
     */
    public static Analyse copy(Realm realm, Analyse newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Analyse) cachedRealmObject;
        } else {
            // The row is created with its primary key, which cannot be set afterwards.
            Analyse realmObject = realm.createObjectInternal(Analyse.class,
                ((AnalyseRealmProxyInterface) newObject).realmGet$idArticle(),
                false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((AnalyseRealmProxyInterface) realmObject).realmSet$type(((AnalyseRealmProxyInterface) newObject).realmGet$type());
            ((AnalyseRealmProxyInterface) realmObject).realmSet$title(((AnalyseRealmProxyInterface) newObject).realmGet$title());
            ((AnalyseRealmProxyInterface) realmObject).realmSet$odd(((AnalyseRealmProxyInterface) newObject).realmGet$odd());
            ((AnalyseRealmProxyInterface) realmObject).realmSet$content(((AnalyseRealmProxyInterface) newObject).realmGet$content());

            // A cached author is reused; otherwise it goes through AuthorRealmProxy.copyOrUpdate
            // with the same update flag.
            Author authorObj = ((AnalyseRealmProxyInterface) newObject).realmGet$author();
            if (authorObj != null) {
                Author cacheauthor = (Author) cache.get(authorObj);
                if (cacheauthor != null) {
                    ((AnalyseRealmProxyInterface) realmObject).realmSet$author(cacheauthor);
                } else {
                    ((AnalyseRealmProxyInterface) realmObject).realmSet$author(AuthorRealmProxy.copyOrUpdate(realm, authorObj, update, cache));
                }
            } else {
                ((AnalyseRealmProxyInterface) realmObject).realmSet$author(null);
            }
            ((AnalyseRealmProxyInterface) realmObject).realmSet$datePublish(((AnalyseRealmProxyInterface) newObject).realmGet$datePublish());
            ((AnalyseRealmProxyInterface) realmObject).realmSet$dateEnd(((AnalyseRealmProxyInterface) newObject).realmGet$dateEnd());
            ((AnalyseRealmProxyInterface) realmObject).realmSet$dateReference(((AnalyseRealmProxyInterface) newObject).realmGet$dateReference());

            // The bet link follows the same cache-then-copyOrUpdate rule as the author.
            Bet betObj = ((AnalyseRealmProxyInterface) newObject).realmGet$bet();
            if (betObj != null) {
                Bet cachebet = (Bet) cache.get(betObj);
                if (cachebet != null) {
                    ((AnalyseRealmProxyInterface) realmObject).realmSet$bet(cachebet);
                } else {
                    ((AnalyseRealmProxyInterface) realmObject).realmSet$bet(BetRealmProxy.copyOrUpdate(realm, betObj, update, cache));
                }
            } else {
                ((AnalyseRealmProxyInterface) realmObject).realmSet$bet(null);
            }
            // The row now holds every field, and nested objects were copied or reused through
            // cache.
            return realmObject;
        }
    }

    /**
     * Builds an unmanaged copy, following links while currentDepth stays within maxDepth. For
     * example, with maxDepth 1 the Analyse at depth 0 and its author and bet at depth 1 are
     * copied, while their own links at depth 2 come back null.
     */
    public static Analyse createDetachedCopy(Analyse realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // This cache maps each managed object to its unmanaged copy and the smallest depth it was
        // copied at.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Analyse unmanagedObject;
        if (cachedObject != null) {
            // A copy made at the same or a shallower depth already reaches at least as deep, so it
            // is reused untouched.
            if (currentDepth >= cachedObject.minDepth) {
                return (Analyse)cachedObject.object;
            } else {
                unmanagedObject = (Analyse)cachedObject.object;
                // The object is reached now at a shallower depth, so the same copy is refilled
                // below and its links go one level further.
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // A plain Analyse's setters write its Java fields, so setting idArticle on it below is
            // allowed, unlike on a managed proxy.
            unmanagedObject = new Analyse();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$idArticle(((AnalyseRealmProxyInterface) realmObject).realmGet$idArticle());
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$type(((AnalyseRealmProxyInterface) realmObject).realmGet$type());
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$title(((AnalyseRealmProxyInterface) realmObject).realmGet$title());
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$odd(((AnalyseRealmProxyInterface) realmObject).realmGet$odd());
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$content(((AnalyseRealmProxyInterface) realmObject).realmGet$content());

        // Deep copy of author
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$author(AuthorRealmProxy.createDetachedCopy(((AnalyseRealmProxyInterface) realmObject).realmGet$author(), currentDepth + 1, maxDepth, cache));
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$datePublish(((AnalyseRealmProxyInterface) realmObject).realmGet$datePublish());
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$dateEnd(((AnalyseRealmProxyInterface) realmObject).realmGet$dateEnd());
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$dateReference(((AnalyseRealmProxyInterface) realmObject).realmGet$dateReference());

        // Deep copy of bet
        ((AnalyseRealmProxyInterface) unmanagedObject).realmSet$bet(BetRealmProxy.createDetachedCopy(((AnalyseRealmProxyInterface) realmObject).realmGet$bet(), currentDepth + 1, maxDepth, cache));
        return unmanagedObject;
    }

    /**
     * Copies every field except the primary key onto an existing managed row.
     */
    static Analyse update(Realm realm, Analyse realmObject, Analyse newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((AnalyseRealmProxyInterface) realmObject).realmSet$type(((AnalyseRealmProxyInterface) newObject).realmGet$type());
        ((AnalyseRealmProxyInterface) realmObject).realmSet$title(((AnalyseRealmProxyInterface) newObject).realmGet$title());
        ((AnalyseRealmProxyInterface) realmObject).realmSet$odd(((AnalyseRealmProxyInterface) newObject).realmGet$odd());
        ((AnalyseRealmProxyInterface) realmObject).realmSet$content(((AnalyseRealmProxyInterface) newObject).realmGet$content());

        // Nested objects get update true whatever flag the caller used, because update only runs
        // for a row that already exists.
        Author authorObj = ((AnalyseRealmProxyInterface) newObject).realmGet$author();
        if (authorObj != null) {
            Author cacheauthor = (Author) cache.get(authorObj);
            if (cacheauthor != null) {
                ((AnalyseRealmProxyInterface) realmObject).realmSet$author(cacheauthor);
            } else {
                ((AnalyseRealmProxyInterface) realmObject).realmSet$author(AuthorRealmProxy.copyOrUpdate(realm, authorObj, true, cache));
            }
        } else {
            ((AnalyseRealmProxyInterface) realmObject).realmSet$author(null);
        }
        ((AnalyseRealmProxyInterface) realmObject).realmSet$datePublish(((AnalyseRealmProxyInterface) newObject).realmGet$datePublish());
        ((AnalyseRealmProxyInterface) realmObject).realmSet$dateEnd(((AnalyseRealmProxyInterface) newObject).realmGet$dateEnd());
        ((AnalyseRealmProxyInterface) realmObject).realmSet$dateReference(((AnalyseRealmProxyInterface) newObject).realmGet$dateReference());

        // Same rule for the bet; a null bet clears the link without deleting any Bet row.
        Bet betObj = ((AnalyseRealmProxyInterface) newObject).realmGet$bet();
        if (betObj != null) {
            Bet cachebet = (Bet) cache.get(betObj);
            if (cachebet != null) {
                ((AnalyseRealmProxyInterface) realmObject).realmSet$bet(cachebet);
            } else {
                ((AnalyseRealmProxyInterface) realmObject).realmSet$bet(BetRealmProxy.copyOrUpdate(realm, betObj, true, cache));
            }
        } else {
            ((AnalyseRealmProxyInterface) realmObject).realmSet$bet(null);
        }
        // Returns the same managed object it was given.
        return realmObject;
    }

    /**
     * Links print only their class name, so printing never walks into Author or Bet.
     */
    public String toString() {
        // A deleted or closed object gives this fixed text instead of reaching the accessors,
        // which would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Analyse = [");
        stringBuilder.append("{idArticle:");
        stringBuilder.append(realmGet$idArticle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(realmGet$title() != null ? realmGet$title() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odd:");
        stringBuilder.append(realmGet$odd() != null ? realmGet$odd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{author:");
        stringBuilder.append(realmGet$author() != null ? "Author" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{datePublish:");
        stringBuilder.append(realmGet$datePublish() != null ? realmGet$datePublish() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateEnd:");
        stringBuilder.append(realmGet$dateEnd() != null ? realmGet$dateEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateReference:");
        stringBuilder.append(realmGet$dateReference() != null ? realmGet$dateReference() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bet:");
        stringBuilder.append(realmGet$bet() != null ? "Bet" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Linking setters call this on their target to reach its Realm and row, as realmSet$author
     * does with an Author.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the Realm path, table name and row index, as equals compares them.
        String realmName = proxyState.getRealm$realm().getPath();
        // The table name keeps proxies of different classes apart when their rows share an index.
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17 and 31 are the usual seed and multiplier; the row index is folded from 64 to 32 bits
        // by xor-ing its high half into its low half.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they point at the same row of the same table in the same file,
     * even as different Java objects; field values are never compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass must match exactly, so a plain Analyse never equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;
        AnalyseRealmProxy aAnalyse = (AnalyseRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aAnalyse.proxyState.getRealm$realm().getPath();
        // Paths are compared with equals, so two Realm instances on the same file still compare
        // equal here.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aAnalyse.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // With the same file and table established, the row index alone decides.
        if (proxyState.getRow$realm().getIndex() != aAnalyse.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Holds the column index of each Analyse field, looked up by name once.
     */
    static final class AnalyseColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index is a column position in class_Analyse, valid for the table it was read from.
         */
        public long idArticleIndex;
        public long typeIndex;
        public long titleIndex;
        public long oddIndex;
        public long contentIndex;
        public long authorIndex;
        public long datePublishIndex;
        public long dateEndIndex;
        public long dateReferenceIndex;
        public long betIndex;

        /**
         * Looks up each field's column by name, and also records the name-to-index pairs in a map
         * sized for the 10 fields.
         */
        AnalyseColumnInfo(String path, Table table) {
            final Map<String, Long> indicesMap = new HashMap<String, Long>(10);
            this.idArticleIndex = getValidColumnIndex(path, table, "Analyse", "idArticle");
            indicesMap.put("idArticle", this.idArticleIndex);

            this.typeIndex = getValidColumnIndex(path, table, "Analyse", "type");
            indicesMap.put("type", this.typeIndex);

            this.titleIndex = getValidColumnIndex(path, table, "Analyse", "title");
            indicesMap.put("title", this.titleIndex);

            this.oddIndex = getValidColumnIndex(path, table, "Analyse", "odd");
            indicesMap.put("odd", this.oddIndex);

            this.contentIndex = getValidColumnIndex(path, table, "Analyse", "content");
            indicesMap.put("content", this.contentIndex);

            this.authorIndex = getValidColumnIndex(path, table, "Analyse", "author");
            indicesMap.put("author", this.authorIndex);

            this.datePublishIndex = getValidColumnIndex(path, table, "Analyse", "datePublish");
            indicesMap.put("datePublish", this.datePublishIndex);

            this.dateEndIndex = getValidColumnIndex(path, table, "Analyse", "dateEnd");
            indicesMap.put("dateEnd", this.dateEndIndex);

            this.dateReferenceIndex = getValidColumnIndex(path, table, "Analyse", "dateReference");
            indicesMap.put("dateReference", this.dateReferenceIndex);

            this.betIndex = getValidColumnIndex(path, table, "Analyse", "bet");
            indicesMap.put("bet", this.betIndex);

            // The map is stored on the ColumnInfo base for lookups by field name.
            setIndicesMap(indicesMap);
        }

        /**
         * Overwrites this instance's indexes in place with those of other; other must be an
         * AnalyseColumnInfo, or the cast throws ClassCastException.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final AnalyseColumnInfo otherInfo = (AnalyseColumnInfo) other;
            this.idArticleIndex = otherInfo.idArticleIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.titleIndex = otherInfo.titleIndex;
            this.oddIndex = otherInfo.oddIndex;
            this.contentIndex = otherInfo.contentIndex;
            this.authorIndex = otherInfo.authorIndex;
            this.datePublishIndex = otherInfo.datePublishIndex;
            this.dateEndIndex = otherInfo.dateEndIndex;
            this.dateReferenceIndex = otherInfo.dateReferenceIndex;
            this.betIndex = otherInfo.betIndex;

            // The name map is taken from other as well, so both the fields and the map give the
            // same indexes.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * super.clone copies the long index fields along with the object.
         */
        @Override
        public final AnalyseColumnInfo clone() {
            return (AnalyseColumnInfo) super.clone();
        }

    }
}
