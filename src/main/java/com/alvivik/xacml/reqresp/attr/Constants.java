/*
 * Gathers the fixed values shared by the XACML request and response attribute code: attribute and
 * category URNs, policy and context schema identifiers, namespaces, delegation URNs, XPath
 * identifiers, and small integer codes for resource scope, XACML version and XPath version. Every
 * member is static and final and nothing here changes, so values are read directly and no call
 * order applies. Apart from the line separator, which is read from a system property when the
 * class loads, each value is a compile-time constant that Java copies into the classes using it,
 * so changing one means recompiling those classes too.
 */
package com.alvivik.xacml.reqresp.attr;

/**
 * Constant which contains common XACML values.
 *
 *
 */
public class Constants
{
    /** "urn:oasis:names:tc:xacml:1.0:resource:resource-id" */
    static public final String RESOURCE_ID       = "urn:oasis:names:tc:xacml:1.0:resource:resource-id";
    /** "urn:oasis:names:tc:xacml:2.0:resource:scope" */
    static public final String RESOURCE_SCOPE    = "urn:oasis:names:tc:xacml:2.0:resource:scope";
    /** "urn:oasis:names:tc:xacml:3.0:profile:multiple:content-selector" */
    static public final String MULTIPLE_CONTENT_SELECTOR = "urn:oasis:names:tc:xacml:3.0:profile:multiple:content-selector";
    /** "urn:oasis:names:tc:xacml:3.0:content-selector" */
    static public final String CONTENT_SELECTOR = "urn:oasis:names:tc:xacml:3.0:content-selector";
    /** "urn:oasis:names:tc:xacml:1.0:subject:subject-id" */
    static public final String SUBJECT_ID        = "urn:oasis:names:tc:xacml:1.0:subject:subject-id";
    /** "urn:oasis:names:tc:xacml:1.0:subject-category:access-subject" */
    static public final String SUBJECT_CAT       = "urn:oasis:names:tc:xacml:1.0:subject-category:access-subject";
    /** "urn:oasis:names:tc:xacml:3.0:attribute-category:resource" */
    static public final String RESOURCE_CAT      = "urn:oasis:names:tc:xacml:3.0:attribute-category:resource";
    /** "urn:oasis:names:tc:xacml:1.0:action:action-id" */
    static public final String ACTION_ID         = "urn:oasis:names:tc:xacml:1.0:action:action-id";
    /** "urn:oasis:names:tc:xacml:3.0:attribute-category:action" */
    static public final String ACTION_CAT        = "urn:oasis:names:tc:xacml:3.0:attribute-category:action";
    /** "urn:oasis:names:tc:xacml:3.0:attribute-category:environment" */
    static public final String ENVIRONMENT_CAT   = "urn:oasis:names:tc:xacml:3.0:attribute-category:environment";
    /** "urn:oasis:names:tc:xacml:1.0:subject-category:recipient-subject" */
    static public final String RECIPIENT_SUBJECT_CAT    = "urn:oasis:names:tc:xacml:1.0:subject-category:recipient-subject";
    /** "urn:oasis:names:tc:xacml:1.0:subject-category:intermediary-subject" */
    static public final String INTERMEDIARY_SUBJECT_CAT = "urn:oasis:names:tc:xacml:1.0:subject-category:intermediary-subject";
    /** "urn:oasis:names:tc:xacml:1.0:subject-category:codebase" */
    static public final String CODEBASE_CAT      = "urn:oasis:names:tc:xacml:1.0:subject-category:codebase";
    /** "urn:oasis:names:tc:xacml:1.0:subject-category:requesting-machine" */
    static public final String REQUESTING_MACHINE_CAT    = "urn:oasis:names:tc:xacml:1.0:subject-category:requesting-machine";
    // ***** Resource Scope *****
    //
    static public final int SCOPE_IMMEDIATE        = 0;
    /**
     * The scope codes are plain ints numbered one apart, starting at 0 for SCOPE_IMMEDIATE. They
     * are compared by value, so each must stay distinct within this group, and a new code should
     * take the next free number.
     */
    static public final int SCOPE_CHILDREN         = 1;
    static public final int SCOPE_DESCENDANTS      = 2;
    static public final int SCOPE_XPATH_EXPRESSION = 3;
    static public final int SCOPE_ENTIRE_HIERARCHY = 4;
    static public final int SCOPE_MULTIPE_ELEMENTS = 5;
    static public final int SCOPE_MULTIREQUEST     = 6;
    /**
     * At 7, this is the highest scope code. Code that checks a scope against a range of 0 to 7
     * must be widened if a higher code is added.
     */
    static public final int SCOPE_XPATH_CONTENT_SELECTOR     = 7;

    // ***** XACML 3.0 Delegation *****
    //
    static public final String DELEGATE = "urn:oasis:names:tc:xacml:3.0:attribute-category:delegate";
    /**
     * These delegation values are URN strings, unlike the int scope codes above, so they are
     * matched by string equality.
     */
    static public final String DELEGATION_INFO = "urn:oasis:names:tc:xacml:3.0:attribute-category:delegation-info";
    /**
     * Unlike its neighbours, this value ends with a colon. It is a prefix for building a category
     * name rather than a complete one, so an exact-match comparison against it will not succeed
     * for a full delegated category.
     */
    static public final String DELEGATED = "urn:oasis:names:tc:xacml:3.0:attribute-category:delegated:";
    static public final String DECISION = "urn:oasis:names:tc:xacml:3.0:delegation:decision";
    /**
     * The depth attribute named here pairs with MAX_DELEGATION_DEPTH_UNDEFINED below. That
     * constant uses Integer.MAX_VALUE, so any real int depth compares as no greater than the
     * limit.
     */
    static public final String DELEGATION_DEPTH = "urn:oasis:names:tc:xacml:3.0:delegation:depth";



