/*
 * A two-argument function whose behaviour is fixed by kind at construction. Kind 0 joins elements
 * into a comma-separated string, kind 1 merges one context element into an accumulated context,
 * and kind 2 turns a route into a two-item list for saving. Any other kind labels a row with a
 * number. Each call casts its arguments to the types its kind expects.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.saveable.SaverScope;
import kotlin.collections.CollectionsKt;

public final class ContextFolder implements Function2 {
    public final int kind;

    public ContextFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.kind) {
            case 0: {
                String acc = (String) p1;
                Element element = (Element) p2;
                Checks.notNullParam(acc, "acc");
                Checks.notNullParam(element, "element");
                // Only the first element skips the separator: folding A then B from "" gives "A",
                // then "A, B".
                if (acc.length() == 0)
                    return element.toString();
                else {
                    return acc + ", " + element;
                }
            }
            case 1: {
                Dispatch acc = (Dispatch) p1;
                Element element = (Element) p2;
                Checks.notNullParam(acc, "acc");
                Checks.notNullParam(element, "element");
                // Removing the element's key first lets a later element replace an earlier one
                // with the same key. If nothing else remains, the element alone is the result.
                Dispatch result = acc.minusKey(element.getKey());
                EmptyContext empty = EmptyContext.INSTANCE;
                if (result == empty) {
                    return element;
                }

                GateSeeder dispatcherKey = GateSeeder.VARIANT_5;
                Interceptor dispatcher = (Interceptor) result.get(dispatcherKey);
                // With no interceptor under this key, the element goes in front of the rest.
                if (dispatcher == null) {
                    return new CombinedContext(element, result);
                } else {
                    // Keep the interceptor as the outermost element
                    result = result.minusKey(dispatcherKey);
                    // If the interceptor was the only other entry, the result is just the
                    // interceptor and the element; otherwise the remainder sits innermost.
                    Dispatch newCtx = result == empty ?
                            new CombinedContext(dispatcher, element) :
                            new CombinedContext(dispatcher, new CombinedContext(element, result));

                    return newCtx;
                }

            }
            case 2: {
                SaverScope listSaver = (SaverScope) p1;
                Route screen = (Route) p2;
                Checks.notNullParam(listSaver, "$this$listSaver");
                Checks.notNullParam(screen, "screen");

                // The home route saves with an empty argument; detail and item routes save their
                // own argument after their tag.
                if (screen.equals(HomeRoute.INSTANCE)) {
                    return CollectionsKt.listOf("TrackSelect", "");
                }

                if (screen instanceof DetailRoute) {
                    return CollectionsKt.listOf("Setup", ((DetailRoute) screen).argument);
                }

                if (screen instanceof ItemRoute) {
                    return CollectionsKt.listOf("LiveHud", ((ItemRoute) screen).argument);
                }

                // Any other route type cannot be saved and throws.
                throw new UnexpectedStateException();
            }
            default: {
                int acc = (Integer) p1;
                RowItem row = (RowItem) p2;
                Checks.notNullParam(row, "row");
                // For example, label "Lap" with 3 gives "Lap#3".
                return row.label + "#" + acc;
            }
        }
    }
}
