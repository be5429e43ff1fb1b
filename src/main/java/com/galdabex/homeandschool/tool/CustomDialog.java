/*
 * Builds three modal dialogs from custom layouts on an AlertDialog: a confirm box, a one-field
 * edit box, and a prompt that only its buttons can close. Each one inflates its layout, shows an
 * empty string in message_view when the argument is null, wires confirm_view and cancel_view, then
 * sets the view with zero spacing and shows it. Every button dismisses the dialog before running
 * the caller's callback. The two callback interfaces differ only in whether the entered text is
 * passed back.
 */
package com.galdabex.homeandschool.tool;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.galdabex.homeandschool.R;

public class CustomDialog {
    /**
     * Cancel only dismisses, and back or an outside touch can also close the dialog, so execute
     * runs only for the confirm button; execute must be non-null.
     */
    public static void showConfirmDialog(final Context mContext, String message, final Execute execute) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_confirm, null);

        TextView messageView = (TextView) mWindow.findViewById(R.id.message_view);
        messageView.setText((message == null ? "" : message));
        TextView confirmView = (TextView) mWindow.findViewById(R.id.confirm_view);
        TextView cancelView = (TextView) mWindow.findViewById(R.id.cancel_view);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                execute.executeResult();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Zero spacing lets the custom layout fill the dialog without the default padding.
        dialog.setView(mWindow, 0, 0, 0, 0);
        dialog.show();
    }


    /**
     * Pre-fills the field with content and returns the trimmed text on confirm; for example,
     * typing "  room 5 " yields "room 5", and an untouched field returns content trimmed.
     */
    public static void showEditDialog(final Context mContext, String title, String content, final ExecuteResult execute) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        View mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_edit, null);

        TextView messageView = (TextView) mWindow.findViewById(R.id.message_view);
        messageView.setText((title == null ? "" : title));
        final EditText contentView= (EditText) mWindow.findViewById(R.id.content_view);
        contentView.setText((content == null ? "" : content));

        TextView confirmView = (TextView) mWindow.findViewById(R.id.confirm_view);
        TextView cancelView = (TextView) mWindow.findViewById(R.id.cancel_view);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
               execute.executeResult(contentView.getText().toString().trim());
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setView(mWindow, 0, 0, 0, 0);
        dialog.show();
    }

    /**
     * Takes an Activity because cancel also finishes it; with cancel and outside touch disabled,
     * the user must pick one of the two buttons.
     */
    public static void showPromptDialog(final Activity mContext, String message, final Execute execute) {
        final AlertDialog dialog = new AlertDialog.Builder(mContext).create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        View mWindow = LayoutInflater.from(mContext).inflate(R.layout.custom_dialog_prompt, null);

        TextView messageView = (TextView) mWindow.findViewById(R.id.message_view);
        TextView confirmView = (TextView) mWindow.findViewById(R.id.confirm_view);
        TextView cancelView = (TextView) mWindow.findViewById(R.id.cancel_view);

        messageView.setText((message == null ? "" : message));

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                execute.executeResult();
            }
        });

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                mContext.finish();
            }
        });

        dialog.setView(mWindow, 0, 0, 0, 0);
        dialog.show();
    }

    public interface Execute {
        void executeResult();
    }
    public interface ExecuteResult{
        void executeResult(String result);
    }
}
