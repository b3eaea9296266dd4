package unnamed;

/** A second merged policy class, picked by an id. */
public final class AltPolicyHolder {
    public final int policyId;

    public AltPolicyHolder(int policyId) {
        this.policyId = policyId;
    }
}
