/*
 * The same Address TypeToken as TypeConverters$3, declared as its own class.
 */
package com.cyrivo.blsmy01.converters;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.google.gson.reflect.TypeToken;

public final class TypeConverters$4 extends TypeToken<Address> {
}
