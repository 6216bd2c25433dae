/*
 * Callback handing back an int position, the same shape as CheckAddPositionInterface.
 */
package com.example.michael.esims.interf;

public interface GetPosInterface {
    void getPosition(int position);
}
