/*
 * Decides whether a link is consumed; the test shows that true stops the view from loading it.
 */
package com.galvemex.webkit.handle;

public interface ExtOpenUrlHandler {

    boolean handle(String url) throws Exception;
}
