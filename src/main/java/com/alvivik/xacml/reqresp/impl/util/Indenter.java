package com.alvivik.xacml.reqresp.impl.util;

/**
 * Keeps the indentation depth while an expression tree is encoded as XML;
 * each level of depth is two spaces.
 */
public class Indenter {
    private static final String STEP = "  ";

    private int depth;

    public Indenter() {
        this.depth = 0;
    }

    /**
     * Sets the current depth.
     * @param depth the number of indentation levels
     */
    public void setDepth(int depth) {
        this.depth = depth;
    }

    /**
     * Goes one level deeper.
     */
    public void in() {
        depth++;
    }

    /**
     * Goes one level back.
     */
    public void out() {
        depth--;
    }

    /**
     * @return the leading whitespace for the current depth
     */
    public String makeString() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            sb.append(STEP);
        }
        return sb.toString();
    }
}
