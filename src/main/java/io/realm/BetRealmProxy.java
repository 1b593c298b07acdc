/*
 * Maps the Bet model onto the Realm table class_Bet: an instance reads and writes one table row
 * through column indexes held in BetColumnInfo, and static helpers build the schema, create or
 * validate the table, and move Bet data in and out. A proxy takes its Realm, row and column info
 * from the thread-local BaseRealm.objectContext, so creators set that context just before
 * construction and clear it in a finally block right after. Data enters through JSON objects or
 * streams, copy and copyOrUpdate, or the native insert and insertOrUpdate paths, and leaves
 * through createDetachedCopy, with the authors link list recursing into AuthorRealmProxy.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import com.melnelio.conseil_prono.models.Author;
import com.melnelio.conseil_prono.models.Bet;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.internal.android.JsonUtils;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclass of Bet whose realmGet$ and realmSet$ overrides go to the backing table row, so a value
 * lives in the database once the proxy has a row and a valid Realm.
 */
public class BetRealmProxy extends Bet
    implements RealmObjectProxy, BetRealmProxyInterface {

    /**
     * Persisted field names in the order used by the schema, initTable and BetColumnInfo; wrapped
     * unmodifiable so getFieldNames can hand out the one shared list without a copy.
     */
    private static final List<String> FIELD_NAMES;

    /**
     * Column indexes for this proxy's Realm. The field accessors read an index from it on every
     * call, so an in-place update through copyColumnInfoFrom is seen by proxies that already hold
     * this object.
     */
    private BetColumnInfo columnInfo;
    /**
     * Holds the Realm, the row, the accept-default flag and the excluded field names. It stays
     * null until injectObjectContext runs, which is why each field accessor checks it before use.
     */
    private ProxyState proxyState;
    /**
     * Wrapper over the authors link list, built on the first realmGet$authors call and returned
     * again afterwards, so repeated calls on one proxy share one RealmList.
     */
    private RealmList<Author> authorsRealmList;

    static {
        // Same order as the columns added in initTable and the properties in
        // createRealmObjectSchema; sixteen names, matching the column count validateTable expects.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("idBet");
        fieldNames.add("indexbet");
        fieldNames.add("eventId");
        fieldNames.add("marketType");
        fieldNames.add("matchName");
        fieldNames.add("competition");
        fieldNames.add("sport");
        fieldNames.add("type");
        fieldNames.add("odd1");
        fieldNames.add("odd2");
        fieldNames.add("odd_n");
        fieldNames.add("dateEnd");
        fieldNames.add("advice");
        fieldNames.add("choice");
        fieldNames.add("numberArticle");
        fieldNames.add("authors");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The superclass constructor runs before this body, and a setter called from it finds
     * proxyState null and injects the context itself; the null check here avoids building a second
     * ProxyState in that case.
     */
    BetRealmProxy() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Ends construction mode: from here on setters no longer consult the accept-default flag,
        // realmSet$idBet throws instead of returning, and writes go straight through the row.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies the Realm, row, column info, accept-default flag and excluded fields out of the
     * thread-local context into a new ProxyState. It depends on the creating code having set that
     * context on this thread just before constructing the proxy.
     */
    private void injectObjectContext() {
        // Thread-local, so a proxy has to be constructed on the same thread that set the context,
        // inside its set and clear pair.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (BetColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<Bet>(Bet.class, this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Reads the primary key from its long column; the int cast keeps the low 32 bits, which
     * round-trips any value that was written from an int.
     */
    @SuppressWarnings("cast")
    public int realmGet$idBet() {
        if (proxyState == null) {
            injectObjectContext();
        }
        // checkIfValid runs before the row is touched, so an invalid Realm is reported here rather
        // than from inside the row read.
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.idBetIndex);
    }

    /**
     * The primary key can't be changed through this setter. During construction the call returns
     * without writing, since the key value is passed to createObjectInternal or
     * addEmptyRowWithPrimaryKey instead; after construction it throws RealmException.
     */
    public void realmSet$idBet(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        // Unlike the other setters, the accept-default flag is not consulted here, so a model
        // default for the key is dropped in every case.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored.
            return;
        }

        // This is a primary key property, and we can't change value when it is specified.
        proxyState.getRealm$realm().checkIfValid();
        // checkIfValid above runs first, so on an invalid Realm that error surfaces instead of
        // this exception.
        throw new RealmException("Primary key field 'idBet' cannot be changed after object was created.");
    }

    /**
     * Same long-to-int read as idBet; the column is non-nullable, so there is no null check and
     * the result is a plain int.
     */
    @SuppressWarnings("cast")
    public int realmGet$indexbet() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.indexbetIndex);
    }

    /**
     * Construction-mode writes happen only when the context accepts default values, and then go
     * through the table at the row's index with the trailing flag set to true; after construction
     * the value goes straight to the row.
     */
    public void realmSet$indexbet(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            // When defaults are not accepted the model's initial value is discarded and the cell
            // keeps what the row was created with.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            // The table-level setter is used because the row is addressed by its index while the
            // proxy is still being built.
            row.getTable().setLong(columnInfo.indexbetIndex, row.getIndex(), value, true);
            return;
        }
        // Validity is checked before the write, so an invalid Realm is reported before the row is
        // touched.
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.indexbetIndex, value);
    }

    /**
     * Non-nullable int column, read the same way as indexbet with the same low-32-bit cast.
     */
    @SuppressWarnings("cast")
    public int realmGet$eventId() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.eventIdIndex);
    }

    /**
     * Same default-value rules as realmSet$indexbet; an int can't be null, so there is no setNull
     * branch.
     */
    public void realmSet$eventId(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.eventIdIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.eventIdIndex, value);
    }

    /**
     * The column is created nullable in initTable, and this getter passes the row's string through
     * without a null check, so callers should expect null.
     */
    @SuppressWarnings("cast")
    public String realmGet$marketType() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.marketTypeIndex);
    }

    /**
     * Null goes to setNull and anything else to setString, in construction mode as well as
     * afterwards, since the column is nullable; validateTable rejects a file where it is not.
     */
    public void realmSet$marketType(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            // The null check has to happen here because setString takes the value directly and the
            // column's null is written through a separate call.
            if (value == null) {
                row.getTable().setNull(columnInfo.marketTypeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.marketTypeIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Outside construction the accept-default flag plays no part; every call writes.
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.marketTypeIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.marketTypeIndex, value);
        }
    }

    /**
     * Nullable string read, handled like marketType.
     */
    @SuppressWarnings("cast")
    public String realmGet$matchName() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.matchNameIndex);
    }

    /**
     * Same null handling and construction rules as realmSet$marketType.
     */
    public void realmSet$matchName(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.matchNameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.matchNameIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.matchNameIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.matchNameIndex, value);
        }
    }

    /**
     * Nullable string read; no null check, so a stored null is passed through.
     */
    @SuppressWarnings("cast")
    public String realmGet$competition() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.competitionIndex);
    }

    /**
     * Mirrors the other nullable string setters: setNull for null, setString otherwise, with the
     * default-value gate during construction.
     */
    public void realmSet$competition(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.competitionIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.competitionIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.competitionIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.competitionIndex, value);
        }
    }

    /**
     * Nullable string read like the other string fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$sport() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.sportIndex);
    }

    /**
     * A null value clears the cell; during construction it is written only when defaults are
     * accepted.
     */
    public void realmSet$sport(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sportIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.sportIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sportIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.sportIndex, value);
        }
    }

    /**
     * Nullable string read like the other string fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$type() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    /**
     * Same shape as the other string setters; the column name alone differs.
     */
    public void realmSet$type(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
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

    /**
     * The Double column is nullable, and isNull is tested first because getDouble returns a
     * primitive double, which can't carry a null; a null cell therefore gives null here rather
     * than a number.
     */
    @SuppressWarnings("cast")
    public Double realmGet$odd1() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // Skipping this test would turn a null cell into whatever primitive getDouble returns.
        if (proxyState.getRow$realm().isNull(columnInfo.odd1Index)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.odd1Index);
    }

    /**
     * A null Double goes to setNull; a non-null one is unboxed into setDouble.
     */
    public void realmSet$odd1(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            // In construction mode a null is written as an explicit null cell, with the trailing
            // flag true like the other default writes.
            if (value == null) {
                row.getTable().setNull(columnInfo.odd1Index, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.odd1Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.odd1Index);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.odd1Index, value);
        }
    }

    /**
     * Nullable Double read with the same isNull guard as odd1.
     */
    @SuppressWarnings("cast")
    public Double realmGet$odd2() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.odd2Index)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.odd2Index);
    }

    /**
     * Same null and construction handling as realmSet$odd1.
     */
    public void realmSet$odd2(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.odd2Index, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.odd2Index, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.odd2Index);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.odd2Index, value);
        }
    }

    /**
     * Nullable Double read with the same isNull guard as odd1.
     */
    @SuppressWarnings("cast")
    public Double realmGet$odd_n() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.odd_nIndex)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.odd_nIndex);
    }

    /**
     * Same null and construction handling as realmSet$odd1.
     */
    public void realmSet$odd_n(Double value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.odd_nIndex, row.getIndex(), true);
            } else {
                row.getTable().setDouble(columnInfo.odd_nIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.odd_nIndex);
        } else {
            proxyState.getRow$realm().setDouble(columnInfo.odd_nIndex, value);
        }
    }

    /**
     * Guarded by isNull like the Double getters, so an unset date comes back as null instead of
     * being read through getDate.
     */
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
     * Null clears the cell; a Date is handed to setDate as it is.
     */
    public void realmSet$dateEnd(Date value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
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

    /**
     * Nullable string read like the other string fields.
     */
    @SuppressWarnings("cast")
    public String realmGet$advice() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.adviceIndex);
    }

    /**
     * Same null and construction handling as the other string setters.
     */
    public void realmSet$advice(String value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.adviceIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.adviceIndex, row.getIndex(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.adviceIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.adviceIndex, value);
        }
    }

    /**
     * Non-nullable int read; the cast keeps the low 32 bits of the stored long.
     */
    @SuppressWarnings("cast")
    public int realmGet$choice() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        return (int) proxyState.getRow$realm().getLong(columnInfo.choiceIndex);
    }

    /**
     * Same default-value rules as realmSet$indexbet.
     */
    public void realmSet$choice(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.choiceIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.choiceIndex, value);
    }

    /**
     * Non-nullable int read like choice.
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
     * Same default-value rules as realmSet$indexbet.
     */
    public void realmSet$numberArticle(int value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            final Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.numberArticleIndex, row.getIndex(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.numberArticleIndex, value);
    }

    /**
     * The returned list is non-null: the first call wraps the row's link list and later calls
     * return the cached wrapper, so changes through it go straight to the row's links.
     */
    public RealmList<Author> realmGet$authors() {
        if (proxyState == null) {
            injectObjectContext();
        }
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (authorsRealmList != null) {
            return authorsRealmList;
        } else {
            // The link list is fetched from the current row only once per proxy; later calls reuse
            // the wrapper.
            LinkView linkView = proxyState.getRow$realm().getLinkList(columnInfo.authorsIndex);
            authorsRealmList = new RealmList<Author>(Author.class, linkView, proxyState.getRealm$realm());
            return authorsRealmList;
        }
    }

    /**
     * Replaces the whole authors link list with the given elements. During construction it returns
     * early when defaults aren't accepted or when "authors" is excluded, and copies unmanaged
     * Author objects into the Realm first; then it clears the links and adds each element's row
     * index.
     */
    public void realmSet$authors(RealmList<Author> value) {
        if (proxyState == null) {
            injectObjectContext();
        }
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return ;
            }
            // createOrUpdateUsingJsonObject puts "authors" in the excluded fields when the JSON
            // carries it, so this setter skips the model's list and the JSON loop fills the list
            // instead.
            if (proxyState.getExcludeFields$realm().contains("authors")) {
                return;
            }
            // if the list contains unmanaged RealmObjects, convert them to managed.
            if (value != null && !value.isManaged()) {
                // Cast to Realm because copyToRealm is called on it.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<Author> original = value;
                value = new RealmList<Author>();
                for (Author item : original) {
                    // Managed and null items are kept as they are and unmanaged ones are replaced
                    // by their managed copy in a new list, so the caller's list itself is not
                    // modified.
                    if (item == null || RealmObject.isManaged(item)) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here both modes share one path, so a list converted above goes through the same
        // element checks.
        proxyState.getRealm$realm().checkIfValid();
        LinkView links = proxyState.getRow$realm().getLinkList(columnInfo.authorsIndex);
        // The links are cleared before the elements are checked, so if an element fails midway the
        // list holds only the elements added before it.
        links.clear();
        // Null leaves the link list empty rather than failing.
        if (value == null) {
            return;
        }
        for (RealmModel linkedObject : value) {
            // Each element must be managed and valid; an unmanaged element here throws
            // IllegalArgumentException, which is why the construction path converted unmanaged
            // items first.
            if (!(RealmObject.isManaged(linkedObject) && RealmObject.isValid(linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // The Realm instances are compared by reference, not by file path.
            if (((RealmObjectProxy)linkedObject).realmGet$proxyState().getRealm$realm() != proxyState.getRealm$realm()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // Only the Author row index is stored; the link points at the row, not at the Java
            // object.
            links.add(((RealmObjectProxy)linkedObject).realmGet$proxyState().getRow$realm().getIndex());
        }
    }

    /**
     * Returns the existing Bet entry untouched when the schema already has it. idBet is the one
     * property with all three boolean flags set; the int fields set only the last flag and the
     * String, Double and Date fields set none, matching their non-nullable and nullable columns in
     * initTable.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.contains("Bet")) {
            RealmObjectSchema realmObjectSchema = realmSchema.create("Bet");
            realmObjectSchema.add(new Property("idBet", RealmFieldType.INTEGER, true, true, true));
            realmObjectSchema.add(new Property("indexbet", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("eventId", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("marketType", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("matchName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("competition", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("sport", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("type", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("odd1", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("odd2", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("odd_n", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.add(new Property("dateEnd", RealmFieldType.DATE, false, false, false));
            realmObjectSchema.add(new Property("advice", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.add(new Property("choice", RealmFieldType.INTEGER, false, false, true));
            realmObjectSchema.add(new Property("numberArticle", RealmFieldType.INTEGER, false, false, true));
            // Author must exist before the list property can be added, because the LIST property
            // takes realmSchema.get("Author") as its target.
            if (!realmSchema.contains("Author")) {
                AuthorRealmProxy.createRealmObjectSchema(realmSchema);
            }
            realmObjectSchema.add(new Property("authors", RealmFieldType.LIST, realmSchema.get("Author")));
            return realmObjectSchema;
        }
        // Nothing is added to an existing entry, so a schema that already holds Bet is returned as
        // it stands.
        return realmSchema.get("Bet");
    }

    /**
     * Creates class_Bet only when it is missing; an existing table is returned without checking
     * its columns, which validateTable does separately. Columns are added in FIELD_NAMES order,
     * the int columns non-nullable and the others nullable.
     */
    public static Table initTable(SharedRealm sharedRealm) {
        if (!sharedRealm.hasTable("class_Bet")) {
            Table table = sharedRealm.getTable("class_Bet");
            table.addColumn(RealmFieldType.INTEGER, "idBet", false);
            table.addColumn(RealmFieldType.INTEGER, "indexbet", false);
            table.addColumn(RealmFieldType.INTEGER, "eventId", false);
            table.addColumn(RealmFieldType.STRING, "marketType", true);
            table.addColumn(RealmFieldType.STRING, "matchName", true);
            table.addColumn(RealmFieldType.STRING, "competition", true);
            table.addColumn(RealmFieldType.STRING, "sport", true);
            table.addColumn(RealmFieldType.STRING, "type", true);
            table.addColumn(RealmFieldType.DOUBLE, "odd1", true);
            table.addColumn(RealmFieldType.DOUBLE, "odd2", true);
            table.addColumn(RealmFieldType.DOUBLE, "odd_n", true);
            table.addColumn(RealmFieldType.DATE, "dateEnd", true);
            table.addColumn(RealmFieldType.STRING, "advice", true);
            table.addColumn(RealmFieldType.INTEGER, "choice", false);
            table.addColumn(RealmFieldType.INTEGER, "numberArticle", false);
            // The link column needs its target table, so Author's table is created first if it is
            // absent.
            if (!sharedRealm.hasTable("class_Author")) {
                AuthorRealmProxy.initTable(sharedRealm);
            }
            table.addColumnLink(RealmFieldType.LIST, "authors", sharedRealm.getTable("class_Author"));
            // idBet gets a search index and then becomes the primary key; validateTable requires
            // both on an existing file.
            table.addSearchIndex(table.getColumnIndex("idBet"));
            table.setPrimaryKey("idBet");
            return table;
        }
        return sharedRealm.getTable("class_Bet");
    }

    /**
     * Checks an existing class_Bet against the expected layout and returns the column indexes
     * found in it. A missing table, too few columns, a missing field, a wrong type, wrong
     * nullability, a missing index or primary key on idBet, or a wrong authors target raises
     * RealmMigrationNeededException; nulls in a nullable idBet raise IllegalStateException
     * instead.
     */
    public static BetColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.hasTable("class_Bet")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "The 'Bet' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.getTable("class_Bet");
        final long columnCount = table.getColumnCount();
        // Example: 15 columns throws whatever allowExtraColumns says; 17 columns throws unless
        // allowExtraColumns is true, in which case it only logs and the checks below still run on
        // the sixteen known fields.
        if (columnCount != 16) {
            if (columnCount < 16) {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is less than expected - expected 16 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.debug("Field count is more than expected - expected 16 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field count is more than expected - expected 16 but was " + columnCount);
            }
        }
        // Name-to-type map of every column, so each field below is looked up by name regardless of
        // its position in the table.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks from the same table; the nullability checks below read
        // the indexes it found.
        final BetColumnInfo columnInfo = new BetColumnInfo(sharedRealm.getPath(), table);

        if (!columnTypes.containsKey("idBet")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'idBet' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("idBet") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'idBet' in existing Realm file.");
        }
        // A nullable idBet column passes only if no row holds null; findFirstNull returning
        // NO_MATCH means none does.
        if (table.isColumnNullable(columnInfo.idBetIndex) && table.findFirstNull(columnInfo.idBetIndex) != Table.NO_MATCH) {
            throw new IllegalStateException("Cannot migrate an object with null value in field 'idBet'. Either maintain the same type for primary key field 'idBet', or remove the object with null value before migration.");
        }
        // The primary key has to be exactly the idBet column, compared by column index.
        if (table.getPrimaryKey() != table.getColumnIndex("idBet")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Primary key not defined for field 'idBet' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on idBet is required as well, the same one initTable adds.
        if (!table.hasSearchIndex(table.getColumnIndex("idBet"))) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Index not defined for field 'idBet' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("indexbet")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'indexbet' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("indexbet") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'indexbet' in existing Realm file.");
        }
        // The int fields must be non-nullable in the file, matching their primitive int accessors.
        if (table.isColumnNullable(columnInfo.indexbetIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'indexbet' does support null values in the existing Realm file. Use corresponding boxed type for field 'indexbet' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("eventId")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'eventId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("eventId") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'eventId' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.eventIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'eventId' does support null values in the existing Realm file. Use corresponding boxed type for field 'eventId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("marketType")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'marketType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("marketType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'marketType' in existing Realm file.");
        }
        // The String fields must be nullable in the file, matching accessors that pass null
        // through.
        if (!table.isColumnNullable(columnInfo.marketTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'marketType' is required. Either set @Required to field 'marketType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("matchName")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'matchName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("matchName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'matchName' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.matchNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'matchName' is required. Either set @Required to field 'matchName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("competition")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'competition' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("competition") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'competition' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.competitionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'competition' is required. Either set @Required to field 'competition' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("sport")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'sport' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("sport") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'sport' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.sportIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'sport' is required. Either set @Required to field 'sport' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("type")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'type' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.typeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'type' is required. Either set @Required to field 'type' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("odd1")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'odd1' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("odd1") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'odd1' in existing Realm file.");
        }
        // The Double fields follow the same rule as the strings: a non-nullable column in the file
        // is rejected.
        if (!table.isColumnNullable(columnInfo.odd1Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'odd1' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'odd1' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("odd2")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'odd2' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("odd2") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'odd2' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.odd2Index)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'odd2' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'odd2' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("odd_n")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'odd_n' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("odd_n") != RealmFieldType.DOUBLE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Double' for field 'odd_n' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.odd_nIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'odd_n' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'odd_n' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("dateEnd")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'dateEnd' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("dateEnd") != RealmFieldType.DATE) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Date' for field 'dateEnd' in existing Realm file.");
        }
        // The Date field must be nullable too, since its getter returns null for a null cell.
        if (!table.isColumnNullable(columnInfo.dateEndIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'dateEnd' is required. Either set @Required to field 'dateEnd' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("advice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'advice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("advice") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'String' for field 'advice' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.adviceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'advice' is required. Either set @Required to field 'advice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("choice")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'choice' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("choice") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'choice' in existing Realm file.");
        }
        // choice follows the same non-nullable rule as the other int fields.
        if (table.isColumnNullable(columnInfo.choiceIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'choice' does support null values in the existing Realm file. Use corresponding boxed type for field 'choice' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("numberArticle")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'numberArticle' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("numberArticle") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'int' for field 'numberArticle' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.numberArticleIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Field 'numberArticle' does support null values in the existing Realm file. Use corresponding boxed type for field 'numberArticle' or migrate using RealmObjectSchema.setNullable().");
        }
        // The link list is checked by type and by target: the column must be a LIST, class_Author
        // must exist, and the link's target must match it.
        if (!columnTypes.containsKey("authors")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing field 'authors'");
        }
        if (columnTypes.get("authors") != RealmFieldType.LIST) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid type 'Author' for field 'authors'");
        }
        if (!sharedRealm.hasTable("class_Author")) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Missing class 'class_Author' for field 'authors'");
        }
        Table table_1 = sharedRealm.getTable("class_Author");
        // hasSameSchema compares the link's target table with class_Author, so a list pointing at
        // some other class fails even though the column is a LIST.
        if (!table.getLinkTarget(columnInfo.authorsIndex).hasSameSchema(table_1)) {
            throw new RealmMigrationNeededException(sharedRealm.getPath(), "Invalid RealmList type for field 'authors': '" + table.getLinkTarget(columnInfo.authorsIndex).getName() + "' expected - was '" + table_1.getName() + "'");
        }
        // Reached only when every field check passed; the returned info is what the accessors use
        // for this Realm.
        return columnInfo;
    }

    /**
     * The table name is the model name with a "class_" prefix, the same string initTable and
     * validateTable use.
     */
    public static String getTableName() {
        return "class_Bet";
    }

    /**
     * Returns the shared unmodifiable list, so callers can't add to it.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Builds or updates a managed Bet from a JSONObject. With update set, an existing row with the
     * same idBet is wrapped and reused; otherwise a new row is created with the key. Only keys
     * present in the JSON are written, so under update an absent key keeps the old value, while a
     * JSON null on indexbet, eventId, choice or numberArticle throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static Bet createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Holds at most the single name "authors", which keeps the creation step from writing the
        // list.
        final List<String> excludeFields = new ArrayList<String>(1);
        Bet obj = null;
        if (update) {
            Table table = realm.getTable(Bet.class);
            final long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = Table.NO_MATCH;
            // JSONObject.isNull is also true when the key is absent, so a JSON without idBet skips
            // the lookup and reaches the missing-key error below.
            if (!json.isNull("idBet")) {
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("idBet"));
            }
            if (rowIndex != Table.NO_MATCH) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The row is wrapped inside a set and clear pair; the finally clears the
                    // context even if construction throws, so no stale context stays on the
                    // thread.
                    objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Bet.class), false, Collections.<String> emptyList());
                    obj = new BetRealmProxy();
                } finally {
                    objectContext.clear();
                }
            }
        }
        // obj is still null either without update or when no row matched the key; both cases
        // create a new row.
        if (obj == null) {
            // Excluding authors at creation lets the loop at the end fill the list from the JSON
            // array alone.
            if (json.has("authors")) {
                excludeFields.add("authors");
            }
            // The key is needed at creation time because realmSet$idBet can't write it afterwards.
            if (json.has("idBet")) {
                if (json.isNull("idBet")) {
                    obj = (BetRealmProxy) realm.createObjectInternal(Bet.class, null, true, excludeFields);
                } else {
                    // Example: {"idBet": 7, "sport": "x"} with update false creates the row for 7,
                    // then only sport is set below and the other fields keep the values set during
                    // creation.
                    obj = (BetRealmProxy) realm.createObjectInternal(Bet.class, json.getInt("idBet"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idBet'.");
            }
        }
        // Non-nullable ints: an explicit JSON null is rejected rather than turned into 0.
        if (json.has("indexbet")) {
            if (json.isNull("indexbet")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'indexbet' to null.");
            } else {
                ((BetRealmProxyInterface) obj).realmSet$indexbet((int) json.getInt("indexbet"));
            }
        }
        if (json.has("eventId")) {
            if (json.isNull("eventId")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            } else {
                ((BetRealmProxyInterface) obj).realmSet$eventId((int) json.getInt("eventId"));
            }
        }
        // Nullable strings accept a JSON null and store null.
        if (json.has("marketType")) {
            if (json.isNull("marketType")) {
                ((BetRealmProxyInterface) obj).realmSet$marketType(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$marketType((java.lang.String) json.getString("marketType"));
            }
        }
        if (json.has("matchName")) {
            if (json.isNull("matchName")) {
                ((BetRealmProxyInterface) obj).realmSet$matchName(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$matchName((java.lang.String) json.getString("matchName"));
            }
        }
        if (json.has("competition")) {
            if (json.isNull("competition")) {
                ((BetRealmProxyInterface) obj).realmSet$competition(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$competition((java.lang.String) json.getString("competition"));
            }
        }
        if (json.has("sport")) {
            if (json.isNull("sport")) {
                ((BetRealmProxyInterface) obj).realmSet$sport(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$sport((java.lang.String) json.getString("sport"));
            }
        }
        if (json.has("type")) {
            if (json.isNull("type")) {
                ((BetRealmProxyInterface) obj).realmSet$type(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$type((java.lang.String) json.getString("type"));
            }
        }
        // getDouble accepts JSON numbers and also parses numeric strings, as org.json does.
        if (json.has("odd1")) {
            if (json.isNull("odd1")) {
                ((BetRealmProxyInterface) obj).realmSet$odd1(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$odd1((double) json.getDouble("odd1"));
            }
        }
        if (json.has("odd2")) {
            if (json.isNull("odd2")) {
                ((BetRealmProxyInterface) obj).realmSet$odd2(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$odd2((double) json.getDouble("odd2"));
            }
        }
        if (json.has("odd_n")) {
            if (json.isNull("odd_n")) {
                ((BetRealmProxyInterface) obj).realmSet$odd_n(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$odd_n((double) json.getDouble("odd_n"));
            }
        }
        if (json.has("dateEnd")) {
            if (json.isNull("dateEnd")) {
                ((BetRealmProxyInterface) obj).realmSet$dateEnd(null);
            } else {
                // A string is parsed with JsonUtils.stringToDate; anything else is read with
                // getLong as epoch milliseconds, e.g. 1500 becomes new Date(1500), 1.5 seconds
                // after the epoch.
                Object timestamp = json.get("dateEnd");
                if (timestamp instanceof String) {
                    ((BetRealmProxyInterface) obj).realmSet$dateEnd(JsonUtils.stringToDate((String) timestamp));
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$dateEnd(new Date(json.getLong("dateEnd")));
                }
            }
        }
        if (json.has("advice")) {
            if (json.isNull("advice")) {
                ((BetRealmProxyInterface) obj).realmSet$advice(null);
            } else {
                ((BetRealmProxyInterface) obj).realmSet$advice((java.lang.String) json.getString("advice"));
            }
        }
        // Same null rule as the other int fields.
        if (json.has("choice")) {
            if (json.isNull("choice")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'choice' to null.");
            } else {
                ((BetRealmProxyInterface) obj).realmSet$choice((int) json.getInt("choice"));
            }
        }
        if (json.has("numberArticle")) {
            if (json.isNull("numberArticle")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'numberArticle' to null.");
            } else {
                ((BetRealmProxyInterface) obj).realmSet$numberArticle((int) json.getInt("numberArticle"));
            }
        }
        // authors is handled last: the existing list is cleared, then each array element is
        // created or updated through AuthorRealmProxy with the same update flag and appended, so
        // the stored order follows the array.
        if (json.has("authors")) {
            if (json.isNull("authors")) {
                ((BetRealmProxyInterface) obj).realmSet$authors(null);
            } else {
                ((BetRealmProxyInterface) obj).realmGet$authors().clear();
                // getJSONArray throws JSONException if the value is not an array.
                JSONArray array = json.getJSONArray("authors");
                for (int i = 0; i < array.length(); i++) {
                    // Nested objects get the same update flag as the Bet itself.
                    Author item = AuthorRealmProxy.createOrUpdateUsingJsonObject(realm, array.getJSONObject(i), update);
                    ((BetRealmProxyInterface) obj).realmGet$authors().add(item);
                }
            }
        }
        // The returned object is the managed proxy, whether it was found or created.
        return obj;
    }

    /**
     * Reads one JSON object from a stream into an unmanaged Bet, then copies it into the Realm
     * with copyToRealm. Unlike the JSONObject path it doesn't look up existing rows, unknown keys
     * are skipped, and a missing idBet is detected only after the whole object has been read.
     */
    @SuppressWarnings("cast")
    @TargetApi(11)
    public static Bet createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once idBet has been read with a value, since the stream can't be searched for a key
        // ahead of time.
        boolean jsonHasPrimaryKey = false;
        // A plain Bet, not a proxy: the setters below write to this object, and this Bet reaches
        // the database only at copyToRealm.
        Bet obj = new Bet();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("idBet")) {
                // The null token is consumed before throwing, so the reader sits just past the
                // value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'idBet' to null.");
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$idBet((int) reader.nextInt());
                }
                // Only a non-null idBet gets here; a null one has already thrown.
                jsonHasPrimaryKey = true;
            } else if (name.equals("indexbet")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'indexbet' to null.");
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$indexbet((int) reader.nextInt());
                }
            } else if (name.equals("eventId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$eventId((int) reader.nextInt());
                }
            } else if (name.equals("marketType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$marketType(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$marketType((java.lang.String) reader.nextString());
                }
            } else if (name.equals("matchName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$matchName(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$matchName((java.lang.String) reader.nextString());
                }
            } else if (name.equals("competition")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$competition(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$competition((java.lang.String) reader.nextString());
                }
            } else if (name.equals("sport")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$sport(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$sport((java.lang.String) reader.nextString());
                }
            } else if (name.equals("type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$type(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$type((java.lang.String) reader.nextString());
                }
            } else if (name.equals("odd1")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$odd1(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$odd1((double) reader.nextDouble());
                }
            } else if (name.equals("odd2")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$odd2(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$odd2((double) reader.nextDouble());
                }
            } else if (name.equals("odd_n")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$odd_n(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$odd_n((double) reader.nextDouble());
                }
            } else if (name.equals("dateEnd")) {
                // dateEnd may be null, a number of epoch milliseconds, or a string parsed by
                // JsonUtils.stringToDate.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$dateEnd(null);
                } else if (reader.peek() == JsonToken.NUMBER) {
                    // Only timestamps of 0 and above are stored; for example -5 is read and
                    // consumed but leaves dateEnd as it was.
                    long timestamp = reader.nextLong();
                    if (timestamp > -1) {
                        ((BetRealmProxyInterface) obj).realmSet$dateEnd(new Date(timestamp));
                    }
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$dateEnd(JsonUtils.stringToDate(reader.nextString()));
                }
            } else if (name.equals("advice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$advice(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$advice((java.lang.String) reader.nextString());
                }
            } else if (name.equals("choice")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'choice' to null.");
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$choice((int) reader.nextInt());
                }
            } else if (name.equals("numberArticle")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'numberArticle' to null.");
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$numberArticle((int) reader.nextInt());
                }
            } else if (name.equals("authors")) {
                // A null value sets the list to null on the unmanaged Bet; otherwise a fresh
                // RealmList is set and each array element is read as an Author by
                // AuthorRealmProxy.createUsingJsonStream, in array order.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((BetRealmProxyInterface) obj).realmSet$authors(null);
                } else {
                    ((BetRealmProxyInterface) obj).realmSet$authors(new RealmList<Author>());
                    // beginArray and endArray bracket the element loop, so the reader ends just
                    // past the array.
                    reader.beginArray();
                    while (reader.hasNext()) {
                        Author item = AuthorRealmProxy.createUsingJsonStream(realm, reader);
                        ((BetRealmProxyInterface) obj).realmGet$authors().add(item);
                    }
                    reader.endArray();
                }
            } else {
                // Keys that aren't Bet fields are skipped together with their whole value, nested
                // objects included.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked after endObject, so the whole object has been consumed from the reader when this
        // throws.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'idBet'.");
        }
        // copyToRealm turns the unmanaged Bet into a managed one and returns the managed copy.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed Bet for the given object. An object already managed by a Realm on the same
     * path comes back unchanged, and one already converted in this call comes from the cache; with
     * update set, an existing row with the same idBet is overwritten through update, and otherwise
     * copy makes a new row.
     */
    public static Bet copyOrUpdate(Realm realm, Bet object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Managed objects from a Realm on another thread are rejected before any lookup.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same file path means the object is already managed there, so there is nothing to copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to managed ones across the whole copy, so an object
        // reached twice, for example through two lists, is converted once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (Bet) cachedRealmObject;
        } else {
            Bet realmObject = null;
            // Starts as the caller's flag and drops to false when no row has this idBet, turning
            // the update into a plain copy.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.getTable(Bet.class);
                long pkColumnIndex = table.getPrimaryKey();
                // Looks up the key through the source's accessor, which works for both unmanaged
                // and proxied sources.
                long rowIndex = table.findFirstLong(pkColumnIndex, ((BetRealmProxyInterface) object).realmGet$idBet());
                if (rowIndex != Table.NO_MATCH) {
                    try {
                        // Same set, construct and clear pattern as in
                        // createOrUpdateUsingJsonObject, with defaults not accepted and no
                        // excluded fields.
                        objectContext.set(realm, table.getUncheckedRow(rowIndex), realm.schema.getColumnInfo(Bet.class), false, Collections.<String>emptyList());
                        realmObject = new BetRealmProxy();
                        // Cached before update runs, so a later lookup of this source object
                        // during the nested author copy gets this row.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        objectContext.clear();
                    }
                } else {
                    // No matching row: fall back to creating one.
                    canUpdate = false;
                }
            }

            if (canUpdate) {
                return update(realm, realmObject, object, cache);
            } else {
                // copy still receives the caller's original update flag, which it passes on to the
                // authors.
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's idBet and copies the other fields and the authors
     * into it. A cached result for the same source object is returned first.
     */
    public static Bet copy(Realm realm, Bet newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (Bet) cachedRealmObject;
        } else {
            Bet realmObject = realm.createObjectInternal(Bet.class,
                ((BetRealmProxyInterface) newObject).realmGet$idBet(),
                false, Collections.<String>emptyList());
            // Cached before the fields and authors are copied, so nested copies that meet the same
            // source object reuse this row.
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((BetRealmProxyInterface) realmObject).realmSet$indexbet(((BetRealmProxyInterface) newObject).realmGet$indexbet());
            ((BetRealmProxyInterface) realmObject).realmSet$eventId(((BetRealmProxyInterface) newObject).realmGet$eventId());
            ((BetRealmProxyInterface) realmObject).realmSet$marketType(((BetRealmProxyInterface) newObject).realmGet$marketType());
            ((BetRealmProxyInterface) realmObject).realmSet$matchName(((BetRealmProxyInterface) newObject).realmGet$matchName());
            ((BetRealmProxyInterface) realmObject).realmSet$competition(((BetRealmProxyInterface) newObject).realmGet$competition());
            ((BetRealmProxyInterface) realmObject).realmSet$sport(((BetRealmProxyInterface) newObject).realmGet$sport());
            ((BetRealmProxyInterface) realmObject).realmSet$type(((BetRealmProxyInterface) newObject).realmGet$type());
            ((BetRealmProxyInterface) realmObject).realmSet$odd1(((BetRealmProxyInterface) newObject).realmGet$odd1());
            ((BetRealmProxyInterface) realmObject).realmSet$odd2(((BetRealmProxyInterface) newObject).realmGet$odd2());
            ((BetRealmProxyInterface) realmObject).realmSet$odd_n(((BetRealmProxyInterface) newObject).realmGet$odd_n());
            ((BetRealmProxyInterface) realmObject).realmSet$dateEnd(((BetRealmProxyInterface) newObject).realmGet$dateEnd());
            ((BetRealmProxyInterface) realmObject).realmSet$advice(((BetRealmProxyInterface) newObject).realmGet$advice());
            ((BetRealmProxyInterface) realmObject).realmSet$choice(((BetRealmProxyInterface) newObject).realmGet$choice());
            ((BetRealmProxyInterface) realmObject).realmSet$numberArticle(((BetRealmProxyInterface) newObject).realmGet$numberArticle());

            // A null source list leaves the new row's list empty; a non-null list is appended in
            // order.
            RealmList<Author> authorsList = ((BetRealmProxyInterface) newObject).realmGet$authors();
            if (authorsList != null) {
                RealmList<Author> authorsRealmList = ((BetRealmProxyInterface) realmObject).realmGet$authors();
                for (int i = 0; i < authorsList.size(); i++) {
                    Author authorsItem = authorsList.get(i);
                    // Author elements already converted in this call are reused, so one source
                    // author ends up as one managed row.
                    Author cacheauthors = (Author) cache.get(authorsItem);
                    if (cacheauthors != null) {
                        authorsRealmList.add(cacheauthors);
                    } else {
                        // Elements not yet converted go through AuthorRealmProxy.copyOrUpdate with
                        // the same update flag.
                        authorsRealmList.add(AuthorRealmProxy.copyOrUpdate(realm, authorsList.get(i), update, cache));
                    }
                }
            }

            // Returns the managed proxy for the new row, not the source object.
            return realmObject;
        }
    }

    /**
     * Writes one Bet straight into the table through native calls, without creating a proxy, and
     * returns its row index. A managed object on the same path returns its own row index
     * untouched. A key that already exists throws through throwDuplicatePrimaryKeyException, so
     * this path only adds rows.
     */
    public static long insert(Realm realm, Bet object, Map<RealmModel, Long> cache) {
        // Nothing is written for a managed object already on this path; only its row index is
        // returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Bet.class);
        // The native pointer is passed to the static Table setters below in place of the Java
        // Table object.
        long tableNativePtr = table.getNativeTablePointer();
        BetColumnInfo columnInfo = (BetColumnInfo) realm.schema.getColumnInfo(Bet.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((BetRealmProxyInterface) object).realmGet$idBet();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BetRealmProxyInterface) object).realmGet$idBet());
        }
        // The new row is created with the key already set, so the primary key column is filled
        // before the other fields.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((BetRealmProxyInterface) object).realmGet$idBet(), false);
        } else {
            // An existing key ends the insert here with an exception, before any field is written.
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Recorded before the authors are processed, so lookups against the cache during the
        // nested inserts find this row.
        cache.put(object, rowIndex);
        // Non-nullable ints are written unconditionally, including a value of 0.
        Table.nativeSetLong(tableNativePtr, columnInfo.indexbetIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$indexbet(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$eventId(), false);
        // Null strings, Doubles and Dates are skipped, leaving those cells as the new row was
        // created.
        String realmGet$marketType = ((BetRealmProxyInterface) object).realmGet$marketType();
        if (realmGet$marketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketTypeIndex, rowIndex, realmGet$marketType, false);
        }
        String realmGet$matchName = ((BetRealmProxyInterface) object).realmGet$matchName();
        if (realmGet$matchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchNameIndex, rowIndex, realmGet$matchName, false);
        }
        String realmGet$competition = ((BetRealmProxyInterface) object).realmGet$competition();
        if (realmGet$competition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.competitionIndex, rowIndex, realmGet$competition, false);
        }
        String realmGet$sport = ((BetRealmProxyInterface) object).realmGet$sport();
        if (realmGet$sport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportIndex, rowIndex, realmGet$sport, false);
        }
        String realmGet$type = ((BetRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        }
        Double realmGet$odd1 = ((BetRealmProxyInterface) object).realmGet$odd1();
        if (realmGet$odd1 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.odd1Index, rowIndex, realmGet$odd1, false);
        }
        Double realmGet$odd2 = ((BetRealmProxyInterface) object).realmGet$odd2();
        if (realmGet$odd2 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.odd2Index, rowIndex, realmGet$odd2, false);
        }
        Double realmGet$odd_n = ((BetRealmProxyInterface) object).realmGet$odd_n();
        if (realmGet$odd_n != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.odd_nIndex, rowIndex, realmGet$odd_n, false);
        }
        Date realmGet$dateEnd = ((BetRealmProxyInterface) object).realmGet$dateEnd();
        if (realmGet$dateEnd != null) {
            // Dates are stored as their getTime() milliseconds through nativeSetTimestamp.
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateEndIndex, rowIndex, realmGet$dateEnd.getTime(), false);
        }
        String realmGet$advice = ((BetRealmProxyInterface) object).realmGet$advice();
        if (realmGet$advice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adviceIndex, rowIndex, realmGet$advice, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.choiceIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$choice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberArticleIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$numberArticle(), false);

        // A null list adds no links; otherwise each author's row index comes from the cache or
        // from AuthorRealmProxy.insert and is appended in list order.
        RealmList<Author> authorsList = ((BetRealmProxyInterface) object).realmGet$authors();
        if (authorsList != null) {
            long authorsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.authorsIndex, rowIndex);
            for (Author authorsItem : authorsList) {
                // An author already inserted in this run is linked by its cached index instead of
                // being inserted again.
                Long cacheItemIndexauthors = cache.get(authorsItem);
                if (cacheItemIndexauthors == null) {
                    cacheItemIndexauthors = AuthorRealmProxy.insert(realm, authorsItem, cache);
                }
                LinkView.nativeAdd(authorsNativeLinkViewPtr, cacheItemIndexauthors);
            }
            // Releases the native link view handle opened above once all links are added.
            LinkView.nativeClose(authorsNativeLinkViewPtr);
        }
        // The index lets callers such as other models' insert methods link to this row.
        return rowIndex;
    }

    /**
     * Batch form of insert. The table, native pointer, column info and key column are fetched once
     * for the whole run, objects already in the cache are passed over, and a managed object on the
     * same path is only recorded with its row index. The rest are written the way the
     * single-object insert writes them.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Bet.class);
        long tableNativePtr = table.getNativeTablePointer();
        BetColumnInfo columnInfo = (BetColumnInfo) realm.schema.getColumnInfo(Bet.class);
        long pkColumnIndex = table.getPrimaryKey();
        Bet object = null;
        while (objects.hasNext()) {
            object = (Bet) objects.next();
            // Skipping cached objects means a Bet that appears twice in the iterator, or was
            // already inserted through another object, is written once and doesn't reach the
            // duplicate-key check.
            if(!cache.containsKey(object)) {
                // Managed objects on this path are recorded so later links to them resolve to
                // their existing row.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((BetRealmProxyInterface) object).realmGet$idBet();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BetRealmProxyInterface) object).realmGet$idBet());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((BetRealmProxyInterface) object).realmGet$idBet(), false);
                } else {
                    // A key already in the table throws, including one added earlier in this same
                    // batch by a different object.
                    Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexbetIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$indexbet(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$eventId(), false);
                String realmGet$marketType = ((BetRealmProxyInterface) object).realmGet$marketType();
                if (realmGet$marketType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.marketTypeIndex, rowIndex, realmGet$marketType, false);
                }
                String realmGet$matchName = ((BetRealmProxyInterface) object).realmGet$matchName();
                if (realmGet$matchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matchNameIndex, rowIndex, realmGet$matchName, false);
                }
                String realmGet$competition = ((BetRealmProxyInterface) object).realmGet$competition();
                if (realmGet$competition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.competitionIndex, rowIndex, realmGet$competition, false);
                }
                String realmGet$sport = ((BetRealmProxyInterface) object).realmGet$sport();
                if (realmGet$sport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportIndex, rowIndex, realmGet$sport, false);
                }
                String realmGet$type = ((BetRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                }
                Double realmGet$odd1 = ((BetRealmProxyInterface) object).realmGet$odd1();
                if (realmGet$odd1 != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.odd1Index, rowIndex, realmGet$odd1, false);
                }
                Double realmGet$odd2 = ((BetRealmProxyInterface) object).realmGet$odd2();
                if (realmGet$odd2 != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.odd2Index, rowIndex, realmGet$odd2, false);
                }
                Double realmGet$odd_n = ((BetRealmProxyInterface) object).realmGet$odd_n();
                if (realmGet$odd_n != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.odd_nIndex, rowIndex, realmGet$odd_n, false);
                }
                Date realmGet$dateEnd = ((BetRealmProxyInterface) object).realmGet$dateEnd();
                if (realmGet$dateEnd != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateEndIndex, rowIndex, realmGet$dateEnd.getTime(), false);
                }
                String realmGet$advice = ((BetRealmProxyInterface) object).realmGet$advice();
                if (realmGet$advice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adviceIndex, rowIndex, realmGet$advice, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.choiceIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$choice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberArticleIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$numberArticle(), false);

                RealmList<Author> authorsList = ((BetRealmProxyInterface) object).realmGet$authors();
                if (authorsList != null) {
                    // Same link handling as the single-object insert: cached indexes are reused
                    // and new authors go through AuthorRealmProxy.insert.
                    long authorsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.authorsIndex, rowIndex);
                    for (Author authorsItem : authorsList) {
                        Long cacheItemIndexauthors = cache.get(authorsItem);
                        if (cacheItemIndexauthors == null) {
                            cacheItemIndexauthors = AuthorRealmProxy.insert(realm, authorsItem, cache);
                        }
                        LinkView.nativeAdd(authorsNativeLinkViewPtr, cacheItemIndexauthors);
                    }
                    LinkView.nativeClose(authorsNativeLinkViewPtr);
                }
            }
        }
    }

    /**
     * Like insert, but a row with the same idBet is overwritten instead of rejected, and every
     * field is written: nulls are stored with nativeSetNull so they clear old values, and the
     * authors links are cleared and rebuilt through AuthorRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, Bet object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex();
        }
        Table table = realm.getTable(Bet.class);
        long tableNativePtr = table.getNativeTablePointer();
        BetColumnInfo columnInfo = (BetColumnInfo) realm.schema.getColumnInfo(Bet.class);
        long pkColumnIndex = table.getPrimaryKey();
        long rowIndex = Table.NO_MATCH;
        Integer primaryKeyValue = ((BetRealmProxyInterface) object).realmGet$idBet();
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BetRealmProxyInterface) object).realmGet$idBet());
        }
        // Only a missing key creates a row; a match falls through and that row is reused.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = table.addEmptyRowWithPrimaryKey(((BetRealmProxyInterface) object).realmGet$idBet(), false);
        }
        // Cached before the authors are written, as in insert.
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.indexbetIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$indexbet(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$eventId(), false);
        String realmGet$marketType = ((BetRealmProxyInterface) object).realmGet$marketType();
        if (realmGet$marketType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.marketTypeIndex, rowIndex, realmGet$marketType, false);
        } else {
            // Explicit null writes matter here because the row may already hold a value from an
            // earlier write.
            Table.nativeSetNull(tableNativePtr, columnInfo.marketTypeIndex, rowIndex, false);
        }
        String realmGet$matchName = ((BetRealmProxyInterface) object).realmGet$matchName();
        if (realmGet$matchName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.matchNameIndex, rowIndex, realmGet$matchName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.matchNameIndex, rowIndex, false);
        }
        String realmGet$competition = ((BetRealmProxyInterface) object).realmGet$competition();
        if (realmGet$competition != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.competitionIndex, rowIndex, realmGet$competition, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.competitionIndex, rowIndex, false);
        }
        String realmGet$sport = ((BetRealmProxyInterface) object).realmGet$sport();
        if (realmGet$sport != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.sportIndex, rowIndex, realmGet$sport, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sportIndex, rowIndex, false);
        }
        String realmGet$type = ((BetRealmProxyInterface) object).realmGet$type();
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
        }
        Double realmGet$odd1 = ((BetRealmProxyInterface) object).realmGet$odd1();
        if (realmGet$odd1 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.odd1Index, rowIndex, realmGet$odd1, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.odd1Index, rowIndex, false);
        }
        Double realmGet$odd2 = ((BetRealmProxyInterface) object).realmGet$odd2();
        if (realmGet$odd2 != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.odd2Index, rowIndex, realmGet$odd2, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.odd2Index, rowIndex, false);
        }
        Double realmGet$odd_n = ((BetRealmProxyInterface) object).realmGet$odd_n();
        if (realmGet$odd_n != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.odd_nIndex, rowIndex, realmGet$odd_n, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.odd_nIndex, rowIndex, false);
        }
        Date realmGet$dateEnd = ((BetRealmProxyInterface) object).realmGet$dateEnd();
        if (realmGet$dateEnd != null) {
            Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateEndIndex, rowIndex, realmGet$dateEnd.getTime(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dateEndIndex, rowIndex, false);
        }
        String realmGet$advice = ((BetRealmProxyInterface) object).realmGet$advice();
        if (realmGet$advice != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.adviceIndex, rowIndex, realmGet$advice, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.adviceIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.choiceIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$choice(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.numberArticleIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$numberArticle(), false);

        // The link view is opened and cleared whatever the new list holds, so a null authors list
        // leaves the row with no links.
        long authorsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.authorsIndex, rowIndex);
        LinkView.nativeClear(authorsNativeLinkViewPtr);
        RealmList<Author> authorsList = ((BetRealmProxyInterface) object).realmGet$authors();
        if (authorsList != null) {
            for (Author authorsItem : authorsList) {
                Long cacheItemIndexauthors = cache.get(authorsItem);
                if (cacheItemIndexauthors == null) {
                    // insertOrUpdate is used for authors too, so existing Author rows are updated
                    // rather than duplicated when their keys match.
                    cacheItemIndexauthors = AuthorRealmProxy.insertOrUpdate(realm, authorsItem, cache);
                }
                LinkView.nativeAdd(authorsNativeLinkViewPtr, cacheItemIndexauthors);
            }
        }
        // Closed after the loop in both the null and non-null case, since it was opened
        // unconditionally.
        LinkView.nativeClose(authorsNativeLinkViewPtr);

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-row steps as the single-object version.
     * Cached objects and managed objects on the same path are passed over as in the batch insert,
     * and a repeated key overwrites the same row instead of throwing.
     */
    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.getTable(Bet.class);
        long tableNativePtr = table.getNativeTablePointer();
        BetColumnInfo columnInfo = (BetColumnInfo) realm.schema.getColumnInfo(Bet.class);
        long pkColumnIndex = table.getPrimaryKey();
        Bet object = null;
        while (objects.hasNext()) {
            object = (Bet) objects.next();
            // An object met twice in the iterator is written only the first time.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    cache.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getIndex());
                    continue;
                }
                long rowIndex = Table.NO_MATCH;
                Integer primaryKeyValue = ((BetRealmProxyInterface) object).realmGet$idBet();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnIndex, ((BetRealmProxyInterface) object).realmGet$idBet());
                }
                if (rowIndex == Table.NO_MATCH) {
                    rowIndex = table.addEmptyRowWithPrimaryKey(((BetRealmProxyInterface) object).realmGet$idBet(), false);
                }
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.indexbetIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$indexbet(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.eventIdIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$eventId(), false);
                String realmGet$marketType = ((BetRealmProxyInterface) object).realmGet$marketType();
                if (realmGet$marketType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.marketTypeIndex, rowIndex, realmGet$marketType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.marketTypeIndex, rowIndex, false);
                }
                String realmGet$matchName = ((BetRealmProxyInterface) object).realmGet$matchName();
                if (realmGet$matchName != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.matchNameIndex, rowIndex, realmGet$matchName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.matchNameIndex, rowIndex, false);
                }
                String realmGet$competition = ((BetRealmProxyInterface) object).realmGet$competition();
                if (realmGet$competition != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.competitionIndex, rowIndex, realmGet$competition, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.competitionIndex, rowIndex, false);
                }
                String realmGet$sport = ((BetRealmProxyInterface) object).realmGet$sport();
                if (realmGet$sport != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.sportIndex, rowIndex, realmGet$sport, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.sportIndex, rowIndex, false);
                }
                String realmGet$type = ((BetRealmProxyInterface) object).realmGet$type();
                if (realmGet$type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, rowIndex, realmGet$type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, rowIndex, false);
                }
                Double realmGet$odd1 = ((BetRealmProxyInterface) object).realmGet$odd1();
                if (realmGet$odd1 != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.odd1Index, rowIndex, realmGet$odd1, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.odd1Index, rowIndex, false);
                }
                Double realmGet$odd2 = ((BetRealmProxyInterface) object).realmGet$odd2();
                if (realmGet$odd2 != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.odd2Index, rowIndex, realmGet$odd2, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.odd2Index, rowIndex, false);
                }
                Double realmGet$odd_n = ((BetRealmProxyInterface) object).realmGet$odd_n();
                if (realmGet$odd_n != null) {
                    Table.nativeSetDouble(tableNativePtr, columnInfo.odd_nIndex, rowIndex, realmGet$odd_n, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.odd_nIndex, rowIndex, false);
                }
                Date realmGet$dateEnd = ((BetRealmProxyInterface) object).realmGet$dateEnd();
                if (realmGet$dateEnd != null) {
                    Table.nativeSetTimestamp(tableNativePtr, columnInfo.dateEndIndex, rowIndex, realmGet$dateEnd.getTime(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.dateEndIndex, rowIndex, false);
                }
                String realmGet$advice = ((BetRealmProxyInterface) object).realmGet$advice();
                if (realmGet$advice != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.adviceIndex, rowIndex, realmGet$advice, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.adviceIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.choiceIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$choice(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.numberArticleIndex, rowIndex, ((BetRealmProxyInterface) object).realmGet$numberArticle(), false);

                long authorsNativeLinkViewPtr = Table.nativeGetLinkView(tableNativePtr, columnInfo.authorsIndex, rowIndex);
                // Cleared for each row before its new links are added, so the row ends with
                // exactly the new list's authors.
                LinkView.nativeClear(authorsNativeLinkViewPtr);
                RealmList<Author> authorsList = ((BetRealmProxyInterface) object).realmGet$authors();
                if (authorsList != null) {
                    for (Author authorsItem : authorsList) {
                        Long cacheItemIndexauthors = cache.get(authorsItem);
                        if (cacheItemIndexauthors == null) {
                            cacheItemIndexauthors = AuthorRealmProxy.insertOrUpdate(realm, authorsItem, cache);
                        }
                        LinkView.nativeAdd(authorsNativeLinkViewPtr, cacheItemIndexauthors);
                    }
                }
                LinkView.nativeClose(authorsNativeLinkViewPtr);
            }
        }
    }

    /**
     * Makes an unmanaged copy of a managed Bet, following the authors links up to maxDepth. The
     * cache maps each managed object to its copy and the shallowest depth at which it was filled,
     * so an object reached again as deep or deeper reuses the copy, while one reached at a
     * shallower depth is refilled there so its links are followed further.
     */
    public static Bet createDetachedCopy(Bet realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Past the depth limit, or for a null object, the result is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // A cache hit reuses the same unmanaged instance, so shared references in the managed
        // graph stay shared in the copy.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        Bet unmanagedObject;
        if (cachedObject != null) {
            // Example: an object first copied at depth 2 has minDepth 2; reached again at depth 3
            // it is returned as is, but reached at depth 1 it is refilled below and minDepth
            // becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (Bet)cachedObject.object;
            } else {
                unmanagedObject = (Bet)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            // Registered before the fields and authors are filled, so a path that leads back to
            // this object during the nested copy gets the same unmanaged instance.
            unmanagedObject = new Bet();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((BetRealmProxyInterface) unmanagedObject).realmSet$idBet(((BetRealmProxyInterface) realmObject).realmGet$idBet());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$indexbet(((BetRealmProxyInterface) realmObject).realmGet$indexbet());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$eventId(((BetRealmProxyInterface) realmObject).realmGet$eventId());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$marketType(((BetRealmProxyInterface) realmObject).realmGet$marketType());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$matchName(((BetRealmProxyInterface) realmObject).realmGet$matchName());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$competition(((BetRealmProxyInterface) realmObject).realmGet$competition());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$sport(((BetRealmProxyInterface) realmObject).realmGet$sport());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$type(((BetRealmProxyInterface) realmObject).realmGet$type());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$odd1(((BetRealmProxyInterface) realmObject).realmGet$odd1());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$odd2(((BetRealmProxyInterface) realmObject).realmGet$odd2());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$odd_n(((BetRealmProxyInterface) realmObject).realmGet$odd_n());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$dateEnd(((BetRealmProxyInterface) realmObject).realmGet$dateEnd());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$advice(((BetRealmProxyInterface) realmObject).realmGet$advice());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$choice(((BetRealmProxyInterface) realmObject).realmGet$choice());
        ((BetRealmProxyInterface) unmanagedObject).realmSet$numberArticle(((BetRealmProxyInterface) realmObject).realmGet$numberArticle());

        // Deep copy of authors
        if (currentDepth == maxDepth) {
            ((BetRealmProxyInterface) unmanagedObject).realmSet$authors(null);
        } else {
            // Below the limit a fresh list replaces the copy's authors and each author is copied
            // one level deeper; at the limit the list is set to null instead, so with maxDepth 0
            // the returned Bet has null authors.
            RealmList<Author> managedauthorsList = ((BetRealmProxyInterface) realmObject).realmGet$authors();
            RealmList<Author> unmanagedauthorsList = new RealmList<Author>();
            ((BetRealmProxyInterface) unmanagedObject).realmSet$authors(unmanagedauthorsList);
            // Example: a Bet copied at depth 0 with maxDepth 2 copies its authors at depth 1,
            // whose own links may go one level further.
            int nextDepth = currentDepth + 1;
            int size = managedauthorsList.size();
            for (int i = 0; i < size; i++) {
                // Each author shares the same cache, so one managed Author reached from several
                // Bets gets one unmanaged copy.
                Author item = AuthorRealmProxy.createDetachedCopy(managedauthorsList.get(i), nextDepth, maxDepth, cache);
                unmanagedauthorsList.add(item);
            }
        }

        // The copy is detached: changing it does not touch the database.
        return unmanagedObject;
    }

    /**
     * Overwrites every non-key field of the managed realmObject with the values from newObject,
     * nulls included, and rebuilds the authors list. The primary key is left alone because the row
     * was found by it.
     */
    static Bet update(Realm realm, Bet realmObject, Bet newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((BetRealmProxyInterface) realmObject).realmSet$indexbet(((BetRealmProxyInterface) newObject).realmGet$indexbet());
        ((BetRealmProxyInterface) realmObject).realmSet$eventId(((BetRealmProxyInterface) newObject).realmGet$eventId());
        ((BetRealmProxyInterface) realmObject).realmSet$marketType(((BetRealmProxyInterface) newObject).realmGet$marketType());
        ((BetRealmProxyInterface) realmObject).realmSet$matchName(((BetRealmProxyInterface) newObject).realmGet$matchName());
        ((BetRealmProxyInterface) realmObject).realmSet$competition(((BetRealmProxyInterface) newObject).realmGet$competition());
        ((BetRealmProxyInterface) realmObject).realmSet$sport(((BetRealmProxyInterface) newObject).realmGet$sport());
        ((BetRealmProxyInterface) realmObject).realmSet$type(((BetRealmProxyInterface) newObject).realmGet$type());
        ((BetRealmProxyInterface) realmObject).realmSet$odd1(((BetRealmProxyInterface) newObject).realmGet$odd1());
        ((BetRealmProxyInterface) realmObject).realmSet$odd2(((BetRealmProxyInterface) newObject).realmGet$odd2());
        ((BetRealmProxyInterface) realmObject).realmSet$odd_n(((BetRealmProxyInterface) newObject).realmGet$odd_n());
        ((BetRealmProxyInterface) realmObject).realmSet$dateEnd(((BetRealmProxyInterface) newObject).realmGet$dateEnd());
        ((BetRealmProxyInterface) realmObject).realmSet$advice(((BetRealmProxyInterface) newObject).realmGet$advice());
        ((BetRealmProxyInterface) realmObject).realmSet$choice(((BetRealmProxyInterface) newObject).realmGet$choice());
        ((BetRealmProxyInterface) realmObject).realmSet$numberArticle(((BetRealmProxyInterface) newObject).realmGet$numberArticle());
        // Read before the clear below, since the new object's list is a separate list from the
        // managed one.
        RealmList<Author> authorsList = ((BetRealmProxyInterface) newObject).realmGet$authors();
        RealmList<Author> authorsRealmList = ((BetRealmProxyInterface) realmObject).realmGet$authors();
        // Cleared even when the new list is null, so a null list empties the row's authors.
        authorsRealmList.clear();
        if (authorsList != null) {
            for (int i = 0; i < authorsList.size(); i++) {
                Author authorsItem = authorsList.get(i);
                Author cacheauthors = (Author) cache.get(authorsItem);
                if (cacheauthors != null) {
                    authorsRealmList.add(cacheauthors);
                } else {
                    // New authors go through copyOrUpdate with update fixed to true, regardless of
                    // the flag the caller of copyOrUpdate passed.
                    authorsRealmList.add(AuthorRealmProxy.copyOrUpdate(realm, authorsList.get(i), true, cache));
                }
            }
        }
        // Returns the same managed object it was given, now holding the new values.
        return realmObject;
    }

    /**
     * Describes the row's current values, e.g. "Bet = [{idBet:5},{indexbet:0},...]"; nullable
     * fields print as "null" and authors print only a count, like "RealmList<Author>[2]".
     */
    public String toString() {
        // A deleted row or closed Realm gives "Invalid object" instead of an exception from the
        // getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("Bet = [");
        stringBuilder.append("{idBet:");
        stringBuilder.append(realmGet$idBet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{indexbet:");
        stringBuilder.append(realmGet$indexbet());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(realmGet$eventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{marketType:");
        // Each nullable getter is called twice, once for the test and once for the value.
        stringBuilder.append(realmGet$marketType() != null ? realmGet$marketType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{matchName:");
        stringBuilder.append(realmGet$matchName() != null ? realmGet$matchName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{competition:");
        stringBuilder.append(realmGet$competition() != null ? realmGet$competition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sport:");
        stringBuilder.append(realmGet$sport() != null ? realmGet$sport() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type() != null ? realmGet$type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odd1:");
        stringBuilder.append(realmGet$odd1() != null ? realmGet$odd1() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odd2:");
        stringBuilder.append(realmGet$odd2() != null ? realmGet$odd2() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{odd_n:");
        stringBuilder.append(realmGet$odd_n() != null ? realmGet$odd_n() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dateEnd:");
        stringBuilder.append(realmGet$dateEnd() != null ? realmGet$dateEnd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{advice:");
        stringBuilder.append(realmGet$advice() != null ? realmGet$advice() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{choice:");
        stringBuilder.append(realmGet$choice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{numberArticle:");
        stringBuilder.append(realmGet$numberArticle());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{authors:");
        // Only the size is printed, so the output doesn't recurse into the Author objects.
        stringBuilder.append("RealmList<Author>[").append(realmGet$authors().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state that the static helpers read to find this proxy's Realm and row.
     */
    @Override
    public ProxyState realmGet$proxyState() {
        return proxyState;
    }

    /**
     * The hash comes from where the row lives, the Realm path, table name and row index, not from
     * field values, so editing a field doesn't change it and two proxies of the same row hash
     * alike, matching equals.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getIndex();

        // 17/31 combination; the row index is folded to an int by XOR of its high and low halves,
        // e.g. index 5 contributes 5.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when they are the same class and point at the same Realm path, table
     * name and row index; field values aren't compared.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means a plain unmanaged Bet is not equal to a proxy, even with
        // the same values.
        if (o == null || getClass() != o.getClass()) return false;
        BetRealmProxy aBet = (BetRealmProxy)o;

        String path = proxyState.getRealm$realm().getPath();
        String otherPath = aBet.proxyState.getRealm$realm().getPath();
        // Paths are compared null-safely: equal when both are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aBet.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Same path and table but another row means another object.
        if (proxyState.getRow$realm().getIndex() != aBet.proxyState.getRow$realm().getIndex()) return false;

        return true;
    }

    /**
     * Column indexes of the Bet fields as found in the actual table, plus a name-to-index map
     * registered with the base ColumnInfo; accessors read these fields instead of assuming a
     * column order.
     */
    static final class BetColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Indexes are longs because the table API addresses columns by long.
         */
        public long idBetIndex;
        public long indexbetIndex;
        public long eventIdIndex;
        public long marketTypeIndex;
        public long matchNameIndex;
        public long competitionIndex;
        public long sportIndex;
        public long typeIndex;
        public long odd1Index;
        public long odd2Index;
        public long odd_nIndex;
        public long dateEndIndex;
        public long adviceIndex;
        public long choiceIndex;
        public long numberArticleIndex;
        public long authorsIndex;

        /**
         * getValidColumnIndex is asked for each of the sixteen field names in FIELD_NAMES order,
         * given the file path, the table and the class name.
         */
        BetColumnInfo(String path, Table table) {
            // Sized for the sixteen fields.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(16);
            this.idBetIndex = getValidColumnIndex(path, table, "Bet", "idBet");
            indicesMap.put("idBet", this.idBetIndex);

            this.indexbetIndex = getValidColumnIndex(path, table, "Bet", "indexbet");
            indicesMap.put("indexbet", this.indexbetIndex);

            this.eventIdIndex = getValidColumnIndex(path, table, "Bet", "eventId");
            indicesMap.put("eventId", this.eventIdIndex);

            this.marketTypeIndex = getValidColumnIndex(path, table, "Bet", "marketType");
            indicesMap.put("marketType", this.marketTypeIndex);

            this.matchNameIndex = getValidColumnIndex(path, table, "Bet", "matchName");
            indicesMap.put("matchName", this.matchNameIndex);

            this.competitionIndex = getValidColumnIndex(path, table, "Bet", "competition");
            indicesMap.put("competition", this.competitionIndex);

            this.sportIndex = getValidColumnIndex(path, table, "Bet", "sport");
            indicesMap.put("sport", this.sportIndex);

            this.typeIndex = getValidColumnIndex(path, table, "Bet", "type");
            indicesMap.put("type", this.typeIndex);

            this.odd1Index = getValidColumnIndex(path, table, "Bet", "odd1");
            indicesMap.put("odd1", this.odd1Index);

            this.odd2Index = getValidColumnIndex(path, table, "Bet", "odd2");
            indicesMap.put("odd2", this.odd2Index);

            this.odd_nIndex = getValidColumnIndex(path, table, "Bet", "odd_n");
            indicesMap.put("odd_n", this.odd_nIndex);

            this.dateEndIndex = getValidColumnIndex(path, table, "Bet", "dateEnd");
            indicesMap.put("dateEnd", this.dateEndIndex);

            this.adviceIndex = getValidColumnIndex(path, table, "Bet", "advice");
            indicesMap.put("advice", this.adviceIndex);

            this.choiceIndex = getValidColumnIndex(path, table, "Bet", "choice");
            indicesMap.put("choice", this.choiceIndex);

            this.numberArticleIndex = getValidColumnIndex(path, table, "Bet", "numberArticle");
            indicesMap.put("numberArticle", this.numberArticleIndex);

            this.authorsIndex = getValidColumnIndex(path, table, "Bet", "authors");
            indicesMap.put("authors", this.authorsIndex);

            // The map is handed to the base class once all sixteen entries are in.
            setIndicesMap(indicesMap);
        }

        /**
         * Copies every index from another BetColumnInfo into this instance in place, so proxies
         * that already hold this object pick up the new indexes on their next access. The cast
         * throws ClassCastException for any other ColumnInfo type.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo other) {
            final BetColumnInfo otherInfo = (BetColumnInfo) other;
            this.idBetIndex = otherInfo.idBetIndex;
            this.indexbetIndex = otherInfo.indexbetIndex;
            this.eventIdIndex = otherInfo.eventIdIndex;
            this.marketTypeIndex = otherInfo.marketTypeIndex;
            this.matchNameIndex = otherInfo.matchNameIndex;
            this.competitionIndex = otherInfo.competitionIndex;
            this.sportIndex = otherInfo.sportIndex;
            this.typeIndex = otherInfo.typeIndex;
            this.odd1Index = otherInfo.odd1Index;
            this.odd2Index = otherInfo.odd2Index;
            this.odd_nIndex = otherInfo.odd_nIndex;
            this.dateEndIndex = otherInfo.dateEndIndex;
            this.adviceIndex = otherInfo.adviceIndex;
            this.choiceIndex = otherInfo.choiceIndex;
            this.numberArticleIndex = otherInfo.numberArticleIndex;
            this.authorsIndex = otherInfo.authorsIndex;

            // The name map is taken from the other instance as well, so it matches the index
            // fields just copied.
            setIndicesMap(otherInfo.getIndicesMap());
        }

        /**
         * Relies on the base class clone; the cast narrows the result back to BetColumnInfo.
         */
        @Override
        public final BetColumnInfo clone() {
            return (BetColumnInfo) super.clone();
        }

    }
}
