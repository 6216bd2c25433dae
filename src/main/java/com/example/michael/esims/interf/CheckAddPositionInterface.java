/*
 * Callback that hands an int position back to its implementer.
 */
package com.example.michael.esims.interf;

/**
 * 接口，返回position
 *
 */

public interface CheckAddPositionInterface {

    void getPosition(int position);


}
