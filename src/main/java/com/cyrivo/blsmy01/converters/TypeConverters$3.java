/*
 * Gives Gson the Address type through a TypeToken subclass.
 */
package com.cyrivo.blsmy01.converters;

import com.cyrivo.blsmy01.mvp.model.Address;
import com.google.gson.reflect.TypeToken;

public final class TypeConverters$3 extends TypeToken<Address> {
}
