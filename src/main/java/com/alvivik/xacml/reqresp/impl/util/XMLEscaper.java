package com.alvivik.xacml.reqresp.impl.util;

/**
 * Escapes text for XML element content and attribute values.
 */
public class XMLEscaper {

    /**
     * Replaces the characters &amp;, &lt;, &gt;, &quot; and &apos; with their entity references.
     * @param input the text to escape
     * @return the escaped text
     */
    public static String escapeXMLChars(String input) {
        StringBuilder sb = new StringBuilder(input.length());
        for (int i = 0; i < input.length(); i++) {
            char c = input.charAt(i);
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&apos;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }
}
