/*
 * Binds the payment layout, whose root is a ScrollView, and exposes its seventeen required
 * children as final typed fields: a Button, three ImageView, five LinearLayout, a Toolbar and
 * seven TextView. Callers go through inflate, which builds the tree and passes it to bind, or call
 * bind on a tree built elsewhere. bind looks up each child in declaration order and constructs the
 * binding only when all seventeen are present; the first absent one ends the search and produces
 * an exception naming its id. The binding holds only these references and never changes them.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

public final class PaymentBinding implements ViewBinding {

    /**
     * Unlike the public fields this is private and reached through getRoot; it is typed ScrollView
     * because bind casts the received root to that class.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final Button btnConfirmPayment;

    @NonNull
    public final ImageView ivAlipay;

    @NonNull
    public final ImageView ivBankCard;

    @NonNull
    public final ImageView ivWechatPay;

    @NonNull
    public final LinearLayout llAddressSelection;

    @NonNull
    public final LinearLayout llAlipay;

    @NonNull
    public final LinearLayout llBankCard;

    @NonNull
    public final LinearLayout llPaymentMethods;

    @NonNull
    public final LinearLayout llWechatPay;

    /**
     * This is the androidx.appcompat Toolbar, so the view with this id must be that class for the
     * typed lookup in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAddress;

    @NonNull
    public final TextView tvPhoneNumber;

    @NonNull
    public final TextView tvProductName;

    @NonNull
    public final TextView tvProductPrice;

    @NonNull
    public final TextView tvReceiverName;

    @NonNull
    public final TextView tvShippingFee;

    @NonNull
    public final TextView tvTotalPrice;

    /**
     * Private so every instance passes through bind's null checks; the parameter order must match
     * the call in bind, since many neighbouring parameters share a type and a swap would still
     * compile.
     */
    private PaymentBinding(@NonNull ScrollView rootView, @NonNull Button btnConfirmPayment,
            @NonNull ImageView ivAlipay, @NonNull ImageView ivBankCard,
            @NonNull ImageView ivWechatPay, @NonNull LinearLayout llAddressSelection,
            @NonNull LinearLayout llAlipay, @NonNull LinearLayout llBankCard,
            @NonNull LinearLayout llPaymentMethods, @NonNull LinearLayout llWechatPay,
            @NonNull Toolbar toolbar, @NonNull TextView tvAddress, @NonNull TextView tvPhoneNumber,
            @NonNull TextView tvProductName, @NonNull TextView tvProductPrice,
            @NonNull TextView tvReceiverName, @NonNull TextView tvShippingFee,
            @NonNull TextView tvTotalPrice) {
        this.rootView = rootView;
        this.btnConfirmPayment = btnConfirmPayment;
        this.ivAlipay = ivAlipay;
        this.ivBankCard = ivBankCard;
        this.ivWechatPay = ivWechatPay;
        this.llAddressSelection = llAddressSelection;
        this.llAlipay = llAlipay;
        this.llBankCard = llBankCard;
        this.llPaymentMethods = llPaymentMethods;
        this.llWechatPay = llWechatPay;
        this.toolbar = toolbar;
        this.tvAddress = tvAddress;
        this.tvPhoneNumber = tvPhoneNumber;
        this.tvProductName = tvProductName;
        this.tvProductPrice = tvProductPrice;
        this.tvReceiverName = tvReceiverName;
        this.tvShippingFee = tvShippingFee;
        this.tvTotalPrice = tvTotalPrice;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the returned root is detached and carries no layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the layout root rather than the parent; the
        // parent, when given, only supplies layout params.
        View root = inflater.inflate(R.layout.payment, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, since addView is called on it
            // without a check.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PaymentBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id, looks the view up and breaks on null; the statements after this block
        // therefore run only on failure, with id naming the first child not found.
        missingId: {
            id = R.id.btn_confirm_payment;
            // The assignment casts findViewById's generic result, so a view with this id that is
            // not a Button throws ClassCastException here rather than the missing-id exception.
            Button btnConfirmPayment = rootView.findViewById(id);
            if (btnConfirmPayment == null) {
                break missingId;
            }

            id = R.id.iv_alipay;
            ImageView ivAlipay = rootView.findViewById(id);
            if (ivAlipay == null) {
                break missingId;
            }

            id = R.id.iv_bank_card;
            ImageView ivBankCard = rootView.findViewById(id);
            if (ivBankCard == null) {
                break missingId;
            }

            id = R.id.iv_wechat_pay;
            ImageView ivWechatPay = rootView.findViewById(id);
            if (ivWechatPay == null) {
                break missingId;
            }

            id = R.id.ll_address_selection;
            LinearLayout llAddressSelection = rootView.findViewById(id);
            if (llAddressSelection == null) {
                break missingId;
            }

            id = R.id.ll_alipay;
            LinearLayout llAlipay = rootView.findViewById(id);
            if (llAlipay == null) {
                break missingId;
            }

            id = R.id.ll_bank_card;
            LinearLayout llBankCard = rootView.findViewById(id);
            if (llBankCard == null) {
                break missingId;
            }

            id = R.id.ll_payment_methods;
            LinearLayout llPaymentMethods = rootView.findViewById(id);
            if (llPaymentMethods == null) {
                break missingId;
            }

            id = R.id.ll_wechat_pay;
            LinearLayout llWechatPay = rootView.findViewById(id);
            if (llWechatPay == null) {
                break missingId;
            }

            // toolbar is tenth in the order, so its absence is reported only when the nine lookups
            // before it all succeeded.
            id = R.id.toolbar;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_address;
            TextView tvAddress = rootView.findViewById(id);
            if (tvAddress == null) {
                break missingId;
            }

            id = R.id.tv_phone_number;
            TextView tvPhoneNumber = rootView.findViewById(id);
            if (tvPhoneNumber == null) {
                break missingId;
            }

            id = R.id.tv_product_name;
            TextView tvProductName = rootView.findViewById(id);
            if (tvProductName == null) {
                break missingId;
            }

            id = R.id.tv_product_price;
            TextView tvProductPrice = rootView.findViewById(id);
            if (tvProductPrice == null) {
                break missingId;
            }

            id = R.id.tv_receiver_name;
            TextView tvReceiverName = rootView.findViewById(id);
            if (tvReceiverName == null) {
                break missingId;
            }

            id = R.id.tv_shipping_fee;
            TextView tvShippingFee = rootView.findViewById(id);
            if (tvShippingFee == null) {
                break missingId;
            }

            id = R.id.tv_total_price;
            TextView tvTotalPrice = rootView.findViewById(id);
            if (tvTotalPrice == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups returned views; the cast needs the layout
            // root to be a ScrollView.
            return new PaymentBinding((ScrollView) rootView, btnConfirmPayment, ivAlipay, ivBankCard,
                    ivWechatPay, llAddressSelection, llAlipay, llBankCard, llPaymentMethods,
                    llWechatPay, toolbar, tvAddress, tvPhoneNumber, tvProductName, tvProductPrice,
                    tvReceiverName, tvShippingFee, tvTotalPrice);
        }
        // For example, with tv_shipping_fee and tv_total_price both missing, fifteen lookups pass,
        // the sixteenth breaks with id equal to R.id.tv_shipping_fee, and only that name is
        // reported.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers catching this failure by type should expect a NullPointerException, even though
        // no null was dereferenced.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
