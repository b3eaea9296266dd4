/*
 * Builds a CursorAnchorInfo for the input method from cached editor state and sends it through the
 * view's InputMethodManager. The cached value, offset mapping, layout, clip bounds and cursor
 * rectangle are plain fields, and all five must be non-null before sendAnchorInfo does anything.
 * The include and has flags choose which parts of the info are filled. One builder, one float
 * array and one Matrix live as long as the object and are rebuilt on every send. The offset
 * mapping turns raw text offsets into offsets of the laid-out text, and every layout query uses
 * the mapped value.
 */
package unnamed;

import android.graphics.Matrix;
import android.os.Build;
import android.view.View;
import android.view.inputmethod.CursorAnchorInfo;
import android.view.inputmethod.InputMethodManager;

public final class CursorAnchorUpdater {
   public final FieldState state;
   public final TextBoundaryNavigator view;
   public final Object lock;
   public EditorValue textFieldValue;
   public OffsetMap offsetMapping;
   public LayoutResult layoutResult;
   public Bounds clipBounds;
   /**
    * Reused for every send; sendAnchorInfo resets it before filling it, so nothing from an earlier
    * info carries over.
    */
   public final CursorAnchorInfo.Builder infoBuilder;
   /**
    * Float form of the transform, rebuilt on every send and then copied into transformMatrix.
    */
   public final float[] matrixValues;
   public final Matrix transformMatrix;
   public Bounds cursorRect;
   public boolean includeEditorBounds;
   public boolean includeCharacterBounds;
   public boolean hasSelection;
   public boolean hasComposition;
   public boolean isPending;
   /**
    * Cleared only after an info has actually been sent; an early return leaves it as it was.
    */
   public boolean needsUpdate;

   public CursorAnchorUpdater(FieldState state, TextBoundaryNavigator view) {
      this.state = state;
      this.view = view;
      this.lock = new Object();
      this.infoBuilder = new CursorAnchorInfo.Builder();
      this.matrixValues = MatrixUtils.create();
      this.transformMatrix = new Matrix();
   }

