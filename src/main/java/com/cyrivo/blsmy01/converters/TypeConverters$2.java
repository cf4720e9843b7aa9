/*
 * The same List<OrderItem> TypeToken as TypeConverters$1, declared as its own class.
 */
package com.cyrivo.blsmy01.converters;

import com.cyrivo.blsmy01.mvp.model.OrderItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TypeConverters$2 extends TypeToken<List<OrderItem>> {
}
