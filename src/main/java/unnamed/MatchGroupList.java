/*
 * List view with two modes chosen by the constructor: kind 0 exposes a regex match's groups as
 * strings, and kind 1 exposes a wrapped list in reverse order. Each override switches on kind, so
 * the two modes share one class without sharing behaviour.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import kotlin.collections.CollectionsKt;

public final class MatchGroupList extends BaseList {
   public final int kind;
   public final Object source;

   public MatchGroupList(RegexMatch match) {
      super();
      this.kind = 0;
      this.source = match;
   }

   public MatchGroupList(List list) {
      super();
      this.kind = 1;
      this.source = list;
   }

   @Override
   public final int size2() {
      switch(this.kind) {
         case 0:
            // Group 0 is the whole match, so a pattern with two groups gives size 3.
            return ((RegexMatch)this.source).matcher.groupCount() + 1;
         default:
            return ((List)this.source).size();
      }
   }

   @Override
   public boolean contains(final Object element) {
      switch(this.kind) {
         case 0:
            // Non-string elements can never equal a group, so they are rejected before the
            // inherited search runs.
            return !(element instanceof String) ? false : super.contains((String)element);
         default:
            return super.contains(element);
      }
   }

   @Override
   public final Object get(final int index) {
      switch(this.kind) {
         case 0: {
            String group = ((RegexMatch)this.source).matcher.group(index);
            // A group that did not take part in the match is returned as an empty string instead
            // of null.
            return group == null ? "" : group;
         }
         default: {
            // reversed view over the wrapped list
            if (index >= 0 && index <= CollectionsKt.getLastIndex(this)) {
               // Index i maps to lastIndex - i: for a wrapped list [a, b, c], get(0) is c and
               // get(2) is a. Out-of-range indices throw with the valid range in the message.
               return ((List)this.source).get(CollectionsKt.getLastIndex(this) - index);
            } else {
               throw new IndexOutOfBoundsException(FloatHashUtils.messageBuilder("Element index ", index, " must be in range [").append(new SegmentRange(0, CollectionsKt.getLastIndex(this), 1)).append("].").toString());
            }
         }
      }
   }

   @Override
   public int indexOf(final Object element) {
      switch(this.kind) {
         case 0:
            return !(element instanceof String) ? -1 : super.indexOf((String)element);
         default:
            return super.indexOf(element);
      }
   }

   @Override
   public Iterator iterator() {
      switch(this.kind) {
         case 1:
            // Kind 1 iterators go through ReversedListIterator so iteration follows the reversed
            // order; kind 0 keeps the inherited ones.
            return new ReversedListIterator(this, 0);
         default:
            return super.iterator();
      }
   }

   @Override
   public int lastIndexOf(final Object element) {
      switch(this.kind) {
         case 0:
            return !(element instanceof String) ? -1 : super.lastIndexOf((String)element);
         default:
            return super.lastIndexOf(element);
      }
   }

   @Override
   public ListIterator listIterator() {
      switch(this.kind) {
         case 1:
            return new ReversedListIterator(this, 0);
         default:
            return super.listIterator();
      }
   }

   @Override
   public ListIterator listIterator(final int index) {
      switch(this.kind) {
         case 1:
            return new ReversedListIterator(this, index);
         default:
            return super.listIterator(index);
      }
   }
}
