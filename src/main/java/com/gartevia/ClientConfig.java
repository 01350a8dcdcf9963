/*
 * Declares the client cape physics settings with Forge's config builder and exposes them through
 * one shared instance and its spec. The static block runs the constructor once through the
 * builder, which returns both the populated instance and the built spec. Each field is a live
 * handle whose current value is read with get(), so changes to the config file are seen without
 * rebuilding anything.
 */
package com.gartevia;

import net.minecraftforge.common.ForgeConfigSpec;

import org.apache.commons.lang3.tuple.Pair;

/** Client-side tuning for the cape physics. */
public class ClientConfig {

    public static final ForgeConfigSpec SPEC;
    public static final ClientConfig INSTANCE;

    static {
        // configure passes the builder to the constructor, so every define below is recorded
        // before the spec is built from it.
        Pair<ClientConfig, ForgeConfigSpec> pair =
                new ForgeConfigSpec.Builder().configure(ClientConfig::new);
        INSTANCE = pair.getLeft();
        SPEC = pair.getRight();
    }

    public final ForgeConfigSpec.BooleanValue wavyCapes;
    public final ForgeConfigSpec.DoubleValue gravity;
    public final ForgeConfigSpec.DoubleValue swing;
    public final ForgeConfigSpec.DoubleValue heightMultiplier;
    public final ForgeConfigSpec.DoubleValue strafeMultiplier;
    public final ForgeConfigSpec.DoubleValue stiffness;
    public final ForgeConfigSpec.DoubleValue damping;
    public final ForgeConfigSpec.DoubleValue windStrength;
    public final ForgeConfigSpec.IntValue iterations;
    public final ForgeConfigSpec.IntValue maxBendDegrees;
    public final ForgeConfigSpec.BooleanValue invertStrafe;

    ClientConfig(ForgeConfigSpec.Builder b) {
        // push nests every key under "physics" until the matching pop at the end. Removing either
        // call changes the key paths or leaves the builder unbalanced.
        b.comment("Cape physics. The cape is simulated as a 16-segment cloth chain.").push("physics");

        wavyCapes = b.comment("Simulate the cape as waving cloth. false = rigid vanilla cape movement.")
                .define("wavyCapes", true);

        gravity = b.comment("Downward pull, in model units per tick squared.")
                .defineInRange("gravity", 1.25, 0.0, 10.0);

        swing = b.comment(
                        "Airflow drag per unit of player speed. Higher = the cape trails further out.",
                        "The cape settles where tan(angle) = drag / gravity; 0.25 gives ~20 degrees at a walk.")
                .defineInRange("swing", 0.25, 0.0, 5.0);

        heightMultiplier = b.comment("Extra drag from vertical movement, so jumps and falls billow.")
                .defineInRange("heightMultiplier", 1.5, 0.0, 10.0);
        strafeMultiplier = b.comment("Extra drag from sideways movement.")
                .defineInRange("strafeMultiplier", 1.0, 0.0, 10.0);
        stiffness = b.comment("Constant outward push, keeping the cloth off the legs at rest.")
                .defineInRange("stiffness", 0.05, 0.0, 2.0);
        // The spec keeps this between 0.5 and 1.0. At 1.0 no velocity is lost; at 0.98 a velocity
        // of 10 drops to 9.8 after one tick and to about 9.6 after two.
        damping = b.comment("Fraction of velocity kept each tick. Lower = the cape settles sooner.")
                .defineInRange("damping", 0.98, 0.5, 1.0);

        windStrength = b.comment("Ambient wind ripple. 0 disables it.")
                .defineInRange("windStrength", 0.0, 0.0, 5.0);

        // An integer range of 1 to 16, so 0 lies outside the spec and cannot be set.
        iterations = b.comment("Constraint solver passes per tick. More = stiffer cloth.")
                .defineInRange("iterations", 3, 1, 16);
        maxBendDegrees = b.comment("Sharpest allowed fold between neighbouring segments.")
                .defineInRange("maxBendDegrees", 20, 1, 90);
        invertStrafe = b.comment("Flip which way the cape swings when strafing, if it looks mirrored.")
                .define("invertStrafe", false);

        b.pop();
    }
}
