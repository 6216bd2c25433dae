/*
 * Callback reporting a position, its View and whether that view has focus.
 */
package com.example.michael.esims.interf;

import android.view.View;

public interface CheckFocusInterface {
    void editTextHasFocus(int position,View view,boolean isFocus);
}
