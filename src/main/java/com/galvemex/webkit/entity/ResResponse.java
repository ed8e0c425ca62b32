/*
 * Carries the MIME type, character set and body stream that an ExtLoadResHandler supplies for an
 * intercepted URL. The fields are set once, and the stream is neither read nor closed here.
 */
package com.galvemex.webkit.entity;

import java.io.InputStream;

public class ResResponse {

    private String m_mime, m_charSet;
    private InputStream m_input;

    public ResResponse(String mime, String charSet, InputStream input) {
        m_mime = mime;
        m_charSet = charSet;
        m_input = input;
    }

    public String getMime() {
        return m_mime;
    }

    public String getCharSet() {
        return m_charSet;
    }

    public InputStream getInput() {
        return m_input;
    }
}
