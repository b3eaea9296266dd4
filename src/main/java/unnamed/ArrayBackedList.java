/*
 * Keeps a growable list of objects in a public array, with size counting the used prefix and the
 * slots past it held as spare capacity. Each mutating method calls c() first, then shifts or grows
 * the array, updates size and bumps modCount. get and set check the index against size through
 * ensureIndexInRange. When full, the array grows to size * 3 / 2 + 1, so 4 slots grow to 7 and the
 * zero-length EMPTY array grows to 1.
 */
package unnamed;

import java.util.Arrays;
import java.util.RandomAccess;

public final class ArrayBackedList extends AbstractProtobufList implements RandomAccess {
   public static final ArrayBackedList EMPTY = new ArrayBackedList(new Object[0], 0);

   public Object[] elements;
   public int size;

   @Override
   public Object remove(int index) {
      this.c();
      this.ensureIndexInRange(index);
      Object oldValue = this.elements[index];
      // Counts the elements after index that must slide left by one; for example, size 5 and index
      // 1 gives 3, and removing the last element gives 0, so nothing is copied.
      int numMoved = this.size - index - 1;
      if (numMoved > 0) {
         System.arraycopy(this.elements, index + 1, this.elements, index, numMoved);
      }

      this.size--;
      this.modCount++;
      return oldValue;
   }

   public ArrayBackedList(Object[] elements, int size) {
      this.elements = elements;
      this.size = size;
   }

   @Override
   public void add(int index, Object element) {
      this.c();
      // Insertion accepts index == size, which appends, while ensureIndexInRange rejects it; a
      // negative index or one past size throws.
      if (index >= 0 && index <= this.size) {
         if (this.size < this.elements.length) {
            System.arraycopy(this.elements, index, this.elements, index + 1, this.size - index);
         } else {
            // On a full array the two halves are copied into the new array around a one-slot gap
            // at index, so no separate shift is needed afterwards.
            Object[] newElements = new Object[this.size * 3 / 2 + 1];
            System.arraycopy(this.elements, 0, newElements, 0, index);
            System.arraycopy(this.elements, index, newElements, index + 1, this.size - index);
            this.elements = newElements;
         }

         this.elements[index] = element;
         this.size++;
         this.modCount++;
      } else {
         String message = "Index:" + index + ", Size:" + this.size;
         throw new IndexOutOfBoundsException(message);
      }
   }

   // Copies the list into a new backing array of the given capacity.
   @Override
   public ProtobufList g(int length) {
      // A capacity below size would drop elements, so it is rejected; for example, size 3 with
      // length 10 copies 3 elements and pads 7 null slots.
      if (length < this.size) {
         throw new IllegalArgumentException();
      } else {
         Object[] newElements = Arrays.copyOf(this.elements, length);
         return new ArrayBackedList(newElements, this.size);
      }
   }

   @Override
   public Object get(int index) {
      this.ensureIndexInRange(index);
      return this.elements[index];
   }

   @Override
   public Object set(int index, Object element) {
      this.c();
      this.ensureIndexInRange(index);
      Object oldValue = this.elements[index];
      this.elements[index] = element;
      this.modCount++;
      return oldValue;
   }

   @Override
   public int size() {
      return this.size;
   }

   @Override
   public boolean add(Object element) {
      this.c();
      if (this.size == this.elements.length) {
         this.elements = Arrays.copyOf(this.elements, this.size * 3 / 2 + 1);
      }

      this.elements[this.size++] = element;
      this.modCount++;
      return true;
   }

   public final void ensureIndexInRange(int index) {
      if (index < 0 || index >= this.size) {
         String message = "Index:" + index + ", Size:" + this.size;
         throw new IndexOutOfBoundsException(message);
      }
   }

   static {
      EMPTY.d = false;
   }
}
