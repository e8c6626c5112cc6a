// Stand-in for Glide's FactoryPools.Poolable (obfuscated name): d gives the object's state verifier.
package l4;

public interface b_2 {
    e_2 d();
}
