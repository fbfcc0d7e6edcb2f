package com.alvivik.xacml.reqresp.attr;

/**
 * An {@code PortRange} represents an optional range of legal ports, e.g.
 * 1024-65535, or even an individual port (low == high).
 *
 *
 */
public interface PortRange
{
   /** Indicates an unbounded lower or upper port */
   static public final int UNBOUND = -1;

   /**
    * Get the lower bound of the {@code PortRange}
    *
    * @return       the lower bound of the {@code PortRange}, or {@code UNBOUND} if
    *               it's not lower-bounded.
    */
    int getLowerBound();

   /**
    * Get the upper bound of the {@code PortRange}
    *
    * @return       the upper bound of the {@code PortRange}, or {@code UNBOUND} if
    *               it's not upper-bounded.
    */
    int getUpperBound();

   /**
    * Is the {@code PortRange} bounded from below?
    *
    * @return       true if the {@code PortRange} is bounded from below, otherwise false.
    *
    */
    boolean isLowerBounded();

   /**
    * Is the {@code PortRange} bounded from above?
    *
    * @return       true if the {@code PortRange} is bounded from above, otherwise false.
    */
    boolean isUpperBounded();

   /**
    * Is this a {@code PortRange} corresponding to a single port?
    *
    * @return       true if the {@code PortRange} is bounded to a single port, otherwise false.
    */
    boolean isSinglePort();

   /**
    * Is the {@code PortRange} completely unbound, i.e. is unbound from both below and above?
    *
    * @return       true if the {@code PortRange} is unbound from both below and above, otherwise false.
    */
    boolean isUnbound();

}
