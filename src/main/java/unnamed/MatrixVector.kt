package unnamed

/** An Ed25519 completed point: matrix holds the (X, Y, Z) limb triple, vector the T limbs. */
class MatrixVector(@JvmField val matrix: Any?, @JvmField val vector: Any?)
