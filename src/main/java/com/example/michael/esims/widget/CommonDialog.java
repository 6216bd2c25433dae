/*
 * Builds a title-less dialog whose content is assembled in code: a vertical column with an
 * optional title, an optional message and a row of up to two equal-width buttons. Builder collects
 * texts and listeners through chained setters, and create() turns them into views, so setters
 * called after create() do not change a dialog already built. A button either passes the click to
 * its listener with the dialog and its DialogInterface button constant or, with no listener,
 * dismisses the dialog.
 */
package com.example.michael.esims.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 通用的提示对话框：标题、内容、确定与取消按钮
 */
public class CommonDialog extends Dialog {

    public CommonDialog(Context context) {
        super(context);
        // Must run before setContentView, which create() calls later; requesting a window feature
        // after content is set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String message;
        private String positiveText;
        private String negativeText;
        /**
         * A non-null listener takes over the click entirely, so the dialog stays open unless that
         * listener dismisses it.
         */
        private OnClickListener positiveListener;
        private OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveButton(String text, OnClickListener listener) {
            this.positiveText = text;
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(String text, OnClickListener listener) {
            this.negativeText = text;
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call builds a fresh dialog and view tree from the current field values.
         */
        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            LinearLayout layout = new LinearLayout(context);
            layout.setOrientation(LinearLayout.VERTICAL);
            // Padding values are raw pixels, so these margins look smaller on denser screens.
            layout.setPadding(40, 30, 40, 20);
            addText(layout, title, 18);
            addText(layout, message, 15);
            LinearLayout buttons = new LinearLayout(context);
            // Negative is added first so it sits on the left and positive on the right; a null
            // text leaves that button out.
            addButton(buttons, dialog, negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            addButton(buttons, dialog, positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            layout.addView(buttons);
            dialog.setContentView(layout);
            return dialog;
        }

        private void addText(LinearLayout layout, String text, int size) {
            if (text != null) {
                TextView textView = new TextView(context);
                textView.setText(text);
                // setTextSize with a plain number uses sp units, so 18 scales with the user's font
                // setting.
                textView.setTextSize(size);
                textView.setPadding(0, 10, 0, 10);
                layout.addView(textView);
            }
        }

        private void addButton(LinearLayout buttons, final CommonDialog dialog, String text,
                               final OnClickListener listener, final int which) {
            if (text != null) {
                Button button = new Button(context);
                button.setText(text);
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onClick(dialog, which);
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                // Width 0 with weight 1 makes the buttons share the row equally: two buttons get
                // half each, a single one fills it.
                buttons.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
        }
    }
}
