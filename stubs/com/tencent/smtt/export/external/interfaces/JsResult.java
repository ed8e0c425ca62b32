// Stand-in for the X5 browser core's answer to a JavaScript dialog.
package com.tencent.smtt.export.external.interfaces;

public interface JsResult {

    /**
     * X5's own JsResult also has cancel, but this stub offers only confirm.
     */
    void confirm();
}
