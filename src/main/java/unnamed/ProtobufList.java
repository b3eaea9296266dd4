package unnamed;

import androidx.datastore.preferences.protobuf.Internal;

/**
 * A protobuf repeated-field list (protobuf's Internal.ProtobufList); g is mutableCopyWithCapacity.
 */
public interface ProtobufList extends Internal.ProtobufList {
    ProtobufList g(int capacity);

    @Override
    default Internal.ProtobufList mutableCopyWithCapacity(int capacity) {
        return g(capacity);
    }
}
