// Stand-in for the X5 browser core's view extension.
package com.tencent.smtt.export.external.extension.interfaces;

public interface IX5WebViewExtension {

    void setScrollBarFadingEnabled(boolean enabled);
}
