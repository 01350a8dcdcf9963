package com.gartevia.client;

/**
 * A single player's cloth, modelled as a hanging string of points with
 * distance constraints (Verlet integration).
 *
 * <p>The cape hangs {@link #POINTS} points from a single pinned anchor at the
 * collar down to the free tip. The root (index 0) is never integrated; every
 * other point carries its own velocity implicitly as the difference between
 * its current and previous position.
 */
public final class CapeSimulation {

    public static final int PARTS = 16;
    /**
     * 16 segments need 17 points. Per-point loops run to POINTS and per-segment loops run to
     * PARTS.
     */
    public static final int POINTS = PARTS + 1;
    /**
     * +y points down the cape, from the collar toward the tip. With unit segments the cape is 16
     * units long.
     */
    public static final float SEGMENT = 1.0F;

    // Current simulated state and previous tick's state.
    private final float[] x = new float[POINTS];
    private final float[] y = new float[POINTS];
    private final float[] z = new float[POINTS];

    private final float[] ox = new float[POINTS];
    private final float[] oy = new float[POINTS];
    private final float[] oz = new float[POINTS];

    // Render state: the pose at the start of the current tick. Copied from
    // x/y/z at the start of tick() so rendering interpolates from the last
    // tick's pose to this tick's.
    private final float[] rx = new float[POINTS];
    private final float[] ry = new float[POINTS];
    private final float[] rz = new float[POINTS];

    private boolean initialised;

    // Tuning values, overwritten from config by CapePhysicsManager each tick.

    /** Constraint solve passes per tick. More = stiffer cloth. */
    public int iterations = 3;
    /** Constant pull added along the hanging axis each tick. */
    public float gravity = 1.25F;
    /** Per-tick velocity retention; lower = heavier, stops ringing. */
    public float damping = 0.98F;
    /**
     * Limit on the angle between adjacent cloth segments, in degrees.
     * Sharper bends are relaxed back toward a straight chain.
     */
    public float maxBendDegrees = 20.0F;
    /** Constant push on every free point away from the back. */
    public float stiffness = 0.05F;
    /** Scale of carrier-motion-derived swing impulses. */
    public float swing = 0.25F;
    /**
     * Scales only the vertical impulse. strafeMultiplier scales only the sideways impulse, and the
     * forward impulse gets neither.
     */
    public float heightMultiplier = 1.5F;
    public float strafeMultiplier = 1.0F;
    /**
     * Wind runs only when this is above zero.
     */
    public float windStrength = 0.0F;

    /** Largest per-axis impulse the carrier motion may add in one tick. */
    private static final float MAX_IMPULSE = 2.5F;

    /** Incremented whenever the solver resets cloth to recover stability. */
    private int resets;

    public CapeSimulation() {
        reset();
    }

    /** Hang the cape straight down from the collar. */
    public void reset() {
        // Previous and render arrays match the current pose, so the cloth restarts with no
        // velocity and no interpolation jump.
        for (int i = 0; i < POINTS; i++) {
            rx[i] = ox[i] = x[i] = 0.0F;
            ry[i] = oy[i] = y[i] = i * SEGMENT;
            rz[i] = oz[i] = z[i] = 0.0F;
        }
        initialised = true;
    }

    public boolean isInitialised() {
        return initialised;
    }

