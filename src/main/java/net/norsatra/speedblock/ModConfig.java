package net.norsatra.speedblock;

import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Client config. forceSingleModel keeps every block on its inactive model: stepping on a block
 * never sets ACTIVE.
 */
public class ModConfig {
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
    /**
     * Must be created before CLIENT_SPEC is built, since the spec holds only the values defined on
     * BUILDER by then.
     */
    public static final Client CLIENT = new Client(BUILDER);
    public static final ForgeConfigSpec CLIENT_SPEC = BUILDER.build();

    public static class Client {
        public final ForgeConfigSpec.BooleanValue forceSingleModel;

        private Client(ForgeConfigSpec.Builder builder) {
            this.forceSingleModel = builder.define("forceSingleModel", false);
        }
    }
}
