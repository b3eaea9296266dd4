/*
 * Caches a transform matrix that the owner function fills, and its inverse, as float arrays.
 * invalidate marks both dirty. computeMatrix reruns the owner only when dirty, and getInverse
 * recomputes the inverse only when dirty. getInverse goes through computeMatrix, so a stale matrix
 * is refreshed before inverting, and it returns null while the last inversion failed.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import android.graphics.Matrix;

public final class TransformCache {
    public Matrix matrix;
    public float[] matrixValues;
    public boolean matrixDirty;
    public final LambdaBase owner;
    public Matrix previousMatrix;
    public float[] inverseValues;
    public boolean inverseDirty;
    public boolean inverseValid;

    public TransformCache(Function2 owner) {
        // The owner must be a LambdaBase that is also a Function2; it is called with the argument
        // and a Matrix to fill.
        this.owner = (LambdaBase) owner;
        this.matrixDirty = true;
        this.inverseDirty = true;
        // The inverse counts as valid until an inversion reports failure.
        this.inverseValid = true;
    }

    public final float[] getInverse(Object arg) {
        float[] inverseValues = this.inverseValues;
        if (inverseValues == null) {
            inverseValues = FloatArrayFactory.create();
            this.inverseValues = inverseValues;
        }
        if (this.inverseDirty) {
            // Resampler.invert's boolean result decides whether the array holds a usable inverse.
            this.inverseValid = Resampler.invert(computeMatrix(arg), inverseValues);
            this.inverseDirty = false;
        }
        // A failed inversion returns null until invalidate and a successful recompute.
        if (!this.inverseValid) {
            return null;
        }
        return inverseValues;
    }

    public final float[] computeMatrix(Object arg) {
        float[] matrixValues = this.matrixValues;
        if (matrixValues == null) {
            matrixValues = FloatArrayFactory.create();
            this.matrixValues = matrixValues;
        }
        if (!this.matrixDirty) {
            return matrixValues;
        }
        Matrix matrix = this.matrix;
        if (matrix == null) {
            matrix = new Matrix();
            this.matrix = matrix;
        }
        ((Function2) this.owner).invoke(arg, matrix);
        Matrix matrix2 = this.previousMatrix;
        // Values are copied only when the matrix changed; the two matrices are swapped for reuse
        if (matrix2 == null || !matrix.equals(matrix2)) {
            MatrixUtils.copyValues(matrix, matrixValues);
            // After a change, this.matrix holds the older object (null on the first call). The
            // next computation then fills the other Matrix and compares it with the one just used.
            // If the matrices were equal, both references stay and the values array already
            // matches.
            this.matrix = matrix2;
            this.previousMatrix = matrix;
        }
        this.matrixDirty = false;
        return matrixValues;
    }

    public final void invalidate() {
        this.matrixDirty = true;
        // Marking only flags here defers all work to the next computeMatrix or getInverse call.
        this.inverseDirty = true;
    }
}
