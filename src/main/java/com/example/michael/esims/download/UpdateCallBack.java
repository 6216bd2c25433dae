/*
 * Receives a call when the update prompt's download or ignore button is accepted. The shown caller
 * passes an empty string.
 */
package com.example.michael.esims.download;

/**
 * @packageName: com.example.michael.esims.download
 */
public interface UpdateCallBack {
    void update(String url);
    void stopUpdate(String url);
}
