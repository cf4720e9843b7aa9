/*
 * Gives Gson the full generic type List<OrderItem> through a TypeToken subclass.
 */
package com.cyrivo.blsmy01.converters;

import com.cyrivo.blsmy01.mvp.model.OrderItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class TypeConverters$1 extends TypeToken<List<OrderItem>> {
}