   /**
    * Work runs in a fixed order: matrix, then selection and insertion marker, then composing text
    * and per-character bounds, then the API-gated editor and line bounds, and finally build and
    * send.
    */
   public final void sendAnchorInfo() {
      TextBoundaryNavigator view = this.view;
      InputMethodManager manager = view.getInputMethodManager();
      View owner = (View)view.owner;
      // Returns with no effect when the input method is not active for the owner view or any of
      // the five cached values is null.
      if (manager.isActive(owner) && this.textFieldValue != null && this.offsetMapping != null && this.layoutResult != null && this.clipBounds != null && this.cursorRect != null) {
         float[] matrixValues = this.matrixValues;
         MatrixUtils.reset(matrixValues);
         Coordinates coordinates = (Coordinates)this.state.layoutState.coordinates.getValue();
         // Detached coordinates are treated as absent, so the matrix stays as reset and no screen
         // transform is applied.
         if (coordinates != null) {
            if (!coordinates.isAttached()) {
               coordinates = null;
            }

            if (coordinates != null) {
               coordinates.transformToScreen(matrixValues);
            }
         }

         Bounds offsetBounds = this.cursorRect;
         Checks.checkNotNull(offsetBounds);
         float offsetX = -offsetBounds.left;
         Bounds offsetBoundsTop = this.cursorRect;
         Checks.checkNotNull(offsetBoundsTop);
         // Translates by the negated top-left corner of cursorRect; left 20 and top 50 give a
         // translation of (-20, -50, 0).
         MatrixUtils.translate(matrixValues, offsetX, -offsetBoundsTop.top, 0.0F);
         Matrix transformMatrix = this.transformMatrix;
         GraphicsUtils.setFrom(transformMatrix, matrixValues);
         EditorValue textFieldValue = this.textFieldValue;
         Checks.checkNotNull(textFieldValue);
         OffsetMap offsetMapping = this.offsetMapping;
         Checks.checkNotNull(offsetMapping);
         LayoutResult layoutResult = this.layoutResult;
         Checks.checkNotNull(layoutResult);
         Bounds clipBounds = this.clipBounds;
         Checks.checkNotNull(clipBounds);
         Bounds cursorRect = this.cursorRect;
         Checks.checkNotNull(cursorRect);
         boolean hasSelection = this.hasSelection;
         boolean hasComposition = this.hasComposition;
         boolean includeEditorBounds = this.includeEditorBounds;
         boolean includeCharLocs = this.includeCharacterBounds;
         CursorAnchorInfo.Builder builder = this.infoBuilder;
         // Clears everything set by the previous send before the new values are added.
         builder.reset();
         builder.setMatrix(transformMatrix);
         long selection = textFieldValue.selection;
         int selStart = SelectionRange.min(selection);
         // The selection range uses raw offsets, taken as min and max of the packed selection, so
         // a backward selection 7..3 is sent as 3..7.
         builder.setSelectionRange(selStart, SelectionRange.max(selection));
         Direction rtl = Direction.Rtl;
         // The insertion marker is set only with hasSelection and a non-negative selection start,
         // whose transformed offset is used as the caret offset.
         if (hasSelection && selStart >= 0) {
            int caretOffset = offsetMapping.map(selStart);
            Bounds caret = layoutResult.caretBounds(caretOffset);
            // The layout width comes from the upper 32 bits of the packed size.
            float width = (int)(layoutResult.size >> 32);
            // Keeps the marker inside the layout horizontally: caret.left 310 with width 300 gives
            // x 300, and -4 gives 0.
            float x = Ranges.clamp(caret.left, 0.0F, width);
            boolean topVisible = CursorColumnUtil.contains(clipBounds, x, caret.top);
            boolean bottomVisible = CursorColumnUtil.contains(clipBounds, x, caret.bottom);
            int rtlFlag = layoutResult.direction(caretOffset) == rtl ? 1 : 0;
            int flags;
            // Flag 1 when the top or bottom point lies in the clip bounds, flag 2 when at least
            // one of them does not, flag 4 for right-to-left text. Top visible and bottom clipped
            // gives 3, both clipped gives 2, and both visible in RTL text gives 5.
            if (!topVisible && !bottomVisible) {
               flags = 0;
            } else {
               flags = 1;
            }

            if (!topVisible || !bottomVisible) {
               flags |= 2;
            }

            int markerFlags = rtlFlag != 0 ? flags | 4 : flags;
            float top = caret.top;
            float bottom = caret.bottom;
            // caret.bottom is passed both as the text baseline and as the bottom.
            builder.setInsertionMarkerLocation(x, top, bottom, bottom, markerFlags);
         }

         if (hasComposition) {
            // A null composition leaves both offsets at -1, which the range check below rejects.
            int compositionEndOffset = -1;
            SelectionRange composition = textFieldValue.composition;
            int compositionStartOffset;
            if (composition != null) {
               compositionStartOffset = SelectionRange.min(composition.packed);
            } else {
               compositionStartOffset = -1;
            }

            if (composition != null) {
               compositionEndOffset = SelectionRange.max(composition.packed);
            }

            // Only a non-empty composition starting at zero or later is reported; the composing
            // text is cut from the raw text using raw offsets.
            if (compositionStartOffset >= 0 && compositionStartOffset < compositionEndOffset) {
               builder.setComposingText(compositionStartOffset, textFieldValue.content.text.subSequence(compositionStartOffset, compositionEndOffset));
               int transformedStart = offsetMapping.map(compositionStartOffset);
               int transformedEnd = offsetMapping.map(compositionEndOffset);
               // Four floats per character of the layout, which holds the transformed text: left,
               // top, right, bottom. For example, composition 3..5 needs 8 floats, and offset 4
               // reads from index 4.
               float[] characterBoundingBoxes = new float[(transformedEnd - transformedStart) * 4];
               // The box query uses the transformed range, the same offsets that index the array
               // below.
               long compositionRange = AppUtilsKt.packRange(transformedStart, transformedEnd);
               layoutResult.paragraphs.fillBoxes(compositionRange, characterBoundingBoxes);

               for (int offset = compositionStartOffset; offset < compositionEndOffset; offset++) {
                  int transformedOffset = offsetMapping.map(offset);
                  // Each raw offset is mapped again so that its box is found relative to
                  // transformedStart; if the mapping skips offsets, some boxes in the array are
                  // never read.
                  int characterPosition = (transformedOffset - transformedStart) * 4;
                  float characterLeft = characterBoundingBoxes[characterPosition];
                  float characterTop = characterBoundingBoxes[characterPosition + 1];
                  float characterRight = characterBoundingBoxes[characterPosition + 2];
                  float characterBottom = characterBoundingBoxes[characterPosition + 3];
                  int flags;
                  // Flag 1 when the character box overlaps the clip bounds with positive area,
                  // since boxes that only touch an edge fail the strict tests. Flag 2 when its
                  // top-left or bottom-right corner lies outside, and flag 4 for right-to-left
                  // text.
                  if (!(clipBounds.right <= characterLeft) && !(characterRight <= clipBounds.left) && !(clipBounds.bottom <= characterTop) && !(characterBottom <= clipBounds.top)) {
                     flags = 1;
                  } else {
                     flags = 0;
                  }

                  if (!CursorColumnUtil.contains(clipBounds, characterLeft, characterTop) || !CursorColumnUtil.contains(clipBounds, characterRight, characterBottom)) {
                     flags |= 2;
                  }

                  if (layoutResult.direction(transformedOffset) == rtl) {
                     flags |= 4;
                  }

                  builder.addCharacterBounds(offset, characterLeft, characterTop, characterRight, characterBottom, flags);
               }
            }
         }

         int sdk = Build.VERSION.SDK_INT;
         // Editor bounds are added only on API 33 or later with includeEditorBounds set; the line
         // bounds below need API 34 and includeCharacterBounds.
         if (sdk >= 33 && includeEditorBounds) {
            EditorBoundsHelper.apply(builder, cursorRect);
         }

         if (sdk >= 34 && includeCharLocs) {
            LineBoundsHelper.apply(builder, layoutResult, clipBounds);
         }

         CursorAnchorInfo info = builder.build();
         view.getInputMethodManager().updateCursorAnchorInfo(owner, info);
         this.needsUpdate = false;
      }
   }
}
