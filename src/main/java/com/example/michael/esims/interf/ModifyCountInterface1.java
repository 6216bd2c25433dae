/*
 * The same increase and decrease pair, but each call carries a boolean isCheck instead of the
 * current count.
 */
package com.example.michael.esims.interf;

import android.view.View;

public interface ModifyCountInterface1 {
    void doIncrease(int position, View showCountView, boolean isCheck);

    void doDecrease(int position, View showCountView, boolean isCheck);
}
