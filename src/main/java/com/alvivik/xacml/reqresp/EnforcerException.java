package com.alvivik.xacml.reqresp;

/**
 * An {@code EnforcerException} is thrown from methods of {@code Enforcer} when an invalid manipulation of the
 * {@code Enforcer} is attempted. For example, calling {@link Enforcer#enforce} more than once.
 *
 */
public class EnforcerException
    extends Exception
{
    private static final long serialVersionUID = 1L;

   /**
    * Constructs a {@code EnforcerException} with no detail message.
    */
    public EnforcerException()
    {}

   /**
    * Constructs a {@code EnforcerException} with the specified detail message.
    *
    * @param  message the detail message.
    */
    public EnforcerException( String message )
    {
        super(message);
    }

   /**
    * Constructs a {@code EnforcerException} with the specified cause.
    *
    * @param  cause         the cause of this exception. It can be retrieved later by the
    *                       {@link #getCause getCause()} method.
    */
    public EnforcerException( Throwable cause )
    {
        super(cause);
    }

   /**
    * Constructs a {@code EnforcerException} with the specified detail message and cause.
    *
    * @param  message       message the detail message.
    *
    * @param  cause         the cause. It can be retrieved latter by the
    *                       {@link #getCause getCause()} method.
    */
    public EnforcerException( String message, Throwable cause )
    {
        super(message, cause);
    }
}
