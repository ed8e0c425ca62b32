/*
 * Runs when a load reaches full progress, once per load according to the test.
 */
package com.galvemex.webkit.handle;

public interface PageFinishedHandler {

    void handle() throws Exception;
}
