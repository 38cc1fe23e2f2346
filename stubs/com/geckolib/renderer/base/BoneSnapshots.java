// Stand-in for GeckoLib's BoneSnapshots: only what the mod uses.
package com.geckolib.renderer.base;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.function.Consumer;

/** The model's bones for one render, by name. */
public class BoneSnapshots {
    private final Map<String, BoneSnapshot> bones = new LinkedHashMap<>();

    public BoneSnapshots(Iterable<String> names) { for (String n : names) bones.put(n, new BoneSnapshot(n)); }

    public void ifPresent(String name, Consumer<BoneSnapshot> action) {
        BoneSnapshot b = bones.get(name);
        if (b != null) action.accept(b);
    }

    public Optional<BoneSnapshot> get(String name) { return Optional.ofNullable(bones.get(name)); }

    public static class BoneSnapshot {
        private final String name;
        private boolean skipRender;

        BoneSnapshot(String name) { this.name = name; }

        public String getName() { return name; }

        public void skipRender(boolean skip) { skipRender = skip; }

        public boolean isSkippingRender() { return skipRender; }
    }
}