    /**
     * Advance the simulation by one game tick.
     *
     * @param dRight   carrier strafe motion
     * @param dUp      carrier vertical motion
     * @param dForward carrier forward motion
     * @param sneaking push the cloth further away from the back
     * @param time     monotonically increasing tick count (wind phase)
     */
    public void tick(float dRight, float dUp, float dForward, boolean sneaking, float time) {
        // Capture last tick's pose for render interpolation before integrating.
        System.arraycopy(x, 0, rx, 0, POINTS);
        System.arraycopy(y, 0, ry, 0, POINTS);
        System.arraycopy(z, 0, rz, 0, POINTS);

        // clampImpulse also turns NaN deltas into zero impulses, so bad input never reaches the
        // positions.
        float mx = clampImpulse(-dRight * swing * strafeMultiplier);
        float my = clampImpulse(dUp * swing * heightMultiplier);
        float mz = clampImpulse(dForward * swing);

        // The root (index 0) stays pinned to the collar.
        for (int i = 1; i < POINTS; i++) {
            // Verlet velocity is current minus previous. A damping of 0.98 keeps 98% of it each
            // tick.
            float vx = (x[i] - ox[i]) * damping;
            float vy = (y[i] - oy[i]) * damping;
            float vz = (z[i] - oz[i]) * damping;

            // The previous pose must be saved before moving the point. Otherwise next tick's
            // velocity would read as zero.
            ox[i] = x[i];
            oy[i] = y[i];
            oz[i] = z[i];

            x[i] += vx + mx;
            // Offsets added here become part of next tick's velocity, so gravity and stiffness act
            // as accelerations.
            y[i] += vy + my + gravity;
            z[i] += vz + mz + stiffness;

            if (windStrength > 0) {
                // Each point lags the one above by 0.45 rad, so the wave travels down the chain.
                // The phase advances 0.15 rad per tick.
                float phase = time * 0.15F + i * 0.45F;
                x[i] += (float) Math.sin(phase) * windStrength * 0.15F;
                z[i] += (float) Math.cos(phase * 0.7F) * windStrength * 0.1F;
            }
        }

        if (sneaking) {
            for (int i = 1; i < POINTS; i++) {
                // Push lower points further out as a crouched body tilts forward.
                z[i] += 0.2F * i / POINTS * 4.0F;
            }
        }

        // Interleave the collision/bend passes with the stick solve so each
        // intermediate result is cleaned before the constraints run again.
        for (int it = 0; it < iterations; it++) {
            // With iterations of zero or less, no constraint runs and segment lengths are not
            // held.
            avoidBody();
            limitBend();
            constrainSticks();
        }

        guardAgainstBlowUp();
    }

