// Stand-in for Glide's Resource (b = size in bytes, c = recycle).
package t3;

public interface e0_2 {
    int b();

    void c();
}
