// Stand-in for Play Core's generated update component: the providers of its graph.
package config;

public final class DependencyGraph {
    public DependencyGraph self;
    public Object applierProvider;
    public Object fontProvider;
    public Object linkedProvider;
    public Object primaryProvider;
    public Object nodeProvider;
    public Object rootProvider;
}
