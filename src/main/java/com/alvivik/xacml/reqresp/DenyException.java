package com.alvivik.xacml.reqresp;

/**
 * A {@code DenyException} is thrown from {@link com.alvivik.xacml.reqresp.Enforcer#enforce()} in
 * the case where the {@code Enforcer}'s bias is {@code DENY} and the PDP's decision is anything but {@code PERMIT}.
 *
 */
public class DenyException
    extends Exception
{
    private static final long serialVersionUID = 1L;

    /**
    * Constructs a {@code DenyException} with no detail message.
    */
    public DenyException()
    {}

   /**
    * Constructs a {@code DenyException} with the specified detail message.
    *
    * @param  message the detail message.
    */
    public DenyException( String message )
    {
        super(message);
    }

   /**
    * Constructs a {@code DenyException} with the specified cause.
    *
    * @param  cause         the cause of this exception. It can be retrieved later by the
    *                       {@link #getCause getCause()} method.
    */
    public DenyException( Throwable cause )
    {
        super(cause);
    }

   /**
    * Constructs a {@code DenyException} with the specified detail message and cause.
    *
    * @param  message       message the detail message.
    *
    * @param  cause         the cause. It can be retrieved latter by the
    *                       {@link #getCause getCause()} method.
    */
    public DenyException( String message, Throwable cause )
    {
        super(message, cause);
    }
}
