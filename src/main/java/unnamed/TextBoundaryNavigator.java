/*
 * Holds two objects, owner and segmenter, whose types depend on which constructor ran, and each
 * method assumes matching types. As a TextNavigator it reads owner as the text and segmenter as a
 * BreakIterator wrapper, stepping past whitespace to find word and non-space boundaries. Other
 * constructors give a Context for settings edits, a View with a lazy input method manager, or limb
 * arrays for multiply.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class TextBoundaryNavigator implements TextNavigator {
    public final Object owner;
    public final Object segmenter;

    public TextBoundaryNavigator(View view) {
        this.owner = view;
        // The value is created lazily and read through getInputMethodManager.
        this.segmenter = CursorColumnUtil.lazy(new SwitchingLambda(15, this));
    }

    /**
     * Keeps the context for editSettings and wraps the data flow of the first DataStore property
     * in a Source tied to this instance.
     */
    public TextBoundaryNavigator(Context ctx) {
        Checks.checkNotNullParameter(ctx, "context");
        this.owner = ctx;
        DataStoreProperty property = DataStoreHolder.properties[0];
        DataFlow data = ((DataStoreCore) DataStoreHolder.instance.get(ctx, property).dataStore).data();
        this.segmenter = new Source(data, 3, this);
    }

    public TextBoundaryNavigator(MatrixVector product) {
        // Using 2 makes owner a FieldPoint and segmenter a long[10], which is what
        // multiply casts them to.
        this(2);
        multiply(this, product);
    }

    public TextBoundaryNavigator(int i) {
        // A value of 4 gives two LinkedHashMaps. Any other value gives a FieldPoint(3) and
        // a long[10].
        this(i == 4 ? new LinkedHashMap() : new FieldPoint(3), i == 4 ? new LinkedHashMap() : new long[10]);
    }

    public TextBoundaryNavigator(Object obj, Object obj2) {
        this.owner = obj;
        this.segmenter = obj2;
    }

    /**
     * LimbMath.multiply takes the destination first. The owner's three arrays receive point.first
     * times vector, point.second times point.third, and point.third times vector. segmenter
     * receives point.first times point.second.
     */
    public static void multiply(TextBoundaryNavigator textBoundaryNavigator, MatrixVector product) {
        FieldPoint point = (FieldPoint) product.matrix;
        long[] vector = (long[]) product.vector;
        FieldPoint target = (FieldPoint) textBoundaryNavigator.owner;
        LimbMath.multiply((long[]) target.first, (long[]) point.first, vector);
        LimbMath.multiply((long[]) target.second, (long[]) point.second, (long[]) point.third);
        LimbMath.multiply((long[]) target.third, (long[]) point.third, vector);
        LimbMath.multiply((long[]) textBoundaryNavigator.segmenter, (long[]) point.first, (long[]) point.second);
    }

    /**
     * Keeps the known screen names from list in their given order, then appends each default
     * screen not yet kept. For example, [gforce, foo, delta] gives gforce, delta, timing, minimal,
     * trackmap, steering, position, qualifying. Duplicates in the input are kept.
     */
    public static ArrayList orderScreens(List list) {
        ArrayList arrayList = new ArrayList();
        Iterator it = list.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (KartingSettings.defaultScreens.contains((String) next)) {
                arrayList.add(next);
            }
        }
        Iterable iterable = KartingSettings.defaultScreens;
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : iterable) {
            if (!arrayList.contains((String) obj)) {
                arrayList2.add(obj);
            }
        }
        return CollectionOps.plus(arrayList, arrayList2);
    }

    /**
     * Splits on commas, trims each part and drops the empty ones, so " a, ,b," gives [a, b].
     */
    public static ArrayList parseCsv(String str) {
        Iterable parts = HashUtils.split(str, new String[]{","}, 0, 6);
        ArrayList arrayList = new ArrayList(CollectionUtil.collectionSizeOrDefault(parts));
        Iterator it = parts.iterator();
        while (it.hasNext()) {
            arrayList.add(HashUtils.trim((String) it.next()).toString());
        }
        ArrayList arrayList2 = new ArrayList();
        for (Object obj : arrayList) {
            if (((String) obj).length() > 0) {
                arrayList2.add(obj);
            }
        }
        return arrayList2;
    }

    /**
     * Steps back from boundary to boundary until one starts at a non-space character, so runs of
     * spaces are skipped. Returns -1 when no boundary precedes. The position is set on the
     * segmenter before each step.
     */
    @Override
    public int previousWordStart(int i) {
        int i2 = i;
        do {
            Segmenter segmenter = (Segmenter) this.segmenter;
            segmenter.setPosition(i2);
            i2 = ((BreakIterator) segmenter.breakIterator).preceding(i2);
            if (i2 == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.owner).charAt(i2)));
        return i2;
    }

    /**
     * Steps forward until the character just before the boundary is not whitespace, which means a
     * word ends there.
     */
    @Override
    public int nextWordEnd(int i) {
        int i2 = i;
        do {
            Segmenter segmenter = (Segmenter) this.segmenter;
            segmenter.setPosition(i2);
            i2 = ((BreakIterator) segmenter.breakIterator).following(i2);
            if (i2 == -1) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.owner).charAt(i2 - 1)));
        return i2;
    }

    /**
     * Reaching the end of the text counts as not found and gives -1, not the length.
     */
    @Override
    public int nextNonSpace(int i) {
        while (true) {
            Segmenter segmenter = (Segmenter) this.segmenter;
            segmenter.setPosition(i);
            i = ((BreakIterator) segmenter.breakIterator).following(i);
            if (i == -1) {
                return -1;
            }
            CharSequence charSequence = (CharSequence) this.owner;
            if (i == charSequence.length()) {
                return -1;
            }
            if (!Character.isWhitespace(charSequence.charAt(i))) {
                return i;
            }
        }
    }

    /**
     * A boundary at 0 also gives -1, since no character comes before it.
     */
    @Override
    public int previousNonSpace(int i) {
        int i2 = i;
        do {
            Segmenter segmenter = (Segmenter) this.segmenter;
            segmenter.setPosition(i2);
            i2 = ((BreakIterator) segmenter.breakIterator).preceding(i2);
            if (i2 == -1 || i2 == 0) {
                return -1;
            }
        } while (Character.isWhitespace(((CharSequence) this.owner).charAt(i2 - 1)));
        return i2;
    }

    /**
     * Runs action inside an edit of the first DataStore property for the stored Context. If the
     * edit completes without suspending, Unit is returned. Otherwise the COROUTINE_SUSPENDED
     * marker is passed up to the caller.
     */
    public Object editSettings(kotlin.jvm.functions.Function1 action, kotlin.coroutines.Continuation dispatcher) {
        DataStoreProperty property = DataStoreHolder.properties[0];
        Object obj = DataStoreHolder.instance.get((Context) this.owner, property).edit(new EditWrapper(new ProgressFunction(2, action, StoreFactory.class, "suspendConversion0", "edit$suspendConversion0(Lkotlin/jvm/functions/Function1;Landroidx/datastore/preferences/core/MutablePreferences;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0, 1), null), dispatcher);
        if (obj != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return UnitValue.INSTANCE;
        }
        return obj;
    }

    /**
     * Works only after the View constructor, where segmenter is the lazy holder.
     */
    public final InputMethodManager getInputMethodManager() {
        return (InputMethodManager) ((LazyHolder) this.segmenter).getValue();
    }
}
