/*
 * Callback passing a position together with a group position to the implementer.
 */
package com.example.michael.esims.interf;

public interface CheckInterface {
    void checkGroup(int position, int groupPosition);
}
