/*
 * One saved place row. It is a DBFlow model tied to AppDatabase through @Table, so BaseModel's
 * save, update and delete act on the instance directly. Every field is private, so
 * MapPoiBean_Table can reach them only through these accessors or by reflection. Besides name,
 * region, address, phone and coordinates, a row carries several boolean status flags, source and
 * grouping codes, a page string and two update-date strings.
 */
package com.app.domain.zkt.bean.db;

import com.raizlabs.android.dbflow.annotation.Table;
import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * A collected place (POI). The columns are those MapPoiBean_Table maps; mapFlag is "1" Baidu,
 * "2" AMap, "3" Tencent, and mainType "1" classified collection, "2" nearby collection.
 */
@Table(database = AppDatabase.class)
public class MapPoiBean extends BaseModel {
    /**
     * Defaults to 0 on a new instance until setId is called.
     */
    private long id;
    private String name;
    private String tag;
    private String province;
    private String city;
    private String area;
    private String address;
    private String phone;
    /**
     * Both coordinates default to 0.0, so an unset place reads as 0.0, 0.0 rather than null; test
     * for that before plotting.
     */
    private double locationLat;
    private double locationLng;
    /**
     * Like the other boolean flags below, it defaults to false, so a row built without calling its
     * setter reads as false.
     */
    private boolean isRepeat;
    /**
     * A string code, so compare it with equals, for example "2".equals(getMapFlag()); the same
     * goes for mainType.
     */
    private String mapFlag;
    /**
     * Stored as text, not a number, so parse it before any arithmetic.
     */
    private String page;
    private String mainType;
    private boolean isCall;
    private boolean isAddressBook;
    private boolean isMsg;
    private boolean isPhoneNum;
    private boolean isToExcl;
    /**
     * Another free string, separate from mapFlag and mainType; no values are checked here.
     */
    private String flag;
    /**
     * Both update dates are plain strings with no format enforced here, so anything that sorts or
     * compares them must agree on one format.
     */
    private String exclUpdateDate;
    private String addressBookUpdateDate;
    /**
     * Selection in the list only; not a column.
     */
    private boolean isSelect;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public double getLocationLat() {
        return locationLat;
    }

    public void setLocationLat(double locationLat) {
        this.locationLat = locationLat;
    }

    public double getLocationLng() {
        return locationLng;
    }

    public void setLocationLng(double locationLng) {
        this.locationLng = locationLng;
    }

    public boolean isRepeat() {
        return isRepeat;
    }

    /**
     * The getter keeps the field's is-prefix but the setter drops it; the same isX/setX pattern
     * holds for the other boolean flags.
     */
    public void setRepeat(boolean repeat) {
        this.isRepeat = repeat;
    }

    public String getMapFlag() {
        return mapFlag;
    }

    public void setMapFlag(String mapFlag) {
        this.mapFlag = mapFlag;
    }

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public String getMainType() {
        return mainType;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public boolean isCall() {
        return isCall;
    }

    public void setCall(boolean call) {
        this.isCall = call;
    }

    public boolean isAddressBook() {
        return isAddressBook;
    }

    public void setAddressBook(boolean addressBook) {
        this.isAddressBook = addressBook;
    }

    public boolean isMsg() {
        return isMsg;
    }

    public void setMsg(boolean msg) {
        this.isMsg = msg;
    }

    public boolean isPhoneNum() {
        return isPhoneNum;
    }

    public void setPhoneNum(boolean phoneNum) {
        this.isPhoneNum = phoneNum;
    }

    public boolean isToExcl() {
        return isToExcl;
    }

    public void setToExcl(boolean toExcl) {
        this.isToExcl = toExcl;
    }

    public String getFlag() {
        return flag;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public String getExclUpdateDate() {
        return exclUpdateDate;
    }

    public void setExclUpdateDate(String exclUpdateDate) {
        this.exclUpdateDate = exclUpdateDate;
    }

    public String getAddressBookUpdateDate() {
        return addressBookUpdateDate;
    }

    public void setAddressBookUpdateDate(String addressBookUpdateDate) {
        this.addressBookUpdateDate = addressBookUpdateDate;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Changes memory only; nothing here writes the value back to the database.
     */
    public void setSelect(boolean select) {
        this.isSelect = select;
    }
}
