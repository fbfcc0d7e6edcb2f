package com.alvivik.xacml.reqresp.impl.constraints;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps a data type to the identifier of the XACML function that constructs a bag of it.
 */
public class BagConstructorTable
{
  private static final String XACML_1_0 = "urn:oasis:names:tc:xacml:1.0:function:";
  private static final String XACML_2_0 = "urn:oasis:names:tc:xacml:2.0:function:";
  private static final String XACML_3_0 = "urn:oasis:names:tc:xacml:3.0:function:";
  private static final String XSD = "http://www.w3.org/2001/XMLSchema#";
  private static final String XQUERY = "http://www.w3.org/TR/2002/WD-xquery-operators-20020816#";

  private static final Map<String, String> bagConstructors = new HashMap<String, String>();

  static
  {
    for (String type : new String[] { "string", "boolean", "integer", "double", "time", "date", "dateTime",
        "anyURI", "hexBinary", "base64Binary" })
    {
      bagConstructors.put(XSD + type, XACML_1_0 + type + "-bag");
    }
    bagConstructors.put(XSD + "dayTimeDuration", XACML_3_0 + "dayTimeDuration-bag");
    bagConstructors.put(XSD + "yearMonthDuration", XACML_3_0 + "yearMonthDuration-bag");
    bagConstructors.put(XQUERY + "dayTimeDuration", XACML_1_0 + "dayTimeDuration-bag");
    bagConstructors.put(XQUERY + "yearMonthDuration", XACML_1_0 + "yearMonthDuration-bag");
    bagConstructors.put("urn:oasis:names:tc:xacml:1.0:data-type:x500Name", XACML_1_0 + "x500Name-bag");
    bagConstructors.put("urn:oasis:names:tc:xacml:1.0:data-type:rfc822Name", XACML_1_0 + "rfc822Name-bag");
    bagConstructors.put("urn:oasis:names:tc:xacml:2.0:data-type:ipAddress", XACML_2_0 + "ipAddress-bag");
    bagConstructors.put("urn:oasis:names:tc:xacml:2.0:data-type:dnsName", XACML_2_0 + "dnsName-bag");
    bagConstructors.put("urn:oasis:names:tc:xacml:3.0:data-type:xpathExpression", XACML_3_0 + "xpathExpression-bag");
  }

  /**
   * @param dataType the data type of the bag's values
   * @return the identifier of the bag function of that type
   * @throws IllegalArgumentException if the type has no bag function
   */
  public static String getBagConstructorForType(String dataType)
      throws IllegalArgumentException
  {
    String bagConstructor = bagConstructors.get(dataType);
    if (bagConstructor == null)
      throw new IllegalArgumentException("No bag function for data type " + dataType);
    return bagConstructor;
  }
}
