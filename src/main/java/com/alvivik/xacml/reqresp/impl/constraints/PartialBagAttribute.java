/*
 * Holds a bag of partial attribute values and records at construction whether any of them is
 * undefined. It exposes the values through size, containment checks and a read-only iterator. It
 * can only be encoded as an Apply element that calls the bag constructor function for its type
 * around each encoded element; the simple-string and content encodings throw. Equality compares
 * the elements one by one in iteration order, then the undefined flag.
 */
package com.alvivik.xacml.reqresp.impl.constraints;

import com.alvivik.xacml.ProcessingException;
import com.alvivik.xacml.constraints.Expression;
import com.alvivik.xacml.constraints.MatchOrExpressionVisitor;
import com.alvivik.xacml.reqresp.impl.attr.AttributeValue;
import com.alvivik.xacml.reqresp.impl.util.Indenter;
import com.alvivik.xacml.reqresp.impl.util.NamespaceDecls;
import com.alvivik.xacml.reqresp.impl.util.XMLEscaper;

import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public class PartialBagAttribute extends AttributeValue
    implements com.alvivik.xacml.constraints.PartialBagAttribute<PartialAttributeValue>
{
  /**
   * Never null after construction, because a null or empty argument is replaced by a new empty
   * list.
   */
  private final Collection<PartialAttributeValue> _bag;
  // private value to indicate if this bag contains undefined values
  private boolean containsUndefinedValues;

  /**
   * @param type must represent the type of the bag
   * @param bag the values of the bag; the collection is used as given, not copied
   *
   * @throws ProcessingException if the type is null
   */
  public PartialBagAttribute(String type, Collection<PartialAttributeValue> bag)
      throws ProcessingException
  {
    super(type);
    if (type == null)
      throw new ProcessingException("Bags require a non-null type be provided");

    if (bag == null || bag.size() == 0)
    {
      this._bag = new ArrayList<>();
      this.containsUndefinedValues = false;
    } else
    {
      Iterator<PartialAttributeValue> iterator = bag.iterator();
      // Stops at the first value whose isDefined is false. For [defined, undefined, defined] the
      // loop reads two values and sets the flag to true. The flag is set only here, so later
      // changes to the given collection do not update it.
      while (iterator.hasNext() && !this.containsUndefinedValues)
        this.containsUndefinedValues = !iterator.next().isDefined();

      this._bag = bag;
    }
  }

  @Override public boolean isEmpty()
  {
    return this._bag.size() == 0;
  }

  @Override public int size()
  {
    return this._bag.size();
  }

  public boolean contains(PartialAttributeValue value)
  {
    return this._bag.contains(value);
  }

  @Override public boolean containsUndefinedValues()
  {
    return this.containsUndefinedValues;
  }

  /**
   * Delegates to the underlying collections, so containment uses their equals, not
   * expressionIsEqual.
   */
  public boolean containsAll(PartialBagAttribute bag)
  {
    return this._bag.containsAll(bag._bag);
  }

  @Override public Iterator<PartialAttributeValue> iterator()
  {
    // Wrapping the iterator keeps callers from removing values through it, since remove always
    // throws.
    return new ImmutableIterator(this._bag.iterator());
  }

  private static class ImmutableIterator implements Iterator<PartialAttributeValue>
  {
    private Iterator<PartialAttributeValue> iterator;

    public ImmutableIterator(Iterator<PartialAttributeValue> iterator)
    {
      this.iterator = iterator;
    }

    @Override
    public boolean hasNext()
    {
      return this.iterator.hasNext();
    }

    @Override
    public PartialAttributeValue next()
        throws NoSuchElementException
    {
      return this.iterator.next();
    }

    @Override
    public void remove()
        throws UnsupportedOperationException
    {
      throw new UnsupportedOperationException();
    }
  }

  /** Not supported for partial bags.
   * @throws UnsupportedOperationException always
   */
  @Override public String encodeIntoSimpleString()
  {
    throw new UnsupportedOperationException("PartialBag(cannot be encoded into a simple string)");
  }

  @Override public EncodedValue encodeContentAndAttrs(NamespaceDecls nsDecls,
                                                      int xacmlV,
                                                      Set<String> inclusiveNamespaces)
  {
    throw new UnsupportedOperationException("Partial bag cannot be encoded like this");
  }

  @Override public void encode(OutputStream output,
                               String charsetName,
                               Indenter indenter,
                               String namespace,
                               String nsPrefix,
                               NamespaceDecls nsDecls,
                               int xacmlVForAttrs,
                               Set<String> inclusiveNamespaces)
      throws UnsupportedEncodingException
  {

    PrintStream out;
    if (charsetName == null)
    {
      out = new PrintStream(output);
    } else
    {
      out = new PrintStream(output, false, charsetName);
    }

    String indent = indenter.makeString();

    String prefixStr;
    if (nsPrefix.equals(""))
    {
      prefixStr = "";
    } else
    {
      prefixStr = nsPrefix + ":";
    }

    // The constructor function id is looked up from the bag's own type, so all elements are
    // wrapped in the constructor for that type.
    String bagConstructorId = BagConstructorTable.getBagConstructorForType(this.getType());
    out.println(indent + "<" + prefixStr + "Apply FunctionId=\"" + XMLEscaper.escapeXMLChars(bagConstructorId) + "\">");

    indenter.in();
    // Elements are encoded in the collection's iteration order, one indent level deeper, to the
    // same output stream.
    Iterator<? extends PartialAttributeValue> it = this._bag.iterator();

    while (it.hasNext())
    {
      PartialAttributeValue xpr = it.next();

      xpr.encode(output, charsetName, indenter, namespace, nsPrefix, nsDecls, xacmlVForAttrs, inclusiveNamespaces);
    }

    indenter.out();

    out.println(indent + "</" + prefixStr + "Apply>");
  }

  @Override public boolean expressionIsEqual(Expression obj)
  {
    if (this == obj)
      return true;
    if (obj == null)
      return false;
    if (!(obj instanceof PartialBagAttribute))
      return false;
    PartialBagAttribute other = (PartialBagAttribute) obj;
    if (this._bag == null)
    {
      if (other._bag != null)
        return false;
    } else if (other._bag == null)
    {
      return false;
    } else if (this._bag.size() != other._bag.size())
    {
      return false;
    } else
    {
      Iterator<PartialAttributeValue> thisVal = this._bag.iterator();
      Iterator<PartialAttributeValue> otherVal = other._bag.iterator();
      while (thisVal.hasNext() && otherVal.hasNext())
      {
        if (!thisVal.next().expressionIsEqual(otherVal.next()))
        {
          return false;
        }
      }
    }

    // Two bags with equal elements still differ if only one was flagged as holding undefined
    // values at construction.
    if (this.containsUndefinedValues != other.containsUndefinedValues)
      return false;

    return true;
  }

  @Override public void accept(MatchOrExpressionVisitor visitor)
  {
    visitor.visit(this);

  }

}
