/*
 * Lays out a vertical LinearLayout by hand inside a BottomSheetDialog and registers this object as
 * the click listener on each of the three buttons. onClick tells the buttons apart by comparing
 * references with the two stored fields. The neutral button is not stored and is recognised
 * because it matches neither field.
 */
package com.garsano.breathesportapp.dialogs;

import android.content.Context;
import android.graphics.Typeface;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bottom-sheet form of PromptDialog: a title, a message and three buttons stacked in a sheet,
 * shown as soon as it is built. A tap closes the sheet, then calls that button's callback.
 */
public abstract class PromptSheet implements View.OnClickListener {
    final BottomSheetDialog dialog;
    final Button positiveButton;
    final Button negativeButton;

    public PromptSheet(Context context, int titleId, String message, int positiveId, int negativeId, int neutralId, boolean cancelable) {
        dialog = new BottomSheetDialog(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Converts 16dp to pixels. At density 2.0 that is 32 px on every side of the layout, and
        // half of it (16 px) above and below the message.
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);

        TextView titleView = new TextView(context);
        titleView.setText(titleId);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        layout.addView(titleView);
        TextView messageView = new TextView(context);
        messageView.setText(message);
        messageView.setPadding(0, padding / 2, 0, padding / 2);
        layout.addView(messageView);

        positiveButton = addButton(layout, positiveId);
        negativeButton = addButton(layout, negativeId);
        // This reference is dropped on purpose: onClick treats any view that is neither stored
        // button as the neutral one.
        addButton(layout, neutralId);

        dialog.setContentView(layout);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    private Button addButton(LinearLayout layout, int textId) {
        Button button = new Button(layout.getContext());
        button.setText(textId);
        button.setOnClickListener(this);
        layout.addView(button);
        return button;
    }

    @Override
    public void onClick(View view) {
        // Dismissing before the branch means every tap closes the sheet, whichever callback then
        // runs.
        dialog.dismiss();
        if (view == positiveButton) {
            onPositiveClick();
        } else if (view == negativeButton) {
            onNegativeClick();
        } else {
            onNeutralClick();
        }
    }

    public abstract void onPositiveClick();

    public abstract void onNegativeClick();

    public abstract void onNeutralClick();
}
