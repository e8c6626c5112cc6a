// Stand-in for Play Core's component module marker (obfuscated name); the app passes null.
package di;

public final class ModuleConfig {
}
