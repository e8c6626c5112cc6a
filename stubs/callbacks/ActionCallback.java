// Stand-in for protobuf-lite's rope balancer step (ActionHandler kind 25): pushes one piece onto the balancing stack.
package callbacks;

public interface ActionCallback {
    void pushByteString(com.google.protobuf.ByteString piece);
}
