// Stand-in for Forge's ForgeConfigSpec: values readable once the spec is loaded.
package net.minecraftforge.common;

public class ForgeConfigSpec {
    private boolean loaded;

    public void acceptConfig() {
        loaded = true;
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();

        /**
         * The path is ignored here; Forge stores the value under it.
         */
        public BooleanValue define(String path, boolean defaultValue) {
            return new BooleanValue(spec, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public static class BooleanValue {
        private final ForgeConfigSpec spec;
        private boolean value;

        private BooleanValue(ForgeConfigSpec spec, boolean value) {
            this.spec = spec;
            this.value = value;
        }

        // As in Forge, a value cannot be read before its config is loaded.
        public boolean get() {
            if (!spec.loaded) {
                throw new IllegalStateException("Cannot get config value before config is loaded");
            }
            return value;
        }

        public void set(boolean value) {
            this.value = value;
        }
    }
}
