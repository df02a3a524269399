/*
 * Maps MapPoiBean objects to and from rows of the SQLite table `MapPoiBean` through DBFlow's
 * ModelAdapter contract. The static Property fields name each column for building typed queries.
 * The bind methods copy model fields into prepared-statement slots or ContentValues in the same
 * column order as the SQL strings the query getters return, and loadFromCursor reverses the
 * mapping. The `id` column is an autoincrement primary key: the plain insert form leaves it out
 * and relies on updateAutoIncrement to store the new key in the model, while the full insert,
 * update and delete forms bind it explicitly. Boolean fields are stored as INTEGER 1 or 0.
 */
package com.app.domain.zkt.bean.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class MapPoiBean_Table extends ModelAdapter<MapPoiBean> {
  /**
   * Primary-key column; getPrimaryConditionClause builds its row-matching condition from this
   * property.
   */
  public static final Property<Long> id = new Property<Long>(MapPoiBean.class, "id");

  public static final Property<String> name = new Property<String>(MapPoiBean.class, "name");

  public static final Property<String> tag = new Property<String>(MapPoiBean.class, "tag");

  public static final Property<String> province = new Property<String>(MapPoiBean.class, "province");

  public static final Property<String> city = new Property<String>(MapPoiBean.class, "city");

  public static final Property<String> area = new Property<String>(MapPoiBean.class, "area");

  public static final Property<String> address = new Property<String>(MapPoiBean.class, "address");

  public static final Property<String> phone = new Property<String>(MapPoiBean.class, "phone");

  public static final Property<Double> locationLat = new Property<Double>(MapPoiBean.class, "locationLat");

  public static final Property<Double> locationLng = new Property<Double>(MapPoiBean.class, "locationLng");

  /**
   * Declared as Boolean, but every write path stores it as INTEGER 1 or 0, and loadFromCursor
   * turns it back into a boolean.
   */
  public static final Property<Boolean> isRepeat = new Property<Boolean>(MapPoiBean.class, "isRepeat");

  public static final Property<String> mapFlag = new Property<String>(MapPoiBean.class, "mapFlag");

  public static final Property<String> page = new Property<String>(MapPoiBean.class, "page");

  public static final Property<String> mainType = new Property<String>(MapPoiBean.class, "mainType");

  public static final Property<Boolean> isCall = new Property<Boolean>(MapPoiBean.class, "isCall");

  public static final Property<Boolean> isAddressBook = new Property<Boolean>(MapPoiBean.class, "isAddressBook");

  public static final Property<Boolean> isMsg = new Property<Boolean>(MapPoiBean.class, "isMsg");

  public static final Property<Boolean> isPhoneNum = new Property<Boolean>(MapPoiBean.class, "isPhoneNum");

  public static final Property<Boolean> isToExcl = new Property<Boolean>(MapPoiBean.class, "isToExcl");

  public static final Property<String> flag = new Property<String>(MapPoiBean.class, "flag");

  public static final Property<String> exclUpdateDate = new Property<String>(MapPoiBean.class, "exclUpdateDate");

  public static final Property<String> addressBookUpdateDate = new Property<String>(MapPoiBean.class, "addressBookUpdateDate");

  /**
   * Lists all 22 columns in the same order as getCreationQuery and the compiled insert, with the
   * key first.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id, name, tag, province, city, area, address, phone, locationLat, locationLng, isRepeat, mapFlag, page, mainType, isCall, isAddressBook, isMsg, isPhoneNum, isToExcl, flag, exclUpdateDate, addressBookUpdateDate};

  /**
   * Takes the database definition that owns this table and passes it to the base adapter.
   */
  public MapPoiBean_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final void bindToContentValues(ContentValues contentValues, MapPoiBean model) {
    // Keys are backquoted column names; the id is added here and the other 21 columns come from
    // bindToInsertValues, so the two maps differ only by the key.
    contentValues.put("`id`", model.getId());
    bindToInsertValues(contentValues, model);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement databaseStatement, MapPoiBean model) {
    // Fills the single placeholder of getDeleteStatementQuery, the `id` in its WHERE clause.
    databaseStatement.bindLong(1, model.getId());
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement databaseStatement, MapPoiBean model,
      int start) {
    // Slots are offset by start: with start 0, name goes to slot 1 and addressBookUpdateDate to
    // slot 21, matching the 21 placeholders of getInsertStatementQuery. bindToStatement passes 1,
    // so the id takes slot 1 and these shift to slots 2 to 22. bindStringOrNull binds SQL NULL for
    // a null string.
    databaseStatement.bindStringOrNull(start + 1, model.getName());
    databaseStatement.bindStringOrNull(start + 2, model.getTag());
    databaseStatement.bindStringOrNull(start + 3, model.getProvince());
    databaseStatement.bindStringOrNull(start + 4, model.getCity());
    databaseStatement.bindStringOrNull(start + 5, model.getArea());
    databaseStatement.bindStringOrNull(start + 6, model.getAddress());
    databaseStatement.bindStringOrNull(start + 7, model.getPhone());
    // The coordinates go into the REAL columns locationLat and locationLng.
    databaseStatement.bindDouble(start + 8, model.getLocationLat());
    databaseStatement.bindDouble(start + 9, model.getLocationLng());
    // Each boolean becomes 1L or 0L for its INTEGER column; loadFromCursor reads it back with
    // getBoolean.
    databaseStatement.bindLong(start + 10, model.isRepeat() ? 1L : 0L);
    databaseStatement.bindStringOrNull(start + 11, model.getMapFlag());
    databaseStatement.bindStringOrNull(start + 12, model.getPage());
    databaseStatement.bindStringOrNull(start + 13, model.getMainType());
    databaseStatement.bindLong(start + 14, model.isCall() ? 1L : 0L);
    databaseStatement.bindLong(start + 15, model.isAddressBook() ? 1L : 0L);
    databaseStatement.bindLong(start + 16, model.isMsg() ? 1L : 0L);
    databaseStatement.bindLong(start + 17, model.isPhoneNum() ? 1L : 0L);
    databaseStatement.bindLong(start + 18, model.isToExcl() ? 1L : 0L);
    databaseStatement.bindStringOrNull(start + 19, model.getFlag());
    databaseStatement.bindStringOrNull(start + 20, model.getExclUpdateDate());
    databaseStatement.bindStringOrNull(start + 21, model.getAddressBookUpdateDate());
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, MapPoiBean model) {
    // Keys must match the column names in getCreationQuery. The id is left out so that SQLite
    // assigns it on insert.
    contentValues.put("`name`", model.getName());
    contentValues.put("`tag`", model.getTag());
    contentValues.put("`province`", model.getProvince());
    contentValues.put("`city`", model.getCity());
    contentValues.put("`area`", model.getArea());
    contentValues.put("`address`", model.getAddress());
    contentValues.put("`phone`", model.getPhone());
    contentValues.put("`locationLat`", model.getLocationLat());
    contentValues.put("`locationLng`", model.getLocationLng());
    // Uses the same 1 or 0 encoding as the statement binders, so rows written either way read back
    // alike.
    contentValues.put("`isRepeat`", model.isRepeat() ? 1 : 0);
    contentValues.put("`mapFlag`", model.getMapFlag());
    contentValues.put("`page`", model.getPage());
    contentValues.put("`mainType`", model.getMainType());
    contentValues.put("`isCall`", model.isCall() ? 1 : 0);
    contentValues.put("`isAddressBook`", model.isAddressBook() ? 1 : 0);
    contentValues.put("`isMsg`", model.isMsg() ? 1 : 0);
    contentValues.put("`isPhoneNum`", model.isPhoneNum() ? 1 : 0);
    contentValues.put("`isToExcl`", model.isToExcl() ? 1 : 0);
    contentValues.put("`flag`", model.getFlag());
    contentValues.put("`exclUpdateDate`", model.getExclUpdateDate());
    contentValues.put("`addressBookUpdateDate`", model.getAddressBookUpdateDate());
  }

  @Override
  public final void bindToStatement(DatabaseStatement databaseStatement, MapPoiBean model) {
    // Slot 1 is the id, the first column of getCompiledStatementQuery; the remaining 21 columns
    // follow from slot 2.
    databaseStatement.bindLong(1, model.getId());
    bindToInsertStatement(databaseStatement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement databaseStatement, MapPoiBean model) {
    // The update query has 23 placeholders: the 22 SET values in column order, then the id again
    // for the WHERE clause. Slot 1 sets the id to the value it already has.
    databaseStatement.bindLong(1, model.getId());
    databaseStatement.bindStringOrNull(2, model.getName());
    databaseStatement.bindStringOrNull(3, model.getTag());
    databaseStatement.bindStringOrNull(4, model.getProvince());
    databaseStatement.bindStringOrNull(5, model.getCity());
    databaseStatement.bindStringOrNull(6, model.getArea());
    databaseStatement.bindStringOrNull(7, model.getAddress());
    databaseStatement.bindStringOrNull(8, model.getPhone());
    databaseStatement.bindDouble(9, model.getLocationLat());
    databaseStatement.bindDouble(10, model.getLocationLng());
    databaseStatement.bindLong(11, model.isRepeat() ? 1L : 0L);
    databaseStatement.bindStringOrNull(12, model.getMapFlag());
    databaseStatement.bindStringOrNull(13, model.getPage());
    databaseStatement.bindStringOrNull(14, model.getMainType());
    databaseStatement.bindLong(15, model.isCall() ? 1L : 0L);
    databaseStatement.bindLong(16, model.isAddressBook() ? 1L : 0L);
    databaseStatement.bindLong(17, model.isMsg() ? 1L : 0L);
    databaseStatement.bindLong(18, model.isPhoneNum() ? 1L : 0L);
    databaseStatement.bindLong(19, model.isToExcl() ? 1L : 0L);
    databaseStatement.bindStringOrNull(20, model.getFlag());
    databaseStatement.bindStringOrNull(21, model.getExclUpdateDate());
    databaseStatement.bindStringOrNull(22, model.getAddressBookUpdateDate());
    // Slot 23 selects the row by the model's current id. Because slot 1 writes that same id, the
    // primary key stays unchanged.
    databaseStatement.bindLong(23, model.getId());
  }

  @Override
  public final boolean exists(MapPoiBean model, DatabaseWrapper wrapper) {
    // Short-circuits on an id of 0 or less, treating the model as never stored. For example, a new
    // MapPoiBean with id 0 returns false without running any query. Otherwise a count query
    // filtered by the primary-key clause checks the table for a matching row.
    return model.getId() > 0 && SQLite.selectCountOf().from(MapPoiBean.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    // Returns the same static array on every call, not a copy.
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final Number getAutoIncrementingId(MapPoiBean model) {
    // Reports the model's current id as its autoincrement value.
    return model.getId();
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    // Must equal the key column declared in getCreationQuery.
    return "id";
  }

  @Override
  public final Class<MapPoiBean> getModelClass() {
    return MapPoiBean.class;
  }

  @Override
  public final String getTableName() {
    // Backquoted so that the name is used verbatim wherever the adapter splices it into SQL.
    return "`MapPoiBean`";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // Deletes exactly the row whose key matches the id bound by bindToDeleteStatement.
    return "DELETE FROM `MapPoiBean` WHERE `id`=?";
  }

  @Override
  public final String getUpdateStatementQuery() {
    // SET lists all 22 columns in ALL_COLUMN_PROPERTIES order, matching the slot numbers in
    // bindToUpdateStatement.
    return "UPDATE `MapPoiBean` SET `id`=?,`name`=?,`tag`=?,`province`=?,`city`=?,`area`=?,`address`=?,`phone`=?,`locationLat`=?,`locationLng`=?,`isRepeat`=?,`mapFlag`=?,`page`=?,`mainType`=?,`isCall`=?,`isAddressBook`=?,`isMsg`=?,`isPhoneNum`=?,`isToExcl`=?,`flag`=?,`exclUpdateDate`=?,`addressBookUpdateDate`=? WHERE `id`=?";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Includes the id and has 22 placeholders, which bindToStatement fills from slot 1.
    return "INSERT INTO `MapPoiBean`(`id`,`name`,`tag`,`province`,`city`,`area`,`address`,`phone`,`locationLat`,`locationLng`,`isRepeat`,`mapFlag`,`page`,`mainType`,`isCall`,`isAddressBook`,`isMsg`,`isPhoneNum`,`isToExcl`,`flag`,`exclUpdateDate`,`addressBookUpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Omits the id and has 21 placeholders, filled by bindToInsertStatement with start 0.
    return "INSERT INTO `MapPoiBean`(`name`,`tag`,`province`,`city`,`area`,`address`,`phone`,`locationLat`,`locationLng`,`isRepeat`,`mapFlag`,`page`,`mainType`,`isCall`,`isAddressBook`,`isMsg`,`isPhoneNum`,`isToExcl`,`flag`,`exclUpdateDate`,`addressBookUpdateDate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    // IF NOT EXISTS makes repeated creation calls harmless. With INTEGER PRIMARY KEY
    // AUTOINCREMENT, SQLite assigns ids that are not reused after deletion.
    return "CREATE TABLE IF NOT EXISTS `MapPoiBean`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `name` TEXT, `tag` TEXT, `province` TEXT, `city` TEXT, `area` TEXT, `address` TEXT, `phone` TEXT, `locationLat` REAL, `locationLng` REAL, `isRepeat` INTEGER, `mapFlag` TEXT, `page` TEXT, `mainType` TEXT, `isCall` INTEGER, `isAddressBook` INTEGER, `isMsg` INTEGER, `isPhoneNum` INTEGER, `isToExcl` INTEGER, `flag` TEXT, `exclUpdateDate` TEXT, `addressBookUpdateDate` TEXT)";
  }

  @Override
  public final void loadFromCursor(FlowCursor flowCursor, MapPoiBean model) {
    // The OrDefault getters return a default value instead of failing when a column is missing
    // from the cursor or holds NULL.
    model.setId(flowCursor.getLongOrDefault("id"));
    model.setName(flowCursor.getStringOrDefault("name"));
    model.setTag(flowCursor.getStringOrDefault("tag"));
    model.setProvince(flowCursor.getStringOrDefault("province"));
    model.setCity(flowCursor.getStringOrDefault("city"));
    model.setArea(flowCursor.getStringOrDefault("area"));
    model.setAddress(flowCursor.getStringOrDefault("address"));
    model.setPhone(flowCursor.getStringOrDefault("phone"));
    model.setLocationLat(flowCursor.getDoubleOrDefault("locationLat"));
    model.setLocationLng(flowCursor.getDoubleOrDefault("locationLng"));
    // A column index of -1 means the cursor lacks this column, for example when a query selects
    // only some columns. In that case, or when the value is NULL, the flag falls back to false.
    int index_isRepeat = flowCursor.getColumnIndex("isRepeat");
    if (index_isRepeat != -1 && !flowCursor.isNull(index_isRepeat)) {
      model.setRepeat(flowCursor.getBoolean(index_isRepeat));
    } else {
      model.setRepeat(false);
    }
    model.setMapFlag(flowCursor.getStringOrDefault("mapFlag"));
    model.setPage(flowCursor.getStringOrDefault("page"));
    model.setMainType(flowCursor.getStringOrDefault("mainType"));
    // Uses the same missing-or-NULL-to-false rule as isRepeat.
    int index_isCall = flowCursor.getColumnIndex("isCall");
    if (index_isCall != -1 && !flowCursor.isNull(index_isCall)) {
      model.setCall(flowCursor.getBoolean(index_isCall));
    } else {
      model.setCall(false);
    }
    int index_isAddressBook = flowCursor.getColumnIndex("isAddressBook");
    if (index_isAddressBook != -1 && !flowCursor.isNull(index_isAddressBook)) {
      model.setAddressBook(flowCursor.getBoolean(index_isAddressBook));
    } else {
      model.setAddressBook(false);
    }
    int index_isMsg = flowCursor.getColumnIndex("isMsg");
    if (index_isMsg != -1 && !flowCursor.isNull(index_isMsg)) {
      model.setMsg(flowCursor.getBoolean(index_isMsg));
    } else {
      model.setMsg(false);
    }
    int index_isPhoneNum = flowCursor.getColumnIndex("isPhoneNum");
    if (index_isPhoneNum != -1 && !flowCursor.isNull(index_isPhoneNum)) {
      model.setPhoneNum(flowCursor.getBoolean(index_isPhoneNum));
    } else {
      model.setPhoneNum(false);
    }
    // Uses the same missing-or-NULL-to-false rule as the other booleans.
    int index_isToExcl = flowCursor.getColumnIndex("isToExcl");
    if (index_isToExcl != -1 && !flowCursor.isNull(index_isToExcl)) {
      model.setToExcl(flowCursor.getBoolean(index_isToExcl));
    } else {
      model.setToExcl(false);
    }
    // The last three text columns use the default-returning getters like the earlier strings.
    model.setFlag(flowCursor.getStringOrDefault("flag"));
    model.setExclUpdateDate(flowCursor.getStringOrDefault("exclUpdateDate"));
    model.setAddressBookUpdateDate(flowCursor.getStringOrDefault("addressBookUpdateDate"));
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(MapPoiBean model) {
    // Builds an `id` equality condition; exists uses it to find the model's row.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.getId()));
    return clause;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backquotes to a bare name, so both "city" and "`city`" reach the "`city`"
    // case.
    final String columnName = QueryBuilder.quoteIfNeeded(name);
    switch (columnName) {
      case "`id`": {
        return id;
      }

      case "`name`": {
        // Qualified because the method parameter is also called name and shadows the static field.
        return MapPoiBean_Table.name;
      }

      case "`tag`": {
        return tag;
      }

      case "`province`": {
        return province;
      }

      case "`city`": {
        return city;
      }

      case "`area`": {
        return area;
      }

      case "`address`": {
        return address;
      }

      case "`phone`": {
        return phone;
      }

      case "`locationLat`": {
        return locationLat;
      }

      case "`locationLng`": {
        return locationLng;
      }

      case "`isRepeat`": {
        return isRepeat;
      }

      case "`mapFlag`": {
        return mapFlag;
      }

      case "`page`": {
        return page;
      }

      case "`mainType`": {
        return mainType;
      }

      case "`isCall`": {
        return isCall;
      }

      case "`isAddressBook`": {
        return isAddressBook;
      }

      case "`isMsg`": {
        return isMsg;
      }

      case "`isPhoneNum`": {
        return isPhoneNum;
      }

      case "`isToExcl`": {
        return isToExcl;
      }

      case "`flag`": {
        return flag;
      }

      case "`exclUpdateDate`": {
        return exclUpdateDate;
      }

      case "`addressBookUpdateDate`": {
        return addressBookUpdateDate;
      }

      default:
        // An unknown column name throws an exception rather than returning null.
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  @Override
  public final void updateAutoIncrement(MapPoiBean model, Number id) {
    // Stores the key SQLite assigned after an insert, so later update, delete and exists calls use
    // the real id. Here the id parameter shadows the static id property.
    model.setId(id.longValue());
  }

  @Override
  public final ModelSaver<MapPoiBean> createSingleModelSaver() {
    // Supplies DBFlow's autoincrement-aware saver, which works with getAutoIncrementingId and
    // updateAutoIncrement to manage the key on insert.
    return new AutoIncrementModelSaver<MapPoiBean>();
  }

  @Override
  public final MapPoiBean newInstance() {
    // Returns an empty model that loadFromCursor can then fill.
    return new MapPoiBean();
  }
}