    ///////////////////////////////////////////////////////////////////////////
    static public final String XACML_1_0_IDENTIFIER      = "urn:oasis:names:tc:xacml:1.0:policy";

    /**
     * The 1.0 policy and context identifiers come as a pair. XACML 1.1 has a version code below
     * but no identifiers of its own in this class.
     */
    static public final String XACML_1_0_CTX_ID          = "urn:oasis:names:tc:xacml:1.0:context";
    /**
     * The 2.0 policy identifier and the 2.0 context identifier differ only in the "policy" and
     * "context" parts, and both end in "schema:os".
     */
    static public final String XACML_2_0_IDENTIFIER      = "urn:oasis:names:tc:xacml:2.0:policy:schema:os";
    static public final String XACML_2_0_CTX_ID          = "urn:oasis:names:tc:xacml:2.0:context:schema:os";
    /** "urn:oasis:names:tc:xacml:3.0:core:schema:wd-05" */
    static public final String XACML_3_0_WD05_IDENTIFIER   = "urn:oasis:names:tc:xacml:3.0:core:schema:wd-05";
    /** "urn:oasis:names:tc:xacml:3.0:core:schema:wd-06" */
    static public final String XACML_3_0_WD06_IDENTIFIER   = "urn:oasis:names:tc:xacml:3.0:core:schema:wd-06";
    /** "urn:oasis:names:tc:xacml:3.0:core:schema:wd-07" */
    static public final String XACML_3_0_WD07_IDENTIFIER   = "urn:oasis:names:tc:xacml:3.0:core:schema:wd-07";
    /** "urn:oasis:names:tc:xacml:3.0:core:schema:cd-1" */
    static public final String XACML_3_0_CD01_IDENTIFIER   = "urn:oasis:names:tc:xacml:3.0:core:schema:cd-1";
    /** "urn:oasis:names:tc:xacml:3.0:core:schema:wd-17" */
    static public final String XACML_3_0_CD03_IDENTIFIER   = "urn:oasis:names:tc:xacml:3.0:core:schema:wd-17";
    /** "urn:oasis:names:tc:xacml:3.0:core:schema:wd-17" */
    static public final String XACML_3_0_OUTPUT_IDENTIFIER = XACML_3_0_CD03_IDENTIFIER;

    /** The identifier of the partial XACML 2.0 namespace. */
    static public final String PARTIAL_2_0_NS = "http://pdp-vendor.example/schema/partial-xacml/2.0-policy/os/v1";
    /**
     * The identifier of the partial XACML 3.0 namespace.
     */
    static public final String PARTIAL_3_0_NS = "http://pdp-vendor.example/schema/partial-xacml/3.0/wd-17/v1";

    /** Corresponds to XACML 1.0.
     */
    static public final int XACML_VERSION_1_0 = 0;
    /** Corresponds to XACML 1.1.
     */
    static public final int XACML_VERSION_1_1 = 1;
    /** Corresponds to XACML 2.0.
     */
    static public final int XACML_VERSION_2_0 = 2;
    /** Corresponds to XACML 3.0.
     */
    static public final int XACML_VERSION_3_0 = 3;

    /** The default XACML version.
     */
    static public final int XACML_DEFAULT_VERSION = XACML_VERSION_3_0;


    //////////////////////////////////////////////////////////////////////////////////
    // XPath 1.0 namespace URIs
    //
    // The FALSE_XPATH_1_0_IDENTIFIER is a variant of XPATH_1_0_IDENTIFIER
    // spelled with a lower-case 'Rec'.
    //
    //////////////////////////////////////////////////////////////////////////////////
    public static final String FALSE_XPATH_1_0_IDENTIFIER = "http://www.w3.org/TR/1999/Rec-xpath-19991116";
    /**
     * This value differs from FALSE_XPATH_1_0_IDENTIFIER only in the case of "REC". String.equals
     * is case-sensitive, so the two are distinct values, and code that accepts either spelling
     * must test each one.
     */
    public static final String XPATH_1_0_IDENTIFIER       = "http://www.w3.org/TR/1999/REC-xpath-19991116";

    // XPath version IDs used internally.
    //
    public static final int XPATH_VERSION_UNSPECIFIED = 0;
    /**
     * The XPath version codes are a separate numbering from the XACML version codes.
     * XPATH_VERSION_UNSPECIFIED and XACML_VERSION_1_0 are both 0, so a stored int is only
     * meaningful when you know which group it belongs to.
     */
    public static final int XPATH_VERSION_1_0         = 1;

    /**
     * Marks the maximum delegation depth as undefined.
     */
    public static final int MAX_DELEGATION_DEPTH_UNDEFINED = Integer.MAX_VALUE;



    /**
    * The system-dependent line separator.
    */
    static public final String nl               =
    		System.getProperty( "line.separator" );  //$NON-NLS-1$

}
