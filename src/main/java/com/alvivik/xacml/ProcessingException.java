package com.alvivik.xacml;

/**
 * A {@code ProcessingException} is thrown when an XACML object cannot be built or processed.
 *
 */
public class ProcessingException
    extends Exception
{
    private static final long serialVersionUID = 1L;

   /**
    * Constructs a {@code ProcessingException} with the specified detail message.
    *
    * @param  message the detail message.
    */
    public ProcessingException( String message )
    {
        super(message);
    }
}
