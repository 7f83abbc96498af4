/*
 * Keeps a clear icon in step with an input: visibility is set once from the current text and then
 * again after every edit, and a tap empties the input.
 */
package com.jd.lib.personal.common.util;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

/**
 * Ties a clear icon to an input: the icon shows while the input has text, and a tap on it
 * empties the input. Without an icon nothing is bound.
 */
public final class ClearIconBinder {

    private ClearIconBinder() {
    }

    public static void bind(final EditText input, final ImageView clearIcon) {
        if (input == null || clearIcon == null) {
            return;
        }
        // Sets the state right away, since the watcher added below only reacts to later edits.
        clearIcon.setVisibility(TextUtils.isEmpty(input.getText()) ? View.GONE : View.VISIBLE);
        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Emptying the text fires afterTextChanged, which is what hides the icon after the
                // tap.
                input.setText("");
            }
        });
        // Each call adds a new watcher and click listener; binding the same input again keeps the
        // earlier watcher as well.
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearIcon.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }
        });
    }
}
