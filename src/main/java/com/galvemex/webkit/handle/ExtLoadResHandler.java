/*
 * Supplies the response for a resource URL; the test shows that null leaves the load to the view.
 */
package com.galvemex.webkit.handle;

import com.galvemex.webkit.entity.ResResponse;

public interface ExtLoadResHandler {

    ResResponse handle(String url) throws Exception;
}
