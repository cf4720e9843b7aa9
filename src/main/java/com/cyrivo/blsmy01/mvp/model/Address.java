/*
 * Holds one address as plain fields and carries it across screens through a Parcel. writeToParcel
 * writes the nine fields in a fixed order, and the Parcel constructor, reached through CREATOR,
 * reads them back in that same order. getFullAddress builds display text from the four location
 * parts. No setter validates its argument.
 */
package com.cyrivo.blsmy01.mvp.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A shipping address of a user; rows of the addresses table. Parcelable so screens can pass it
 * in an intent ("extra_address", "extra_selected_address").
 */
public class Address implements Parcelable {
    private long id;
    private long userId;
    private String receiverName;
    private String phoneNumber;
    private String province;
    private String city;
    private String district;
    private String detailAddress;
    private boolean isDefault;

    public Address() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two longs, six strings, then
     * one byte. Adding, removing or reordering a field on one side without the other shifts every
     * later read and yields wrong values.
     */
    protected Address(Parcel in) {
        id = in.readLong();
        userId = in.readLong();
        receiverName = in.readString();
        phoneNumber = in.readString();
        province = in.readString();
        city = in.readString();
        district = in.readString();
        detailAddress = in.readString();
        // Any non-zero byte reads as true, matching the 1 or 0 that writeToParcel sends.
        isDefault = in.readByte() != 0;
    }

    /**
     * The Android framework looks up this public static field, named CREATOR, to rebuild Address
     * objects and arrays from a Parcel.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            // Returns an array of nulls of the given size for the framework to fill.
            return new Address[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeLong(userId);
        dest.writeString(receiverName);
        dest.writeString(phoneNumber);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(district);
        dest.writeString(detailAddress);
        // The flag travels as byte 1 for true and 0 for false.
        dest.writeByte((byte) (isDefault ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors or other special objects.
        return 0;
    }

    /**
     * Province, city, district and detail joined without separators; a missing part is left out.
     */
    public String getFullAddress() {
        StringBuilder sb = new StringBuilder();
        // Example: province "A", city null, district "B", detail "C" gives "ABC"; all four null
        // gives an empty string.
        for (String part : new String[]{province, city, district, detailAddress}) {
            if (part != null) {
                sb.append(part);
            }
        }
        return sb.toString();
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getReceiverName() {
        return receiverName;
    }

    public void setReceiverName(String receiverName) {
        this.receiverName = receiverName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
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

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDetailAddress() {
        return detailAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public boolean isDefault() {
        return isDefault;
    }

    /**
     * Changes only this object; nothing in this class clears the flag on a user's other addresses.
     */
    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }
}