    /**
     * Pull each point back onto the unit-length segment that joins it to the
     * point above, working down from the root.
     */
    private void constrainSticks() {
        // Only the lower point of each segment moves, working top-down. The root therefore never
        // moves, and after one pass every segment is SEGMENT long, up to rounding.
        for (int i = 0; i < PARTS; i++) {
            float dx = x[i + 1] - x[i];
            float dy = y[i + 1] - y[i];
            float dz = z[i + 1] - z[i];
            float dist = (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
            if (dist < 1.0e-5F) {
                // Points have coincided; open the chain straight down so the
                // next iteration has a direction to work with.
                x[i + 1] = x[i];
                y[i + 1] = y[i] + SEGMENT;
                z[i + 1] = z[i];
                continue;
            }
            // Example: a segment stretched to 1.25 is scaled by 0.8 back to 1.0.
            float scale = SEGMENT / dist;
            x[i + 1] = x[i] + dx * scale;
            y[i + 1] = y[i] + dy * scale;
            z[i + 1] = z[i] + dz * scale;
        }
    }

    /**
     * Keep the cloth from folding sharply.
     *
     * <p>For each interior point the angle between the segment arriving from
     * above and the one leaving below is measured. When it exceeds
     * {@link #maxBendDegrees}, the next point is moved part of the way toward
     * where it would lie on a straight continuation of the upper segment, in
     * proportion to how far past the limit the bend is.
     */
    private void limitBend() {
        final double maxBend = Math.toRadians(maxBendDegrees);
        // Interior points 1 to 15 each have a segment above and below.
        for (int i = 1; i < PARTS; i++) {
            float ax = x[i] - x[i - 1];
            float ay = y[i] - y[i - 1];
            float az = z[i] - z[i - 1];
            float bx = x[i + 1] - x[i];
            float by = y[i + 1] - y[i];
            float bz = z[i + 1] - z[i];

            float la = (float) Math.sqrt(ax * ax + ay * ay + az * az);
            float lb = (float) Math.sqrt(bx * bx + by * by + bz * bz);
            // A zero-length segment has no direction, and dividing by it would give NaN.
            if (la < 1.0e-5F || lb < 1.0e-5F) {
                continue;
            }

            float dot = (ax * bx + ay * by + az * bz) / (la * lb);
            // Rounding can push the cosine slightly past ±1, where acos returns NaN.
            dot = Math.max(-1.0F, Math.min(1.0F, dot));
            double angle = Math.acos(dot);
            if (angle <= maxBend) {
                continue;
            }

            // Straight-chain position for point i+1 given current lengths.
            float sx = x[i] + (ax / la) * lb;
            float sy = y[i] + (ay / la) * lb;
            float sz = z[i] + (az / la) * lb;

            // Blend toward the straighter chain in proportion to how far past
            // the limit we are, rather than snapping.
            float k = (float) ((angle - maxBend) / angle);
            x[i + 1] += (sx - x[i + 1]) * k;
            y[i + 1] += (sy - y[i + 1]) * k;
            z[i + 1] += (sz - z[i + 1]) * k;
        }
    }

    /**
     * Keep the cloth from passing into the body and bound its sideways and
     * upward reach.
     */
    private void avoidBody() {
        // Keep the pinned root exactly at the collar regardless of input.
        x[0] = 0.0F;
        y[0] = 0.0F;
        z[0] = 0.0F;

        for (int i = 1; i < POINTS; i++) {
            // z = 0 is the plane of the back; negative z would be inside the body.
            if (z[i] < 0.0F) {
                z[i] = 0.0F;
            }
            // Because +y is down, this stops any point rising more than 6 units above the collar.
            if (y[i] < -6.0F) {
                y[i] = -6.0F;
            }
            float limit = 6.0F;
            // Sideways reach is limited to ±6 units.
            if (x[i] > limit) {
                x[i] = limit;
            }
            if (x[i] < -limit) {
                x[i] = -limit;
            }
        }
    }

    /**
     * Clamp an impulse to {@link #MAX_IMPULSE} and replace {@code NaN} with zero.
     */
    private static float clampImpulse(float v) {
        if (v > MAX_IMPULSE) {
            return MAX_IMPULSE;
        }
        if (v < -MAX_IMPULSE) {
            return -MAX_IMPULSE;
        }
        // NaN fails both comparisons above, so it is caught only here. Infinities are clamped
        // above.
        return Float.isNaN(v) ? 0.0F : v;
    }

    /**
     * Restore stability if the solver ran away: any non-finite or far-out
     * point resets the whole cloth.
     */
    private void guardAgainstBlowUp() {
        // One bad coordinate resets the whole cloth, and each reset is counted once.
        for (int i = 0; i < POINTS; i++) {
            if (!finite(x[i]) || !finite(y[i]) || !finite(z[i])
                    || Math.abs(x[i]) > 64.0F || Math.abs(y[i]) > 64.0F || Math.abs(z[i]) > 64.0F) {
                resets++;
                reset();
                return;
            }
        }
    }

    /** @return how many times the cloth has been reset to recover stability. */
    public int getResetCount() {
        return resets;
    }

    /**
     * {@code NaN} compares false to everything, so plain range checks would
     * let it through; this rejects both {@code NaN} and infinities.
     */
    private static boolean finite(float v) {
        return !Float.isNaN(v) && !Float.isInfinite(v);
    }

    // ---- read accessors (render thread) -----------------------------------

    /**
     * Interpolated render position of point {@code i}: linear blend of
     * last tick's pose ({@code r*}) toward this tick's ({@code *}).
     */
    public float lerpX(int i, float partial) {
        // partial 0 gives last tick's pose and 1 gives this tick's. Indexes outside 0 to POINTS-1
        // throw.
        return rx[i] + (x[i] - rx[i]) * partial;
    }

    public float lerpY(int i, float partial) {
        return ry[i] + (y[i] - ry[i]) * partial;
    }

    public float lerpZ(int i, float partial) {
        return rz[i] + (z[i] - rz[i]) * partial;
    }

    // Raw read-only access to the current pose.

    public float x(int i) {
        return x[i];
    }

    public float y(int i) {
        return y[i];
    }

    public float z(int i) {
        return z[i];
    }
}
