package com.cyrivo.blsmy01.converters;

import androidx.room.TypeConverter;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.cyrivo.blsmy01.mvp.model.OrderItem;
import com.google.gson.Gson;

import java.util.List;

/**
 * Room column converters: an order's item list and its address are stored as JSON text. The
 * type tokens TypeConverters$1..$4 keep the generic types for Gson. null stays null both ways.
 */
public class TypeConverters {
    private static final Gson gson = new Gson();

    @TypeConverter
    public static String fromOrderItemList(List<OrderItem> items) {
        return items == null ? null : gson.toJson(items, new TypeConverters$1().getType());
    }

    @TypeConverter
    public static List<OrderItem> toOrderItemList(String json) {
        return json == null ? null : gson.fromJson(json, new TypeConverters$2().getType());
    }

    @TypeConverter
    public static String fromAddress(Address address) {
        return address == null ? null : gson.toJson(address, new TypeConverters$3().getType());
    }

    @TypeConverter
    public static Address toAddress(String json) {
        return json == null ? null : gson.fromJson(json, new TypeConverters$4().getType());
    }
}
