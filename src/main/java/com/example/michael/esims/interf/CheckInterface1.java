/*
 * Callback passing a position with a boolean checked state to the implementer.
 */
package com.example.michael.esims.interf;

public interface CheckInterface1 {
    void checkGroup(int position, boolean isChecked);

}
