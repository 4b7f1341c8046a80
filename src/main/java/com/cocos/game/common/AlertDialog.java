/*
 * Collects the title, message, positive text and single flag through chained setters, then reads
 * them once in onCreate, which runs when the dialog is first shown. Setters called after that no
 * longer change the views. Both button clicks go to the one OnClickBottomListener.
 */
package com.cocos.game.common;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.cocos.game.R;

/**
 * A dialog with a title, a message, a positive and a negative button; setSingle(true) leaves
 * the positive button alone. The setters chain.
 */
public class AlertDialog extends Dialog {
    private String title = "";
    private String message = "";
    private String positive = "";
    private boolean single;
    private OnClickBottomListener listener;

    public AlertDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the title, message, positive and negtive ids that are looked up
        // below.
        setContentView(R.layout.alert_dialog);
        ((TextView) findViewById(R.id.title)).setText(title);
        ((TextView) findViewById(R.id.message)).setText(message);
        Button positiveButton = findViewById(R.id.positive);
        positiveButton.setText(positive);
        // The listener is read at click time, so it must be set before either button is tapped;
        // neither button dismisses the dialog itself, which is left to the listener.
        positiveButton.setOnClickListener(v -> listener.onPositiveClick());
        Button negativeButton = findViewById(R.id.negtive);
        // With single set, the negative button is GONE and takes no layout space.
        negativeButton.setVisibility(single ? View.GONE : View.VISIBLE);
        negativeButton.setOnClickListener(v -> listener.onNegtiveClick());
    }

    public AlertDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public AlertDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public AlertDialog setPositive(String positive) {
        this.positive = positive;
        return this;
    }

    public AlertDialog setSingle(boolean single) {
        this.single = single;
        return this;
    }

    public AlertDialog setOnClickBottomListener(OnClickBottomListener listener) {
        this.listener = listener;
        return this;
    }

    public interface OnClickBottomListener {
        void onPositiveClick();

        void onNegtiveClick();
    }
}
