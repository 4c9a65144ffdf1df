/*
 * Static helpers that attach editor-action and key listeners to text fields and hide the soft
 * keyboard through InputMethodManager. bindAllFields is the main path: every field but the last
 * gets a listener pair chosen from its imeOptions, and the last gets the pair that hides the
 * keyboard on Enter. hideKeyboard and hideAndBindListeners hide the keyboard using each field's
 * window token. unbindAllFields clears both listener kinds by setting them to null.
 */
package com.drateto.android.bk.tcb.ui;

import android.app.Activity;
import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Keyboard behavior utilities.
 */
public class KeyboardUtils {

    public static void bindDoneKeyListeners(Activity activity, EditText editText) {
        // A view keeps one listener of each kind, so binding the same field again replaces both
        // listeners.
        editText.setOnEditorActionListener(new EnterKeyListener(activity));
        editText.setOnKeyListener(new ActivityEnterKeyListener(activity));
    }

    public static void hideKeyboard(Activity activity, EditText... fields) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (EditText field : fields) {
            IBinder token = field.getWindowToken();
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    private static void bindHideOnDone(final InputMethodManager imm, final EditText editText) {
        editText.setOnEditorActionListener(new ImeDismissListener(imm));
        // Hides the keyboard at bind time, before any key is pressed.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.setOnKeyListener(new EnterKeyHideListener(imm, editText));
    }

    private static void bindImeActionListeners(final InputMethodManager imm, final EditText editText, int imeOptions) {
        // Only imeOptions equal to exactly 6 get the navigation pair; any other value, including 6
        // combined with extra flag bits, gets the fallback pair.
        if (imeOptions == 6) {
            editText.setOnEditorActionListener(new EditorNavigationActionListener(imm));
            editText.setOnKeyListener(new ViewNavigationActionListener(imm));
        } else {
            ElectricityFeeWrapper wrapper = new ElectricityFeeWrapper();
            editText.setOnEditorActionListener(wrapper);
            editText.setOnKeyListener(new DefaultKeyListener());
        }
    }

    public static void bindSearchListeners(Activity activity, EditText editText) {
        editText.setOnEditorActionListener(new EditorEnterKeyListener(activity));
        editText.setOnKeyListener(new ViewEnterKeyListener(activity));
    }

    public static void bindAllFields(Activity activity, EditText... fields) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // With three fields, fields 0 and 1 are bound by their imeOptions and field 2 gets
        // hide-on-done; a single field counts as the last one, and an empty array binds nothing.
        for (int j = 0; j < fields.length; j++) {
            if (j == fields.length - 1) {
                bindHideOnDone(imm, fields[fields.length - 1]);
            } else {
                EditText currentField = fields[j];
                int imeOptions = currentField.getImeOptions();
                bindImeActionListeners(imm, currentField, imeOptions);
            }
        }
    }

    public static void hideAndBindListeners(Activity activity, EditText editText) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard first and then installs the navigation listeners, so the field starts
        // with the keyboard closed.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.setOnEditorActionListener(new EditorNavigationKeyListener(imm));
        editText.setOnKeyListener(new ViewNavigationKeyListener(imm));
    }

    /** Takes the key and editor-action listeners off the fields again. */
    public static void unbindAllFields(Activity activity, EditText... fields) {
        for (EditText field : fields) {
            // Passing null removes each listener from the field.
            field.setOnEditorActionListener(null);
            field.setOnKeyListener(null);
        }
    }
}
