// Stand-in for TypeWriterView's animation-change listener (obfuscated name): a() is called when the typing ends.
package actions;

public interface ActionCallback {
    void a();
}
