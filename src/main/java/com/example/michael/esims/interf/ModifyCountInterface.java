/*
 * Callback pair for raising or lowering a count at a position, passing the View that shows it and
 * the current int count.
 */
package com.example.michael.esims.interf;

import android.view.View;

public interface ModifyCountInterface {
    void doIncrease(int position, View showCountView, int currentCount);

    void doDecrease(int position, View showCountView, int currentCount);
}
