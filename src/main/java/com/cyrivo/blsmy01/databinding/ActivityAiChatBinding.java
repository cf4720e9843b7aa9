/*
 * Holds typed references to the nine required views of activity_ai_chat under a LinearLayout root.
 * inflate creates the layout, optionally attaches it, and hands the root to bind. bind looks each
 * id up in a fixed order, and the first null result breaks out of a labeled block into a
 * NullPointerException that names the missing resource.
 */
package com.cyrivo.blsmy01.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cyrivo.blsmy01.R;

/**
 * View binding for the activity_ai_chat layout.
 */
public final class ActivityAiChatBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the root to LinearLayout, so a different root type throws
     * ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Typed as TextView, not Button; the four btn_ lookups cast to TextView, which succeeds for a
     * TextView or any subclass such as Button.
     */
    @NonNull
    public final TextView btnOrderStatus;

    @NonNull
    public final TextView btnPriceQuery;

    @NonNull
    public final TextView btnPromotion;

    @NonNull
    public final TextView btnReturn;

    @NonNull
    public final EditText etMessage;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSend;

    @NonNull
    public final LinearLayout llTips;

    @NonNull
    public final RecyclerView rvChatMessages;

    private ActivityAiChatBinding(@NonNull LinearLayout rootView, @NonNull TextView btnOrderStatus,
                                  @NonNull TextView btnPriceQuery, @NonNull TextView btnPromotion,
                                  @NonNull TextView btnReturn, @NonNull EditText etMessage,
                                  @NonNull ImageView ivBack, @NonNull ImageView ivSend,
                                  @NonNull LinearLayout llTips, @NonNull RecyclerView rvChatMessages) {
        this.rootView = rootView;
        this.btnOrderStatus = btnOrderStatus;
        this.btnPriceQuery = btnPriceQuery;
        this.btnPromotion = btnPromotion;
        this.btnReturn = btnReturn;
        this.etMessage = etMessage;
        this.ivBack = ivBack;
        this.ivSend = ivSend;
        this.llTips = llTips;
        this.rvChatMessages = rvChatMessages;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAiChatBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root afterwards, so bind works on the inflated root,
        // not the parent. A true flag with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_ai_chat, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAiChatBinding bind(@NonNull View rootView) {
        // Tracks the id under lookup so that the error can name it after a break.
        int id;
        missingId: {
            // Lookups run in this order, so when several ids are missing the exception names the
            // earliest, for example btn_order_status before et_message.
            id = R.id.btn_order_status;
            TextView btnOrderStatus = (TextView) rootView.findViewById(id);
            if (btnOrderStatus == null) {
                break missingId;
            }

            id = R.id.btn_price_query;
            TextView btnPriceQuery = (TextView) rootView.findViewById(id);
            if (btnPriceQuery == null) {
                break missingId;
            }

            id = R.id.btn_promotion;
            TextView btnPromotion = (TextView) rootView.findViewById(id);
            if (btnPromotion == null) {
                break missingId;
            }

            id = R.id.btn_return;
            TextView btnReturn = (TextView) rootView.findViewById(id);
            if (btnReturn == null) {
                break missingId;
            }

            id = R.id.et_message;
            // The cast fails with ClassCastException if et_message is found but is not an
            // EditText, and the labeled block does not catch that.
            EditText etMessage = (EditText) rootView.findViewById(id);
            if (etMessage == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = (ImageView) rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_send;
            ImageView ivSend = (ImageView) rootView.findViewById(id);
            if (ivSend == null) {
                break missingId;
            }

            id = R.id.ll_tips;
            LinearLayout llTips = (LinearLayout) rootView.findViewById(id);
            if (llTips == null) {
                break missingId;
            }

            id = R.id.rv_chat_messages;
            RecyclerView rvChatMessages = (RecyclerView) rootView.findViewById(id);
            if (rvChatMessages == null) {
                break missingId;
            }

            // Reached only when all nine lookups found a view.
            return new ActivityAiChatBinding((LinearLayout) rootView, btnOrderStatus, btnPriceQuery,
                    btnPromotion, btnReturn, etMessage, ivBack, ivSend, llTips, rvChatMessages);
        }
        // getResourceName maps the stored id to its full package:type/entry name, which is
        // appended to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
