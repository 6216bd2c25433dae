/*
 * Callback that receives a single View for the implementer to handle.
 */
package com.example.michael.esims.interf;

import android.view.View;

public interface HandlerViewInterface {
    void handlerView(View v);
}
