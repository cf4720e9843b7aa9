/*
 * Gson TypeToken capturing Map<String, String>; the constructor ignores its activity argument.
 */
package com.cyrivo.blsmy01.mvp.ui;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

public class PaymentActivity$1 extends TypeToken<Map<String, String>> {
    public PaymentActivity$1(PaymentActivity activity) {}
}
